/*
 * Exposes the network_error_fail views as fields and binds no data. The public constructor maps 10
 * slots: the root in slot 0 and the 9 views with ids. The private constructor casts each slot into
 * the superclass fields. The dirty flags only track whether a pass is pending, and executeBindings
 * clears them.
 */
package com.evlevel.za.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Binds the network_error_fail layout. It has no variables; the root (networkContainerFail) is
 * slot 0 and the other views are found by id.
 */
public class NetworkErrorFailBindingImpl extends NetworkErrorFailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means the layout has no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor; networkFailSubmit
        // is slot 8 and bindings[8] fills that field.
        sViewsWithIds.put(R.id.networkFailContainer, 1);
        sViewsWithIds.put(R.id.networkFailLogo, 2);
        sViewsWithIds.put(R.id.networkFailTitle, 3);
        sViewsWithIds.put(R.id.networkFailDescription, 4);
        sViewsWithIds.put(R.id.networkFailSubDescription, 5);
        sViewsWithIds.put(R.id.networkFailInputContainer, 6);
        sViewsWithIds.put(R.id.networkFailInputTitle, 7);
        sViewsWithIds.put(R.id.networkFailSubmit, 8);
        sViewsWithIds.put(R.id.networkFailExit, 9);
    }

    // bit 0: invalidateAll
    private long mDirtyFlags = -1L;

    public NetworkErrorFailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, found by its layout tag; the views with ids follow in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private NetworkErrorFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order;
        // networkFailDescription, for example, takes bindings[4].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root is held as networkContainerFail rather than a separate field, so its layout tag
        // is dropped through that field.
        this.networkContainerFail.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit, so a pass is pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    /**
     * No fields are observed, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets hasPendingBindings return false once a
        // pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions: the views are only exposed as fields.
    }
}
