/*
 * Resolves the app's data-binding layouts and binding variable names through four fixed tables
 * that are filled once, when the class or its nested holders load, and are only read after that. A
 * layout resource id is first turned into a small local number by a SparseIntArray; a switch on
 * that number then checks the root view's tag and builds the matching binding. The reverse path
 * turns a root tag string into a layout resource id through a HashMap, and a BR id becomes its
 * variable name through a SparseArray. Unknown ids and tags give null or 0 rather than an error,
 * so the package mappers listed as dependencies can answer for their own layouts.
 */
package com.evlevel.za;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.databinding.ActivityDatafreeBindingImpl;
import com.evlevel.za.databinding.ActivityMainBindingImpl;
import com.evlevel.za.databinding.ActivitySplashBindingImpl;
import com.evlevel.za.databinding.AppBarMainBindingImpl;
import com.evlevel.za.databinding.BiometricLoginBindingImpl;
import com.evlevel.za.databinding.ContentMainBindingImpl;
import com.evlevel.za.databinding.FragmentLoginBindingImpl;
import com.evlevel.za.databinding.GeneralPickerBindingImpl;
import com.evlevel.za.databinding.LeftNavChildItemsBindingImpl;
import com.evlevel.za.databinding.LeftNavGroupItemsBindingImpl;
import com.evlevel.za.databinding.NetworkErrorFailBindingImpl;
import com.evlevel.za.databinding.NotificationPopupBindingImpl;
import com.evlevel.za.databinding.PopupBalanceBindingImpl;
import com.evlevel.za.databinding.PopupErrorBindingImpl;
import com.evlevel.za.databinding.PopupNotificationsBindingImpl;
import com.evlevel.za.databinding.ProgressLoaderBindingImpl;
import com.evlevel.za.databinding.RalnerelMaintenanceBindingImpl;
import com.evlevel.za.databinding.RecyclerDropDownBindingImpl;
import com.evlevel.za.databinding.RecyclerMoreLinksBindingImpl;
import com.evlevel.za.databinding.RetroPopupBindingImpl;
import com.evlevel.za.databinding.SynapseLoaderBindingImpl;
import com.evlevel.za.databinding.SynapsePasswordFieldBindingImpl;
import com.evlevel.za.databinding.SynapseResetPasswordBindingImpl;
import com.evlevel.za.databinding.TopNavItemsBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their bindings, by layout id and by the root tag
 * "layout/<name>_0". notification_popup is the app's layout, shared with the notification package,
 * so it is bound here for both. The mappers of the in-tree packages are its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 24 with no gaps or repeats. None may be 0, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of this
   * app's layouts". Two layouts sharing a number would both reach the first case with that value.
   */
  private static final int LAYOUT_ACTIVITYDATAFREE = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_APPBARMAIN = 4;

  private static final int LAYOUT_BIOMETRICLOGIN = 5;

  private static final int LAYOUT_CONTENTMAIN = 6;

  private static final int LAYOUT_FRAGMENTLOGIN = 7;

  private static final int LAYOUT_GENERALPICKER = 8;

  private static final int LAYOUT_LEFTNAVCHILDITEMS = 9;

  private static final int LAYOUT_LEFTNAVGROUPITEMS = 10;

  private static final int LAYOUT_NETWORKERRORFAIL = 11;

  private static final int LAYOUT_NOTIFICATIONPOPUP = 12;

  private static final int LAYOUT_POPUPBALANCE = 13;

  private static final int LAYOUT_POPUPERROR = 14;

  private static final int LAYOUT_POPUPNOTIFICATIONS = 15;

  private static final int LAYOUT_PROGRESSLOADER = 16;

  private static final int LAYOUT_RALNERELMAINTENANCE = 17;

  private static final int LAYOUT_RECYCLERDROPDOWN = 18;

  private static final int LAYOUT_RECYCLERMORELINKS = 19;

  private static final int LAYOUT_RETROPOPUP = 20;

  private static final int LAYOUT_SYNAPSELOADER = 21;

  private static final int LAYOUT_SYNAPSEPASSWORDFIELD = 22;

  private static final int LAYOUT_SYNAPSERESETPASSWORD = 23;

  private static final int LAYOUT_TOPNAVITEMS = 24;

  /**
   * The capacity of 24 matches the number of layouts put in below. It only sizes the first
   * allocation, and the array grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each of the 24 layouts appears in four places: a LAYOUT_ constant, an entry here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. A layout added to only some of them is
    // either never found or found and then rejected.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.activity_datafree, LAYOUT_ACTIVITYDATAFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.biometric_login, LAYOUT_BIOMETRICLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.general_picker, LAYOUT_GENERALPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.left_nav_child_items, LAYOUT_LEFTNAVCHILDITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.left_nav_group_items, LAYOUT_LEFTNAVGROUPITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.network_error_fail, LAYOUT_NETWORKERRORFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.notification_popup, LAYOUT_NOTIFICATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.popup_balance, LAYOUT_POPUPBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.popup_error, LAYOUT_POPUPERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.popup_notifications, LAYOUT_POPUPNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.progress_loader, LAYOUT_PROGRESSLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.ralnerel_maintenance, LAYOUT_RALNERELMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.recycler_drop_down, LAYOUT_RECYCLERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.recycler_more_links, LAYOUT_RECYCLERMORELINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.retro_popup, LAYOUT_RETROPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.synapse_loader, LAYOUT_SYNAPSELOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.synapse_password_field, LAYOUT_SYNAPSEPASSWORDFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.synapse_reset_password, LAYOUT_SYNAPSERESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evlevel.za.R.layout.top_nav_items, LAYOUT_TOPNAVITEMS);
  }

  /**
   * Builds the binding for a single inflated root view. Layout ids this app does not own return
   * null. An owned id whose root view has no tag, or carries the tag of a different layout, throws
   * rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id to the local number, or 0 when the id is not in the table. For
    // example, R.layout.popup_balance gives 13.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is read only after the id is known to belong to this app, so a view from
      // another package's layout is never checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. For example, local number 2 (activity_main) needs the
      // tag "layout/activity_main_0" and then returns a new ActivityMainBindingImpl built from the
      // component and view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDATAFREE: {
          // The equals call is made on the string constant, so a tag of any type, such as an
          // Integer, compares as unequal and leads to the exception below instead of a
          // ClassCastException. A tag of "layout/content_main_0" seen under activity_datafree's id
          // is rejected with that tag in the message.
          if ("layout/activity_datafree_0".equals(tag)) {
            return new ActivityDatafreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_datafree is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BIOMETRICLOGIN: {
          if ("layout/biometric_login_0".equals(tag)) {
            return new BiometricLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for biometric_login is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERALPICKER: {
          if ("layout/general_picker_0".equals(tag)) {
            return new GeneralPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for general_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTNAVCHILDITEMS: {
          if ("layout/left_nav_child_items_0".equals(tag)) {
            return new LeftNavChildItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_nav_child_items is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTNAVGROUPITEMS: {
          if ("layout/left_nav_group_items_0".equals(tag)) {
            return new LeftNavGroupItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_nav_group_items is invalid. Received: " + tag);
        }
        case  LAYOUT_NETWORKERRORFAIL: {
          if ("layout/network_error_fail_0".equals(tag)) {
            return new NetworkErrorFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for network_error_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONPOPUP: {
          if ("layout/notification_popup_0".equals(tag)) {
            return new NotificationPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPBALANCE: {
          if ("layout/popup_balance_0".equals(tag)) {
            return new PopupBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPERROR: {
          if ("layout/popup_error_0".equals(tag)) {
            return new PopupErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_error is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNOTIFICATIONS: {
          if ("layout/popup_notifications_0".equals(tag)) {
            return new PopupNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSLOADER: {
          if ("layout/progress_loader_0".equals(tag)) {
            return new ProgressLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_RALNERELMAINTENANCE: {
          if ("layout/ralnerel_maintenance_0".equals(tag)) {
            return new RalnerelMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ralnerel_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERDROPDOWN: {
          if ("layout/recycler_drop_down_0".equals(tag)) {
            return new RecyclerDropDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_drop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERMORELINKS: {
          if ("layout/recycler_more_links_0".equals(tag)) {
            return new RecyclerMoreLinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_more_links is invalid. Received: " + tag);
        }
        case  LAYOUT_RETROPOPUP: {
          if ("layout/retro_popup_0".equals(tag)) {
            return new RetroPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for retro_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSELOADER: {
          if ("layout/synapse_loader_0".equals(tag)) {
            return new SynapseLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSEPASSWORDFIELD: {
          if ("layout/synapse_password_field_0".equals(tag)) {
            return new SynapsePasswordFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_password_field is invalid. Received: " + tag);
        }
        case  LAYOUT_SYNAPSERESETPASSWORD: {
          if ("layout/synapse_reset_password_0".equals(tag)) {
            return new SynapseResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for synapse_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPNAVITEMS: {
          if ("layout/top_nav_items_0".equals(tag)) {
            return new TopNavItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_nav_items is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table. A null here tells a caller that holds
    // several mappers to ask the next one.
    return null;
  }

  /**
   * Serves layouts that are inflated with several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the app's layouts is a merge layout with several roots.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout id, the first view must still carry a tag, or this throws. With a tag
    // present, the method falls through and returns null like every other path.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into a layout resource id. For example, "layout/popup_error_0" gives
   * R.layout.popup_error. A null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so the null check keeps a missing key from unboxing null; a
    // missing key returns 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id, for example 7 gives "platForm". Ids outside 0 to 12
   * give null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A new list is built on each call. It holds a mapper for the notification package and one for
   * the review package, and these handle the layouts that this table does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.ralnerel.ralnerel_notification.DataBinderMapperImpl());
    result.add(new com.ralnerel.ralnerel_review.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is filled on first use only: Java runs a nested class's
   * static initialiser when that class is first touched, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // The numbers must stay equal to the matching fields of com.evlevel.za.BR. A binding that
      // passes BR.viewModel, which is 12, expects "viewModel" back.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "balance");
      sKeys.put(3, "inboxViewModel");
      sKeys.put(4, "isBalanceHidden");
      sKeys.put(5, "isSynapse");
      sKeys.put(6, "mainViewModel");
      sKeys.put(7, "platForm");
      sKeys.put(8, "ratingModel");
      sKeys.put(9, "resetViewModel");
      sKeys.put(10, "showBetslip");
      sKeys.put(11, "values");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * A holder like InnerBrLookup, so this map is filled only when getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is the same string that the matching case in getDataBinder checks. The layout
      // name with "_0" added is the tag of the root view, so a tag accepted there resolves to the
      // same resource id here.
      sKeys.put("layout/activity_datafree_0", com.evlevel.za.R.layout.activity_datafree);
      sKeys.put("layout/activity_main_0", com.evlevel.za.R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", com.evlevel.za.R.layout.activity_splash);
      sKeys.put("layout/app_bar_main_0", com.evlevel.za.R.layout.app_bar_main);
      sKeys.put("layout/biometric_login_0", com.evlevel.za.R.layout.biometric_login);
      sKeys.put("layout/content_main_0", com.evlevel.za.R.layout.content_main);
      sKeys.put("layout/fragment_login_0", com.evlevel.za.R.layout.fragment_login);
      sKeys.put("layout/general_picker_0", com.evlevel.za.R.layout.general_picker);
      sKeys.put("layout/left_nav_child_items_0", com.evlevel.za.R.layout.left_nav_child_items);
      sKeys.put("layout/left_nav_group_items_0", com.evlevel.za.R.layout.left_nav_group_items);
      sKeys.put("layout/network_error_fail_0", com.evlevel.za.R.layout.network_error_fail);
      sKeys.put("layout/notification_popup_0", com.evlevel.za.R.layout.notification_popup);
      sKeys.put("layout/popup_balance_0", com.evlevel.za.R.layout.popup_balance);
      sKeys.put("layout/popup_error_0", com.evlevel.za.R.layout.popup_error);
      sKeys.put("layout/popup_notifications_0", com.evlevel.za.R.layout.popup_notifications);
      sKeys.put("layout/progress_loader_0", com.evlevel.za.R.layout.progress_loader);
      sKeys.put("layout/ralnerel_maintenance_0", com.evlevel.za.R.layout.ralnerel_maintenance);
      sKeys.put("layout/recycler_drop_down_0", com.evlevel.za.R.layout.recycler_drop_down);
      sKeys.put("layout/recycler_more_links_0", com.evlevel.za.R.layout.recycler_more_links);
      sKeys.put("layout/retro_popup_0", com.evlevel.za.R.layout.retro_popup);
      sKeys.put("layout/synapse_loader_0", com.evlevel.za.R.layout.synapse_loader);
      sKeys.put("layout/synapse_password_field_0", com.evlevel.za.R.layout.synapse_password_field);
      sKeys.put("layout/synapse_reset_password_0", com.evlevel.za.R.layout.synapse_reset_password);
      sKeys.put("layout/top_nav_items_0", com.evlevel.za.R.layout.top_nav_items);
    }
  }
}
