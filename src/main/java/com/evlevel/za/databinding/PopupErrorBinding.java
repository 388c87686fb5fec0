/*
 * Exposes the four text views of the popup_error layout as final fields, and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * without a component argument takes DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated overload, which calls ViewDataBinding. PopupErrorBindingImpl builds the instance and
 * fills the fields from the slots that mapBindings finds by id.
 */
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
 * Holds the views of the popup_error layout: title, message and the close and "no" buttons.
 */
public abstract class PopupErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView errorClose;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatTextView errorNo;

  @NonNull
  public final AppCompatTextView errorTitle;

  /**
   * The views arrive in alphabetical order of field name, not in layout order:
   * PopupErrorBindingImpl passes slot 4 as errorClose, 2 as errorMessage, 3 as errorNo and 1 as
   * errorTitle. All four share one type, so a swapped pair would still compile and put text in the
   * wrong view; change both lists together when a view is added.
   */
  protected PopupErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView errorClose, AppCompatTextView errorMessage, AppCompatTextView errorNo,
      AppCompatTextView errorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorClose = errorClose;
    this.errorMessage = errorMessage;
    this.errorNo = errorNo;
    this.errorTitle = errorTitle;
  }

  @NonNull
  public static PopupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<PopupErrorBinding>inflateInternal(inflater, R.layout.popup_error, root, attachToRoot, component);
  }

  @NonNull
  public static PopupErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout attributes from the XML are not
    // turned into layout params, and the caller must add the returned view to a container itself.
    return ViewDataBinding.<PopupErrorBinding>inflateInternal(inflater, R.layout.popup_error, null, false, component);
  }

  public static PopupErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // popup_error.
    return (PopupErrorBinding)bind(component, view, R.layout.popup_error);
  }
}
