package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of one group row of the left drawer list: its title and the two shadows.
 */
public abstract class LeftNavGroupItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView groupTitle;

  @NonNull
  public final View navBottomShadow;

  @NonNull
  public final View navTopShadow;

  protected LeftNavGroupItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView groupTitle, View navBottomShadow, View navTopShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTitle = groupTitle;
    this.navBottomShadow = navBottomShadow;
    this.navTopShadow = navTopShadow;
  }

  @NonNull
  public static LeftNavGroupItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftNavGroupItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<LeftNavGroupItemsBinding>inflateInternal(inflater, R.layout.left_nav_group_items, root, attachToRoot, component);
  }

  @NonNull
  public static LeftNavGroupItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftNavGroupItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<LeftNavGroupItemsBinding>inflateInternal(inflater, R.layout.left_nav_group_items, null, false, component);
  }

  public static LeftNavGroupItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeftNavGroupItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // left_nav_group_items.
    return (LeftNavGroupItemsBinding)bind(component, view, R.layout.left_nav_group_items);
  }
}
