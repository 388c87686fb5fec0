package com.evlevel.za.ui.views.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlevel.za.classes.Data
import com.evlevel.za.network.ApiRepo
import com.evlevel.za.network.ApiRoute

/**
 * State of the main screen that its bindings observe: whether balances are masked, the login state
 * and whether the player still has to verify their documents (FICA). It also fetches the key of the
 * maintenance page.
 */
class MainViewModel : ViewModel() {

    /**
     * Balances start shown; the show/hide buttons flip the value.
     */
    private val balanceHidden = MutableLiveData(false)

    /**
     * True while the page reports that the player's documents are not verified; null until the
     * page says.
     */
    val _hasFica = MutableLiveData<Boolean>()

    fun isBalanceHidden(): MutableLiveData<Boolean> = balanceHidden

    /**
     * The app-wide login state, so the app bar follows every login and logout.
     */
    fun isLoggedIn(): MutableLiveData<Boolean> = Data.isLoggedIn

    /**
     * Requests the maintenance key for the page at referer and keeps it in the companion. A failed
     * request leaves the previous key.
     */
    fun maintenanceKey(referer: String) {
        val apiEndPoint = ApiRoute.MaintenanceKey(referer)
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.maintenanceKey(apiEndPoint.headers)
        ) { responseResult, _, _, _ ->
            if (responseResult != null) {
                maintenanceKey = responseResult.string().trim()
            }
        }
    }

    companion object {
        /**
         * Shared by every instance, so the splash screen's request serves the main screen too.
         */
        var maintenanceKey: String? = null
    }
}
