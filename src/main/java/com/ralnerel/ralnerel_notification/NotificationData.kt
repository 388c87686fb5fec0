package com.ralnerel.ralnerel_notification

import androidx.lifecycle.MutableLiveData

/**
 * Process-wide notification state: the brand colour the notification dialogs paint their open-link
 * button with. PushHandle.init feeds it from the app's active colour; it holds no value until then.
 */
object NotificationData {
    val colourChange: MutableLiveData<String> = MutableLiveData()
}
