package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the synapse_password_field layout, a password input with its layout. The
 * reset-password screen includes it twice.
 */
public abstract class SynapsePasswordFieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  protected SynapsePasswordFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText passwordInput, TextInputLayout passwordInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
  }

  @NonNull
  public static SynapsePasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapsePasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<SynapsePasswordFieldBinding>inflateInternal(inflater, R.layout.synapse_password_field, root, attachToRoot, component);
  }

  @NonNull
  public static SynapsePasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SynapsePasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<SynapsePasswordFieldBinding>inflateInternal(inflater, R.layout.synapse_password_field, null, false, component);
  }

  public static SynapsePasswordFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SynapsePasswordFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // synapse_password_field.
    return (SynapsePasswordFieldBinding)bind(component, view, R.layout.synapse_password_field);
  }
}
