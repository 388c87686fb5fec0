/*
 * Holds typed references to the views and included sub-bindings of the activity_main layout, plus
 * five data variables: a drop-down adapter, a balance, the main view model, a show-betslip flag
 * and a SwitchPlatform value. Instances come only from the static inflate and bind methods, and
 * each of them ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_main. Because this class is abstract, the object returned is always a concrete
 * subclass. Callers then push data in through the abstract setters and read it back through the
 * getters, while the final view fields stay fixed for the binding's lifetime.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evlevel.za.R;
import com.evlevel.za.models.BalanceResponse;
import com.evlevel.za.platformswitch.SwitchPlatform;
import com.evlevel.za.ui.adapters.DropDownAdapter;
import com.evlevel.za.ui.views.activities.MainViewModel;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Binding of the included app bar layout rather than a plain view. It declares its own balance,
   * view-model, show-betslip and SwitchPlatform variables in separate fields from the ones in this
   * class.
   */
  @NonNull
  public final AppBarMainBinding activityMainBar;

  @NonNull
  public final ConstraintLayout bonusContainer;

  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final AppCompatTextView bonusTotal;

  @NonNull
  public final ConstraintLayout cashContainer;

  @NonNull
  public final AppCompatTextView cashTitle;

  @NonNull
  public final AppCompatTextView cashTotal;

  @NonNull
  public final AppCompatButton drawerBalanceShow;

  @NonNull
  public final LinearLayoutCompat drawerBonusInactive;

  @NonNull
  public final AppCompatImageView drawerBonusMore;

  @NonNull
  public final ProgressBar drawerBonusTotalPercent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatTextView drawerLogin;

  @NonNull
  public final AppCompatTextView drawerRegister;

  @NonNull
  public final LinearLayoutCompat drawerSportBonusInactive;

  @NonNull
  public final AppCompatImageView drawerSportBonusMore;

  @NonNull
  public final ProgressBar drawerSportBonusTotalPercent;

  @NonNull
  public final ConstraintLayout drawerToggleButtons;

  /**
   * A nested binding for an included picker layout, so its inner views are reached through this
   * object and not through fields of this class.
   */
  @NonNull
  public final GeneralPickerBinding drop;

  @NonNull
  public final ConstraintLayout freeContainer;

  @NonNull
  public final AppCompatTextView freeTitle;

  @NonNull
  public final AppCompatTextView freeTotal;

  @NonNull
  public final LinearLayoutCompat languageContainer;

  @NonNull
  public final AppCompatEditText languageSelector;

  @NonNull
  public final TextInputLayout languageSelectorMain;

  @NonNull
  public final ExpandableListView leftNavItems;

  @NonNull
  public final ConstraintLayout mainBonusContainer;

  @NonNull
  public final ConstraintLayout mainCashContainer;

  @NonNull
  public final CoordinatorLayout mainFullScreen;

  /**
   * The maintenance and network-error layouts are also exposed as nested bindings, so their inner
   * views are reached one level down.
   */
  @NonNull
  public final RalnerelMaintenanceBinding mainMaintenanceContainer;

  @NonNull
  public final NetworkErrorFailBinding mainNetwork;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayoutCompat oddsContainer;

  @NonNull
  public final AppCompatEditText oddsSelector;

  @NonNull
  public final TextInputLayout oddsSelectorMain;

  @NonNull
  public final ConstraintLayout sportBonusContainer;

  @NonNull
  public final AppCompatTextView sportBonusTitle;

  @NonNull
  public final AppCompatTextView sportBonusTotal;

  @Bindable
  protected DropDownAdapter mAdapter;

  @Bindable
  protected BalanceResponse mBalance;

  @Bindable
  protected MainViewModel mMainViewModel;

  /**
   * A boxed Boolean, so null is a possible value distinct from false, and code that unboxes
   * getShowBetslip() must check for null first.
   */
  @Bindable
  protected Boolean mShowBetslip;

  @Bindable
  protected SwitchPlatform mIsSynapse;

  /**
   * Every argument is positional, so swapping two of the same type, such as bonusTitle and
   * bonusTotal, still compiles but wires each field to the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding activityMainBar, ConstraintLayout bonusContainer,
      AppCompatTextView bonusTitle, AppCompatTextView bonusTotal,
      ConstraintLayout cashContainer, AppCompatTextView cashTitle, AppCompatTextView cashTotal,
      AppCompatButton drawerBalanceShow, LinearLayoutCompat drawerBonusInactive,
      AppCompatImageView drawerBonusMore, ProgressBar drawerBonusTotalPercent,
      DrawerLayout drawerLayout, AppCompatTextView drawerLogin,
      AppCompatTextView drawerRegister, LinearLayoutCompat drawerSportBonusInactive,
      AppCompatImageView drawerSportBonusMore, ProgressBar drawerSportBonusTotalPercent,
      ConstraintLayout drawerToggleButtons, GeneralPickerBinding drop,
      ConstraintLayout freeContainer, AppCompatTextView freeTitle, AppCompatTextView freeTotal,
      LinearLayoutCompat languageContainer, AppCompatEditText languageSelector,
      TextInputLayout languageSelectorMain, ExpandableListView leftNavItems,
      ConstraintLayout mainBonusContainer, ConstraintLayout mainCashContainer,
      CoordinatorLayout mainFullScreen, RalnerelMaintenanceBinding mainMaintenanceContainer,
      NetworkErrorFailBinding mainNetwork, NavigationView navView,
      LinearLayoutCompat oddsContainer, AppCompatEditText oddsSelector,
      TextInputLayout oddsSelectorMain, ConstraintLayout sportBonusContainer,
      AppCompatTextView sportBonusTitle, AppCompatTextView sportBonusTotal) {
    // _localFieldCount tells ViewDataBinding how many observable variable slots to reserve for
    // change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMainBar = activityMainBar;
    this.bonusContainer = bonusContainer;
    this.bonusTitle = bonusTitle;
    this.bonusTotal = bonusTotal;
    this.cashContainer = cashContainer;
    this.cashTitle = cashTitle;
    this.cashTotal = cashTotal;
    this.drawerBalanceShow = drawerBalanceShow;
    this.drawerBonusInactive = drawerBonusInactive;
    this.drawerBonusMore = drawerBonusMore;
    this.drawerBonusTotalPercent = drawerBonusTotalPercent;
    this.drawerLayout = drawerLayout;
    this.drawerLogin = drawerLogin;
    this.drawerRegister = drawerRegister;
    this.drawerSportBonusInactive = drawerSportBonusInactive;
    this.drawerSportBonusMore = drawerSportBonusMore;
    this.drawerSportBonusTotalPercent = drawerSportBonusTotalPercent;
    this.drawerToggleButtons = drawerToggleButtons;
    this.drop = drop;
    this.freeContainer = freeContainer;
    this.freeTitle = freeTitle;
    this.freeTotal = freeTotal;
    this.languageContainer = languageContainer;
    this.languageSelector = languageSelector;
    this.languageSelectorMain = languageSelectorMain;
    this.leftNavItems = leftNavItems;
    this.mainBonusContainer = mainBonusContainer;
    this.mainCashContainer = mainCashContainer;
    this.mainFullScreen = mainFullScreen;
    this.mainMaintenanceContainer = mainMaintenanceContainer;
    this.mainNetwork = mainNetwork;
    this.navView = navView;
    this.oddsContainer = oddsContainer;
    this.oddsSelector = oddsSelector;
    this.oddsSelectorMain = oddsSelectorMain;
    this.sportBonusContainer = sportBonusContainer;
    this.sportBonusTitle = sportBonusTitle;
    this.sportBonusTotal = sportBonusTotal;
  }

  public abstract void setAdapter(@Nullable DropDownAdapter adapter);

  /**
   * Returns whatever was last stored in mAdapter, or null if nothing has been stored yet. The
   * other four getters behave the same way for their fields.
   */
  @Nullable
  public DropDownAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setBalance(@Nullable BalanceResponse balance);

  @Nullable
  public BalanceResponse getBalance() {
    return mBalance;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setShowBetslip(@Nullable Boolean showBetslip);

  @Nullable
  public Boolean getShowBetslip() {
    return mShowBetslip;
  }

  public abstract void setIsSynapse(@Nullable SwitchPlatform isSynapse);

  @Nullable
  public SwitchPlatform getIsSynapse() {
    return mIsSynapse;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent(), which is null unless a default component has
   * been registered, and forwards to the four-argument form.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. Otherwise root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the two-argument form passes null and false. The caller must
   * add the returned root view to a container itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_main instead of inflating a new one, so the
   * fields point into that existing tree.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the cast
    // narrows its return type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
