/*
 * Robolectric run of a full start that prints what the main screen shows instead of asserting it.
 * It starts the app through AppHost and collects the visible texts of the toolbar and the top
 * navigation. It then lists the drawer groups with their children, the bottom bar titles and the
 * web view's last loaded URL, and draws the window into target/start.png. Native graphics mode
 * makes the draw produce real pixels.
 */
package com.evlevel.za

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The README's start: the app from its launcher to the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val main = AppHost.start().get()
        val root = main.window.decorView
        // Walks the views depth first. A view that is not VISIBLE hides its whole subtree, and
        // blank texts are dropped.
        fun texts(view: View?): List<String> = when {
            view == null || view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        println("Toolbar: " + texts(root.findViewById(R.id.toolbar)))
        println("Top pillars: " + texts(root.findViewById<RecyclerView>(R.id.topNavigation)))
        // The drawer is skipped when its list has no adapter. Children that are Pillar models
        // print their codeName, and any other child prints as it is.
        root.findViewById<ExpandableListView>(R.id.leftNavItems)!!.expandableListAdapter?.let { drawer ->
            for (g in 0 until drawer.groupCount) {
                println("Drawer group " + drawer.getGroup(g) + ": " + (0 until drawer.getChildrenCount(g)).map { (drawer.getChild(g, it) as? com.evlevel.za.models.Pillar)?.codeName ?: drawer.getChild(g, it) })
            }
        }
        val bottom = root.findViewById<BottomNavigationView>(R.id.vuvuBottomNav)!!.menu
        println("Bottom bar: " + (0 until bottom.size()).map { bottom.getItem(it).title })
        println("Web page: " + shadowOf(root.findViewById<WebView>(R.id.mainView)).lastLoadedUrl)
        // coerceAtLeast(1) keeps createBitmap from getting a zero size when the window has not
        // been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The folder is created first. PNG is lossless, so the quality of 100 has no effect.
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/start.png")
    }
}
