/*
 * Shows the user's account balances in a dialog whose data comes from a companion-held balance
 * LiveData: newInstance seeds it, updateBalance posts to it later, and the view rebinds on every
 * change. A caller-supplied hidden-balances LiveData feeds the binding, is flipped by the show
 * button, and is read once to decide whether the sport and casino bonus sections appear. Taps on
 * the title rows run a refresh script through SportsBookFun, while the deposit and bonus links run
 * their own scripts and close the dialog. Text and button colours depend on the current platform
 * and the active colour.
 */
package com.evlevel.za.dialogs

import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.evlevel.za.R
import com.evlevel.za.classes.ChangeColour
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.SportsBookFun
import com.evlevel.za.databinding.PopupBalanceBinding
import com.evlevel.za.enums.Platform
import com.evlevel.za.models.BalanceResponse
import com.evlevel.za.ui.views.home.HomeFragment
import com.evlevel.za.utils.Utils

/**
 * Also implements HomeFragment.SportsBookListener, so it can be handed to the home screen as a
 * listener.
 */
class BalancesDialog : DialogFragment(), HomeFragment.SportsBookListener {

    private lateinit var dataBind: PopupBalanceBinding
    private var hideBalances: MutableLiveData<Boolean>? = MutableLiveData()

    companion object {
        // Held in the companion, so every instance shares one LiveData, and a new newInstance call
        // overwrites what an open dialog is showing.
        var balance: MutableLiveData<BalanceResponse>? = MutableLiveData()

        @JvmStatic
        fun newInstance(
            balanceResponse: BalanceResponse?,
            hideBalance: MutableLiveData<Boolean>?
        ): BalancesDialog {
            val fragment = BalancesDialog()
            // Sets the value synchronously, so newInstance must run on the main thread, as
            // LiveData.setValue requires.
            balance?.value = balanceResponse
            // Replaces the default LiveData with the caller's, so toggles here reach the caller;
            // if null is passed, the binding gets null and the show button does nothing.
            fragment.hideBalances = hideBalance
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Uses dialog!!, which is valid here because the dialog exists by onStart.
        Utils.dialogSizeChanger(dialog!!, resources.getBoolean(R.bool.isTablet))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBind = PopupBalanceBinding.inflate(inflater, container, false)
        dataBind.isSynapse = Data.currentPlatform == Platform.Synapse
        dataBind.isBalanceHidden = hideBalances
        // The binding's LiveData, such as the hidden flag, is observed against the dialog view's
        // lifecycle.
        dataBind.lifecycleOwner = viewLifecycleOwner
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebinds from the shared LiveData each time a new balance arrives, and stops observing
        // when the view is destroyed.
        balance?.observe(viewLifecycleOwner) {
            dataBind.balance = balance?.value
        }

        dataBind.balancesClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        dataBind.balancesDeposit.setOnClickListener {
            dismissAllowingStateLoss()
        }

        dataBind.cashTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }
        dataBind.freeTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }
        dataBind.bonusTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }
        dataBind.sportBonusTitle.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.REFRESH)
        }

        dataBind.balancesDeposit.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.BANKING)
            dismissAllowingStateLoss()
        }

        dataBind.bonusTotalMore.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.CASINOBONUS)
            dismissAllowingStateLoss()
        }

        dataBind.sportBonusMore.setOnClickListener {
            SportsBookFun().handleScript(SportsBookFun.ScriptToFire.SPORTBONUS)
            dismissAllowingStateLoss()
        }

        // Flips the hidden flag, for example from true to false; a flag that was never set becomes
        // false. postValue applies the change asynchronously on the main thread, so reading the
        // value right after still gives the old state.
        dataBind.balanceShow.setOnClickListener {
            if (hideBalances?.value != null) {
                hideBalances?.postValue(!hideBalances?.value!!)
            } else {
                hideBalances?.postValue(false)
            }
        }

        // Tint the deposit button with the active colour; ignored if the background can't be tinted
        try {
            val colour = ChangeColour()
            // Throws ClassCastException if the background is not a StateListDrawable, and the
            // empty catch below swallows it.
            val solidColour: StateListDrawable = dataBind.balancesDeposit.background as StateListDrawable
            // Falls back to the literal colour when no active colour has been set.
            colour.changeSolidOrStroke(
                solidColour,
                Data.activeColor.value ?: "#439539",
                false
            )
        } catch (_: Exception) {
        }

        // Vuvuzela uses dark grey for all four titles; other platforms use the accent colour,
        // except the casino bonus title, which is blue.
        if (Data.currentPlatform == Platform.Vuvuzela) {
            dataBind.cashTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.synapseDarkGrey
                )
            )
            dataBind.freeTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.synapseDarkGrey
                )
            )
            dataBind.bonusTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.synapseDarkGrey
                )
            )
            dataBind.sportBonusTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.synapseDarkGrey
                )
            )
        } else {
            dataBind.cashTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
            )
            dataBind.freeTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
            )
            dataBind.sportBonusTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
            )
            dataBind.bonusTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorCasinoBlue
                )
            )

        }

        // Checked only once, when the view is created, so a later toggle of the hidden flag does
        // not change these sections. A flag that is still null counts as hidden, because null ==
        // false is false.
        val showSportBonus =
            Data.allNavData?.features?.requireMobileAppSportsBonusEnabled == true && hideBalances?.value == false

        dataBind.sportBonusContainer.visibility =
            if (showSportBonus) View.VISIBLE else View.GONE

        val showCasinoBonus =
            (Data.allNavData?.features?.requireMobileAppCasinoBonusEnabled == true) && hideBalances?.value == false

        dataBind.bonusContainer.visibility =
            if (showCasinoBonus) View.VISIBLE else View.GONE
    }

    override fun dismiss() {
        // Needs the view to exist, since viewLifecycleOwner throws once the view is gone.
        balance?.removeObservers(viewLifecycleOwner)
        super.dismiss()
    }

    fun updateBalance(balanceResponse: BalanceResponse) {
        // postValue can be called from any thread; if several posts arrive before delivery, only
        // the last reaches the observer.
        balance?.postValue(balanceResponse)
    }

}
