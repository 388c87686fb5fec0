/*
 * Exposes the views of the ralnerel_maintenance layout as final fields: one image, six text views
 * and the mainMaintenanceView panel. Static factories either inflate that layout or wrap a view
 * already inflated from it. Each factory without a component argument takes
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated overload, which calls
 * ViewDataBinding. RalnerelMaintenanceBindingImpl builds the instance and fills the fields from
 * the slots that mapBindings finds by id.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of the ralnerel_maintenance layout, the maintenance screen shown over the main
 * and splash screens. mainMaintenanceView is the panel whose visibility the screens switch.
 */
public abstract class RalnerelMaintenanceBinding extends ViewDataBinding {
  /**
   * This panel is not the root. The layout's root is a FrameLayout held only in
   * RalnerelMaintenanceBindingImpl, and this panel is mapBindings slot 1 inside it, so hiding the
   * panel leaves the FrameLayout in place.
   */
  @NonNull
  public final ConstraintLayout mainMaintenanceView;

  /**
   * The four body fields are declared alphabetically (Four, One, Three, Two), not in reading
   * order. In the layout they take slots 5 to 8, from One to Four.
   */
  @NonNull
  public final AppCompatTextView maintenanceBodyFour;

  @NonNull
  public final AppCompatTextView maintenanceBodyOne;

  @NonNull
  public final AppCompatTextView maintenanceBodyThree;

  @NonNull
  public final AppCompatTextView maintenanceBodyTwo;

  @NonNull
  public final AppCompatImageView maintenanceImage;

  @NonNull
  public final AppCompatTextView maintenanceSubTitle;

  @NonNull
  public final AppCompatTextView maintenanceTitle;

  /**
   * Parameter order matches the alphabetical field order, and RalnerelMaintenanceBindingImpl
   * passes slots 1, 8, 5, 7, 6, 2, 4 and 3 in that order. A swapped pair of text views would still
   * compile and show text in the wrong place, so edit both lists together.
   */
  protected RalnerelMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainMaintenanceView, AppCompatTextView maintenanceBodyFour,
      AppCompatTextView maintenanceBodyOne, AppCompatTextView maintenanceBodyThree,
      AppCompatTextView maintenanceBodyTwo, AppCompatImageView maintenanceImage,
      AppCompatTextView maintenanceSubTitle, AppCompatTextView maintenanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainMaintenanceView = mainMaintenanceView;
    this.maintenanceBodyFour = maintenanceBodyFour;
    this.maintenanceBodyOne = maintenanceBodyOne;
    this.maintenanceBodyThree = maintenanceBodyThree;
    this.maintenanceBodyTwo = maintenanceBodyTwo;
    this.maintenanceImage = maintenanceImage;
    this.maintenanceSubTitle = maintenanceSubTitle;
    this.maintenanceTitle = maintenanceTitle;
  }

  @NonNull
  public static RalnerelMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RalnerelMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<RalnerelMaintenanceBinding>inflateInternal(inflater, R.layout.ralnerel_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static RalnerelMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RalnerelMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is unattached and its root layout attributes are not
    // applied, so the caller must add it to a container itself.
    return ViewDataBinding.<RalnerelMaintenanceBinding>inflateInternal(inflater, R.layout.ralnerel_maintenance, null, false, component);
  }

  public static RalnerelMaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RalnerelMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // ralnerel_maintenance.
    return (RalnerelMaintenanceBinding)bind(component, view, R.layout.ralnerel_maintenance);
  }
}
