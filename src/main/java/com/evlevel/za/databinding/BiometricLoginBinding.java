/*
 * Holds the seven views of the biometric_login layout. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.biometric_login, and the bind overloads go through
 * the base bind and cast the result; those without a component fill in
 * DataBindingUtil.getDefaultComponent(). The binding that comes back carries these views as public
 * fields.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of the biometric_login layout, the prompt that offers biometric login after a
 * password login.
 */
public abstract class BiometricLoginBinding extends ViewDataBinding {
  /**
   * Each view field is final, so it is set once in the constructor and keeps the same view for the
   * life of the binding.
   */
  @NonNull
  public final AppCompatTextView biometricAllow;

  @NonNull
  public final AppCompatImageView biometricClose;

  @NonNull
  public final AppCompatTextView biometricDescription;

  @NonNull
  public final AppCompatImageView biometricImage;

  @NonNull
  public final AppCompatTextView biometricMainTitle;

  @NonNull
  public final AppCompatTextView biometricSkip;

  @NonNull
  public final AppCompatTextView biometricTitle;

  /**
   * The view arguments come in the alphabetical order of the field names, so a caller must pass
   * them in that order. _localFieldCount goes straight to the base class.
   */
  protected BiometricLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView biometricAllow, AppCompatImageView biometricClose,
      AppCompatTextView biometricDescription, AppCompatImageView biometricImage,
      AppCompatTextView biometricMainTitle, AppCompatTextView biometricSkip,
      AppCompatTextView biometricTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biometricAllow = biometricAllow;
    this.biometricClose = biometricClose;
    this.biometricDescription = biometricDescription;
    this.biometricImage = biometricImage;
    this.biometricMainTitle = biometricMainTitle;
    this.biometricSkip = biometricSkip;
    this.biometricTitle = biometricTitle;
  }

  /**
   * Inflates with the default component, so callers never have to pick one.
   */
  @NonNull
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<BiometricLoginBinding>inflateInternal(inflater, R.layout.biometric_login, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout's root gets no layout params from a parent, and the caller attaches
   * it.
   */
  @NonNull
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BiometricLoginBinding>inflateInternal(inflater, R.layout.biometric_login, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from biometric_login, for example a dialog's
   * content view.
   */
  public static BiometricLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BiometricLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // biometric_login.
    return (BiometricLoginBinding)bind(component, view, R.layout.biometric_login);
  }
}
