package com.evlevel.za.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlevel.za.R;

/**
 * Binds the activity_splash layout. It has no variables; the two included layouts are bound
 * through IncludedLayouts and run their bindings with this one.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"network_error_fail", "ralnerel_maintenance"},
            new int[] {1, 2},
            new int[] {R.layout.network_error_fail, R.layout.ralnerel_maintenance});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splashLogo, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: splashNetwork, bit 1: splashMaintenance, bit 2: invalidateAll
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; slots 1 and 2 are the included layouts, children of the root;
        // splashLogo follows by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.evlevel.za.databinding.RalnerelMaintenanceBinding) bindings[2]
            , (com.evlevel.za.databinding.NetworkErrorFailBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag only locates the root while mapping, so it is cleared here.
        this.mboundView0.setTag(null);
        setContainedBinding(this.splashNetwork);
        setContainedBinding(this.splashMaintenance);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        splashNetwork.invalidateAll();
        splashMaintenance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (splashNetwork.hasPendingBindings()) {
            return true;
        }
        if (splashMaintenance.hasPendingBindings()) {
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
        splashNetwork.setLifecycleOwner(lifecycleOwner);
        splashMaintenance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplashNetwork((com.evlevel.za.databinding.NetworkErrorFailBinding) object, fieldId);
            case 1 :
                return onChangeSplashMaintenance((com.evlevel.za.databinding.RalnerelMaintenanceBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSplashNetwork(com.evlevel.za.databinding.NetworkErrorFailBinding SplashNetwork, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSplashMaintenance(com.evlevel.za.databinding.RalnerelMaintenanceBinding SplashMaintenance, int fieldId) {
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
        executeBindingsOn(splashNetwork);
        executeBindingsOn(splashMaintenance);
    }
}
