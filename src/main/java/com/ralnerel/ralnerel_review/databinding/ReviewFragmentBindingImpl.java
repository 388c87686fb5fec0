/*
 * Connects the review_fragment views to their binding: the constructor finds the nine views by
 * slot, and each platForm change becomes a recoloured title. The setters record what changed as
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock, and it recolours the title when bit 0 or bit 1 is set. Setting ratingModel only
 * raises a property-change notice.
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
import com.ralnerel.ralnerel_review.ui.RatingViewModel;

/**
 * Binds the review dialog. ratingModel is only held for the fragment (no expression reads it);
 * platForm sets the title colour: the Synapse dark grey on Synapse, the plain dark grey otherwise.
 * Dirty bit 0 is platForm, bit 1 a full refresh.
 */
public class ReviewFragmentBindingImpl extends ReviewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title (slot 1) is the bound view; the views found by id take slots 2 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reviewClose, 2);
        sViewsWithIds.put(R.id.MessageTextView, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.writeDescription, 5);
        sViewsWithIds.put(R.id.descriptionTextInputLayout, 6);
        sViewsWithIds.put(R.id.descriptionEditView, 7);
        sViewsWithIds.put(R.id.submitReview, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: platForm, bit 1: invalidateAll
    private long mDirtyFlags = -1L;

    public ReviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root, the title and the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: both variables are plain.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Once mapBindings has found them, the root's and the title's tags are set to null.
        // setRootTag then records this binding on the root, and invalidateAll asks for the first
        // pass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: bit 1 alone already makes executeBindings redo every
            // expression, so bit 0 isn't needed with it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1L sets every bit, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // It returns false for any other id, so the caller can tell the layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.ratingModel == variableId) {
            setRatingModel((RatingViewModel) variable);
        } else if (BR.platForm == variableId) {
            setPlatForm((Platform) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRatingModel(@Nullable RatingViewModel RatingModel) {
        // No expression reads the view model, so setting it needs no rebind.
        this.mRatingModel = RatingModel;
        notifyPropertyChanged(BR.ratingModel);
    }

    @Override
    public void setPlatForm(@Nullable Platform PlatForm) {
        this.mPlatForm = PlatForm;
        synchronized (this) {
            // Bit 0 alone is enough for executeBindings to redo the title colour, and
            // requestRebind then schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.platForm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter called during this
            // pass sets its bit again and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Platform platForm = mPlatForm;
        int titleColor = 0;

        // For example, after setPlatForm(Platform.Synapse) the flags are 0x1, so the test passes
        // and titleColor becomes the synapseDarkGrey colour; a null or Vuvuzela value gives
        // darkGrey.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean isSynapse = platForm == Platform.Synapse;
            titleColor = getColorFromResource(reviewTitle, isSynapse ? R.color.synapseDarkGrey : R.color.darkGrey);
        }
        // When neither bit is set, the title keeps its current colour, so the default 0 of
        // titleColor is never applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.reviewTitle.setTextColor(titleColor);
        }
    }
}
