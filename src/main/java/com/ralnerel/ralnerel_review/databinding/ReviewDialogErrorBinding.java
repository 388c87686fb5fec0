/*
 * Declares the binding type of the review_dialog_error layout and the ways to get one. inflate
 * creates the views from that layout, with or without a parent, and bind wraps views that already
 * exist. The overloads without a component pass the default one from DataBindingUtil, so they end
 * in the same inflateInternal or bind call as the overloads that take a component.
 */
package com.ralnerel.ralnerel_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_review.R;

/**
 * Holds the views of the review_dialog_error layout (ApiErrorPopup): the message and its close
 * button.
 */
public abstract class ReviewDialogErrorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton errorClose;

  @NonNull
  public final AppCompatTextView errorMessage;

  protected ReviewDialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton errorClose,
      AppCompatTextView errorMessage) {
    // _localFieldCount is the number of observed fields the subclass tracks, and
    // ReviewDialogErrorBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorClose = errorClose;
    this.errorMessage = errorMessage;
  }

  @NonNull
  public static ReviewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the new views are added to root depends on attachToRoot; root can be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewDialogErrorBinding>inflateInternal(inflater, R.layout.review_dialog_error, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewDialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewDialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view of the returned binding belongs to no
    // parent, so the caller must place it.
    return ViewDataBinding.<ReviewDialogErrorBinding>inflateInternal(inflater, R.layout.review_dialog_error, null, false, component);
  }

  public static ReviewDialogErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewDialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a review_dialog_error layout.
    return (ReviewDialogErrorBinding)bind(component, view, R.layout.review_dialog_error);
  }
}
