/*
 * Declares the binding type of the review_fragment layout: the eight views with ids as final
 * fields set once by the constructor, plus the two variables ratingModel and platForm. The
 * variables are written only through the abstract setters, which ReviewFragmentBindingImpl
 * implements so that setting platForm marks the title for recolouring. The getters return the last
 * value set, which is null until then. The inflate and bind overloads work as in the dialog
 * binding, all with R.layout.review_fragment.
 */
package com.ralnerel.ralnerel_review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnerel.ralnerel_review.classes.Platform;
import com.ralnerel.ralnerel_review.ui.RatingViewModel;

import com.ralnerel.ralnerel_review.R;

/**
 * Holds the views of the review_fragment layout (RatingFragment), its view model and its site
 * type, which sets the title colour.
 */
public abstract class ReviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView MessageTextView;

  @NonNull
  public final TextInputEditText descriptionEditView;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final AppCompatImageView reviewClose;

  @NonNull
  public final AppCompatTextView reviewTitle;

  @NonNull
  public final AppCompatButton submitReview;

  @NonNull
  public final AppCompatTextView writeDescription;

  /**
   * It is protected so that the subclass setter can write it, and callers read it through
   * getRatingModel.
   */
  @Bindable
  protected RatingViewModel mRatingModel;

  /**
   * It is null until setPlatForm is called; a null or non-Synapse value gives the plain title
   * colour in the subclass.
   */
  @Bindable
  protected Platform mPlatForm;

  /**
   * The view arguments come in ASCII order of their ids, not in the order of the binding slots the
   * subclass casts them from, so a new view needs its place in both this list and the subclass's
   * super call.
   */
  protected ReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView MessageTextView,
      TextInputEditText descriptionEditView,
      TextInputLayout descriptionTextInputLayout,
      AppCompatRatingBar ratingBar,
      AppCompatImageView reviewClose,
      AppCompatTextView reviewTitle,
      AppCompatButton submitReview,
      AppCompatTextView writeDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.MessageTextView = MessageTextView;
    this.descriptionEditView = descriptionEditView;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.ratingBar = ratingBar;
    this.reviewClose = reviewClose;
    this.reviewTitle = reviewTitle;
    this.submitReview = submitReview;
    this.writeDescription = writeDescription;
  }

  /**
   * The implementation stores the model for getRatingModel and notifies BR.ratingModel listeners.
   */
  public abstract void setRatingModel(@Nullable RatingViewModel ratingModel);

  @Nullable
  public RatingViewModel getRatingModel() {
    return mRatingModel;
  }

  /**
   * The implementation stores the value and schedules a rebind that recolours reviewTitle.
   */
  public abstract void setPlatForm(@Nullable Platform platForm);

  @Nullable
  public Platform getPlatForm() {
    return mPlatForm;
  }

  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewFragmentBinding>inflateInternal(inflater, R.layout.review_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The views are not attached to any parent, so the caller adds the root view.
    return ViewDataBinding.<ReviewFragmentBinding>inflateInternal(inflater, R.layout.review_fragment, null, false, component);
  }

  public static ReviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a review_fragment layout.
    return (ReviewFragmentBinding)bind(component, view, R.layout.review_fragment);
  }
}
