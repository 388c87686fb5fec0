/*
 * Gives the action dialog typed access to its title and message texts, its two buttons and its
 * close icon, held in final fields that the constructor sets once. The inflate overloads create
 * the dialog's views and the binding together, and bind attaches to a root that is already
 * inflated. Each short overload forwards to a longer one and adds DataBindingUtil's default
 * component. Only the deprecated forms call into ViewDataBinding with the
 * notification_dialog_action layout.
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
 * Holds the views of the notification_dialog_action layout (ActionDialog): a title, a message, the
 * action and close buttons and the close icon.
 */
public abstract class NotificationDialogActionBinding extends ViewDataBinding {
  /**
   * This is a separate view from actionCloseButton: one is an image and the other a button, and
   * each needs its own click listener.
   */
  @NonNull
  public final AppCompatImageView actionClose;

  @NonNull
  public final AppCompatButton actionCloseButton;

  @NonNull
  public final AppCompatButton actionExecuteButton;

  @NonNull
  public final AppCompatTextView actionMessage;

  @NonNull
  public final AppCompatTextView actionTitle;

  /**
   * The parameters are in alphabetical field order. A subclass must pass its mapped slots in
   * exactly this order, because the two AppCompatTextViews or the two buttons could be swapped
   * without any type error.
   */
  protected NotificationDialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionClose,
      AppCompatButton actionCloseButton,
      AppCompatButton actionExecuteButton,
      AppCompatTextView actionMessage,
      AppCompatTextView actionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionClose = actionClose;
    this.actionCloseButton = actionCloseButton;
    this.actionExecuteButton = actionExecuteButton;
    this.actionMessage = actionMessage;
    this.actionTitle = actionTitle;
  }

  @NonNull
  public static NotificationDialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationDialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationDialogActionBinding>inflateInternal(inflater, R.layout.notification_dialog_action, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationDialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached, and its layout size attributes are not
    // applied. The caller then places the root on the dialog or in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationDialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationDialogActionBinding>inflateInternal(inflater, R.layout.notification_dialog_action, null, false, component);
  }

  public static NotificationDialogActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationDialogActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a notification_dialog_action layout.
    return (NotificationDialogActionBinding)bind(component, view, R.layout.notification_dialog_action);
  }
}
