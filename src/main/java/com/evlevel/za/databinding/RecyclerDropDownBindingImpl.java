/*
 * Binds one drop-down row: setValues stores a DropDownElement and marks bit 0, invalidateAll marks
 * bit 1, and executeBindings copies the element's getDropDownValue() into the row's text view when
 * either bit is set.
 */
package com.evlevel.za.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerDropDownBindingImpl extends RecyclerDropDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views have ids without bindings, so mapBindings needs only the two bound slots.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: values, bit 1: invalidateAll
    private long mDirtyFlags = -1L;

    public RecyclerDropDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerDropDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so no field change is ever routed to onFieldChange.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.dropDownItem.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone still passes the 0x3 masks, so the constructor's call makes the first
            // pass set the text.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        if (com.evlevel.za.BR.values == variableId) {
            setValues((com.evlevel.za.models.DropDownElement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setValues(@Nullable com.evlevel.za.models.DropDownElement Values) {
        // Null is allowed; the next pass then passes null text to the row.
        this.mValues = Values;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.values);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evlevel.za.models.DropDownElement values = mValues;
        java.lang.String valuesDropDownValue = null;

        // 0x3 is either the values bit or a full refresh; both lead to the same single text
        // update.
        if ((dirtyFlags & 0x3L) != 0) {
            if (values != null) {
                // read values.getDropDownValue()
                valuesDropDownValue = values.getDropDownValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropDownItem, valuesDropDownValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observables that could need a rebind.
        return false;
    }
}
