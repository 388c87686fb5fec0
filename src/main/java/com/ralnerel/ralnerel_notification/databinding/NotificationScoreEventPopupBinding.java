/*
 * Gives typed access to the five views of the notification_score_event_popup layout: two images,
 * two texts and a button. Instances come from the inflate overloads, which inflate the layout, or
 * from the bind overloads, which wrap a view already inflated from it. Both pass the layout id so
 * that the binding for this layout is made, and the forms without a component use
 * DataBindingUtil's default component. NotificationScoreEventPopupBindingImpl finds the views by
 * id and passes them to the protected constructor.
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
 * Holds the views of the notification_score_event_popup layout (ScoreEventNotificationDialog).
 */
public abstract class NotificationScoreEventPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView notificationBell;

  @NonNull
  public final AppCompatTextView notificationBody;

  @NonNull
  public final AppCompatImageView notificationClose;

  @NonNull
  public final AppCompatButton notificationOpenLink;

  @NonNull
  public final AppCompatTextView notificationTitle;

  /**
   * The view parameters follow the field names in alphabetical order, not the id slots, so
   * NotificationScoreEventPopupBindingImpl passes slots 1, 4, 3, 5 and 2 in that order.
   */
  protected NotificationScoreEventPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView notificationBell,
      AppCompatTextView notificationBody,
      AppCompatImageView notificationClose,
      AppCompatButton notificationOpenLink,
      AppCompatTextView notificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationBell = notificationBell;
    this.notificationBody = notificationBody;
    this.notificationClose = notificationClose;
    this.notificationOpenLink = notificationOpenLink;
    this.notificationTitle = notificationTitle;
  }

  @NonNull
  public static NotificationScoreEventPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root as well as taking its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationScoreEventPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationScoreEventPopupBinding>inflateInternal(inflater, R.layout.notification_score_event_popup, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationScoreEventPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationScoreEventPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout params are ignored until the view is placed in a
    // container.
    return ViewDataBinding.<NotificationScoreEventPopupBinding>inflateInternal(inflater, R.layout.notification_score_event_popup, null, false, component);
  }

  public static NotificationScoreEventPopupBinding bind(@NonNull View view) {
    // The default component is null unless the app has registered one with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationScoreEventPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a notification_score_event_popup layout.
    return (NotificationScoreEventPopupBinding)bind(component, view, R.layout.notification_score_event_popup);
  }
}
