/*
 * Gives typed access to the four views of the notification_dialog_no_action layout, and static
 * ways to get them. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Both pass the layout id, and the forms without a component pass DataBindingUtil's default
 * component on. NotificationDialogNoActionBindingImpl finds the views by id and hands them to the
 * protected constructor, which stores each one once in a final field.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

/**
 * Holds the views of the notification_dialog_no_action layout (NoActionDialog): a title, a message
 * and two ways to close.
 */
public abstract class NotificationDialogNoActionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView noActionClose;

  @NonNull
  public final AppCompatButton noActionCloseButton;

  @NonNull
  public final AppCompatTextView noActionMessage;

  @NonNull
  public final AppCompatTextView noActionTitle;

  /**
   * _localFieldCount is the number of observed fields; NotificationDialogNoActionBindingImpl
   * passes 0 because the layout observes none.
   */
  protected NotificationDialogNoActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView noActionClose,
      AppCompatButton noActionCloseButton,
      AppCompatTextView noActionMessage,
      AppCompatTextView noActionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noActionClose = noActionClose;
    this.noActionCloseButton = noActionCloseButton;
    this.noActionMessage = noActionMessage;
    this.noActionTitle = noActionTitle;
  }

  @NonNull
  public static NotificationDialogNoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it, following LayoutInflater's rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationDialogNoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationDialogNoActionBinding>inflateInternal(inflater, R.layout.notification_dialog_no_action, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationDialogNoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationDialogNoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the XML root are not applied until the returned
    // root is added to a container.
    return ViewDataBinding.<NotificationDialogNoActionBinding>inflateInternal(inflater, R.layout.notification_dialog_no_action, null, false, component);
  }

  public static NotificationDialogNoActionBinding bind(@NonNull View view) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationDialogNoActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a notification_dialog_no_action layout.
    return (NotificationDialogNoActionBinding)bind(component, view, R.layout.notification_dialog_no_action);
  }
}
