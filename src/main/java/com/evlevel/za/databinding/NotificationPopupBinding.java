/*
 * Gives typed access to the seven views of the notification_popup layout and static ways to get
 * them, either by inflating the layout or by binding a view already inflated from it. The
 * constructor only stores view references passed in by a subclass. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * inflateInternal or bind. No bindable variable is declared, so callers fill the views directly
 * through the public fields.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of the notification_popup layout, the in-app push dialog. The notification
 * package uses the same layout and this same class for its own push dialog.
 */
public abstract class NotificationPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat dynamicButtons;

  @NonNull
  public final AppCompatImageView notificationBell;

  @NonNull
  public final AppCompatTextView notificationBody;

  @NonNull
  public final AppCompatImageView notificationImage;

  @NonNull
  public final AppCompatButton notificationOpenLink;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final ConstraintLayout notificationTop;

  protected NotificationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat dynamicButtons, AppCompatImageView notificationBell,
      AppCompatTextView notificationBody, AppCompatImageView notificationImage,
      AppCompatButton notificationOpenLink, AppCompatTextView notificationTitle,
      ConstraintLayout notificationTop) {
    // The base constructor records the root and the observed-field count; the final view fields
    // after it can be set only in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    // Two parameters are AppCompatImageView and two are AppCompatTextView, so passing them in the
    // wrong order still compiles and only shows up as the wrong view behind a field.
    this.dynamicButtons = dynamicButtons;
    this.notificationBell = notificationBell;
    this.notificationBody = notificationBody;
    this.notificationImage = notificationImage;
    this.notificationOpenLink = notificationOpenLink;
    this.notificationTitle = notificationTitle;
    this.notificationTop = notificationTop;
  }

  @NonNull
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so any binding adapters set up through DataBindingUtil
    // are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<NotificationPopupBinding>inflateInternal(inflater, R.layout.notification_popup, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root, for example as a dialog's content, before it
    // appears.
    return ViewDataBinding.<NotificationPopupBinding>inflateInternal(inflater, R.layout.notification_popup, null, false, component);
  }

  public static NotificationPopupBinding bind(@NonNull View view) {
    // The view must be the root of a notification_popup inflation, or the cast below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // notification_popup.
    return (NotificationPopupBinding)bind(component, view, R.layout.notification_popup);
  }
}
