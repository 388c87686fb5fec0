/*
 * Abstract data-binding type for the review_general_popup layout. It exposes the message, the
 * positive button and the title as final fields, and it keeps the platForm variable that a
 * concrete subclass turns into view updates. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil's default component. Callers set the platform through
 * setPlatForm, whose body lives in the subclass, and read it back with getPlatForm.
 */
package com.ralnerel.ralnerel_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_review.classes.Platform;

import com.ralnerel.ralnerel_review.R;

/**
 * Holds the views of the review_general_popup layout (PopupDialog) and its site type, which sets
 * the title colour.
 */
public abstract class ReviewGeneralPopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView popupMessage;

  @NonNull
  public final AppCompatButton popupPositive;

  @NonNull
  public final AppCompatTextView popupTitle;

  /**
   * Written only through setPlatForm; null is allowed and getPlatForm returns it unchanged.
   */
  @Bindable
  protected Platform mPlatForm;

  /**
   * The subclass finds the views in the layout and passes them in here. _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ReviewGeneralPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView popupMessage,
      AppCompatButton popupPositive,
      AppCompatTextView popupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupMessage = popupMessage;
    this.popupPositive = popupPositive;
    this.popupTitle = popupTitle;
  }

  /**
   * Abstract, so the concrete binding can raise its dirty flag and schedule a rebind as it stores
   * the value.
   */
  public abstract void setPlatForm(@Nullable Platform platForm);

  @Nullable
  public Platform getPlatForm() {
    return mPlatForm;
  }

  @NonNull
  public static ReviewGeneralPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params; the
    // popup's view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewGeneralPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewGeneralPopupBinding>inflateInternal(inflater, R.layout.review_general_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewGeneralPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewGeneralPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return ViewDataBinding.<ReviewGeneralPopupBinding>inflateInternal(inflater, R.layout.review_general_popup, null, false, component);
  }

  public static ReviewGeneralPopupBinding bind(@NonNull View view) {
    // The cast in the two-argument overload fails if the view was inflated from a different
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewGeneralPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a review_general_popup layout.
    return (ReviewGeneralPopupBinding)bind(component, view, R.layout.review_general_popup);
  }
}
