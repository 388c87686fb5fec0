/*
 * Finds the dialog's nine views that have ids under the root in one pass, and hands them to the
 * parent class's fields. After that the binding has nothing to update. mapBindings fills a
 * ten-slot array, taking each view's index from sViewsWithIds, and the private constructor casts
 * each slot to its field's type. The dirty flags still follow the ViewDataBinding protocol:
 * invalidateAll marks bit 0 and asks for a rebind, and executeBindings clears it. So
 * hasPendingBindings is true only between those two steps.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_notification.R;

/**
 * Binds the dialog_filter layout. It has no variables or expressions, so its
 * views are only found once, by id.
 */
public class DialogFilterBindingImpl extends DialogFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. These slot numbers must
     * match the indexes cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No expressions: the root is slot 0 and the views with ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterClose, 1);
        sViewsWithIds.put(R.id.dateGroup, 2);
        sViewsWithIds.put(R.id.last30daysFilter, 3);
        sViewsWithIds.put(R.id.last90daysFilter, 4);
        sViewsWithIds.put(R.id.rangeFilter, 5);
        sViewsWithIds.put(R.id.dateFilterFrom, 6);
        sViewsWithIds.put(R.id.dateFilterTo, 7);
        sViewsWithIds.put(R.id.selectReset, 8);
        sViewsWithIds.put(R.id.selectApply, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: invalidateAll
    private long mDirtyFlags = -1L;

    public DialogFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped views. The count must be one more than the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            );
        // Slot 0 is the layout root. Clearing its tag and then calling setRootTag stores this
        // binding on the root, so DataBindingUtil can find the binding again from the same view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so the first executePendingBindings call clears the flags
        // and hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound by expression: a pass only clears the dirty flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
