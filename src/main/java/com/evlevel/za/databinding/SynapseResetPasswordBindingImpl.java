/*
 * Binds the reset-password screen: it fills 27 view slots and shows at most one of four step
 * containers, plus a back control, based on the view model's currentStep. Slots come from tagged
 * views, two included password-field layouts and one included loader. mDirtyFlags records what
 * changed: the view model being replaced, the observed currentStep field, either password include,
 * or a full invalidation. executeBindings takes and clears these bits under the lock, recomputes
 * visibilities only for the currentStep, view-model and invalidation bits, and then runs the three
 * included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also forward to
 * those three includes, keeping them in step with this binding.
 */
package com.evlevel.za.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevel.za.BR;

public class SynapseResetPasswordBindingImpl extends SynapseResetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: indices 0 to 6 are tagged views, 7 to 9 are included bindings, and 10 to 26
        // are views located by id through sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The view in slot 5 contains two synapse_password_field includes, placed in slots 7 and
        // 8.
        sIncludes.setIncludes(5, 
            new String[] {"synapse_password_field", "synapse_password_field"},
            new int[] {7, 8},
            new int[] {com.evlevel.za.R.layout.synapse_password_field, com.evlevel.za.R.layout.synapse_password_field});
        // The view in slot 6 contains the synapse_loader include, placed in slot 9; slot 9 becomes
        // mboundView6, while slot 6 itself is passed up as the CardView.
        sIncludes.setIncludes(6, 
            new String[] {"synapse_loader"},
            new int[] {9},
            new int[] {com.evlevel.za.R.layout.synapse_loader});
        // Each entry gives the slot index at which mapBindings stores the view with that id; the
        // constructor relies on these indices in its casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evlevel.za.R.id.resetPasswordTitle, 10);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeSelectTitle, 11);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeSelectUssd, 12);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeSelectSms, 13);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeUssdTitle, 14);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeUssdOptions, 15);
        sViewsWithIds.put(com.evlevel.za.R.id.resetPasswordUSSD, 16);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeMobile, 17);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeMain, 18);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeMobileNumber, 19);
        sViewsWithIds.put(com.evlevel.za.R.id.resetCodeDialingCode, 20);
        sViewsWithIds.put(com.evlevel.za.R.id.resetPasswordSendCode, 21);
        sViewsWithIds.put(com.evlevel.za.R.id.resetPasswordOTPTitle, 22);
        sViewsWithIds.put(com.evlevel.za.R.id.resetPasswordOtp, 23);
        sViewsWithIds.put(com.evlevel.za.R.id.resetPasswordOtpMain, 24);
        sViewsWithIds.put(com.evlevel.za.R.id.resetPasswordOtpCode, 25);
        sViewsWithIds.put(com.evlevel.za.R.id.resetPasswordConfirm, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Loader include taken from slot 9; its invalidation, pending check, lifecycle owner and
     * binding execution are all driven from this binding.
     */
    @Nullable
    private final com.evlevel.za.databinding.SynapseLoaderBinding mboundView6;

    /**
     * Bits: 0x1 currentStep changed, 0x2 confirm include changed, 0x4 new-password include
     * changed, 0x8 view model replaced, 0x10 full invalidation. The constructor's invalidateAll
     * replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public SynapseResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 27 slots from the inflated tree first, so the private constructor can read
        // them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SynapseResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0, 1 and 2 in onFieldChange; each
        // cast assumes the slot holds that view type.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.evlevel.za.databinding.SynapsePasswordFieldBinding) bindings[8]
            , (com.evlevel.za.databinding.SynapsePasswordFieldBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags on the tagged views whose slots this binding reads directly.
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.evlevel.za.databinding.SynapseLoaderBinding) bindings[9];
        // Registers the loader include as a child binding of this one.
        setContainedBinding(this.mboundView6);
        this.resetCodeContainer.setTag(null);
        this.resetCodeSelectContainer.setTag(null);
        this.resetCodeUSSDContainer.setTag(null);
        // The two password includes are registered the same way; onFieldChange treats confirm as
        // local id 1 and new password as local id 2.
        setContainedBinding(this.resetConfirmPassword);
        setContainedBinding(this.resetNewPassword);
        this.resetPasswordBack.setTag(null);
        this.resetPasswordContainer.setTag(null);
        this.resetPasswordLoader.setTag(null);
        setRootTag(root);
        // Schedules the first pass even without a view model: currentStep then unboxes to 0, so
        // only the select container shows and back is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; 0x10 alone still passes the
                // 0x19 check in executeBindings.
                mDirtyFlags = 0x10L;
        }
        // Included bindings track their own dirty state, so each one is invalidated separately.
        resetNewPassword.invalidateAll();
        resetConfirmPassword.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any include means a rebind is needed, so this
            // binding's bits are checked first and then each include in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resetNewPassword.hasPendingBindings()) {
            return true;
        }
        if (resetConfirmPassword.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only resetViewModel is accepted; any other id returns false to report that this layout
        // has no such variable.
        if (BR.resetViewModel == variableId) {
            setResetViewModel((com.evlevel.za.ui.views.resetpassword.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetViewModel(@Nullable com.evlevel.za.ui.views.resetpassword.ResetPasswordViewModel ResetViewModel) {
        // Null is accepted; executeBindings then reads currentStep as 0.
        this.mResetViewModel = ResetViewModel;
        synchronized(this) {
            // 0x8 falls inside the 0x19 mask, so replacing the view model recomputes every
            // visibility on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resetViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resetNewPassword.setLifecycleOwner(lifecycleOwner);
        resetConfirmPassword.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered observable fired: 0 is the currentStep field
        // registered in executeBindings, and 1 and 2 are the password includes.
        switch (localFieldId) {
            case 0 :
                return onChangeResetViewModelCurrentStep((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeResetConfirmPassword((com.evlevel.za.databinding.SynapsePasswordFieldBinding) object, fieldId);
            case 2 :
                return onChangeResetNewPassword((com.evlevel.za.databinding.SynapsePasswordFieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetViewModelCurrentStep(androidx.databinding.ObservableField<java.lang.Integer> ResetViewModelCurrentStep, int fieldId) {
        // A whole-object change of the ObservableField arrives as BR._all and sets bit 0x1; any
        // other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetConfirmPassword(com.evlevel.za.databinding.SynapsePasswordFieldBinding ResetConfirmPassword, int fieldId) {
        // Bit 0x2 lies outside the 0x19 mask, so a confirm-field change marks this binding pending
        // but leaves every visibility here untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResetNewPassword(com.evlevel.za.databinding.SynapsePasswordFieldBinding ResetNewPassword, int fieldId) {
        // Bit 0x4 is likewise outside 0x19; only the include's own bindings react to it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> resetViewModelCurrentStep = null;
        java.lang.Integer resetViewModelCurrentStepGetValue = null;
        com.evlevel.za.ui.views.resetpassword.ResetPasswordViewModel resetViewModel = mResetViewModel;
        // These defaults are never applied when the 0x19 bits are clear, because the setVisibility
        // block below uses the same guard.
        int currentStep = 0;
        boolean currentStepIs3 = false;
        boolean currentStepIs1 = false;
        boolean currentStepAbove0 = false;
        boolean currentStepIs0 = false;
        boolean currentStepIs2 = false;
        int resetCodeContainerVisibility = 0;
        int resetCodeSelectContainerVisibility = 0;
        int resetCodeUSSDContainerVisibility = 0;
        int resetPasswordBackVisibility = 0;
        int resetPasswordContainerVisibility = 0;

        // 0x19 is 0x1, 0x8 and 0x10 together: currentStep changed, view model replaced, or full
        // invalidation, which are the only causes that affect visibility.
        if ((dirtyFlags & 0x19L) != 0) {

                if (resetViewModel != null) {
                    // read resetViewModel.currentStep
                    resetViewModelCurrentStep = resetViewModel.getCurrentStep();
                }
            // Slot 0 is registered on every pass, even with a null field, so the binding follows
            // whichever currentStep field the current view model holds.
            updateRegistration(0, resetViewModelCurrentStep);

                if (resetViewModelCurrentStep != null) {
                    // read resetViewModel.currentStep.get()
                    resetViewModelCurrentStepGetValue = resetViewModelCurrentStep.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get())
                currentStep = androidx.databinding.ViewDataBinding.safeUnbox(resetViewModelCurrentStepGetValue);
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) == 3
            currentStepIs3 = (currentStep) == (3);
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) == 1
            currentStepIs1 = (currentStep) == (1);
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) > 0
            currentStepAbove0 = (currentStep) > (0);
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) == 0
            currentStepIs0 = (currentStep) == (0);
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) == 2
            currentStepIs2 = (currentStep) == (2);
                // Each branch records the outcome of one comparison: 0x400/0x200 for step 3,
                // 0x100/0x80 step 1, 0x1000/0x800 above 0, 0x40/0x20 step 0, 0x4000/0x2000 step 2.
                if((dirtyFlags & 0x19L) != 0) {
                    if(currentStepIs3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(currentStepIs1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(currentStepAbove0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(currentStepIs0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(currentStepIs2) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) == 3 ? View.VISIBLE : View.GONE
            resetPasswordContainerVisibility = ((currentStepIs3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) == 1 ? View.VISIBLE : View.GONE
            resetCodeUSSDContainerVisibility = ((currentStepIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) > 0 ? View.VISIBLE : View.GONE
            resetPasswordBackVisibility = ((currentStepAbove0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) == 0 ? View.VISIBLE : View.GONE
            resetCodeSelectContainerVisibility = ((currentStepIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(resetViewModel.currentStep.get()) == 2 ? View.VISIBLE : View.GONE
            resetCodeContainerVisibility = ((currentStepIs2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: currentStep 2 shows resetCodeContainer and back and hides the others; a
            // value of 4 hides all four containers but keeps back visible.
            this.resetCodeContainer.setVisibility(resetCodeContainerVisibility);
            this.resetCodeSelectContainer.setVisibility(resetCodeSelectContainerVisibility);
            this.resetCodeUSSDContainer.setVisibility(resetCodeUSSDContainerVisibility);
            this.resetPasswordBack.setVisibility(resetPasswordBackVisibility);
            this.resetPasswordContainer.setVisibility(resetPasswordContainerVisibility);
        }
        // Runs the includes on every pass, after this binding's visibility updates, whatever bits
        // were set here.
        executeBindingsOn(resetNewPassword);
        executeBindingsOn(resetConfirmPassword);
        executeBindingsOn(mboundView6);
    }
}
