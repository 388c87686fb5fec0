/*
 * Binds the main screen layout and keeps it in step with five variables, two LiveData flags and
 * four included bindings. The setters store a value, set a dirty bit and request a rebind. Changes
 * in the LiveData or the includes arrive through onFieldChange and set their own bits.
 * executeBindings takes and clears the bits under the lock, works out the drawer texts, bonus
 * progress and inactive-bonus counts, and passes variables on to the includes. It then updates
 * only the views whose mask meets a changed bit, and runs the includes' bindings last. mDirtyFlags
 * is the shared state, and it is read and written inside synchronized(this) blocks.
 */
package com.evlevel.za.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evlevel.za.R;
import com.evlevel.za.classes.CustomViewBindingKt;
import com.evlevel.za.models.BalanceResponse;
import com.evlevel.za.models.Data;
import com.evlevel.za.platformswitch.SwitchPlatform;
import com.evlevel.za.ui.adapters.DropDownAdapter;
import com.evlevel.za.ui.views.activities.MainViewModel;

/**
 * Binds the main screen. balance, mainViewModel (as viewModel), showBetslip and isSynapse are passed
 * on to the app bar, and adapter to the picker. The drawer shows the balances itself: the totals
 * are masked while mainViewModel.isBalanceHidden() is true, and synapse takes the playthrough values
 * for the casino bonus and shows no inactive-bonus bars.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Static, so every instance shares it. It tells mapBindings which tagged parent holds which
     * include, and which slot each include's binding goes into.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. The constructor's casts read these same
     * slots, so a slot number changed here must also be changed there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 38 slots: 0 is the root and 1 the drawer (tagged, it holds the app bar include). Slots 2
        // to 5 are the included layouts, 6 to 37 the views with ids in layout order.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Includes directly under the root, slot 0: the picker goes to slot 3, maintenance to 4
        // and the network screen to 5.
        sIncludes.setIncludes(0,
            new String[] {"general_picker", "ralnerel_maintenance", "network_error_fail"},
            new int[] {3, 4, 5},
            new int[] {R.layout.general_picker, R.layout.ralnerel_maintenance, R.layout.network_error_fail});
        // The app bar include sits inside the drawer, slot 1, so it is listed under that parent
        // and lands in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"app_bar_main"},
            new int[] {2},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        // The slots run in layout order. For example, bonusContainer is put at 25 and the
        // constructor casts bindings[25] to ConstraintLayout for it.
        sViewsWithIds.put(R.id.nav_view, 6);
        sViewsWithIds.put(R.id.drawerToggleButtons, 7);
        sViewsWithIds.put(R.id.drawerLogin, 8);
        sViewsWithIds.put(R.id.drawerRegister, 9);
        sViewsWithIds.put(R.id.drawerBalanceShow, 10);
        sViewsWithIds.put(R.id.mainCashContainer, 11);
        sViewsWithIds.put(R.id.cashContainer, 12);
        sViewsWithIds.put(R.id.cashTitle, 13);
        sViewsWithIds.put(R.id.cashTotal, 14);
        sViewsWithIds.put(R.id.freeContainer, 15);
        sViewsWithIds.put(R.id.freeTitle, 16);
        sViewsWithIds.put(R.id.freeTotal, 17);
        sViewsWithIds.put(R.id.mainBonusContainer, 18);
        sViewsWithIds.put(R.id.sportBonusContainer, 19);
        sViewsWithIds.put(R.id.sportBonusTitle, 20);
        sViewsWithIds.put(R.id.drawerSportBonusMore, 21);
        sViewsWithIds.put(R.id.sportBonusTotal, 22);
        sViewsWithIds.put(R.id.drawerSportBonusTotalPercent, 23);
        sViewsWithIds.put(R.id.drawerSportBonusInactive, 24);
        sViewsWithIds.put(R.id.bonusContainer, 25);
        sViewsWithIds.put(R.id.bonusTitle, 26);
        sViewsWithIds.put(R.id.drawerBonusMore, 27);
        sViewsWithIds.put(R.id.bonusTotal, 28);
        sViewsWithIds.put(R.id.drawerBonusTotalPercent, 29);
        sViewsWithIds.put(R.id.drawerBonusInactive, 30);
        sViewsWithIds.put(R.id.leftNavItems, 31);
        sViewsWithIds.put(R.id.oddsContainer, 32);
        sViewsWithIds.put(R.id.oddsSelectorMain, 33);
        sViewsWithIds.put(R.id.oddsSelector, 34);
        sViewsWithIds.put(R.id.languageContainer, 35);
        sViewsWithIds.put(R.id.languageSelectorMain, 36);
        sViewsWithIds.put(R.id.languageSelector, 37);
    }

    /**
     * mapBindings walks the inflated tree once and returns a 38-entry array in slot order. The
     * private constructor then unpacks it.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from a fixed slot. If the layout type of a view changes without the
     * cast changing, construction fails with ClassCastException.
     */
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields: isBalanceHidden (0), isSynapseEnabled (1) and the four included
        // bindings (2 to 5), matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (com.evlevel.za.databinding.AppBarMainBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.evlevel.za.databinding.GeneralPickerBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.ExpandableListView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.evlevel.za.databinding.RalnerelMaintenanceBinding) bindings[4]
            , (com.evlevel.za.databinding.NetworkErrorFailBinding) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // Registering the includes makes their rebind requests and pending bindings go through
        // this binding.
        setContainedBinding(this.activityMainBar);
        // The drawer and mainFullScreen carry tags only so mapBindings can find them. Clearing the
        // tags leaves them free for other uses.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.drop);
        this.mainFullScreen.setTag(null);
        setContainedBinding(this.mainMaintenanceContainer);
        setContainedBinding(this.mainNetwork);
        // Tags the root with this binding, so a later lookup from the root view returns this
        // instance.
        setRootTag(root);
        // The first bind is scheduled here. Until it runs, the includes and drawer views show only
        // what the layout itself sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning, not OR-ing, drops any pending bits. That loses nothing, because bit 11 alone
        // satisfies every mask.
        synchronized(this) {
                // Bit 11 is part of every mask in executeBindings.
                mDirtyFlags = 0x800L;
        }
        // The includes are invalidated too, so a full rebind also redraws their views, not only
        // this layout's.
        activityMainBar.invalidateAll();
        drop.invalidateAll();
        mainMaintenanceContainer.invalidateAll();
        mainNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if any include still has
        // bindings to run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityMainBar.hasPendingBindings()) {
            return true;
        }
        if (drop.hasPendingBindings()) {
            return true;
        }
        if (mainMaintenanceContainer.hasPendingBindings()) {
            return true;
        }
        if (mainNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not declared here. A
        // known id with a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.evlevel.za.BR.adapter == variableId) {
            setAdapter((com.evlevel.za.ui.adapters.DropDownAdapter) variable);
        }
        else if (com.evlevel.za.BR.balance == variableId) {
            setBalance((com.evlevel.za.models.BalanceResponse) variable);
        }
        else if (com.evlevel.za.BR.mainViewModel == variableId) {
            setMainViewModel((com.evlevel.za.ui.views.activities.MainViewModel) variable);
        }
        else if (com.evlevel.za.BR.showBetslip == variableId) {
            setShowBetslip((java.lang.Boolean) variable);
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
    public void setAdapter(@Nullable com.evlevel.za.ui.adapters.DropDownAdapter Adapter) {
        // The field is written before the bit is set, so the pass that sees bit 6 reads the new
        // adapter. Bit 6 meets only mask 0x840, so just the picker's adapter is passed on.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setBalance(@Nullable com.evlevel.za.models.BalanceResponse Balance) {
        // Bit 7 meets masks 0xd83 and 0x880. A new balance therefore recomputes the drawer totals
        // and goes to the app bar, while the adapter, view model and betslip handoffs are skipped.
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.balance);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.evlevel.za.ui.views.activities.MainViewModel MainViewModel) {
        // Bit 8 meets 0xd83, 0x900 and 0x901. The drawer re-reads isBalanceHidden from the new
        // model, the app bar gets the model, and the show/hide label is rebuilt.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.mainViewModel);
        super.requestRebind();
    }
    @Override
    public void setShowBetslip(@Nullable java.lang.Boolean ShowBetslip) {
        // Bit 9 appears only in mask 0xa00, so this change reaches the app bar alone and leaves
        // the drawer untouched.
        this.mShowBetslip = ShowBetslip;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.showBetslip);
        super.requestRebind();
    }
    @Override
    public void setIsSynapse(@Nullable com.evlevel.za.platformswitch.SwitchPlatform IsSynapse) {
        // Bit 10 meets 0xd83 and 0xc00. Switching platform reselects the casino bonus fields in
        // the drawer and updates the app bar.
        this.mIsSynapse = IsSynapse;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.isSynapse);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes observe their LiveData with the same owner.
        activityMainBar.setLifecycleOwner(lifecycleOwner);
        drop.setLifecycleOwner(lifecycleOwner);
        mainMaintenanceContainer.setLifecycleOwner(lifecycleOwner);
        mainNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used at registration: 0 and 1 are the LiveData passed to
        // updateLiveDataRegistration, and 2 to 5 are the includes. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelIsBalanceHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsSynapseIsSynapseEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeActivityMainBar((com.evlevel.za.databinding.AppBarMainBinding) object, fieldId);
            case 3 :
                return onChangeDrop((com.evlevel.za.databinding.GeneralPickerBinding) object, fieldId);
            case 4 :
                return onChangeMainMaintenanceContainer((com.evlevel.za.databinding.RalnerelMaintenanceBinding) object, fieldId);
            case 5 :
                return onChangeMainNetwork((com.evlevel.za.databinding.NetworkErrorFailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelIsBalanceHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsBalanceHidden, int fieldId) {
        // Only a whole-object change (BR._all) counts. Returning true means the change was taken,
        // and a rebind follows.
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    // Bit 0 meets masks 0xd83 and 0x901. Hiding or showing the balance redraws the
                    // totals and also flips the show/hide label.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSynapseIsSynapseEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsSynapseIsSynapseEnabled, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    // Bit 1 meets only 0xd83. A platform switch recomputes the drawer values but
                    // not the show/hide label.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMainBar(com.evlevel.za.databinding.AppBarMainBinding ActivityMainBar, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    // Bits 2 to 5 are tested by no mask in executeBindings. They only make this
                    // binding pending, and the pass then runs executeBindingsOn for each include
                    // anyway.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrop(com.evlevel.za.databinding.GeneralPickerBinding Drop, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainMaintenanceContainer(com.evlevel.za.databinding.RalnerelMaintenanceBinding MainMaintenanceContainer, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainNetwork(com.evlevel.za.databinding.NetworkErrorFailBinding MainNetwork, int fieldId) {
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during the pass
        // sets its bit for the next pass rather than having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DropDownAdapter adapter = mAdapter;
        BalanceResponse balance = mBalance;
        MainViewModel mainViewModel = mMainViewModel;
        Boolean showBetslip = mShowBetslip;
        SwitchPlatform isSynapse = mIsSynapse;
        // These defaults are read only under masks that also ran the block below, so a skipped
        // block never leaves a view set to a default.
        boolean balanceHidden = false;
        boolean synapseEnabled = false;
        String balanceShowText = null;
        String cashText = null;
        String freeText = null;
        String sportBonusText = null;
        String bonusText = null;
        double sportBonusProgress = 0.0;
        double bonusProgress = 0.0;
        int sportInactiveBonuses = 0;
        int casinoInactiveBonuses = 0;

        // Bits 0, 1, 7, 8, 10 and 11: the hidden flag, the synapse flag or the balance changed.
        // Both LiveData are registered again, so the drawer follows whichever view model and
        // SwitchPlatform are set.
        if ((dirtyFlags & 0xd83L) != 0) {
            MutableLiveData<Boolean> mainViewModelIsBalanceHidden = null;
            if (mainViewModel != null) {
                mainViewModelIsBalanceHidden = mainViewModel.isBalanceHidden();
            }
            updateLiveDataRegistration(0, mainViewModelIsBalanceHidden);
            // A missing LiveData or a null value counts as not hidden.
            balanceHidden = ViewDataBinding.safeUnbox(mainViewModelIsBalanceHidden != null ? mainViewModelIsBalanceHidden.getValue() : null);
            // Mask 0x901 is a subset of 0xd83, so whenever it matches, the outer block has already
            // worked out balanceHidden.
            if ((dirtyFlags & 0x901L) != 0) {
                // The label names the action: while hidden it offers "show", otherwise "hide".
                balanceShowText = drawerBalanceShow.getResources().getString(balanceHidden ? R.string.synapse_balance_show : R.string.synapse_balance_hide);
            }

            MutableLiveData<Boolean> isSynapseIsSynapseEnabled = null;
            if (isSynapse != null) {
                isSynapseIsSynapseEnabled = isSynapse.isSynapseEnabled();
            }
            updateLiveDataRegistration(1, isSynapseIsSynapseEnabled);
            // Read before the balance data is used, because it decides which fields fill the
            // casino bonus row and whether the inactive counts are kept.
            synapseEnabled = ViewDataBinding.safeUnbox(isSynapseIsSynapseEnabled != null ? isSynapseIsSynapseEnabled.getValue() : null);

            Data data = null;
            if (balance != null) {
                data = balance.getData();
            }
            // A null balance or null data shows "0.0" everywhere. Synapse shows the playthrough
            // balance and percentages in the casino bonus row and has no inactive bonuses.
            if (data != null) {
                cashText = String.valueOf(data.getCashBalance());
                freeText = String.valueOf(data.getFreeBetBalance());
                // safeUnbox turns a null boxed number into 0.0, so a missing sport bonus shows
                // "0.0". For example, a sport bonus of 12.5 becomes "12.5".
                sportBonusText = String.valueOf(ViewDataBinding.safeUnbox(data.getSportBonusBalance()));
                bonusText = String.valueOf(ViewDataBinding.safeUnbox(synapseEnabled ? data.getPlaythroughBalance() : data.getBonusBalance()));
                sportBonusProgress = ViewDataBinding.safeUnbox(synapseEnabled ? data.getSportBonusBalancePercent() : data.getSportBonusBalancePercentage());
                bonusProgress = ViewDataBinding.safeUnbox(synapseEnabled ? data.getPlaythroughBalancePercent() : data.getBonusBalancePercentage());
                // With synapse on, both counts are 0, so addViews receives 0 for each
                // inactive-bonus row.
                sportInactiveBonuses = synapseEnabled ? 0 : data.getSportInactiveBonuses();
                casinoInactiveBonuses = synapseEnabled ? 0 : data.getCasinoInactiveBonuses();
            } else {
                // Progress values and inactive counts keep their 0 defaults here, so the bars show
                // 0 and addViews gets 0.
                cashText = String.valueOf(0.0);
                freeText = String.valueOf(0.0);
                sportBonusText = String.valueOf(0.0);
                bonusText = String.valueOf(0.0);
            }
        }

        // The variables the app bar and the picker declare are handed on before they bind.
        if ((dirtyFlags & 0x840L) != 0) {
            // Each handoff mask pairs one variable bit with bit 11. A change to one variable
            // therefore reaches only its own setter on the include.
            this.drop.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.activityMainBar.setBalance(balance);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            this.activityMainBar.setViewModel(mainViewModel);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.activityMainBar.setShowBetslip(showBetslip);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.activityMainBar.setIsSynapse(isSynapse);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // Runs when the hidden flag or the view model changes, or on a full rebind. It uses
            // the text chosen in the same pass.
            TextViewBindingAdapter.setText(this.drawerBalanceShow, balanceShowText);
        }
        if ((dirtyFlags & 0xd83L) != 0) {
            // The masking is passed as a separate flag, so the text always holds the real balance.
            CustomViewBindingKt.setHtmlText(this.cashTotal, cashText, balanceHidden);
            CustomViewBindingKt.setHtmlText(this.freeTotal, freeText, balanceHidden);
            CustomViewBindingKt.setHtmlText(this.sportBonusTotal, sportBonusText, balanceHidden);
            CustomViewBindingKt.setHtmlText(this.bonusTotal, bonusText, balanceHidden);
            // The percentages pass as doubles, unchanged. Any scaling to the bar's range is left
            // to setProgress.
            CustomViewBindingKt.setProgress(this.drawerSportBonusTotalPercent, sportBonusProgress);
            CustomViewBindingKt.setProgress(this.drawerBonusTotalPercent, bonusProgress);
            CustomViewBindingKt.addViews(this.drawerSportBonusInactive, sportInactiveBonuses);
            CustomViewBindingKt.addViews(this.drawerBonusInactive, casinoInactiveBonuses);
        }
        // The includes bind last, after their variables have been set above.
        executeBindingsOn(activityMainBar);
        // Each include runs only its own pending bindings, so a clean include costs little here.
        executeBindingsOn(drop);
        executeBindingsOn(mainMaintenanceContainer);
        executeBindingsOn(mainNetwork);
    }
    // dirty flag bits: 0 mainViewModel.isBalanceHidden, 1 isSynapse.isSynapseEnabled,
    // 2 activityMainBar, 3 drop, 4 mainMaintenanceContainer, 5 mainNetwork, 6 adapter, 7 balance,
    // 8 mainViewModel, 9 showBetslip, 10 isSynapse, 11 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
