/*
 * Exposes the views of the reset-password layout as final fields and creates the binding in one of
 * two ways: by inflating the layout, or by binding a view that is already inflated. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated counterpart, so
 * every factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.synapse_reset_password. The constructor stores each view once. The view model lives in
 * mResetViewModel: getResetViewModel reads it and the abstract setResetViewModel, supplied by a
 * concrete subclass, writes it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;
import com.evlevel.za.ui.views.resetpassword.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views and the view model of the synapse_reset_password layout. resetNewPassword and
 * resetConfirmPassword are the bindings of the two included password fields.
 */
public abstract class SynapseResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout resetCodeContainer;

  @NonNull
  public final AppCompatTextView resetCodeDialingCode;

  @NonNull
  public final TextInputLayout resetCodeMain;

  @NonNull
  public final ConstraintLayout resetCodeMobile;

  @NonNull
  public final AppCompatEditText resetCodeMobileNumber;

  @NonNull
  public final ConstraintLayout resetCodeSelectContainer;

  @NonNull
  public final AppCompatTextView resetCodeSelectSms;

  @NonNull
  public final AppCompatTextView resetCodeSelectTitle;

  @NonNull
  public final AppCompatTextView resetCodeSelectUssd;

  @NonNull
  public final ConstraintLayout resetCodeUSSDContainer;

  @NonNull
  public final LinearLayoutCompat resetCodeUssdOptions;

  @NonNull
  public final AppCompatTextView resetCodeUssdTitle;

  /**
   * This field and resetNewPassword are nested bindings of the same type, so their inner views are
   * reached through them rather than as fields of this class.
   */
  @NonNull
  public final SynapsePasswordFieldBinding resetConfirmPassword;

  @NonNull
  public final SynapsePasswordFieldBinding resetNewPassword;

  @NonNull
  public final AppCompatImageView resetPasswordBack;

  @NonNull
  public final AppCompatTextView resetPasswordConfirm;

  @NonNull
  public final ConstraintLayout resetPasswordContainer;

  @NonNull
  public final CardView resetPasswordLoader;

  @NonNull
  public final AppCompatTextView resetPasswordOTPTitle;

  @NonNull
  public final ConstraintLayout resetPasswordOtp;

  @NonNull
  public final AppCompatEditText resetPasswordOtpCode;

  @NonNull
  public final TextInputLayout resetPasswordOtpMain;

  @NonNull
  public final AppCompatTextView resetPasswordSendCode;

  @NonNull
  public final AppCompatTextView resetPasswordTitle;

  @NonNull
  public final AppCompatTextView resetPasswordUSSD;

  /**
   * Its currentStep picks which of the four step containers is shown.
   */
  @Bindable
  protected ResetPasswordViewModel mResetViewModel;

  /**
   * Protected, so only a subclass creates instances. Many arguments share a type, eight of them
   * AppCompatTextView, so a swapped pair would still compile but wire the wrong view. The order
   * must match the assignments below.
   */
  protected SynapseResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout resetCodeContainer, AppCompatTextView resetCodeDialingCode,
      TextInputLayout resetCodeMain, ConstraintLayout resetCodeMobile,
      AppCompatEditText resetCodeMobileNumber, ConstraintLayout resetCodeSelectContainer,
      AppCompatTextView resetCodeSelectSms, AppCompatTextView resetCodeSelectTitle,
      AppCompatTextView resetCodeSelectUssd, ConstraintLayout resetCodeUSSDContainer,
      LinearLayoutCompat resetCodeUssdOptions, AppCompatTextView resetCodeUssdTitle,
      SynapsePasswordFieldBinding resetConfirmPassword,
      SynapsePasswordFieldBinding resetNewPassword, AppCompatImageView resetPasswordBack,
      AppCompatTextView resetPasswordConfirm, ConstraintLayout resetPasswordContainer,
      CardView resetPasswordLoader, AppCompatTextView resetPasswordOTPTitle,
      ConstraintLayout resetPasswordOtp, AppCompatEditText resetPasswordOtpCode,
      TextInputLayout resetPasswordOtpMain, AppCompatTextView resetPasswordSendCode,
      AppCompatTextView resetPasswordTitle, AppCompatTextView resetPasswordUSSD) {
    // Java requires the superclass call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.resetCodeContainer = resetCodeContainer;
    this.resetCodeDialingCode = resetCodeDialingCode;
    this.resetCodeMain = resetCodeMain;
    this.resetCodeMobile = resetCodeMobile;
    this.resetCodeMobileNumber = resetCodeMobileNumber;
    this.resetCodeSelectContainer = resetCodeSelectContainer;
    this.resetCodeSelectSms = resetCodeSelectSms;
    this.resetCodeSelectTitle = resetCodeSelectTitle;
    this.resetCodeSelectUssd = resetCodeSelectUssd;
    this.resetCodeUSSDContainer = resetCodeUSSDContainer;
    this.resetCodeUssdOptions = resetCodeUssdOptions;
    this.resetCodeUssdTitle = resetCodeUssdTitle;
    this.resetConfirmPassword = resetConfirmPassword;
    this.resetNewPassword = resetNewPassword;
    this.resetPasswordBack = resetPasswordBack;
    this.resetPasswordConfirm = resetPasswordConfirm;
    this.resetPasswordContainer = resetPasswordContainer;
    this.resetPasswordLoader = resetPasswordLoader;
    this.resetPasswordOTPTitle = resetPasswordOTPTitle;
    this.resetPasswordOtp = resetPasswordOtp;
    this.resetPasswordOtpCode = resetPasswordOtpCode;
    this.resetPasswordOtpMain = resetPasswordOtpMain;
    this.resetPasswordSendCode = resetPasswordSendCode;
    this.resetPasswordTitle = resetPasswordTitle;
    this.resetPasswordUSSD = resetPasswordUSSD;
  }

  public abstract void setResetViewModel(@Nullable ResetPasswordViewModel resetViewModel);

  @Nullable
  public ResetPasswordViewModel getResetViewModel() {
    return mResetViewModel;
  }

  /**
   * Same as the four-argument overload, with the default component filled in. Passing attachToRoot
   * true adds the root to the given parent.
   */
  @NonNull
  public static SynapseResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the non-deprecated ones call them with
   * the default.
   */
  @NonNull
  @Deprecated
  public static SynapseResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<SynapseResetPasswordBinding>inflateInternal(inflater, R.layout.synapse_reset_password, root, attachToRoot, component);
  }

  /**
   * The root comes back unattached, so the caller must add it to a window or parent itself, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static SynapseResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapseResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<SynapseResetPasswordBinding>inflateInternal(inflater, R.layout.synapse_reset_password, null, false, component);
  }

  public static SynapseResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapseResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // synapse_reset_password.
    return (SynapseResetPasswordBinding)bind(component, view, R.layout.synapse_reset_password);
  }
}
