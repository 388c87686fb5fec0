/*
 * Checks that an ActionDialog shown in a host fragment's child fragment manager still reports its
 * clicks to the host after the activity is recreated and the fragment manager rebuilds both.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen that asks for an action, as the inbox does. */
class ActionHost : Fragment(), ActionDialog.ActionListener {
    override fun actionClick(dialogFragment: DialogFragment, isCloseButton: Boolean) {
        // Records whether each click came from the close button; the list lives in the companion
        // so it outlives the recreated host instance.
        clicks.add(isCloseButton)
    }

    companion object {
        val clicks = mutableListOf<Boolean>()
    }
}

@RunWith(RobolectricTestRunner::class)
class ActionDialogTest {
    @Test
    fun aRecreatedDialogStillReachesItsScreen() {
        // The colour in InboxRequestData is set before the dialog is created.
        InboxRequestData.activeColour.value = "#00A826"
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = ActionHost()
        controller.get().supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        ActionDialog.newInstance("Delete all", "Delete every notification?", actionListener = host).show(host.childFragmentManager, ActionDialog.TAG)
        // Idling lets the dialog show before the recreation.
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val recreated = controller.get().supportFragmentManager.findFragmentByTag("host")!!.childFragmentManager
        (recreated.findFragmentByTag(ActionDialog.TAG) as ActionDialog).requireView().requireViewById<View>(R.id.actionExecuteButton).performClick()
        // Exactly one click, from the execute button rather than the close button.
        assertEquals(listOf(false), ActionHost.clicks)
    }
}
