/*
 * Turns a layout resource id or a view tag into the matching binding of this package's three
 * data-binding layouts, and turns binding variable ids back into names. getDataBinder maps an
 * R.layout id to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's
 * tag before it builds the binding. getLayoutId maps a tag to an R.layout id, and
 * convertBrIdToString reads InnerBrLookup. Every lookup answers 0 or null for ids and tags it does
 * not know.
 */
package com.ralnerel.ralnerel_review;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_review.databinding.ReviewDialogErrorBindingImpl;
import com.ralnerel.ralnerel_review.databinding.ReviewFragmentBindingImpl;
import com.ralnerel.ralnerel_review.databinding.ReviewGeneralPopupBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * Maps the data-binding layouts of com.ralnerel.ralnerel_review to their bindings (tags
 * "layout/<name>_0"). The app's mapper lists this one among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, and
   * getDataBinder reads 0 as "not a layout of this package".
   */
  private static final int LAYOUT_REVIEWDIALOGERROR = 1;
  private static final int LAYOUT_REVIEWFRAGMENT = 2;
  private static final int LAYOUT_REVIEWGENERALPOPUP = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_review.R.layout.review_dialog_error, LAYOUT_REVIEWDIALOGERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_review.R.layout.review_fragment, LAYOUT_REVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnerel.ralnerel_review.R.layout.review_general_popup, LAYOUT_REVIEWGENERALPOPUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.review_fragment gives 2, while any other layout id gives 0 and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated without its layout tag can't be matched to a binding, so this fails rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REVIEWDIALOGERROR: {
          // The tag must be the "_0" form that the layout's root carries, so a root tagged for
          // another layout throws instead of getting the wrong binding.
          if ("layout/review_dialog_error_0".equals(tag)) {
            return new ReviewDialogErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWFRAGMENT: {
          if ("layout/review_fragment_0".equals(tag)) {
            return new ReviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REVIEWGENERALPOPUP: {
          if ("layout/review_general_popup_0".equals(tag)) {
            return new ReviewGeneralPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_general_popup is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of this package's.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is a merge layout with several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/review_fragment_0" gives R.layout.review_fragment; an unknown tag gives
    // 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0, 7 and 8 give the names in BR, and any other id gives null, since SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "platForm");
      sKeys.put(8, "ratingModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/review_dialog_error_0", com.ralnerel.ralnerel_review.R.layout.review_dialog_error);
      sKeys.put("layout/review_fragment_0", com.ralnerel.ralnerel_review.R.layout.review_fragment);
      sKeys.put("layout/review_general_popup_0", com.ralnerel.ralnerel_review.R.layout.review_general_popup);
    }
  }
}
