package com.evlevel.za.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;
import com.evlevel.za.ui.adapters.DropDownAdapter;

/**
 * Binds the picker sheet to its adapter: dropDownItems shows the adapter's list, and the close
 * button hides the sheet through the same adapter. Bit 0 is adapter; bit 1 forces a full refresh.
 */
public class GeneralPickerBindingImpl extends GeneralPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the views with ids follow in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.general_dropdown, 1);
        sViewsWithIds.put(R.id.dropDownContainer, 2);
        sViewsWithIds.put(R.id.dropDownInnerContainer, 3);
        sViewsWithIds.put(R.id.dropDownTitle, 4);
        sViewsWithIds.put(R.id.dropDownClose, 5);
        sViewsWithIds.put(R.id.dropDownItems, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    // bit 0: adapter, bit 1: invalidateAll
    private long mDirtyFlags = -1L;

    public GeneralPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GeneralPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: adapter is a plain variable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.dropDownClose.setTag(null);
        this.dropDownItems.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The close button reads the adapter at click time, so it always hides the list on show.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DropDownAdapter adapter = mAdapter;
                if (adapter != null) {
                    adapter.showAndHideDropDown(R.anim.bottom_down, View.GONE);
                }
            }
        };
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evlevel.za.BR.adapter == variableId) {
            setAdapter((com.evlevel.za.ui.adapters.DropDownAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.evlevel.za.ui.adapters.DropDownAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DropDownAdapter adapter = mAdapter;

        // A new adapter (or none) replaces the list's adapter; the same adapter set again keeps
        // its list.
        if ((dirtyFlags & 0x3L) != 0) {
            if (this.dropDownItems.getAdapter() != adapter) {
                this.dropDownItems.setAdapter(adapter);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.dropDownClose.setOnClickListener(mCallback1);
        }
    }
}
