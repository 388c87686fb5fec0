/*
 * Feeds pillar lists into Data.topNavData and checks what the top navigation RecyclerView shows.
 * It covers four things: cells sorted by order, the active position after a TOP navigation, the
 * badge state after a Balance page message, and names under the Synapse platform. The post helper
 * sets the LiveData and then runs the looper for 300 ms. That way the adapter's update reaches the
 * bound view holders before any cell is read.
 */
package com.evlevel.za.ui.adapters

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevel.za.AppHost
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.classes.JsInterface
import com.evlevel.za.enums.Platform
import com.evlevel.za.models.Pillar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopNavAdapterTest {
    @Test
    fun pillarsFollowOrderBadgesNeedALoginAndSynapseLowercasesNames() {
        val main = AppHost.start().get()
        val top = main.findViewById<RecyclerView>(R.id.topNavigation)!!
        fun cell(i: Int, id: Int) = top.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)!!
        fun names() = (0..2).map { cell(it, R.id.topNavMenuItems).text.toString() }
        fun post(pillars: ArrayList<Pillar>) { Data.topNavData.value = pillars; AppHost.loopUntil(300) { false } }
        // The pillars are given in order 3, 1, 2 so the assertion can show the sort. Only Big Wins
        // has a badge key.
        val pillars = arrayListOf(
            Pillar(order = 3, position = "3", codeName = "Big Wins", colour = "#00A826", url = "/big", countkey = "big", hasBadgeCount = true),
            Pillar(order = 1, position = "1", codeName = "Sport", url = "/sport"), Pillar(order = 2, position = "2", codeName = "Live", url = "/live"))
        post(pillars)
        assertEquals(listOf("Sport", "Live", "Big Wins"), names())
        HandleActiveLinks().handleNavigation(HandleActiveLinks.NavigationEvent.TOP, "/big")
        // Navigating to /big marks position 2, which is where Big Wins lands after sorting.
        assertEquals(2, TopNavAdapter.oldActivePosition)

        val page = shadowOf(main.findViewById<WebView>(R.id.mainView)!!).getJavascriptInterface("Android") as JsInterface
        // The ticket count for key big is 5, yet the badge stays hidden because this test never
        // logs in.
        page.postData("""{"message":"Balance","data":{"cashBalance":1,"freeBetBalance":0,"tickets":[{"key":"big","count":"5"}]}}""")
        AppHost.loopUntil(300) { false }
        assertEquals(View.GONE, cell(2, R.id.topNavBadge).visibility)

        // Under Synapse, posting the same pillars again shows the name lowercased, with its space
        // turned into a line break.
        Data.currentPlatform = Platform.Synapse
        post(pillars)
        assertEquals("big\nwins", names()[2])
    }
}
