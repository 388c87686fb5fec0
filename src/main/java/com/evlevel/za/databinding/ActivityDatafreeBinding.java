package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of the activity_datafree layout: the data-free web view, its loader
 * (progress_loader) and its network-failure screen (network_error_fail).
 */
public abstract class ActivityDatafreeBinding extends ViewDataBinding {
  @NonNull
  public final ProgressLoaderBinding dataFreeLoader;

  @NonNull
  public final NetworkErrorFailBinding dataFreeNetwork;

  @NonNull
  public final WebView dataFreeView;

  protected ActivityDatafreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLoaderBinding dataFreeLoader, NetworkErrorFailBinding dataFreeNetwork,
      WebView dataFreeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataFreeLoader = dataFreeLoader;
    this.dataFreeNetwork = dataFreeNetwork;
    this.dataFreeView = dataFreeView;
  }

  @NonNull
  public static ActivityDatafreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDatafreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityDatafreeBinding>inflateInternal(inflater, R.layout.activity_datafree, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDatafreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDatafreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ActivityDatafreeBinding>inflateInternal(inflater, R.layout.activity_datafree, null, false, component);
  }

  public static ActivityDatafreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDatafreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // activity_datafree.
    return (ActivityDatafreeBinding)bind(component, view, R.layout.activity_datafree);
  }
}
