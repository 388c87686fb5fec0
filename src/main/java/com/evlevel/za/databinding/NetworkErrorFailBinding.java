/*
 * Gives typed access to the ten views of the network_error_fail layout and static ways to get
 * them, either by inflating the layout or by binding a view already inflated from it. The
 * constructor only stores the view references that a subclass passes in; it finds nothing itself.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which do the real work through inflateInternal or bind. The layout declares no
 * variables here, so the fields are the whole interface.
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
 * Holds the views of the network_error_fail layout, the no-network and restricted-country screen.
 * networkContainerFail is the root: an including layout replaces its id, so it is found by its
 * layout tag rather than by id.
 */
public abstract class NetworkErrorFailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout networkContainerFail;

  @NonNull
  public final ConstraintLayout networkFailContainer;

  @NonNull
  public final AppCompatTextView networkFailDescription;

  @NonNull
  public final AppCompatTextView networkFailExit;

  @NonNull
  public final ConstraintLayout networkFailInputContainer;

  @NonNull
  public final AppCompatTextView networkFailInputTitle;

  @NonNull
  public final AppCompatImageView networkFailLogo;

  @NonNull
  public final AppCompatTextView networkFailSubDescription;

  @NonNull
  public final AppCompatTextView networkFailSubmit;

  @NonNull
  public final AppCompatTextView networkFailTitle;

  protected NetworkErrorFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout networkContainerFail, ConstraintLayout networkFailContainer,
      AppCompatTextView networkFailDescription, AppCompatTextView networkFailExit,
      ConstraintLayout networkFailInputContainer, AppCompatTextView networkFailInputTitle,
      AppCompatImageView networkFailLogo, AppCompatTextView networkFailSubDescription,
      AppCompatTextView networkFailSubmit, AppCompatTextView networkFailTitle) {
    // The base constructor takes the root and the count of observed fields, which sizes its
    // field-tracking table; every view field is final, so each must be set here, once.
    super(_bindingComponent, _root, _localFieldCount);
    // Three parameters are ConstraintLayout and six are AppCompatTextView, so a caller that swaps
    // two of the same type still compiles but exposes the wrong view under a name; arguments must
    // follow the declared parameter order.
    this.networkContainerFail = networkContainerFail;
    this.networkFailContainer = networkFailContainer;
    this.networkFailDescription = networkFailDescription;
    this.networkFailExit = networkFailExit;
    this.networkFailInputContainer = networkFailInputContainer;
    this.networkFailInputTitle = networkFailInputTitle;
    this.networkFailLogo = networkFailLogo;
    this.networkFailSubDescription = networkFailSubDescription;
    this.networkFailSubmit = networkFailSubmit;
    this.networkFailTitle = networkFailTitle;
  }

  @NonNull
  public static NetworkErrorFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters set up through DataBindingUtil apply to
    // this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkErrorFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<NetworkErrorFailBinding>inflateInternal(inflater, R.layout.network_error_fail, root, attachToRoot, component);
  }

  @NonNull
  public static NetworkErrorFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new view is left detached, and its root's layout params come from no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NetworkErrorFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a
    // container before it is shown.
    return ViewDataBinding.<NetworkErrorFailBinding>inflateInternal(inflater, R.layout.network_error_fail, null, false, component);
  }

  public static NetworkErrorFailBinding bind(@NonNull View view) {
    // The view passed in must be the root of a network_error_fail inflation; a view from another
    // layout fails the cast in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetworkErrorFailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // network_error_fail.
    return (NetworkErrorFailBinding)bind(component, view, R.layout.network_error_fail);
  }
}
