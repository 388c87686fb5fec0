/*
 * Keeps the visibility of the inbox loader overlay in step with the view model's isLoading
 * LiveData, and otherwise only locates the screen's views. A change arrives in one of two ways:
 * setInboxViewModel marks the model as changed, or an update of the observed LiveData reaches
 * onFieldChange. Both ask for a rebind. executeBindings then takes and clears the flags,
 * re-registers the observer on the current model's LiveData, and sets the overlay to VISIBLE or
 * GONE. After construction, every read and write of the flags is synchronized on the binding.
 */
package com.ralnerel.ralnerel_notification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralnerel.ralnerel_notification.BR;
import com.ralnerel.ralnerel_notification.R;
import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationViewModel;

/**
 * Binds the inbox layout: the loader overlay is shown while the view model's isLoading holds true
 * and hidden otherwise (also with no view model or no value). Dirty bit 0 is isLoading, bit 1 the
 * view model, bit 2 a full refresh.
 */
public class FragmentInboxNotificationBindingImpl extends FragmentInboxNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The loader (slot 1) is the one bound view; the views found by id take slots 2 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inboxClose, 2);
        sViewsWithIds.put(R.id.inboxFilter, 3);
        sViewsWithIds.put(R.id.filterDotContainer, 4);
        sViewsWithIds.put(R.id.inboxSelectAll, 5);
        sViewsWithIds.put(R.id.inboxMarkAsReadSelected, 6);
        sViewsWithIds.put(R.id.inboxDeleteSelected, 7);
        sViewsWithIds.put(R.id.swipe_container, 8);
        sViewsWithIds.put(R.id.inboxNotificationRecyclerview, 9);
        sViewsWithIds.put(R.id.noNotification, 10);
        sViewsWithIds.put(R.id.inboxProgressBar, 11);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: inboxViewModel.isLoading, bit 1: inboxViewModel, bit 2: invalidateAll
    private long mDirtyFlags = -1L;

    public FragmentInboxNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, the loader and the ten views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentInboxNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view model's isLoading LiveData, in slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            );
        // Clears the tag that mapBindings used to find the loader, because the binding now holds
        // the view directly.
        this.loaderContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit. The 0x7 mask in executeBindings treats this bit like any
        // other, so the first pass computes the loader state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.inboxViewModel == variableId) {
            // The cast throws ClassCastException for an object of any other type. Null is accepted
            // and clears the model.
            setInboxViewModel((InboxNotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInboxViewModel(@Nullable InboxNotificationViewModel InboxViewModel) {
        this.mInboxViewModel = InboxViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.inboxViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInboxViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInboxViewModelIsLoading(MutableLiveData<Boolean> InboxViewModelIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag. Any other id returns false, and a
        // false result requests no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // A true result tells the base class that the binding is stale, so it schedules
            // executeBindings.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. A change that lands while the views
            // are being updated therefore sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxNotificationViewModel inboxViewModel = mInboxViewModel;
        int loaderVisibility = 0;

        // Bit 0, 1 or 2 all lead here: a new value, a new model or a full refresh each need the
        // loader state recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> inboxViewModelIsLoading = null;
            if (inboxViewModel != null) {
                inboxViewModelIsLoading = inboxViewModel.isLoading();
            }
            // Registered under local field 0, so each new value arrives as onFieldChange(0).
            updateLiveDataRegistration(0, inboxViewModelIsLoading);
            // safeUnbox maps a null Boolean to false instead of throwing on unboxing. For example,
            // a value of true gives VISIBLE, while null gives false and so GONE.
            boolean loading = ViewDataBinding.safeUnbox(
                    inboxViewModelIsLoading != null ? inboxViewModelIsLoading.getValue() : null);
            loaderVisibility = loading ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the branch above, so loaderVisibility is always computed before it
        // is applied, and its initial 0 is never written to the view.
        if ((dirtyFlags & 0x7L) != 0) {
            this.loaderContainer.setVisibility(loaderVisibility);
        }
    }
}
