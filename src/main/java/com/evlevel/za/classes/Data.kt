/*
 * Holds app-wide mutable state in a companion object (login status, locale and culture codes, page
 * paths, navigation content, push and access tokens) and derives an inbox request object from it.
 * The companion's inboxData is built once, when the companion initialises, from whatever values
 * those fields hold then, without a token. Calling updateInboxData() on an instance rebuilds it
 * from the current values plus accessToken, so the fields it reads must be set before that call.
 */
package com.evlevel.za.classes

import androidx.lifecycle.MutableLiveData
import com.ralnerel.ralnerel_notification.utils.InboxRequestDataObject
import com.evlevel.za.R
import com.evlevel.za.enums.Platform
import com.evlevel.za.enums.PushType
import com.evlevel.za.models.ContentResponse
import com.evlevel.za.models.DropDownElement
import com.evlevel.za.models.Pillar
import com.evlevel.za.models.RequestInfoResponse
import com.evlevel.za.models.TranslateResponse
import java.util.Locale

class Data {
  /**
   * A missing login value counts as logged out. If GetContext.context is null, the interpolated
   * brand code becomes the text "null".
   */
  fun updateInboxData() {
	  inboxData = InboxRequestDataObject(
		  isLoggedIn = isLoggedIn.value ?: false,
		  cultureCode = cultureCode,
		  playerId = playerId,
		  activeColor = activeColor,
		  languageID = languageId,
		  brandCode = "${GetContext.context?.getString(R.string.brand_code)}",
		  apiPath = "https://api.brand.example/",
		  contentPath = "https://cms.brand.example/",
			signalRPath = "https://signalr.provider.example/hubs/notificationpanel",
			authorizationToken = accessToken,
	  )
  }

  companion object {
	  var loginVal: String? = null
	  var currentLang = "en"
	  var promosUrl = ""
	  var depositUrl = ""
	  var myBetsUrl = ""
	  var inboxUrl = ""
	  var privacy = "/privacy-policy"
	  var documentUpload: String = ""
	  var managePassword = "/Account/ManagePasswordOption"
	  var isLoggedIn = MutableLiveData<Boolean>()
	  /**
	   * The JvmName rename keeps this function's JVM name from clashing with the property getter,
	   * which is also isLoggedIn().
	   */
	  @JvmName("isLoggedInFn") fun isLoggedIn(): MutableLiveData<Boolean> = isLoggedIn
	  /**
	   * The inbox object receives this LiveData instance itself, not its current value.
	   */
	  var activeColor = MutableLiveData<String?>()
	  var phoneNumber: String? = ""
	  var allNavData: ContentResponse? = null
	  var languageData: ArrayList<DropDownElement> = ArrayList()
	  var verticalNavData = MutableLiveData<ArrayList<Pillar>>()
	  var topNavData = MutableLiveData<ArrayList<Pillar>>()
	  /**
	   * This is set once from the default locale when the companion initialises; for example,
	   * en_US gives "en".
	   */
	  var languageId: String = Locale.getDefault().language.lowercase(Locale.getDefault())
	  var cultureCode: String = "en-US"
	  var countryFlag: String? = null
	  var pushToken: String = "" // Firebase or HMS push token
	  var whitelistedDomains: ArrayList<String> = ArrayList()
	  var bannerTag: String = ""
	  var requestInfoCountry = MutableLiveData<RequestInfoResponse>()
	  var pushServiceTypeEnabled: PushType? = null
	  var queryString = ""
	  var synapseResourceStrings : TranslateResponse? = null
	  var playerId: String = ""
	  var dialogTopSpacing: Int? = 0
	  var currentPlatform: Platform = Platform.Vuvuzela
	  val userAgentPlatform: String = "Android"
	  var accessToken: String = ""

	  // Built without an authorization token; updateInboxData() adds the current one
	  var inboxData: InboxRequestDataObject = InboxRequestDataObject(
		  isLoggedIn = isLoggedIn.value ?: false,
		  cultureCode = cultureCode,
		  playerId = playerId,
		  activeColor = activeColor,
		  languageID = languageId,
		  brandCode = "${GetContext.context?.getString(R.string.brand_code)}",
		  apiPath = "https://api.brand.example/",
		  contentPath = "https://cms.brand.example/",
		  signalRPath = "https://signalr.provider.example/hubs/notificationpanel",
	  )
  }
}
