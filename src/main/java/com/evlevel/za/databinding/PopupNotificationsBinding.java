/*
 * Exposes the views of the popup_notifications layout as final fields: three text views, two inner
 * ConstraintLayouts and the root notificationMain. Static factories either inflate that layout or
 * wrap a view already inflated from it. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated overloads, which call
 * ViewDataBinding. PopupNotificationsBindingImpl fills the fields from mapBindings slots in its
 * constructor, then clears the root's tag through notificationMain.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of the popup_notifications layout, the prompt to turn notifications on.
 * notificationMain is the root.
 */
public abstract class PopupNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView notificationCancel;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final AppCompatTextView notificationGo;

  /**
   * This is the binding's root view itself: PopupNotificationsBindingImpl passes mapBindings slot
   * 0 here and keeps no separate root field. If the layout's root type changes, the type of this
   * field must change with it.
   */
  @NonNull
  public final ConstraintLayout notificationMain;

  @NonNull
  public final AppCompatTextView notificationMessage;

  @NonNull
  public final ConstraintLayout notificationSelect;

  @NonNull
  public final AppCompatTextView notificationTitle;

  /**
   * Parameters follow the alphabetical order of the fields, while PopupNotificationsBindingImpl
   * reads the slots in layout order. For example, slot 5 becomes notificationCancel and slot 2
   * becomes notificationTitle. Keep both lists in step when views are added or renamed, since
   * same-typed views swapped by mistake still compile.
   */
  protected PopupNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView notificationCancel, ConstraintLayout notificationContainer,
      AppCompatTextView notificationGo, ConstraintLayout notificationMain,
      AppCompatTextView notificationMessage, ConstraintLayout notificationSelect,
      AppCompatTextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationCancel = notificationCancel;
    this.notificationContainer = notificationContainer;
    this.notificationGo = notificationGo;
    this.notificationMain = notificationMain;
    this.notificationMessage = notificationMessage;
    this.notificationSelect = notificationSelect;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  public static PopupNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<PopupNotificationsBinding>inflateInternal(inflater, R.layout.popup_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static PopupNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is returned unattached, and its root layout attributes are
    // not applied until the caller adds it to a container.
    return ViewDataBinding.<PopupNotificationsBinding>inflateInternal(inflater, R.layout.popup_notifications, null, false, component);
  }

  public static PopupNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // popup_notifications.
    return (PopupNotificationsBinding)bind(component, view, R.layout.popup_notifications);
  }
}
