/*
 * Gives the inbox screen typed access to its eleven views and to the InboxNotificationViewModel
 * that drives the loader overlay. The views are fixed at construction. The view model can be
 * replaced at any time through the abstract setInboxViewModel, which a subclass implements so that
 * storing a model also schedules a rebind. The inflate overloads create the layout and the binding
 * together, and the bind overloads attach to an existing view. Shorter overloads forward to longer
 * ones with DataBindingUtil's default component, and only the deprecated forms reach
 * ViewDataBinding.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationViewModel;

import com.ralnerel.ralnerel_notification.R;

/**
 * Holds the views and the view model of the fragment_inbox_notification layout
 * (InboxNotificationFragment). The loader overlay (loaderContainer) follows the view model's
 * isLoading.
 */
public abstract class FragmentInboxNotificationBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as setVisibility can be called on it without
   * a cast.
   */
  @NonNull
  public final View filterDotContainer;

  @NonNull
  public final AppCompatImageView inboxClose;

  @NonNull
  public final AppCompatImageView inboxDeleteSelected;

  @NonNull
  public final AppCompatImageView inboxFilter;

  @NonNull
  public final AppCompatImageView inboxMarkAsReadSelected;

  @NonNull
  public final RecyclerView inboxNotificationRecyclerview;

  @NonNull
  public final ProgressBar inboxProgressBar;

  @NonNull
  public final AppCompatImageView inboxSelectAll;

  @NonNull
  public final ConstraintLayout loaderContainer;

  @NonNull
  public final AppCompatTextView noNotification;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected InboxNotificationViewModel mInboxViewModel;

  /**
   * The views come in alphabetical order of the field names, not in layout order. The subclass
   * passes each slot to its matching parameter, so adding a view means changing both places.
   */
  protected FragmentInboxNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View filterDotContainer,
      AppCompatImageView inboxClose,
      AppCompatImageView inboxDeleteSelected,
      AppCompatImageView inboxFilter,
      AppCompatImageView inboxMarkAsReadSelected,
      RecyclerView inboxNotificationRecyclerview,
      ProgressBar inboxProgressBar,
      AppCompatImageView inboxSelectAll,
      ConstraintLayout loaderContainer,
      AppCompatTextView noNotification,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterDotContainer = filterDotContainer;
    this.inboxClose = inboxClose;
    this.inboxDeleteSelected = inboxDeleteSelected;
    this.inboxFilter = inboxFilter;
    this.inboxMarkAsReadSelected = inboxMarkAsReadSelected;
    this.inboxNotificationRecyclerview = inboxNotificationRecyclerview;
    this.inboxProgressBar = inboxProgressBar;
    this.inboxSelectAll = inboxSelectAll;
    this.loaderContainer = loaderContainer;
    this.noNotification = noNotification;
    this.swipeContainer = swipeContainer;
  }

  /**
   * The implementation stores the model, sets dirty bit 1 and requests a rebind. Passing null
   * hides the loader on the next pass.
   */
  public abstract void setInboxViewModel(@Nullable InboxNotificationViewModel inboxViewModel);

  @Nullable
  public InboxNotificationViewModel getInboxViewModel() {
    // Returns whatever model was last set, possibly null. Reading it does not trigger a rebind.
    return mInboxViewModel;
  }

  @NonNull
  public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInboxNotificationBinding>inflateInternal(inflater, R.layout.fragment_inbox_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root comes back detached and the caller attaches or
    // returns it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInboxNotificationBinding>inflateInternal(inflater, R.layout.fragment_inbox_notification, null, false, component);
  }

  public static FragmentInboxNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_inbox_notification layout.
    return (FragmentInboxNotificationBinding)bind(component, view, R.layout.fragment_inbox_notification);
  }
}
