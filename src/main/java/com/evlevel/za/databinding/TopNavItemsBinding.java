/*
 * Holds typed references to the four views of the top_nav_items layout: a badge, a container, an
 * icon and a text item. It gives static ways either to inflate that layout or to bind to a view
 * already inflated from it. Each overload without a component argument fills in DataBindingUtil's
 * default component and delegates to the overload that takes one. That overload passes
 * R.layout.top_nav_items to ViewDataBinding's inflation or lookup. The fields are final, so a
 * subclass supplies all four views once, at construction.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

public abstract class TopNavItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView topNavBadge;

  @NonNull
  public final ConstraintLayout topNavContainer;

  @NonNull
  public final AppCompatImageView topNavIcon;

  @NonNull
  public final AppCompatTextView topNavMenuItems;

  /**
   * The superclass receives _localFieldCount unchanged; the four views must come from the inflated
   * layout, because callers use them without null checks.
   */
  protected TopNavItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView topNavBadge, ConstraintLayout topNavContainer,
      AppCompatImageView topNavIcon, AppCompatTextView topNavMenuItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topNavBadge = topNavBadge;
    this.topNavContainer = topNavContainer;
    this.topNavIcon = topNavIcon;
    this.topNavMenuItems = topNavMenuItems;
  }

  @NonNull
  public static TopNavItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopNavItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged; with a null root the returned view stays
    // unattached.
    return ViewDataBinding.<TopNavItemsBinding>inflateInternal(inflater, R.layout.top_nav_items, root, attachToRoot, component);
  }

  @NonNull
  public static TopNavItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopNavItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<TopNavItemsBinding>inflateInternal(inflater, R.layout.top_nav_items, null, false, component);
  }

  public static TopNavItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopNavItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup produces; if the view belongs to a different
    // layout's binding, the cast throws ClassCastException.
    return (TopNavItemsBinding)bind(component, view, R.layout.top_nav_items);
  }
}
