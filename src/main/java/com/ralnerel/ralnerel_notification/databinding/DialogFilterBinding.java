/*
 * Exposes each view of the date filter dialog as a final field, and offers static ways to get a
 * binding for it. The inflate overloads create the layout's views together with the binding, and
 * the bind overloads attach a binding to views that already exist. Each short overload forwards to
 * a longer one and adds DataBindingUtil's default component. Only the deprecated inflate and bind
 * forms call into ViewDataBinding. The fields are set once in the constructor, which only a
 * subclass can call, so callers read views from the fields instead of searching by id.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

/**
 * Holds the views of the dialog_filter layout (DialogFilter): the three date options of dateGroup,
 * the range's from and to fields, and the reset and apply buttons.
 */
public abstract class DialogFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dateFilterFrom;

  @NonNull
  public final AppCompatTextView dateFilterTo;

  @NonNull
  public final RadioGroup dateGroup;

  @NonNull
  public final AppCompatImageView filterClose;

  @NonNull
  public final AppCompatRadioButton last30daysFilter;

  @NonNull
  public final AppCompatRadioButton last90daysFilter;

  @NonNull
  public final AppCompatRadioButton rangeFilter;

  @NonNull
  public final AppCompatButton selectApply;

  @NonNull
  public final AppCompatButton selectReset;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The views come in
   * alphabetical order of the field names. A subclass must pass them in exactly this order,
   * because same-typed views, such as the two buttons or the two text fields, can be swapped
   * without any type error.
   */
  protected DialogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateFilterFrom,
      AppCompatTextView dateFilterTo,
      RadioGroup dateGroup,
      AppCompatImageView filterClose,
      AppCompatRadioButton last30daysFilter,
      AppCompatRadioButton last90daysFilter,
      AppCompatRadioButton rangeFilter,
      AppCompatButton selectApply,
      AppCompatButton selectReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateFilterFrom = dateFilterFrom;
    this.dateFilterTo = dateFilterTo;
    this.dateGroup = dateGroup;
    this.filterClose = filterClose;
    this.last30daysFilter = last30daysFilter;
    this.last90daysFilter = last90daysFilter;
    this.rangeFilter = rangeFilter;
    this.selectApply = selectApply;
    this.selectReset = selectReset;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has installed one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must attach it itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFilterBinding>inflateInternal(inflater, R.layout.dialog_filter, null, false, component);
  }

  public static DialogFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_filter layout.
    return (DialogFilterBinding)bind(component, view, R.layout.dialog_filter);
  }
}
