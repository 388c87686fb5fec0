package com.ralnerel.ralnerel_notification.utils

import androidx.lifecycle.MutableLiveData
import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse

/**
 * The inbox's shared state. The instance method only copies an InboxRequestDataObject into the
 * companion, so every caller (PushHandle, the inbox fragment, the view model) reads the same values.
 */
class InboxRequestData {

    companion object {
        var activeColour: MutableLiveData<String?> = MutableLiveData()
        var language: String? = null
        var cmsUrl: String = ""
        var apiUrl: String = ""
        var signalRUrl: String = ""
        var authorizationToken: String = ""
        var playerId: String = ""
        var cultureCode: String = ""
        var brandCode: String = ""

        /**
         * The notifications loaded so far; a reload of page 0 replaces it, loading more appends to
         * its list in place.
         */
        val inboxNotificationResponse: MutableLiveData<InboxNotificationResponse> = MutableLiveData()

        /**
         * The player's unread count, set from each server answer and kept in step locally as
         * notifications are read, unread, deleted or received.
         */
        val inboxCounter: MutableLiveData<Int> = MutableLiveData()
    }

    fun setInboxRequestData(inboxRequestDataObject: InboxRequestDataObject) {
        inboxRequestDataObject.let {
            activeColour = it.activeColor
            language = it.languageID
            cmsUrl = it.contentPath
            apiUrl = it.apiPath
            signalRUrl = it.signalRPath
            authorizationToken = it.authorizationToken
            playerId = it.playerId
            cultureCode = it.cultureCode
            brandCode = it.brandCode
        }
    }
}
