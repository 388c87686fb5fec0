package com.evlevel.za.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Binds the activity_datafree layout. It has no variables; the two included layouts are bound
 * through IncludedLayouts and run their bindings with this one.
 */
public class ActivityDatafreeBindingImpl extends ActivityDatafreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"progress_loader", "network_error_fail"},
            new int[] {1, 2},
            new int[] {R.layout.progress_loader, R.layout.network_error_fail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataFreeView, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: dataFreeLoader, bit 1: dataFreeNetwork, bit 2: invalidateAll
    private long mDirtyFlags = -1L;

    public ActivityDatafreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 and 2 are the included layouts, children of the root;
        // dataFreeView follows by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityDatafreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.evlevel.za.databinding.ProgressLoaderBinding) bindings[1]
            , (com.evlevel.za.databinding.NetworkErrorFailBinding) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag only locates the root while mapping, so it is cleared here.
        this.mboundView0.setTag(null);
        setContainedBinding(this.dataFreeLoader);
        setContainedBinding(this.dataFreeNetwork);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        dataFreeLoader.invalidateAll();
        dataFreeNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataFreeLoader.hasPendingBindings()) {
            return true;
        }
        if (dataFreeNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts observe with the same owner.
        dataFreeLoader.setLifecycleOwner(lifecycleOwner);
        dataFreeNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataFreeLoader((com.evlevel.za.databinding.ProgressLoaderBinding) object, fieldId);
            case 1 :
                return onChangeDataFreeNetwork((com.evlevel.za.databinding.NetworkErrorFailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataFreeLoader(com.evlevel.za.databinding.ProgressLoaderBinding DataFreeLoader, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFreeNetwork(com.evlevel.za.databinding.NetworkErrorFailBinding DataFreeNetwork, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own; the included layouts run their pending
        // bindings as part of this pass.
        executeBindingsOn(dataFreeLoader);
        executeBindingsOn(dataFreeNetwork);
    }
}
