/*
 * Exposes the views of the popup_balance dialog as final fields and declares its three bindable
 * variables, leaving their setters to a concrete subclass. The views are handed in once, through
 * the constructor. The static inflate and bind methods go through the data-binding runtime, which
 * builds the concrete binding for R.layout.popup_balance. A caller inflates or binds first, then
 * sets balance, isSynapse and isBalanceHidden. The getters return whatever is stored in the
 * protected fields, which start as null.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evlevel.za.R;
import com.evlevel.za.models.BalanceResponse;

/**
 * Holds the views and variables of the popup_balance layout, the balances dialog. isSynapse picks
 * the colours and bonus values, balance supplies the totals and isBalanceHidden masks them.
 */
public abstract class PopupBalanceBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so it keeps pointing at the
   * same view from the inflated layout for the life of this binding.
   */
  @NonNull
  public final AppCompatButton balanceShow;

  @NonNull
  public final AppCompatImageView balancesClose;

  @NonNull
  public final AppCompatButton balancesDeposit;

  @NonNull
  public final AppCompatTextView balancesTitle;

  @NonNull
  public final ConstraintLayout bonusContainer;

  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final AppCompatTextView bonusTotal;

  @NonNull
  public final LinearLayoutCompat bonusTotalInactive;

  @NonNull
  public final AppCompatImageView bonusTotalMore;

  @NonNull
  public final ProgressBar bonusTotalPercent;

  @NonNull
  public final ConstraintLayout cashContainer;

  @NonNull
  public final AppCompatTextView cashTitle;

  @NonNull
  public final AppCompatTextView cashTotal;

  @NonNull
  public final ConstraintLayout freeContainer;

  @NonNull
  public final AppCompatTextView freeTitle;

  @NonNull
  public final AppCompatTextView freeTotal;

  @NonNull
  public final ConstraintLayout mainBonusContainer;

  @NonNull
  public final ConstraintLayout mainCashContainer;

  @NonNull
  public final ConstraintLayout sportBonusContainer;

  @NonNull
  public final LinearLayoutCompat sportBonusInactive;

  @NonNull
  public final AppCompatImageView sportBonusMore;

  @NonNull
  public final AppCompatTextView sportBonusTitle;

  @NonNull
  public final AppCompatTextView sportBonusTotal;

  @NonNull
  public final ProgressBar sportBonusTotalPercent;

  /**
   * A boxed Boolean, null until setIsSynapse runs; the binding reads null as false.
   */
  @Bindable
  protected Boolean mIsSynapse;

  /**
   * Null until a value is assigned; getBalance returns the reference as stored, so callers can
   * receive null.
   */
  @Bindable
  protected BalanceResponse mBalance;

  /**
   * Observed while a lifecycle owner is set, so a change of its value rebinds the totals.
   */
  @Bindable
  protected MutableLiveData<Boolean> mIsBalanceHidden;

  /**
   * The view parameters come in alphabetical order of field name, not layout order. Many share a
   * type: six are ConstraintLayout and nine are AppCompatTextView. A subclass that passes two of
   * them in swapped positions still compiles but wires the wrong views.
   */
  protected PopupBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton balanceShow, AppCompatImageView balancesClose,
      AppCompatButton balancesDeposit, AppCompatTextView balancesTitle,
      ConstraintLayout bonusContainer, AppCompatTextView bonusTitle, AppCompatTextView bonusTotal,
      LinearLayoutCompat bonusTotalInactive, AppCompatImageView bonusTotalMore,
      ProgressBar bonusTotalPercent, ConstraintLayout cashContainer, AppCompatTextView cashTitle,
      AppCompatTextView cashTotal, ConstraintLayout freeContainer, AppCompatTextView freeTitle,
      AppCompatTextView freeTotal, ConstraintLayout mainBonusContainer,
      ConstraintLayout mainCashContainer, ConstraintLayout sportBonusContainer,
      LinearLayoutCompat sportBonusInactive, AppCompatImageView sportBonusMore,
      AppCompatTextView sportBonusTitle, AppCompatTextView sportBonusTotal,
      ProgressBar sportBonusTotalPercent) {
    // super must run before any field is set. _localFieldCount tells ViewDataBinding how many
    // observed fields to keep listener slots for, such as the isBalanceHidden LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceShow = balanceShow;
    this.balancesClose = balancesClose;
    this.balancesDeposit = balancesDeposit;
    this.balancesTitle = balancesTitle;
    this.bonusContainer = bonusContainer;
    this.bonusTitle = bonusTitle;
    this.bonusTotal = bonusTotal;
    this.bonusTotalInactive = bonusTotalInactive;
    this.bonusTotalMore = bonusTotalMore;
    this.bonusTotalPercent = bonusTotalPercent;
    this.cashContainer = cashContainer;
    this.cashTitle = cashTitle;
    this.cashTotal = cashTotal;
    this.freeContainer = freeContainer;
    this.freeTitle = freeTitle;
    this.freeTotal = freeTotal;
    this.mainBonusContainer = mainBonusContainer;
    this.mainCashContainer = mainCashContainer;
    this.sportBonusContainer = sportBonusContainer;
    this.sportBonusInactive = sportBonusInactive;
    this.sportBonusMore = sportBonusMore;
    this.sportBonusTitle = sportBonusTitle;
    this.sportBonusTotal = sportBonusTotal;
    this.sportBonusTotalPercent = sportBonusTotalPercent;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and applied; callers may
   * pass null.
   */
  public abstract void setIsSynapse(@Nullable Boolean isSynapse);

  @Nullable
  public Boolean getIsSynapse() {
    return mIsSynapse;
  }

  public abstract void setBalance(@Nullable BalanceResponse balance);

  @Nullable
  public BalanceResponse getBalance() {
    return mBalance;
  }

  /**
   * Takes the LiveData holder itself rather than a Boolean. Hiding or showing the totals later is
   * done by setting the holder's value, not by calling this again.
   */
  public abstract void setIsBalanceHidden(@Nullable MutableLiveData<Boolean> isBalanceHidden);

  @Nullable
  public MutableLiveData<Boolean> getIsBalanceHidden() {
    // Returns the holder, not its value. Callers read getValue() on it, and both the holder and
    // its value may be null.
    return mIsBalanceHidden;
  }

  @NonNull
  public static PopupBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<PopupBalanceBinding>inflateInternal(inflater, R.layout.popup_balance, root, attachToRoot, component);
  }

  @NonNull
  public static PopupBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<PopupBalanceBinding>inflateInternal(inflater, R.layout.popup_balance, null, false, component);
  }

  public static PopupBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // popup_balance.
    return (PopupBalanceBinding)bind(component, view, R.layout.popup_balance);
  }
}
