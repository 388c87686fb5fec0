/*
 * Holds typed references to three views of the recycler_more_links layout, and gives static entry
 * points that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument supplies DataBindingUtil's default component and delegates
 * to the overload that takes one. That overload passes R.layout.recycler_more_links to
 * ViewDataBinding's inflation or bind lookup. The view fields are final and set only by the
 * constructor, so a subclass must provide every view when it is built.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

public abstract class RecyclerMoreLinksBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bottomLink;

  @NonNull
  public final AppCompatImageView bottomLinkIcon;

  @NonNull
  public final AppCompatTextView bottomLinkNew;

  /**
   * _localFieldCount goes to the superclass unchanged; the three views must be the ones found in
   * the inflated layout, since callers use them directly.
   */
  protected RecyclerMoreLinksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bottomLink, AppCompatImageView bottomLinkIcon,
      AppCompatTextView bottomLinkNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLink = bottomLink;
    this.bottomLinkIcon = bottomLinkIcon;
    this.bottomLinkNew = bottomLinkNew;
  }

  @NonNull
  public static RecyclerMoreLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMoreLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are handed on as given, so a null root yields a detached
    // view whatever attachToRoot says.
    return ViewDataBinding.<RecyclerMoreLinksBinding>inflateInternal(inflater, R.layout.recycler_more_links, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerMoreLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerMoreLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<RecyclerMoreLinksBinding>inflateInternal(inflater, R.layout.recycler_more_links, null, false, component);
  }

  public static RecyclerMoreLinksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerMoreLinksBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to produce; if it returns a binding of another
    // type, the cast throws ClassCastException.
    return (RecyclerMoreLinksBinding)bind(component, view, R.layout.recycler_more_links);
  }
}
