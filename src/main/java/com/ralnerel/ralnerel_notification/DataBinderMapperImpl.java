/*
 * Turns the inflated root view of one of this package's six data-binding layouts into its binding
 * object. getDataBinder maps the resource id to a local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the view's tag before building the binding. getLayoutId goes the other way, from tag
 * to resource id, and convertBrIdToString names binding variable ids. All three tables are filled
 * once in static initialisers and only read afterwards.
 */
package com.ralnerel.ralnerel_notification;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.databinding.DialogFilterBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.FragmentInboxNotificationBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.InboxNotificationItemBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.NotificationDialogActionBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.NotificationDialogNoActionBindingImpl;
import com.ralnerel.ralnerel_notification.databinding.NotificationScoreEventPopupBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * Maps the data-binding layouts of com.ralnerel.ralnerel_notification to their bindings (tags
 * "layout/<name>_0"). The app's mapper lists this one among its dependencies. notification_popup
 * is not here: the layout is shared with the app, whose mapper creates its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_DIALOGFILTER = 1;
  private static final int LAYOUT_FRAGMENTINBOXNOTIFICATION = 2;
  private static final int LAYOUT_INBOXNOTIFICATIONITEM = 3;
  private static final int LAYOUT_NOTIFICATIONDIALOGACTION = 4;
  private static final int LAYOUT_NOTIFICATIONDIALOGNOACTION = 5;
  private static final int LAYOUT_NOTIFICATIONSCOREEVENTPOPUP = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_notification.R.layout.dialog_filter, LAYOUT_DIALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_notification.R.layout.fragment_inbox_notification, LAYOUT_FRAGMENTINBOXNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_notification.R.layout.inbox_notification_item, LAYOUT_INBOXNOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_notification.R.layout.notification_dialog_action, LAYOUT_NOTIFICATIONDIALOGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_notification.R.layout.notification_dialog_no_action, LAYOUT_NOTIFICATIONDIALOGNOACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_notification.R.layout.notification_score_event_popup, LAYOUT_NOTIFICATIONSCOREEVENTPOPUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside this package the lookup gives 0, nothing below runs and the caller gets
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the _0 variant of each layout is accepted: a view with no tag throws
      // RuntimeException, and a view with any other tag throws IllegalArgumentException in its
      // case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.inbox_notification_item maps to 3, case 3 compares the tag with
      // "layout/inbox_notification_item_0" and, on a match, builds
      // InboxNotificationItemBindingImpl over the view.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFILTER: {
          if ("layout/dialog_filter_0".equals(tag)) {
            return new DialogFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOXNOTIFICATION: {
          if ("layout/fragment_inbox_notification_0".equals(tag)) {
            return new FragmentInboxNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_INBOXNOTIFICATIONITEM: {
          if ("layout/inbox_notification_item_0".equals(tag)) {
            return new InboxNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inbox_notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDIALOGACTION: {
          if ("layout/notification_dialog_action_0".equals(tag)) {
            return new NotificationDialogActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_dialog_action is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONDIALOGNOACTION: {
          if ("layout/notification_dialog_no_action_0".equals(tag)) {
            return new NotificationDialogNoActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_dialog_no_action is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONSCOREEVENTPOPUP: {
          if ("layout/notification_score_event_popup_0".equals(tag)) {
            return new NotificationScoreEventPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_score_event_popup is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts missing from INTERNAL_LAYOUT_ID_LOOKUP reach here, since every value it holds
    // has a case above.
    return null;
  }

  /**
   * Callers passing several root views get null for every layout id, including the six handled
   * above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is a merge layout with several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag, so callers test for 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_filter_0" yields R.layout.dialog_filter, while
    // "layout/dialog_filter_1" is absent and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id other than 0 or 3 gives null, since SparseArray.get returns null for a missing key;
    // these ids match the fields of BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holders fill their tables on first use of the lookup method, so getDataBinder alone
   * never builds them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(3, "inboxViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Each tag is the same literal getDataBinder compares against, so changing one without the
      // other makes getLayoutId and getDataBinder disagree.
      sKeys.put("layout/dialog_filter_0", com.ralnerel.ralnerel_notification.R.layout.dialog_filter);
      sKeys.put("layout/fragment_inbox_notification_0", com.ralnerel.ralnerel_notification.R.layout.fragment_inbox_notification);
      sKeys.put("layout/inbox_notification_item_0", com.ralnerel.ralnerel_notification.R.layout.inbox_notification_item);
      sKeys.put("layout/notification_dialog_action_0", com.ralnerel.ralnerel_notification.R.layout.notification_dialog_action);
      sKeys.put("layout/notification_dialog_no_action_0", com.ralnerel.ralnerel_notification.R.layout.notification_dialog_no_action);
      sKeys.put("layout/notification_score_event_popup_0", com.ralnerel.ralnerel_notification.R.layout.notification_score_event_popup);
    }
  }
}
