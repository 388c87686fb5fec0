package com.ralnerel.ralnerel_notification.ui.inbox

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnerel.ralnerel_notification.models.inbox.InboxDeleteRequest
import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse
import com.ralnerel.ralnerel_notification.models.inbox.InboxStatusRequest
import com.ralnerel.ralnerel_notification.network.InboxApi
import com.ralnerel.ralnerel_notification.network.InboxCallback
import com.ralnerel.ralnerel_notification.utils.InboxRequestData

/**
 * Loads, pages, marks and deletes the player's inbox notifications. Results go to the shared
 * InboxRequestData (the list and the unread counter), so they outlive this view model; the date
 * filter of the loaded list is kept in the companion for the same reason.
 */
class InboxNotificationViewModel : ViewModel() {

    /** True while page 0 is loading; the layout shows its loader then. */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    companion object {
        private var startDate: String? = null
        private var endDate: String? = null
        private var loadingMore = false

        internal fun requestPage(
            page: Int,
            startDate: String?,
            endDate: String?,
            callback: InboxCallback<InboxNotificationResponse>,
        ) {
            InboxApi.service().getNotifications(
                InboxApi.headers(),
                InboxRequestData.playerId,
                InboxRequestData.brandCode,
                InboxRequestData.cultureCode,
                page,
                InboxApi.PAGE_SIZE,
                startDate,
                endDate,
            ).enqueue(callback)
        }
    }

    init {
        // PushHandle.initInboxNotification normally loads the inbox; without it the first view
        // loads it here.
        if (InboxRequestData.inboxNotificationResponse.value == null) {
            getInboxNotification(0)
        }
    }

    /**
     * Loads [page] with the given dates, which stay the filter for loading more. Page 0 replaces
     * the list; a later page is appended to it.
     */
    fun getInboxNotification(page: Int, startDate: String? = null, endDate: String? = null) {
        Companion.startDate = startDate
        Companion.endDate = endDate
        isLoading.value = true
        requestPage(page, startDate, endDate, InboxCallback(true, {
            isLoading.value = false
            // Re-sends what is loaded, so the list stops refreshing and shows what it had.
            InboxRequestData.inboxNotificationResponse.value =
                InboxRequestData.inboxNotificationResponse.value ?: InboxNotificationResponse()
        }) { response ->
            isLoading.value = false
            val result = response ?: InboxNotificationResponse()
            val loaded = InboxRequestData.inboxNotificationResponse.value
            InboxRequestData.inboxCounter.value = result.unreadCount
            if (page > 0 && loaded != null) {
                loaded.notifications.addAll(result.notifications)
                loaded.page = result.page
                loaded.totalCount = result.totalCount
                InboxRequestData.inboxNotificationResponse.value = loaded
            } else {
                InboxRequestData.inboxNotificationResponse.value = result
            }
        })
    }

    /**
     * Sends the new read state of [notificationIds]; the server's unread count then replaces the
     * local one.
     */
    fun updateInboxNotificationStatus(notificationIds: ArrayList<String>, isRead: Boolean) {
        InboxApi.service().updateStatus(
            InboxApi.headers(),
            InboxStatusRequest(InboxRequestData.playerId, ArrayList(notificationIds), isRead),
        ).enqueue(InboxCallback(true, null) { response ->
            response?.let { InboxRequestData.inboxCounter.value = it.unreadCount }
        })
    }

    fun deleteInboxNotification(notificationIds: ArrayList<String>) {
        InboxApi.service().delete(
            InboxApi.headers(),
            InboxDeleteRequest(InboxRequestData.playerId, ArrayList(notificationIds)),
        ).enqueue(InboxCallback(true, null) { response ->
            response?.let { InboxRequestData.inboxCounter.value = it.unreadCount }
        })
    }

    /**
     * Appends the next page of the loaded list (same dates) and tells [adapter] where the new rows
     * are. Nothing happens while a page is loading or once every notification is loaded.
     */
    fun loadMoreNotifications(progressBar: ProgressBar, adapter: InboxNotificationAdapter?) {
        val loaded = InboxRequestData.inboxNotificationResponse.value ?: return
        if (loadingMore || loaded.notifications.size >= loaded.totalCount) {
            return
        }
        loadingMore = true
        progressBar.visibility = View.VISIBLE
        requestPage(loaded.page + 1, startDate, endDate, InboxCallback(true, {
            loadingMore = false
            progressBar.visibility = View.GONE
        }) { response ->
            loadingMore = false
            progressBar.visibility = View.GONE
            // A reload while this page was on its way has replaced the list: the page is stale.
            if (response == null || InboxRequestData.inboxNotificationResponse.value !== loaded) {
                return@InboxCallback
            }
            val start = loaded.notifications.size
            loaded.notifications.addAll(response.notifications)
            loaded.page = response.page
            loaded.totalCount =
                if (response.notifications.isEmpty()) loaded.notifications.size else response.totalCount
            InboxRequestData.inboxCounter.value = response.unreadCount
            adapter?.notifyItemRangeInserted(start, response.notifications.size)
        })
    }
}
