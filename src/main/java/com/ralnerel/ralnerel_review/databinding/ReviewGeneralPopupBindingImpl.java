/*
 * Concrete binding for the review popup. It maps the layout's four views into a bindings array,
 * hands three of them to the abstract parent and keeps the root. Setting the platform stores it,
 * raises a dirty bit and asks for a rebind, whether it is set directly or through setVariable with
 * BR.platForm. invalidateAll does the same for everything. executeBindings later takes and clears
 * the flags under the lock and, if either bit is set, recomputes the title colour from the current
 * platform and applies it.
 */
package com.ralnerel.ralnerel_review.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnerel.ralnerel_review.BR;
import com.ralnerel.ralnerel_review.R;
import com.ralnerel.ralnerel_review.classes.Platform;

/**
 * Binds the review popup: the title takes the Synapse dark grey on Synapse and the plain dark grey
 * otherwise (also with no site type). Dirty bit 0 is platForm, bit 1 a full refresh.
 */
public class ReviewGeneralPopupBindingImpl extends ReviewGeneralPopupBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title (slot 1) is the bound view; the message and button are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are where the constructor reads the message and the button from the
        // bindings array.
        sViewsWithIds.put(R.id.popupMessage, 2);
        sViewsWithIds.put(R.id.popupPositive, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: platForm, bit 1: invalidateAll
    private long mDirtyFlags = -1L;

    public ReviewGeneralPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root in slot 0, the title in 1, the message and
        // the button in 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReviewGeneralPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: platForm is a plain variable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root and the title carry the binding tags that mapBindings used to find them. They
        // are cleared once read, and setRootTag links the root view back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.popupTitle.setTag(null);
        setRootTag(root);
        // Every bit starts pending, so the first executeBindings paints the title even if no
        // platform is ever set; a null platform then gives darkGrey.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 1 alone is enough because executeBindings tests
            // both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.platForm == variableId) {
            setPlatForm((Platform) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlatForm(@Nullable Platform PlatForm) {
        // Several sets before one rebind collapse into a single title update using the last
        // platform, since the flag is only ORed.
        this.mPlatForm = PlatForm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered for this binding's properties see the platForm change.
        notifyPropertyChanged(BR.platForm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a flag raised during the update
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Platform platForm = mPlatForm;
        int titleColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: Platform.Synapse gives synapseDarkGrey, and any other value, null included,
            // gives darkGrey.
            boolean isSynapse = platForm == Platform.Synapse;
            titleColor = getColorFromResource(popupTitle, isSynapse ? R.color.synapseDarkGrey : R.color.darkGrey);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.popupTitle.setTextColor(titleColor);
        }
    }
}
