package com.evlevel.za.ui.views.activities

import com.evlevel.za.classes.Data
import com.evlevel.za.models.LayoutName
import com.evlevel.za.network.ApiRepo
import com.evlevel.za.network.ApiRoute

/**
 * Loads the translations of a culture after the language was changed, renames the navigation
 * pillars with them and posts the menus again, as the splash screen does on start.
 */
class TranslationsModel {

    fun getTranslations(culture: String) {
        val apiEndPoint = ApiRoute.Translate(culture)
        ApiRepo(apiEndPoint.baseUrl).apiCall(
            ApiRepo(apiEndPoint.baseUrl).apiService.getTranslations(apiEndPoint.headers, apiEndPoint.queryString)
        ) { responseResult, _, _, _ ->
            // A failed request keeps the current names and menus.
            if (responseResult != null) {
                Data.synapseResourceStrings = responseResult
                val pillars = Data.allNavData?.pillars ?: return@apiCall
                for (info in responseResult.resourceStringInfo) {
                    for (pillar in pillars) {
                        // Titles are normalised to the synapse. prefix and compared ignoring case;
                        // an empty text keeps the current name.
                        if (pillar.menuTitleResourceString.toString().replace("vuvuzela.", "synapse.")
                                .equals(info.key, ignoreCase = true) && !info.text.isNullOrEmpty()
                        ) {
                            pillar.codeName = info.text
                        }
                    }
                }
                Data.verticalNavData.value = ArrayList(pillars.filter { it.layoutName == LayoutName.Left })
                Data.topNavData.value = ArrayList(pillars.filter { it.layoutName == LayoutName.Top })
            }
        }
    }
}
