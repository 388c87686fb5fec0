/*
 * Gives typed access to the content_main views and to the two bindable variables, and creates
 * instances through the data binding framework. Each inflate or bind call ends in inflateInternal
 * or bind with R.layout.content_main, and the framework returns the concrete subclass for that
 * layout. The shorter overloads only fill in the default binding component from DataBindingUtil.
 * The setters are abstract, so the subclass decides how a new value reaches the views; the getters
 * only read back the protected fields.
 */
package com.evlevel.za.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevel.za.R;
import com.evlevel.za.platformswitch.SwitchPlatform;
import com.evlevel.za.ui.views.activities.MainViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the content_main layout: the page host (navHostFragment), the inbox
 * container, the potential-return bar, the "more" links and the bottom bar. Its viewModel and
 * isSynapse are passed down by AppBarMainBinding.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomPotentialReturnBar;

  /**
   * The layout id is nav_host_fragment, which is why this field's name differs in style from the
   * other view ids.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout navInboxFragment;

  @NonNull
  public final AppCompatTextView potentialBetNow;

  @NonNull
  public final AppCompatTextView potentialCenter;

  @NonNull
  public final AppCompatTextView potentialLeftBottom;

  @NonNull
  public final AppCompatTextView potentialLeftTop;

  @NonNull
  public final AppCompatTextView potentialRightBottom;

  @NonNull
  public final AppCompatTextView potentialRightTop;

  @NonNull
  public final RecyclerView vuvuBottomMoreItems;

  /**
   * The subclass sets this bar's background from isSynapse on every rebind of that colour, so a
   * background set on it elsewhere is replaced.
   */
  @NonNull
  public final BottomNavigationView vuvuBottomNav;

  @NonNull
  public final ConstraintLayout vuvuMoreContainer;

  @NonNull
  public final AppCompatTextView vuvuMoreItemsTitle;

  @NonNull
  public final ConstraintLayout vuvuMoreOuter;

  /**
   * Read by the subclass's executeBindings to reach the _hasFica LiveData; it stays null until
   * setViewModel runs, and a null model hides the verification prompt.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Supplies the isSynapseEnabled LiveData that picks the bottom bar colour; while it is null the
   * default dark grey is used.
   */
  @Bindable
  protected SwitchPlatform mIsSynapse;

  /**
   * View arguments are ordered alphabetically by field name, not by layout order, so a subclass
   * must cast each slot of its bindings array to the matching parameter. _localFieldCount sizes
   * the base class's table of observed fields; the subclass passes 2.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomPotentialReturnBar, FragmentContainerView navHostFragment,
      FrameLayout navInboxFragment, AppCompatTextView potentialBetNow,
      AppCompatTextView potentialCenter, AppCompatTextView potentialLeftBottom,
      AppCompatTextView potentialLeftTop, AppCompatTextView potentialRightBottom,
      AppCompatTextView potentialRightTop, RecyclerView vuvuBottomMoreItems,
      BottomNavigationView vuvuBottomNav, ConstraintLayout vuvuMoreContainer,
      AppCompatTextView vuvuMoreItemsTitle, ConstraintLayout vuvuMoreOuter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPotentialReturnBar = bottomPotentialReturnBar;
    this.navHostFragment = navHostFragment;
    this.navInboxFragment = navInboxFragment;
    this.potentialBetNow = potentialBetNow;
    this.potentialCenter = potentialCenter;
    this.potentialLeftBottom = potentialLeftBottom;
    this.potentialLeftTop = potentialLeftTop;
    this.potentialRightBottom = potentialRightBottom;
    this.potentialRightTop = potentialRightTop;
    this.vuvuBottomMoreItems = vuvuBottomMoreItems;
    this.vuvuBottomNav = vuvuBottomNav;
    this.vuvuMoreContainer = vuvuMoreContainer;
    this.vuvuMoreItemsTitle = vuvuMoreItemsTitle;
    this.vuvuMoreOuter = vuvuMoreOuter;
  }

  /**
   * Callers should set the model through this method rather than the field, because only the
   * subclass's override marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsSynapse(@Nullable SwitchPlatform isSynapse);

  @Nullable
  public SwitchPlatform getIsSynapse() {
    return mIsSynapse;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated root is added to
   * root, so the caller must not add it again.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view was inflated from
    // content_main.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
