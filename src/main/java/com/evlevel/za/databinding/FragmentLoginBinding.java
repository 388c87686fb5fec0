/*
 * Gives typed access to the fragment_login views and to the isSynapse variable, and builds
 * instances through the data binding framework from R.layout.fragment_login. The overloads without
 * a component pass DataBindingUtil's default one and end in inflateInternal, which inflates and
 * binds in one step. bind instead attaches a binding to a view that is already inflated.
 * setIsSynapse is abstract, and getIsSynapse returns mIsSynapse as stored, so the getter shows a
 * value only once an implementation writes that field.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the fragment_login layout, the login dialog. isSynapse picks the dialog's
 * background for the site type.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView loginBiometric;

  @NonNull
  public final AppCompatImageView loginClose;

  @NonNull
  public final AppCompatTextView loginDialingCode;

  @NonNull
  public final ConstraintLayout loginFields;

  @NonNull
  public final AppCompatTextView loginForgotPassword;

  @NonNull
  public final AppCompatTextView loginForgotUsername;

  @NonNull
  public final ConstraintLayout loginMobile;

  @NonNull
  public final TextInputLayout loginMobileMain;

  @NonNull
  public final AppCompatEditText loginMobileNumber;

  @NonNull
  public final AppCompatTextView loginNoAccountTitle;

  @NonNull
  public final AppCompatEditText loginPassword;

  @NonNull
  public final AppCompatTextView loginSignIn;

  @NonNull
  public final AppCompatTextView loginSignUp;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * A boxed Boolean, null until setIsSynapse runs; the binding reads null as false.
   */
  @Bindable
  protected Boolean mIsSynapse;

  /**
   * View arguments are ordered alphabetically by field name, not by layout order, so a subclass
   * must cast each slot of its bindings array to the matching parameter. _localFieldCount tells
   * the base class how many observed fields to track.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView loginBiometric, AppCompatImageView loginClose,
      AppCompatTextView loginDialingCode, ConstraintLayout loginFields,
      AppCompatTextView loginForgotPassword, AppCompatTextView loginForgotUsername,
      ConstraintLayout loginMobile, TextInputLayout loginMobileMain,
      AppCompatEditText loginMobileNumber, AppCompatTextView loginNoAccountTitle,
      AppCompatEditText loginPassword, AppCompatTextView loginSignIn, AppCompatTextView loginSignUp,
      AppCompatTextView loginTitle, ConstraintLayout passwordContainer,
      TextInputLayout passwordInputLayout) {
    // The base class must be set up with the root and component before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBiometric = loginBiometric;
    this.loginClose = loginClose;
    this.loginDialingCode = loginDialingCode;
    this.loginFields = loginFields;
    this.loginForgotPassword = loginForgotPassword;
    this.loginForgotUsername = loginForgotUsername;
    this.loginMobile = loginMobile;
    this.loginMobileMain = loginMobileMain;
    this.loginMobileNumber = loginMobileNumber;
    this.loginNoAccountTitle = loginNoAccountTitle;
    this.loginPassword = loginPassword;
    this.loginSignIn = loginSignIn;
    this.loginSignUp = loginSignUp;
    this.loginTitle = loginTitle;
    this.passwordContainer = passwordContainer;
    this.passwordInputLayout = passwordInputLayout;
  }

  /**
   * Callers should change the site type through this method rather than the field, because the
   * field write alone schedules no rebind.
   */
  public abstract void setIsSynapse(@Nullable Boolean isSynapse);

  @Nullable
  public Boolean getIsSynapse() {
    return mIsSynapse;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated root is added to
   * root, so the caller must not add it again.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component and no parent, for callers that place the returned root
   * themselves.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_login, such as one inflated without data
   * binding; it delegates with the default component.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
