package com.evlevel.za.ui.views.inbox

import com.evlevel.za.classes.Data
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.models.Action
import com.evlevel.za.utils.Utils
import com.ralnerel.ralnerel_notification.models.inbox.CtaAction
import com.ralnerel.ralnerel_notification.ui.inbox.InboxNotificationFragment

/**
 * The app's inbox: the notification package's inbox, fed with the player's inbox data. Closing it
 * removes it from the screen; a notification's link closes it and is opened like a push link.
 */
class InboxFragment : InboxNotificationFragment(Data.inboxData) {

    override fun closeInboxFragment() {
        Utils().hideInbox()
    }

    override fun linkActionInboxFragment(action: CtaAction) {
        Utils().hideInbox()
        HandleActiveLinks().handleCtaComponent(
            Action(action.action, action.actionValue, action.actionText)
        )
    }
}
