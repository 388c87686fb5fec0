/*
 * Gives typed access to the views of the app_bar_main layout: the nested content binding, the
 * toolbar widgets, the top navigation list and the balance and login controls. It also holds four
 * data variables: a balance, the main view model, a show-betslip flag and a SwitchPlatform value.
 * Instances come only from the static inflate and bind methods, each of which passes
 * R.layout.app_bar_main to ViewDataBinding and returns a concrete subclass of this abstract class.
 * Data then goes in through the abstract setters and comes back unchanged through the getters.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevel.za.R;
import com.evlevel.za.models.BalanceResponse;
import com.evlevel.za.platformswitch.SwitchPlatform;
import com.evlevel.za.ui.views.activities.MainViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Unlike ActivityMainBinding, this class names its view-model variable viewModel, so callers use
 * setViewModel here but setMainViewModel there, and it has no adapter variable.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountData;

  @NonNull
  public final CoordinatorLayout appBarMain;

  @NonNull
  public final AppCompatTextView betslipCounter;

  /**
   * A nested binding for an included content layout, which gives the chain activity binding, then
   * activityMainBar, then contentLayout.
   */
  @NonNull
  public final ContentMainBinding contentLayout;

  @NonNull
  public final AppCompatImageView countryFlag;

  @NonNull
  public final AppCompatImageView mainLogo;

  @NonNull
  public final ConstraintLayout mainToolbarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBetslip;

  @NonNull
  public final AppCompatTextView toolbarCash;

  @NonNull
  public final ConstraintLayout toolbarCashContainer;

  @NonNull
  public final AppCompatTextView toolbarCashTitle;

  @NonNull
  public final AppCompatTextView toolbarDeposit;

  @NonNull
  public final AppCompatTextView toolbarLogin;

  @NonNull
  public final AppCompatImageView toolbarMore;

  @NonNull
  public final AppCompatTextView toolbarRegister;

  @NonNull
  public final ConstraintLayout toolbarRightIcons;

  @NonNull
  public final AppCompatImageView toolbarShowBalance;

  @NonNull
  public final AppBarLayout topMainNavigation;

  @NonNull
  public final AppCompatTextView topNavMoreItems;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are attached, and this
   * binding has no variable that supplies either.
   */
  @NonNull
  public final RecyclerView topNavigation;

  @NonNull
  public final AppCompatImageView topSearch;

  @NonNull
  public final ConstraintLayout topVerticalContainer;

  @Bindable
  protected BalanceResponse mBalance;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * A boxed Boolean, so getShowBetslip() can return null, and unboxing it without a check throws a
   * NullPointerException.
   */
  @Bindable
  protected Boolean mShowBetslip;

  @Bindable
  protected SwitchPlatform mIsSynapse;

  /**
   * Arguments are positional, so swapping two of the same type, such as toolbarLogin and
   * toolbarRegister, still compiles but binds each field to the other view.
   */
  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountData, CoordinatorLayout appBarMain,
      AppCompatTextView betslipCounter, ContentMainBinding contentLayout,
      AppCompatImageView countryFlag, AppCompatImageView mainLogo,
      ConstraintLayout mainToolbarView, Toolbar toolbar,
      AppCompatImageButton toolbarBetslip, AppCompatTextView toolbarCash,
      ConstraintLayout toolbarCashContainer, AppCompatTextView toolbarCashTitle,
      AppCompatTextView toolbarDeposit, AppCompatTextView toolbarLogin,
      AppCompatImageView toolbarMore, AppCompatTextView toolbarRegister,
      ConstraintLayout toolbarRightIcons, AppCompatImageView toolbarShowBalance,
      AppBarLayout topMainNavigation, AppCompatTextView topNavMoreItems,
      RecyclerView topNavigation, AppCompatImageView topSearch,
      ConstraintLayout topVerticalContainer) {
    // Hands the binding component, the root view and the number of observable variable slots to
    // ViewDataBinding before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountData = accountData;
    this.appBarMain = appBarMain;
    this.betslipCounter = betslipCounter;
    this.contentLayout = contentLayout;
    this.countryFlag = countryFlag;
    this.mainLogo = mainLogo;
    this.mainToolbarView = mainToolbarView;
    this.toolbar = toolbar;
    this.toolbarBetslip = toolbarBetslip;
    this.toolbarCash = toolbarCash;
    this.toolbarCashContainer = toolbarCashContainer;
    this.toolbarCashTitle = toolbarCashTitle;
    this.toolbarDeposit = toolbarDeposit;
    this.toolbarLogin = toolbarLogin;
    this.toolbarMore = toolbarMore;
    this.toolbarRegister = toolbarRegister;
    this.toolbarRightIcons = toolbarRightIcons;
    this.toolbarShowBalance = toolbarShowBalance;
    this.topMainNavigation = topMainNavigation;
    this.topNavMoreItems = topNavMoreItems;
    this.topNavigation = topNavigation;
    this.topSearch = topSearch;
    this.topVerticalContainer = topVerticalContainer;
  }

  public abstract void setBalance(@Nullable BalanceResponse balance);

  @Nullable
  public BalanceResponse getBalance() {
    return mBalance;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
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
   * Forwards with DataBindingUtil.getDefaultComponent(), which is null unless a default component
   * has been registered.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters for the top view.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the two-argument form passes null and false. The returned
   * root view must then be added to a container by the caller.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  /**
   * Wraps an already inflated app_bar_main tree instead of creating a new one, so the fields
   * reference views that already exist.
   */
  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for the view, and the cast
    // narrows its return type.
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
