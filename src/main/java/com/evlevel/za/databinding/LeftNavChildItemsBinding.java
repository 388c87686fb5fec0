package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of one child row of the left drawer list: its icon and title.
 */
public abstract class LeftNavChildItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView childIcon;

  @NonNull
  public final AppCompatTextView childTitle;

  protected LeftNavChildItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView childIcon, AppCompatTextView childTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIcon = childIcon;
    this.childTitle = childTitle;
  }

  @NonNull
  public static LeftNavChildItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftNavChildItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<LeftNavChildItemsBinding>inflateInternal(inflater, R.layout.left_nav_child_items, root, attachToRoot, component);
  }

  @NonNull
  public static LeftNavChildItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeftNavChildItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<LeftNavChildItemsBinding>inflateInternal(inflater, R.layout.left_nav_child_items, null, false, component);
  }

  public static LeftNavChildItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeftNavChildItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // left_nav_child_items.
    return (LeftNavChildItemsBinding)bind(component, view, R.layout.left_nav_child_items);
  }
}
