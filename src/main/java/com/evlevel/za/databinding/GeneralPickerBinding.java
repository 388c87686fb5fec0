package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevel.za.R;
import com.evlevel.za.ui.adapters.DropDownAdapter;

/**
 * Holds the views of the general_picker layout, the bottom sheet used for the odds and language
 * lists. adapter is the list shown in dropDownItems.
 */
public abstract class GeneralPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dropDownClose;

  @NonNull
  public final View dropDownContainer;

  @NonNull
  public final ConstraintLayout dropDownInnerContainer;

  @NonNull
  public final RecyclerView dropDownItems;

  @NonNull
  public final AppCompatTextView dropDownTitle;

  @NonNull
  public final ConstraintLayout generalDropdown;

  /**
   * The odds or the language adapter, whichever list the picker shows.
   */
  @Bindable
  protected DropDownAdapter mAdapter;

  protected GeneralPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dropDownClose, View dropDownContainer,
      ConstraintLayout dropDownInnerContainer, RecyclerView dropDownItems,
      AppCompatTextView dropDownTitle, ConstraintLayout generalDropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownClose = dropDownClose;
    this.dropDownContainer = dropDownContainer;
    this.dropDownInnerContainer = dropDownInnerContainer;
    this.dropDownItems = dropDownItems;
    this.dropDownTitle = dropDownTitle;
    this.generalDropdown = generalDropdown;
  }

  public abstract void setAdapter(@Nullable DropDownAdapter adapter);

  @Nullable
  public DropDownAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static GeneralPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<GeneralPickerBinding>inflateInternal(inflater, R.layout.general_picker, root, attachToRoot, component);
  }

  @NonNull
  public static GeneralPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<GeneralPickerBinding>inflateInternal(inflater, R.layout.general_picker, null, false, component);
  }

  public static GeneralPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // general_picker.
    return (GeneralPickerBinding)bind(component, view, R.layout.general_picker);
  }
}
