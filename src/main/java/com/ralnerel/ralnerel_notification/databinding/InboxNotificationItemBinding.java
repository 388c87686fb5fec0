/*
 * Gives the code that shows one inbox row typed access to the row's date, title and message texts,
 * its icon, menu and selection images, and its unread marker. The fields are final and are set
 * once by the subclass constructor that maps the layout, so they stay valid for the binding's
 * whole life. The inflate overloads build a new row and its binding together, while bind attaches
 * to an existing row root. Shorter overloads forward to longer ones with DataBindingUtil's default
 * component.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

/**
 * Holds the views of one inbox row (inbox_notification_item, InboxNotificationAdapter).
 */
public abstract class InboxNotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView inboxItemDate;

  @NonNull
  public final AppCompatImageView inboxItemIcon;

  @NonNull
  public final AppCompatImageView inboxItemMenu;

  @NonNull
  public final AppCompatTextView inboxItemMessage;

  @NonNull
  public final AppCompatImageView inboxItemSelected;

  @NonNull
  public final AppCompatTextView inboxItemTitle;

  /**
   * A plain View rather than an image or a text, so only generic View calls apply to it.
   */
  @NonNull
  public final View inboxItemUnread;

  /**
   * The parameters follow the alphabetical order of the field names. A subclass must pass its
   * mapped slots in exactly this order.
   */
  protected InboxNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView inboxItemDate,
      AppCompatImageView inboxItemIcon,
      AppCompatImageView inboxItemMenu,
      AppCompatTextView inboxItemMessage,
      AppCompatImageView inboxItemSelected,
      AppCompatTextView inboxItemTitle,
      View inboxItemUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inboxItemDate = inboxItemDate;
    this.inboxItemIcon = inboxItemIcon;
    this.inboxItemMenu = inboxItemMenu;
    this.inboxItemMessage = inboxItemMessage;
    this.inboxItemSelected = inboxItemSelected;
    this.inboxItemTitle = inboxItemTitle;
    this.inboxItemUnread = inboxItemUnread;
  }

  @NonNull
  public static InboxNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, passing the parent with attachToRoot false lets the row take layout params
    // from the parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InboxNotificationItemBinding>inflateInternal(inflater, R.layout.inbox_notification_item, root, attachToRoot, component);
  }

  @NonNull
  public static InboxNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height attributes are not turned into
    // layout params, so this form suits views that are attached later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InboxNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InboxNotificationItemBinding>inflateInternal(inflater, R.layout.inbox_notification_item, null, false, component);
  }

  public static InboxNotificationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InboxNotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a inbox_notification_item layout.
    return (InboxNotificationItemBinding)bind(component, view, R.layout.inbox_notification_item);
  }
}
