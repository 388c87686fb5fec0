/*
 * Keeps the content area in step with two observable inputs: the view model's _hasFica LiveData
 * and SwitchPlatform's isSynapseEnabled LiveData. Setting either variable, or a change in either
 * LiveData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * the flags under the object's lock, and it updates only the views whose inputs are dirty. Each
 * pass registers the current LiveData again under its local field slot, so swapping the view model
 * or platform object moves observation to the new one. The click listener is built once and
 * attached only on a full invalidate.
 */
package com.evlevel.za.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evlevel.za.R;
import com.evlevel.za.classes.Data;
import com.evlevel.za.classes.HandleActiveLinks;
import com.evlevel.za.platformswitch.SwitchPlatform;
import com.evlevel.za.ui.views.activities.MainViewModel;

/**
 * Binds the content area under the app bar. The id-less verification prompt (slot 1) is shown while
 * the view model's _hasFica is true and opens the document upload page; the bottom bar takes the
 * synapse or the default grey as SwitchPlatform reports.
 */
public class ContentMainBindingImpl extends ContentMainBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array mapBindings fills; the private constructor reads
     * every view back by these indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: 0 is the root and 1 the tagged verification prompt; the views with ids follow
        // in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(R.id.navInboxFragment, 3);
        sViewsWithIds.put(R.id.bottomPotentialReturnBar, 4);
        sViewsWithIds.put(R.id.potentialLeftTop, 5);
        sViewsWithIds.put(R.id.potentialLeftBottom, 6);
        sViewsWithIds.put(R.id.potentialCenter, 7);
        sViewsWithIds.put(R.id.potentialRightTop, 8);
        sViewsWithIds.put(R.id.potentialRightBottom, 9);
        sViewsWithIds.put(R.id.potentialBetNow, 10);
        sViewsWithIds.put(R.id.vuvuMoreOuter, 11);
        sViewsWithIds.put(R.id.vuvuMoreContainer, 12);
        sViewsWithIds.put(R.id.vuvuMoreItemsTitle, 13);
        sViewsWithIds.put(R.id.vuvuBottomMoreItems, 14);
        sViewsWithIds.put(R.id.vuvuBottomNav, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept private because the prompt has no public field in ContentMainBinding, so only this
     * class sets its visibility and listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    // dirty flag bits: 0 viewModel._hasFica, 1 isSynapse.isSynapseEnabled, 2 viewModel,
    // 3 isSynapse, 4 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and returns 16 views placed by sViewsWithIds and the
     * layout tags; the private constructor then casts each slot to its view type.
     */
    public ContentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ContentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the _hasFica LiveData (0) and isSynapseEnabled (1).
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root, the prompt and vuvuBottomNav only marked them for mapping, so each
        // is cleared once the array is built.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.vuvuBottomNav.setTag(null);
        // The prompt opens the document upload page through the same navigation as a drawer link.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new HandleActiveLinks().handleNavigation(HandleActiveLinks.NavigationEvent.LEFT,
                    Data.Companion.getDocumentUpload(), null);
            }
        };
        // Stores this binding on the root view, so the framework can find it again from that view.
        setRootTag(root);
        // Sets bit 4 so the first executeBindings runs every branch, including the one that
        // attaches mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: bit 4 alone satisfies every mask in
                // executeBindings, for example 0x10 & 0x15 = 0x10 and 0x10 & 0x1a = 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including the initial -1 before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // ignored.
        boolean variableSet = true;
        if (com.evlevel.za.BR.viewModel == variableId) {
            setViewModel((com.evlevel.za.ui.views.activities.MainViewModel) variable);
        }
        else if (com.evlevel.za.BR.isSynapse == variableId) {
            setIsSynapse((com.evlevel.za.platformswitch.SwitchPlatform) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evlevel.za.ui.views.activities.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) matches only the prompt mask 0x15, so just _hasFica is fetched again
            // from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that viewModel changed; the views themselves change only
        // in the pass that requestRebind schedules.
        notifyPropertyChanged(com.evlevel.za.BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setIsSynapse(@Nullable com.evlevel.za.platformswitch.SwitchPlatform IsSynapse) {
        this.mIsSynapse = IsSynapse;
        synchronized(this) {
            // Bit 3 (0x8) matches only the colour mask 0x1a, so setting the platform leaves the
            // prompt alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.isSynapse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for _hasFica, 1 for
        // isSynapseEnabled. Any other slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasFica((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsSynapseIsSynapseEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasFica(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasFica, int fieldId) {
        // LiveData changes arrive as BR._all; setting bit 0 and returning true tells the base
        // class to request a rebind.
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSynapseIsSynapseEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsSynapseIsSynapseEnabled, int fieldId) {
        // Same pattern for isSynapseEnabled, using bit 1 (0x2) so only the colour branch reruns.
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
        // Taking and clearing the flags under the lock means a change that lands while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter called during this pass does not
        // mix two values within it.
        MainViewModel viewModel = mViewModel;
        SwitchPlatform isSynapse = mIsSynapse;
        int ficaVisibility = 0;
        int bottomNavColor = 0;

        // Bits 0, 2 and 4: the LiveData is registered again under local field 0, so the prompt
        // follows whichever view model is set. A null view model or value hides it.
        if ((dirtyFlags & 0x15L) != 0) {
            MutableLiveData<Boolean> viewModelHasFica = null;
            if (viewModel != null) {
                viewModelHasFica = viewModel.get_hasFica();
            }
            // Passing null drops any earlier registration in slot 0, so a model replaced with null
            // no longer drives the prompt.
            updateLiveDataRegistration(0, viewModelHasFica);
            // safeUnbox turns a null value into false: _hasFica holding true gives VISIBLE, while
            // false or null gives GONE.
            boolean hasFica = ViewDataBinding.safeUnbox(viewModelHasFica != null ? viewModelHasFica.getValue() : null);
            ficaVisibility = hasFica ? View.VISIBLE : View.GONE;
        }
        // Bits 1, 3 and 4: the bottom bar takes the synapse grey while synapse is on.
        if ((dirtyFlags & 0x1aL) != 0) {
            MutableLiveData<Boolean> isSynapseIsSynapseEnabled = null;
            if (isSynapse != null) {
                isSynapseIsSynapseEnabled = isSynapse.isSynapseEnabled();
            }
            updateLiveDataRegistration(1, isSynapseIsSynapseEnabled);
            boolean synapseEnabled = ViewDataBinding.safeUnbox(isSynapseIsSynapseEnabled != null ? isSynapseIsSynapseEnabled.getValue() : null);
            // The colour id is resolved against vuvuBottomNav's context: isSynapseEnabled true
            // picks synapseDarkGrey, while false or null picks darkGrey.
            bottomNavColor = getColorFromResource(vuvuBottomNav, synapseEnabled ? R.color.synapseDarkGrey : R.color.darkGrey);
        }

        // Uses the same mask as the branch that computed ficaVisibility; outside it the default 0
        // equals View.VISIBLE and would wrongly show the prompt.
        if ((dirtyFlags & 0x15L) != 0) {
            this.mboundView1.setVisibility(ficaVisibility);
        }
        // Only a full invalidate attaches the listener, since mCallback1 is created once and never
        // replaced.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Shares the colour branch's mask because bottomNavColor's default 0 would otherwise set a
        // transparent background.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdapter.setBackground(this.vuvuBottomNav, Converters.convertColorToDrawable(bottomNavColor));
        }
    }
}
