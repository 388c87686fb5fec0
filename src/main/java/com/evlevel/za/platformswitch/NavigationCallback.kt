package com.evlevel.za.platformswitch

import com.evlevel.za.classes.Data
import com.evlevel.za.models.ContentResponse
import com.evlevel.za.models.ErrorResponse
import com.evlevel.za.ui.views.activities.TranslationsModel
import java.util.Locale

/**
 * Applies the navigation of the platform just switched to, as the splash screen does at start:
 * the menu urls, the nav data and then the translated menus for lang. A failed or empty answer
 * keeps the current navigation.
 */
class NavigationCallback(private val lang: String) : (ContentResponse?, ErrorResponse?, Boolean, Throwable?) -> Unit {

    override fun invoke(
        response: ContentResponse?,
        errorResponse: ErrorResponse?,
        isError: Boolean,
        error: Throwable?
    ) {
        if (response == null || response.pillars.isEmpty()) return

        for (info in response.pillars) {
            when (info.menuTitleResourceString?.trim()) {
                "vuvuzela.Messages", "synapse.Messages" -> Data.inboxUrl = info.url.toString()
                "vuvuzela.ManagePassword", "synapse.ManagePassword" -> Data.managePassword = info.url.toString()
                "vuvuzela.DocumentUpload", "synapse.DocumentUpload" -> Data.documentUpload = info.url.toString()
                "vuvuzela.Promotions", "synapse.Promotions", "vuvuzela.Promos", "synapse.Promos" -> Data.promosUrl = info.url.toString()
                "vuvuzela.DepositFunds", "synapse.DepositFunds" -> Data.depositUrl = info.url.toString()
                "synapse.PrivacyPolicy", "vuvuzela.PrivacyPolicy" -> Data.privacy = info.url.toString()
                "vuvuzela.MyBets", "synapse.MyBets" -> Data.myBetsUrl = info.url.toString()
            }
        }

        Data.languageId = lang
        Data.allNavData = response
        // The translations re-label the pillars and post the top and left menus.
        TranslationsModel().getTranslations(lang.lowercase(Locale.getDefault()))
    }
}
