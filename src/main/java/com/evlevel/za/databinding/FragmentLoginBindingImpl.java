/*
 * Binds the login layout and colours its root by isSynapse. The public constructor maps 17 view
 * slots and hands 16 of them to the superclass as fields, keeping slot 0 as the root. setIsSynapse
 * and invalidateAll mark dirty bits and request a rebind. executeBindings later takes and clears
 * those bits under the lock and repaints the root background. The constructor calls invalidateAll
 * last, so the first pass paints the background even if isSynapse is never set.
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

import com.evlevel.za.R;

/**
 * Binds the login dialog. isSynapse picks the dialog's background: the synapse grey when true, the
 * default dark grey otherwise. Bit 0 is isSynapse; bit 1 forces a full refresh.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the views with ids follow in layout order.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the bindings index cast in the constructor; loginBiometric
        // is slot 14 and becomes the first view passed to super.
        sViewsWithIds.put(R.id.loginTitle, 1);
        sViewsWithIds.put(R.id.loginClose, 2);
        sViewsWithIds.put(R.id.loginFields, 3);
        sViewsWithIds.put(R.id.loginMobile, 4);
        sViewsWithIds.put(R.id.loginMobileMain, 5);
        sViewsWithIds.put(R.id.loginMobileNumber, 6);
        sViewsWithIds.put(R.id.loginDialingCode, 7);
        sViewsWithIds.put(R.id.passwordContainer, 8);
        sViewsWithIds.put(R.id.passwordInputLayout, 9);
        sViewsWithIds.put(R.id.loginPassword, 10);
        sViewsWithIds.put(R.id.loginForgotPassword, 11);
        sViewsWithIds.put(R.id.loginForgotUsername, 12);
        sViewsWithIds.put(R.id.loginSignIn, 13);
        sViewsWithIds.put(R.id.loginBiometric, 14);
        sViewsWithIds.put(R.id.loginNoAccountTitle, 15);
        sViewsWithIds.put(R.id.loginSignUp, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: isSynapse, bit 1: invalidateAll
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the 16 views with ids, so the array reaches slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: isSynapse is a plain variable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is only needed to find it while mapping, so the tag is dropped
        // once the view is held.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 1, so the first pass uses the null-means-false rule and paints darkGrey even
        // without a setIsSynapse call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bit 0 is dropped, but bit 1 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so a binding is pending even before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and leave state untouched; a non-null value that is not a
        // Boolean fails the cast with ClassCastException.
        if (com.evlevel.za.BR.isSynapse == variableId) {
            setIsSynapse((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSynapse(@Nullable java.lang.Boolean IsSynapse) {
        // The value is only read when bindings run, so several sets before one pass collapse to
        // the last one.
        this.mIsSynapse = IsSynapse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.isSynapse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a set during the pass
            // marks fresh bits and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSynapse = mIsSynapse;
        int rootBackgroundColor = 0;

        // Example: after setIsSynapse(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and the
        // colour is synapseDarkGrey.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null isSynapse counts as false.
            boolean synapse = ViewDataBinding.safeUnbox(isSynapse);
            rootBackgroundColor = getColorFromResource(mboundView0, synapse ? R.color.synapseDarkGrey : R.color.darkGrey);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same mask as above, so this runs exactly when the colour was computed; the 0 default
            // is never applied.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
        }
    }
}
