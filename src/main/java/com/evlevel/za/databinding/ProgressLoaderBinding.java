package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Holds the views of the progress_loader layout. mainLoader is the overlay a page client shows
 * while a page loads and hides once it has loaded.
 */
public abstract class ProgressLoaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLoader;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final AppCompatImageView progressLogo;

  protected ProgressLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLoader, ProgressBar progressLoader, AppCompatImageView progressLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLoader = mainLoader;
    this.progressLoader = progressLoader;
    this.progressLogo = progressLogo;
  }

  @NonNull
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<ProgressLoaderBinding>inflateInternal(inflater, R.layout.progress_loader, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ProgressLoaderBinding>inflateInternal(inflater, R.layout.progress_loader, null, false, component);
  }

  public static ProgressLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // progress_loader.
    return (ProgressLoaderBinding)bind(component, view, R.layout.progress_loader);
  }
}
