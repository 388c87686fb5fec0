package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;
import com.evlevel.za.models.DropDownElement;

/**
 * Holds one row of the odds or language picker. values is the element whose dropDownValue the row
 * shows.
 */
public abstract class RecyclerDropDownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView dropDownItem;

  @Bindable
  protected DropDownElement mValues;

  protected RecyclerDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dropDownItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownItem = dropDownItem;
  }

  public abstract void setValues(@Nullable DropDownElement values);

  @Nullable
  public DropDownElement getValues() {
    return mValues;
  }

  @NonNull
  public static RecyclerDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<RecyclerDropDownBinding>inflateInternal(inflater, R.layout.recycler_drop_down, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<RecyclerDropDownBinding>inflateInternal(inflater, R.layout.recycler_drop_down, null, false, component);
  }

  public static RecyclerDropDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerDropDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // recycler_drop_down.
    return (RecyclerDropDownBinding)bind(component, view, R.layout.recycler_drop_down);
  }
}
