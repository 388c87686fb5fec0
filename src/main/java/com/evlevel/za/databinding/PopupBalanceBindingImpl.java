/*
 * Binds a balance popup from three inputs: a Synapse flag, a BalanceResponse and a LiveData hidden
 * flag. Each setter stores its input, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later applies only the view updates whose input bits are set. The Synapse flag
 * picks a colour and background theme and which Data getters feed the bonus rows. The hidden flag
 * drives the toggle label, which containers show and whether totals use password input. Changes to
 * the LiveData value reach the same dirty bits through onFieldChange, so setter calls and observed
 * changes share one rebind path.
 */
package com.evlevel.za.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evlevel.za.R;
import com.evlevel.za.classes.CustomViewBindingKt;
import com.evlevel.za.models.BalanceResponse;
import com.evlevel.za.models.Data;

public class PopupBalanceBindingImpl extends PopupBalanceBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions; each gets a fixed slot from 18 to 24 in the
     * 25-slot bindings array, after slots 0 to 17, which hold the root and the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balancesTitle, 18);
        sViewsWithIds.put(R.id.balancesClose, 19);
        sViewsWithIds.put(R.id.mainCashContainer, 20);
        sViewsWithIds.put(R.id.mainBonusContainer, 21);
        sViewsWithIds.put(R.id.sportBonusMore, 22);
        sViewsWithIds.put(R.id.bonusTotalMore, 23);
        sViewsWithIds.put(R.id.balancesDeposit, 24);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: isBalanceHidden, bit 1: isSynapse, bit 2: balance, bit 3: invalidateAll
    private long mDirtyFlags = -1L;

    /**
     * Maps all 25 views under root in one pass and hands the array to the private constructor,
     * which casts each slot to its view type.
     */
    public PopupBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PopupBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class this binding observes one local field, the LiveData
        // registered at id 0; each cast fixes a slot to the view type found there, and a mismatch
        // throws ClassCastException.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[17], (AppCompatImageView) bindings[19],
                (AppCompatButton) bindings[24], (AppCompatTextView) bindings[18], (ConstraintLayout) bindings[12],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (LinearLayoutCompat) bindings[16],
                (AppCompatImageView) bindings[23], (ProgressBar) bindings[15], (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[7], (LinearLayoutCompat) bindings[11],
                (AppCompatImageView) bindings[22], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9],
                (ProgressBar) bindings[10]);
        // The bound views were found by their tags during mapBindings; the tags are cleared
        // afterwards so the views' tag slot is left free.
        this.balanceShow.setTag(null);
        this.bonusContainer.setTag(null);
        this.bonusTitle.setTag(null);
        this.bonusTotal.setTag(null);
        this.bonusTotalInactive.setTag(null);
        this.bonusTotalPercent.setTag(null);
        this.cashContainer.setTag(null);
        this.cashTitle.setTag(null);
        this.cashTotal.setTag(null);
        this.freeContainer.setTag(null);
        this.freeTitle.setTag(null);
        this.freeTotal.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sportBonusContainer.setTag(null);
        this.sportBonusInactive.setTag(null);
        this.sportBonusTitle.setTag(null);
        this.sportBonusTotal.setTag(null);
        this.sportBonusTotalPercent.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first executeBindings applies every view value, not just
        // those of inputs set later.
        invalidateAll();
    }

    @java.lang.Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 3 alone stands for every input, because each
            // top-level mask tested in executeBindings includes 0x8.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout doesn't declare, so the caller can tell the value was
        // not taken; a value of the wrong type throws ClassCastException from the cast.
        if (com.evlevel.za.BR.isSynapse == variableId) {
            setIsSynapse((java.lang.Boolean) variable);
        } else if (com.evlevel.za.BR.balance == variableId) {
            setBalance((com.evlevel.za.models.BalanceResponse) variable);
        } else if (com.evlevel.za.BR.isBalanceHidden == variableId) {
            setIsBalanceHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSynapse(@Nullable java.lang.Boolean IsSynapse) {
        // Null is allowed; executeBindings unboxes it to false, which selects the non-Synapse
        // theme and getters.
        this.mIsSynapse = IsSynapse;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.isSynapse);
        super.requestRebind();
    }

    @Override
    public void setBalance(@Nullable com.evlevel.za.models.BalanceResponse Balance) {
        // A null balance, or one whose getData() is null, shows cash, free-bet and sport bonus
        // totals as "0.0" and both progress bars at zero.
        this.mBalance = Balance;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.balance);
        super.requestRebind();
    }

    @Override
    public void setIsBalanceHidden(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsBalanceHidden) {
        // Moves the observer from any previous LiveData to this one under local field id 0, so
        // later value changes arrive in onFieldChange with that id.
        updateLiveDataRegistration(0, IsBalanceHidden);
        this.mIsBalanceHidden = IsBalanceHidden;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.evlevel.za.BR.isBalanceHidden);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIsBalanceHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsBalanceHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> IsBalanceHidden, int fieldId) {
        // Only the whole-object id marks bit 0; returning true asks the base class to schedule a
        // rebind, while other ids are ignored.
        if (fieldId == com.evlevel.za.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets bits in the
        // cleared field, and those bits schedule the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSynapse = mIsSynapse;
        BalanceResponse balance = mBalance;
        MutableLiveData<Boolean> isBalanceHidden = mIsBalanceHidden;
        int bonusInactiveCount = 0;
        boolean synapse;
        boolean synapseShowsToggle;
        Drawable balanceShowBackground;
        Drawable freeContainerBackground;
        int balanceShowTextColor;
        boolean notSynapse;
        Drawable cashContainerBackground;
        Drawable bonusContainerBackground;
        int rootBackgroundColor;
        int bonusTitleColor;
        Drawable sportBonusContainerBackground;
        int cashTitleColor;
        int sportBonusTitleColor;
        int freeTitleColor;
        // 0xf is any input bit. The bits ORed below, all above 0xf, live only in this local copy
        // and record which branch each derived value takes in this pass; they are never written
        // back to mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {
            // A null isSynapse unboxes to false.
            synapse = ViewDataBinding.safeUnbox(isSynapse);
            // 0xa is isSynapse or a full refresh; these bits mark the Synapse or non-Synapse side
            // of each themed colour and background.
            if ((dirtyFlags & 0xaL) != 0) {
                if (synapse) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlags |= 0x8000000000000L;
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            // Mask 0xe means isSynapse, balance, or a full refresh. These bits pick which Data
            // getters the block below calls. Synapse reads the sport percent, playthrough and
            // playthrough percent. Otherwise it reads the sport percentage, bonus balance and
            // bonus percentage.
            if ((dirtyFlags & 0xeL) != 0) {
                if (synapse) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000000L;
                }
            }
            // 0xb covers isBalanceHidden, isSynapse and a full refresh, which are the inputs of
            // the visibility block further down.
            if ((dirtyFlags & 0xbL) != 0) {
                synapseShowsToggle = synapse;
                dirtyFlags |= synapseShowsToggle ? 0x800L : 0x400L;
            } else {
                synapseShowsToggle = false;
            }
            // Resources are looked up only when the mode changed. The 0 and null placeholders are
            // never applied, because the block below that sets them uses the same 0xa mask.
            if ((dirtyFlags & 0xaL) != 0) {
                balanceShowBackground = AppCompatResources.getDrawable(balanceShow.getContext(),
                        synapse ? R.drawable.button_primary_grey : R.drawable.button_white);
                sportBonusTitleColor = getColorFromResource(sportBonusTitle,
                        synapse ? R.color.colorAccent : R.color.synapseDarkGrey);
                sportBonusContainerBackground = AppCompatResources.getDrawable(sportBonusContainer.getContext(),
                        synapse ? R.drawable.button_primary_grey_synapse : R.drawable.button_white_no_border);
                rootBackgroundColor = getColorFromResource(mboundView0,
                        synapse ? R.color.colorWhite : R.color.colorDarkGrey);
                freeTitleColor = getColorFromResource(freeTitle,
                        synapse ? R.color.colorAccent : R.color.synapseDarkGrey);
                freeContainerBackground = AppCompatResources.getDrawable(freeContainer.getContext(),
                        synapse ? R.drawable.button_primary_grey_synapse : R.drawable.button_white_no_border);
                cashTitleColor = getColorFromResource(cashTitle,
                        synapse ? R.color.colorAccent : R.color.synapseDarkGrey);
                cashContainerBackground = AppCompatResources.getDrawable(cashContainer.getContext(),
                        synapse ? R.drawable.button_primary_grey_synapse : R.drawable.button_white_no_border);
                bonusTitleColor = getColorFromResource(bonusTitle,
                        synapse ? R.color.colorCasinoBlue : R.color.synapseDarkGrey);
                bonusContainerBackground = AppCompatResources.getDrawable(bonusContainer.getContext(),
                        synapse ? R.drawable.button_primary_grey_synapse : R.drawable.button_white_no_border);
                balanceShowTextColor = getColorFromResource(balanceShow,
                        synapse ? R.color.colorWhite : R.color.synapseDarkGrey);
            } else {
                balanceShowTextColor = 0;
                cashContainerBackground = null;
                balanceShowBackground = null;
                sportBonusTitleColor = 0;
                sportBonusContainerBackground = null;
                freeTitleColor = 0;
                freeContainerBackground = null;
                rootBackgroundColor = 0;
                cashTitleColor = 0;
                bonusTitleColor = 0;
                bonusContainerBackground = null;
            }
            notSynapse = !synapse;
            // On the non-Synapse side these bits select the inactive-bonus counts read later,
            // 0x8000 for sport and 0x20000000000 for casino; both fall inside the mask that gates
            // the Data getters.
            if ((dirtyFlags & 0xeL) != 0) {
                if (notSynapse) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= notSynapse ? 0x8000000L : 0x4000000L;
            }
        } else {
            // No input bit is set, so every themed value keeps a placeholder, and no later block
            // applies them because every write mask also fails.
            synapse = false;
            balanceShowTextColor = 0;
            bonusContainerBackground = null;
            synapseShowsToggle = false;
            balanceShowBackground = null;
            cashContainerBackground = null;
            cashTitleColor = 0;
            freeTitleColor = 0;
            freeContainerBackground = null;
            bonusTitleColor = 0;
            notSynapse = false;
            sportBonusTitleColor = 0;
            sportBonusContainerBackground = null;
            rootBackgroundColor = 0;
        }

        // 0xc is balance or a full refresh; only then are the three totals re-read from Data.
        long balanceDirty = dirtyFlags & 0xcL;
        Data data;
        String freeBetText;
        boolean freeBetTextNull;
        String sportBonusText;
        boolean cashTextNull;
        boolean sportBonusTextNull;
        String cashText;
        if (balanceDirty != 0) {
            if (balance != null) {
                data = balance.getData();
            } else {
                data = null;
            }
            double freeBetBalance;
            Double sportBonusBalance;
            double cashBalance;
            if (data != null) {
                freeBetBalance = data.getFreeBetBalance();
                sportBonusBalance = data.getSportBonusBalance();
                cashBalance = data.getCashBalance();
            } else {
                freeBetBalance = 0.0;
                cashBalance = 0.0;
                sportBonusBalance = null;
            }
            // String.valueOf uses Java's double formatting, so 12.5 becomes "12.5" and 1000.0
            // becomes "1000.0", with no rounding to two decimal places.
            freeBetText = String.valueOf(freeBetBalance);
            // A null sport bonus balance unboxes to 0.0 and shows as "0.0".
            double sportBonusValue = ViewDataBinding.safeUnbox(sportBonusBalance);
            cashText = String.valueOf(cashBalance);
            freeBetTextNull = freeBetText == null;
            sportBonusText = String.valueOf(sportBonusValue);
            cashTextNull = cashText == null;
            dirtyFlags |= freeBetTextNull ? 0x20000000000000L : 0x10000000000000L;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= cashTextNull ? 0x80000L : 0x40000L;
            }
            sportBonusTextNull = sportBonusText == null;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= sportBonusTextNull ? 0x2000000L : 0x1000000L;
            }
        } else {
            data = null;
            cashText = null;
            sportBonusTextNull = false;
            freeBetText = null;
            freeBetTextNull = false;
            sportBonusText = null;
            cashTextNull = false;
        }

        long hiddenDirty = dirtyFlags & 0xbL;
        boolean balanceHidden;
        String balanceShowText;
        if (hiddenDirty != 0) {
            // A null LiveData and a null value both count as not hidden.
            balanceHidden = ViewDataBinding.safeUnbox(isBalanceHidden != null ? isBalanceHidden.getValue() : null);
            dirtyFlags |= balanceHidden ? 0x200000000L : 0x100000000L;
            // 0x9 is isBalanceHidden or a full refresh; the toggle label depends only on the
            // hidden flag, so a theme change alone leaves it alone.
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= balanceHidden ? 0x800000000000L : 0x400000000000L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // The label offers the opposite action: the show string while balances are hidden,
                // the hide string while they are shown.
                balanceShowText = balanceShow.getResources()
                        .getString(balanceHidden ? R.string.synapse_balance_show : R.string.synapse_balance_hide);
            } else {
                balanceShowText = null;
            }
        } else {
            balanceHidden = false;
            balanceShowText = null;
        }

        long visibilityDirty = dirtyFlags & 0xbL;
        int balanceShowVisibility;
        int cashFreeVisibility;
        int totalsInputType;
        if (visibilityDirty != 0) {
            // Worked cases: Synapse and hidden gives a visible toggle, visible cash and free
            // containers and password totals. Non-Synapse and hidden gives a visible toggle, gone
            // containers and plain totals. Non-Synapse and shown hides the toggle and shows both
            // containers.
            boolean showToggle = synapseShowsToggle ? true : balanceHidden;
            boolean hideCashAndFree = notSynapse ? balanceHidden : false;
            boolean maskTotals = balanceHidden ? synapse : false;
            dirtyFlags |= showToggle ? 0x200L : 0x100L;
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= hideCashAndFree ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= maskTotals ? 0x80000000L : 0x40000000L;
            }
            balanceShowVisibility = showToggle ? View.VISIBLE : View.GONE;
            // The password variation masks the characters of the totals rather than hiding their
            // views, and it is only chosen in Synapse mode.
            totalsInputType = maskTotals ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD) : android.text.InputType.TYPE_CLASS_TEXT;
            cashFreeVisibility = hideCashAndFree ? View.GONE : View.VISIBLE;
        } else {
            cashFreeVisibility = 0;
            balanceShowVisibility = 0;
            totalsInputType = 0;
        }

        long totalsDirty = dirtyFlags & 0xcL;
        String freeTotalText;
        String sportBonusTotalText;
        if (totalsDirty != 0) {
            if (cashTextNull) {
                cashText = cashTotal.getResources().getString(R.string._0_00);
            }
            sportBonusTotalText = sportBonusTextNull ? sportBonusTotal.getResources().getString(R.string._0_00) : sportBonusText;
            freeTotalText = freeBetTextNull ? freeTotal.getResources().getString(R.string._0_00) : freeBetText;
        } else {
            cashText = null;
            freeTotalText = null;
            sportBonusTotalText = null;
        }

        Double sportBonusPercent;
        Double bonusBalancePercentage;
        Double sportBonusPercentage;
        int sportInactiveBonuses;
        Double playthroughPercent;
        String bonusBalanceText;
        int casinoInactiveBonuses;
        String playthroughText;
        // This mask is exactly the selector bits set under 0xe, so the Data getters run only when
        // isSynapse, balance or a full refresh is dirty, and only the getters for the current
        // mode.
        if ((dirtyFlags & 0xe0030308000L) != 0) {
            if (balance != null) {
                // data is read again here because it is only assigned in the balance block, which
                // a lone isSynapse change skips.
                data = balance.getData();
            }
            sportBonusPercent = (dirtyFlags & 0x200000L) != 0 && data != null ? data.getSportBonusBalancePercent() : null;
            bonusBalancePercentage = (dirtyFlags & 0x40000000000L) != 0 && data != null ? data.getBonusBalancePercentage() : null;
            sportBonusPercentage = (dirtyFlags & 0x100000L) != 0 && data != null ? data.getSportBonusBalancePercentage() : null;
            sportInactiveBonuses = (dirtyFlags & 0x8000L) != 0 && data != null ? data.getSportInactiveBonuses() : 0;
            // Playthrough and bonus balances are unboxed before formatting, so a missing value or
            // null data shows as "0.0".
            playthroughText = (dirtyFlags & 0x20000000L) != 0
                    ? String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getPlaythroughBalance() : null))
                    : null;
            playthroughPercent = (dirtyFlags & 0x80000000000L) != 0 && data != null ? data.getPlaythroughBalancePercent() : null;
            bonusBalanceText = (dirtyFlags & 0x10000000L) != 0
                    ? String.valueOf(ViewDataBinding.safeUnbox(data != null ? data.getBonusBalance() : null)) : null;
            if ((dirtyFlags & 0x20000000000L) != 0 && data != null) {
                casinoInactiveBonuses = data.getCasinoInactiveBonuses();
            } else {
                casinoInactiveBonuses = 0;
            }
        } else {
            sportBonusPercent = null;
            playthroughText = null;
            playthroughPercent = null;
            bonusBalancePercentage = null;
            sportBonusPercentage = null;
            sportInactiveBonuses = 0;
            bonusBalanceText = null;
            casinoInactiveBonuses = 0;
        }

        long bonusDirty = dirtyFlags & 0xeL;
        double bonusProgress;
        double sportBonusProgress;
        if (bonusDirty != 0) {
            // In Synapse mode both inactive-bonus counts passed to addViews end as 0, since
            // bonusInactiveCount starts at 0 and is only replaced on the non-Synapse side.
            if (!notSynapse) {
                sportInactiveBonuses = 0;
            }
            if (synapse) {
                sportBonusPercentage = sportBonusPercent;
            }
            if (!synapse) {
                playthroughText = bonusBalanceText;
            }
            if (notSynapse) {
                bonusInactiveCount = casinoInactiveBonuses;
            }
            // Example: with Synapse on, the bonus bar takes the playthrough percent and the sport
            // bar the sport bonus balance percent; with it off, the bars take the bonus balance
            // percentage and the sport bonus balance percentage. A null percent becomes 0.0.
            Double bonusPercent = synapse ? playthroughPercent : bonusBalancePercentage;
            sportBonusProgress = ViewDataBinding.safeUnbox(sportBonusPercentage);
            bonusProgress = ViewDataBinding.safeUnbox(bonusPercent);
        } else {
            bonusProgress = 0.0;
            sportBonusProgress = 0.0;
            playthroughText = null;
            sportInactiveBonuses = 0;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.balanceShow, balanceShowText);
        }
        // Restyles the toggle, the root background and the four row titles and containers, but
        // only when isSynapse or a full refresh is dirty.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setBackground(this.balanceShow, balanceShowBackground);
            this.balanceShow.setTextColor(balanceShowTextColor);
            ViewBindingAdapter.setBackground(this.bonusContainer, bonusContainerBackground);
            this.bonusTitle.setTextColor(bonusTitleColor);
            ViewBindingAdapter.setBackground(this.cashContainer, cashContainerBackground);
            this.cashTitle.setTextColor(cashTitleColor);
            ViewBindingAdapter.setBackground(this.freeContainer, freeContainerBackground);
            this.freeTitle.setTextColor(freeTitleColor);
            // The root takes a plain colour, so the colour int is wrapped in a drawable before
            // being set as the background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.sportBonusContainer, sportBonusContainerBackground);
            this.sportBonusTitle.setTextColor(sportBonusTitleColor);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.balanceShow.setVisibility(balanceShowVisibility);
            this.cashContainer.setVisibility(cashFreeVisibility);
            this.freeContainer.setVisibility(cashFreeVisibility);
            // The input-type swap is only applied when getBuildSdkInt() is at least 3.
            if (getBuildSdkInt() >= 3) {
                this.bonusTotal.setInputType(totalsInputType);
                this.cashTotal.setInputType(totalsInputType);
                this.freeTotal.setInputType(totalsInputType);
                this.sportBonusTotal.setInputType(totalsInputType);
            }
        }
        // bonusDirty is 0xe, so a change to the hidden flag alone leaves the bonus rows untouched.
        if (bonusDirty != 0) {
            // bonusTotal shows the playthrough balance in Synapse mode and the bonus balance
            // otherwise.
            CustomViewBindingKt.setHtmlText(this.bonusTotal, playthroughText, null);
            CustomViewBindingKt.addViews(this.bonusTotalInactive, bonusInactiveCount);
            CustomViewBindingKt.setProgress(this.bonusTotalPercent, bonusProgress);
            CustomViewBindingKt.addViews(this.sportBonusInactive, sportInactiveBonuses);
            CustomViewBindingKt.setProgress(this.sportBonusTotalPercent, sportBonusProgress);
        }
        // Totals are only rewritten on a balance change or a full refresh; hiding them is handled
        // through input type and container visibility above, not by changing this text.
        if (totalsDirty != 0) {
            CustomViewBindingKt.setHtmlText(this.cashTotal, cashText, null);
            CustomViewBindingKt.setHtmlText(this.freeTotal, freeTotalText, null);
            CustomViewBindingKt.setHtmlText(this.sportBonusTotal, sportBonusTotalText, null);
        }
    }
}
