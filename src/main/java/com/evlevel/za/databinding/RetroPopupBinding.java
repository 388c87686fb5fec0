package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of the retro_popup layout, the dialog that shows a failed API call.
 */
public abstract class RetroPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView apiClose;

  @NonNull
  public final AppCompatTextView apiMessage;

  @NonNull
  public final AppCompatTextView apiTitle;

  protected RetroPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView apiClose, AppCompatTextView apiMessage, AppCompatTextView apiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apiClose = apiClose;
    this.apiMessage = apiMessage;
    this.apiTitle = apiTitle;
  }

  @NonNull
  public static RetroPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetroPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<RetroPopupBinding>inflateInternal(inflater, R.layout.retro_popup, root, attachToRoot, component);
  }

  @NonNull
  public static RetroPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RetroPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<RetroPopupBinding>inflateInternal(inflater, R.layout.retro_popup, null, false, component);
  }

  public static RetroPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RetroPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // retro_popup.
    return (RetroPopupBinding)bind(component, view, R.layout.retro_popup);
  }
}
