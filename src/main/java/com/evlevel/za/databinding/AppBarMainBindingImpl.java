/*
 * Binds the app bar's toolbar views to four variables (a betslip flag, a SwitchPlatform, a
 * BalanceResponse and a MainViewModel) and to three LiveData booleans read from them: logged in,
 * balance hidden and synapse enabled. Setters and LiveData callbacks set bits in mDirtyFlags under
 * a lock on this object and request a rebind. executeBindings then takes a snapshot of the flags,
 * derives colours, texts, drawables and visibilities, and applies only the view groups whose bit
 * masks match. The included content_main binding receives the view model and platform objects, and
 * is invalidated, given the lifecycle owner and executed together with this binding.
 */
package com.evlevel.za.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evlevel.za.R;
import com.evlevel.za.classes.CustomViewBindingKt;
import com.evlevel.za.models.BalanceResponse;
import com.evlevel.za.models.Data;
import com.evlevel.za.platformswitch.SwitchPlatform;
import com.evlevel.za.ui.views.activities.MainViewModel;

public class AppBarMainBindingImpl extends AppBarMainBinding  {

    /**
     * Describes the single include: the content_main layout placed inside the container at slot 1,
     * with its binding stored at slot 15 of the 24-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, mapped to slots 16 to 23 so that they are
     * still found and handed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Slot 1 is the ConstraintLayout that hosts the included layout. Its binding lands in slot
        // 15, which the private constructor casts to ContentMainBinding.
        sIncludes.setIncludes(1, 
            new String[] {"content_main"},
            new int[] {15},
            new int[] {R.layout.content_main});
        // Each id listed here gets a fixed slot after the include, so the slot numbers up to 23
        // stay within the size of 24 given above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topMainNavigation, 16);
        sViewsWithIds.put(R.id.countryFlag, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.mainToolbarView, 19);
        sViewsWithIds.put(R.id.mainLogo, 20);
        sViewsWithIds.put(R.id.accountData, 21);
        sViewsWithIds.put(R.id.toolbarRightIcons, 22);
        sViewsWithIds.put(R.id.topVerticalContainer, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public AppBarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 24-element array by slot.
        // The private constructor then casts each entry to the view type that the superclass
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AppBarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields. It matches the ids 0 to 3 used by
        // updateLiveDataRegistration, setContainedBinding and onFieldChange. Slot 0 is the root
        // CoordinatorLayout.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.evlevel.za.databinding.ContentMainBinding) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            );
        // Clearing the tags removes the binding markers that mapBindings relied on, so views hold
        // no stale tag once mapping is done.
        this.appBarMain.setTag(null);
        this.betslipCounter.setTag(null);
        // Registers the included binding as observed local field 1, so that its changes reach
        // onFieldChange and mark bit 1.
        setContainedBinding(this.contentLayout);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbarBetslip.setTag(null);
        this.toolbarCash.setTag(null);
        this.toolbarCashContainer.setTag(null);
        this.toolbarCashTitle.setTag(null);
        this.toolbarDeposit.setTag(null);
        this.toolbarLogin.setTag(null);
        this.toolbarMore.setTag(null);
        this.toolbarRegister.setTag(null);
        this.toolbarShowBalance.setTag(null);
        // Unlike its siblings, this view gets the fixed string tag "More" instead of null.
        this.topNavMoreItems.setTag("More");
        this.topNavigation.setTag(null);
        this.topSearch.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass. Without this call, the views would show layout
        // defaults until some variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone is enough here because every section mask tested in executeBindings
                // (0x134, 0x124, 0x1c8, 0x1a5, 0x181, 0x188, 0x180, 0x120) includes 0x100.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, so a full refresh also covers the content
        // area.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout counts as pending here, because executeBindings
        // drives that layout through executeBindingsOn.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, which lets the caller know the
     * variable was not accepted. A value of the wrong type fails with a ClassCastException in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evlevel.za.BR.showBetslip == variableId) {
            setShowBetslip((java.lang.Boolean) variable);
        }
        else if (com.evlevel.za.BR.isSynapse == variableId) {
            setIsSynapse((com.evlevel.za.platformswitch.SwitchPlatform) variable);
        }
        else if (com.evlevel.za.BR.balance == variableId) {
            setBalance((com.evlevel.za.models.BalanceResponse) variable);
        }
        else if (com.evlevel.za.BR.viewModel == variableId) {
            setViewModel((com.evlevel.za.ui.views.activities.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBetslip(@Nullable java.lang.Boolean ShowBetslip) {
        // The field is stored before the bit is set, so a pass that sees bit 4 always reads the
        // new value. The same order holds in the other three setters.
        this.mShowBetslip = ShowBetslip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.showBetslip);
        super.requestRebind();
    }
    @Override
    public void setIsSynapse(@Nullable com.evlevel.za.platformswitch.SwitchPlatform IsSynapse) {
        this.mIsSynapse = IsSynapse;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.isSynapse);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable com.evlevel.za.models.BalanceResponse Balance) {
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.balance);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evlevel.za.ui.views.activities.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values match the registrations: 0 isLoggedIn, 1 the included binding, 2
        // isSynapseEnabled, 3 isBalanceHidden. Unknown ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeContentLayout((com.evlevel.za.databinding.ContentMainBinding) object, fieldId);
            case 2 :
                return onChangeIsSynapseIsSynapseEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBalanceHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoggedIn, int fieldId) {
        // Only a change reported as BR._all marks the bit. Any other field id returns false and is
        // ignored. The next three handlers follow the same rule.
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLayout(com.evlevel.za.databinding.ContentMainBinding ContentLayout, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSynapseIsSynapseEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsSynapseIsSynapseEnabled, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBalanceHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBalanceHidden, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showBetslip = mShowBetslip;
        SwitchPlatform isSynapse = mIsSynapse;
        BalanceResponse balance = mBalance;
        MainViewModel viewModel = mViewModel;
        boolean synapseEnabled = false;
        MutableLiveData<Boolean> isSynapseIsSynapseEnabled = null;
        Boolean isSynapseEnabledValue = null;
        String moreText = null;
        int cashContainerColor = 0;
        int topSearchVisibility = 0;
        int cashTitleColor = 0;
        int moreItemsColor = 0;
        int toolbarMoreColor = 0;
        int topNavigationColor = 0;

        // 0x134 covers bits 2, 4, 5 and 8: the synapse LiveData, showBetslip, isSynapse and
        // invalidate-all. The betslip bit is included because its visibility depends on the
        // platform.
        if ((dirtyFlags & 0x134L) != 0) {
            if (isSynapse != null) {
                isSynapseIsSynapseEnabled = isSynapse.isSynapseEnabled();
            }
            // Re-registers slot 2 to the current LiveData. A null isSynapse leaves null here, so
            // no synapse LiveData stays observed.
            updateLiveDataRegistration(2, isSynapseIsSynapseEnabled);
            if (isSynapseIsSynapseEnabled != null) {
                isSynapseEnabledValue = isSynapseIsSynapseEnabled.getValue();
            }
            // A null LiveData or null value unboxes to false, so the non-synapse styling is the
            // default.
            synapseEnabled = ViewDataBinding.safeUnbox(isSynapseEnabledValue);
            if ((dirtyFlags & 0x124L) != 0) {
                // These high bits record which branch each themed value takes. Of them, only
                // 0x2000 (synapse disabled) is tested again below, to decide betslip visibility.
                if (synapseEnabled) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            // Unlike the colour block, this runs even when only showBetslip changed, so 0x2000 is
            // set whenever betslip visibility must be recomputed.
            if ((dirtyFlags & 0x134L) != 0) {
                if (synapseEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Colours are recomputed only for platform or full changes (0x124), not for
            // showBetslip alone. For example, with synapse enabled, the "more" text becomes empty,
            // the cash title uses colorAccent and topSearch is VISIBLE. With it disabled, the more
            // string is shown, the title is colorWhite and topSearch is GONE.
            if ((dirtyFlags & 0x124L) != 0) {
                toolbarMoreColor = getColorFromResource(toolbarMore, synapseEnabled ? R.color.synapseDarkGrey : R.color.darkGrey);
                topNavigationColor = getColorFromResource(topNavigation, synapseEnabled ? R.color.synapseDarkGrey : R.color.darkGrey);
                cashTitleColor = synapseEnabled ? getColorFromResource(toolbarCashTitle, R.color.colorAccent) : getColorFromResource(toolbarCashTitle, R.color.colorWhite);
                moreItemsColor = synapseEnabled ? getColorFromResource(topNavMoreItems, R.color.synapseDarkGrey) : getColorFromResource(topNavMoreItems, R.color.darkGrey);
                moreText = synapseEnabled ? "" : topNavMoreItems.getResources().getString(R.string.more);
                cashContainerColor = getColorFromResource(toolbarCashContainer, synapseEnabled ? R.color.synapseDarkGrey : R.color.darkGrey);
                topSearchVisibility = synapseEnabled ? View.VISIBLE : View.GONE;
            }
        }

        String cashBalanceText = null;
        boolean cashBalanceIsNull = false;
        // 0x1c8 covers balance hidden, balance, view model and invalidate-all, because the shown
        // cash text depends on both the balance and the hidden flag.
        if ((dirtyFlags & 0x1c8L) != 0) {
            Data balanceGetData = null;
            if (balance != null) {
                balanceGetData = balance.getData();
            }
            // A null balance or null data falls back to 0.0, so the text becomes "0.0" instead of
            // failing.
            cashBalanceText = String.valueOf(balanceGetData != null ? balanceGetData.getCashBalance() : 0.0);
            cashBalanceIsNull = cashBalanceText == null;
            if (cashBalanceIsNull) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

        boolean loggedIn = false;
        int showBalanceVisibility = 0;
        int loggedInVisibility = 0;
        int loggedOutVisibility = 0;
        Boolean balanceHiddenValue = null;
        boolean balanceHiddenIsNull = false;
        Drawable showBalanceDrawable = null;
        int cashInputType = 0;
        // 0x1ed is the union of the login mask 0x1a5 and the balance-hidden mask 0x1c8. It keeps
        // both reads of the view model under one test.
        if ((dirtyFlags & 0x1edL) != 0) {
            if ((dirtyFlags & 0x1a5L) != 0) {
                MutableLiveData<Boolean> viewModelIsLoggedIn = null;
                if (viewModel != null) {
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
                updateLiveDataRegistration(0, viewModelIsLoggedIn);
                // A missing view model, LiveData or value all read as logged out.
                loggedIn = ViewDataBinding.safeUnbox(viewModelIsLoggedIn != null ? viewModelIsLoggedIn.getValue() : null);
                // 0x181 limits the visibility values to changes of login, view model or
                // invalidate-all. A platform change re-reads login only because the deposit rule
                // below needs it.
                if ((dirtyFlags & 0x181L) != 0) {
                    dirtyFlags |= loggedIn ? 0x1000L : 0x800L;
                    showBalanceVisibility = loggedIn ? View.VISIBLE : View.GONE;
                    if (loggedIn) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Being logged in sets 0x100000000000, which makes the block further down read the
                // synapse flag again. The deposit rule can then use a current platform value even
                // when only the view model changed.
                if (loggedIn) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    loggedOutVisibility = loggedIn ? View.GONE : View.VISIBLE;
                    loggedInVisibility = loggedIn ? View.VISIBLE : View.GONE;
                }
            }
            // Slot 3 is re-registered here for each balance-related change, so a new view model's
            // isBalanceHidden replaces the old observation.
            if ((dirtyFlags & 0x1c8L) != 0) {
                MutableLiveData<Boolean> viewModelIsBalanceHidden = null;
                if (viewModel != null) {
                    viewModelIsBalanceHidden = viewModel.isBalanceHidden();
                }
                updateLiveDataRegistration(3, viewModelIsBalanceHidden);
                if (viewModelIsBalanceHidden != null) {
                    balanceHiddenValue = viewModelIsBalanceHidden.getValue();
                }
                // 0x188 leaves out the balance bit, so a new balance alone does not rebuild the
                // icon or the input type.
                if ((dirtyFlags & 0x188L) != 0) {
                    boolean isBalanceHidden = ViewDataBinding.safeUnbox(balanceHiddenValue);
                    if (isBalanceHidden) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    // A hidden balance picks synapse_show_password, and a visible one picks
                    // synapse_hide_password.
                    showBalanceDrawable = isBalanceHidden ? AppCompatResources.getDrawable(toolbarShowBalance.getContext(), R.drawable.synapse_show_password) : AppCompatResources.getDrawable(toolbarShowBalance.getContext(), R.drawable.synapse_hide_password);
                    // hidden balance is shown as password text
                    cashInputType = isBalanceHidden ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD) : android.text.InputType.TYPE_CLASS_TEXT;
                }
                // The null check is kept apart from the unboxed value so that the text step below
                // can treat a missing value differently from false.
                balanceHiddenIsNull = balanceHiddenValue == null;
                if (balanceHiddenIsNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }

        boolean hideCashBalance = false;
        if ((dirtyFlags & 0x1c8L) != 0) {
            if (cashBalanceIsNull) {
                cashBalanceText = toolbarCash.getResources().getString(R.string._0_00);
            }
            // A missing hidden flag counts as hidden. For example, before the view model posts any
            // value, balanceHiddenValue is null and the cash text is masked.
            hideCashBalance = balanceHiddenIsNull ? true : balanceHiddenValue.booleanValue();
        }

        // Reached when the user is logged in. It reads the synapse LiveData again so that
        // showDeposit below sees a real value. For example, with only the view model changed
        // (0x80), the 0x134 block is skipped, so synapseEnabled would otherwise stay false.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            if (isSynapse != null) {
                isSynapseIsSynapseEnabled = isSynapse.isSynapseEnabled();
            }
            updateLiveDataRegistration(2, isSynapseIsSynapseEnabled);
            // If the LiveData is now null, the value captured in the first synapse block is used
            // as the fallback.
            synapseEnabled = ViewDataBinding.safeUnbox(isSynapseIsSynapseEnabled != null ? isSynapseIsSynapseEnabled.getValue() : isSynapseEnabledValue);
            if ((dirtyFlags & 0x124L) != 0) {
                if (synapseEnabled) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x134L) != 0) {
                if (synapseEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        int depositVisibility = 0;
        // 0x1a5 covers login, synapse LiveData, isSynapse, view model and invalidate-all. For
        // example, logged in with synapse enabled gives VISIBLE, and either one false gives GONE.
        if ((dirtyFlags & 0x1a5L) != 0) {
            // deposit is only shown to logged-in users on the synapse platform
            boolean showDeposit = loggedIn ? synapseEnabled : false;
            if (showDeposit) {
                    dirtyFlags |= 0x400000000L;
            }
            else {
                    dirtyFlags |= 0x200000000L;
            }
            depositVisibility = showDeposit ? View.VISIBLE : View.GONE;
        }

        int betslipVisibility = 0;
        // 0x2000 is only set on the synapse-disabled path, so here the betslip follows
        // showBetslip: true gives VISIBLE, false or null gives GONE.
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean showBetslipValue = ViewDataBinding.safeUnbox(showBetslip);
            if (showBetslipValue) {
                    dirtyFlags |= 0x40000000000L;
            }
            else {
                    dirtyFlags |= 0x20000000000L;
            }
            betslipVisibility = showBetslipValue ? View.VISIBLE : View.GONE;
        }
        // On the synapse platform the betslip is always hidden, whatever showBetslip says.
        if ((dirtyFlags & 0x134L) != 0) {
            if (synapseEnabled) {
                betslipVisibility = View.GONE;
            }
        }
        else {
            betslipVisibility = 0;
        }

        // The counter and the betslip button always share one visibility.
        if ((dirtyFlags & 0x134L) != 0) {
            this.betslipCounter.setVisibility(betslipVisibility);
            this.toolbarBetslip.setVisibility(betslipVisibility);
        }
        // The view model reaches the included layout only when it or everything changed (bits 7
        // and 8). The platform object follows the same rule with bits 5 and 8.
        if ((dirtyFlags & 0x180L) != 0) {
            this.contentLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.contentLayout.setIsSynapse(isSynapse);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The input type is set only when getBuildSdkInt() is 3 or higher.
            if(getBuildSdkInt() >= 3) {
                this.toolbarCash.setInputType(cashInputType);
            }
            // The drawable is also kept as the view's tag, so it can be read back from the view
            // later.
            this.toolbarShowBalance.setTag(showBalanceDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.toolbarShowBalance, showBalanceDrawable);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {
            // The text and the hide flag go together to setHtmlText, which decides how to render a
            // hidden balance.
            CustomViewBindingKt.setHtmlText(this.toolbarCash, cashBalanceText, hideCashBalance);
        }
        // Login and register are the exact inverse of the cash container and the more button, so
        // the user sees one group or the other.
        if ((dirtyFlags & 0x181L) != 0) {
            this.toolbarCashContainer.setVisibility(loggedInVisibility);
            this.toolbarLogin.setVisibility(loggedOutVisibility);
            this.toolbarMore.setVisibility(loggedInVisibility);
            this.toolbarRegister.setVisibility(loggedOutVisibility);
            this.toolbarShowBalance.setVisibility(showBalanceVisibility);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            // Each colour int is wrapped as a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.toolbarCashContainer, Converters.convertColorToDrawable(cashContainerColor));
            this.toolbarCashTitle.setTextColor(cashTitleColor);
            ViewBindingAdapter.setBackground(this.toolbarMore, Converters.convertColorToDrawable(toolbarMoreColor));
            TextViewBindingAdapter.setText(this.topNavMoreItems, moreText);
            ViewBindingAdapter.setBackground(this.topNavMoreItems, Converters.convertColorToDrawable(moreItemsColor));
            ViewBindingAdapter.setBackground(this.topNavigation, Converters.convertColorToDrawable(topNavigationColor));
            this.topSearch.setVisibility(topSearchVisibility);
        }
        if ((dirtyFlags & 0x1a5L) != 0) {
            this.toolbarDeposit.setVisibility(depositVisibility);
        }
        // Runs the included layout's pending bindings in the same pass, after its view model and
        // platform have been updated above.
        executeBindingsOn(contentLayout);
    }
    // dirty flag bits: 0 viewModel.isLoggedIn, 1 contentLayout, 2 isSynapse.isSynapseEnabled,
    // 3 viewModel.isBalanceHidden, 4 showBetslip, 5 isSynapse, 6 balance, 7 viewModel, 8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
