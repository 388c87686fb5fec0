/*
 * Feeds an ExpandableListView in a navigation drawer: group titles come from parents, and each
 * group's Pillar rows come from children, keyed by that title. Group taps are not expanded here;
 * they are reported to the host context as a LeftGroupClicked call naming the group to close and
 * the group to open. currentOpenGroup remembers the last group tapped, and expandCount carries
 * state between successive getGroupView calls to place shadows. A child tap, when the network is
 * up, logs out, opens banking or hands the url to HandleActiveLinks, and the drawer closes in
 * every case.
 */
package com.evlevel.za.ui.adapters

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.BaseExpandableListAdapter
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.classes.NetworkMonitorUtil
import com.evlevel.za.classes.SportsBookFun
import com.evlevel.za.databinding.LeftNavChildItemsBinding
import com.evlevel.za.databinding.LeftNavGroupItemsBinding
import com.evlevel.za.models.Pillar
import com.evlevel.za.objects.Preferences
import com.evlevel.za.ui.views.home.HomeFragment
import com.squareup.picasso.Picasso

/**
 * Preconditions: every entry of parents must be a key in children, since lookups use !!.
 * children.size must equal parents.size, since getGroupCount counts the map. context must
 * implement LeftGroupClicked and LifecycleOwner for the casts below.
 */
class LeftNavAdapter(
    private var drawerLayout: DrawerLayout,
    internal var context: Context,
    private val children: HashMap<String, ArrayList<Pillar>>,
    private val parents: Array<String>
) : BaseExpandableListAdapter(), HomeFragment.SportsBookListener {
    interface LeftGroupClicked {
        fun leftGroupClicked(close: Int?, open: Int?)
    }

    companion object {
        /**
         * Kept in the companion, so it is shared by every LeftNavAdapter instance and carries over
         * to a newly created adapter; it starts at group 0.
         */
        private var currentOpenGroup: Int = 0
    }

    private var isLoggedInPrefs: SharedPreferences? = null
    /**
     * Set to 2 by an expanded group and lowered by 1 by each collapsed group, so only the first
     * collapsed group built after an expanded one sees a positive value. Example with group 1
     * expanded and views built in order 0 to 3: group 0 takes 1 to 0 and shows no shadow, group 1
     * sets 2, group 2 takes 2 to 1 and shows the top shadow, and group 3 takes 1 to 0 and shows
     * none.
     */
    private var expandCount: Int = 1


    override fun getGroupCount(): Int {
        return children.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return this.children[this.parents[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return parents[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return children[parents[groupPosition]]!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Ids are plain positions, so they do not follow items across data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new binding is inflated on each call, and convertView is not reused.
        val leftNavBinding = LeftNavGroupItemsBinding.inflate(LayoutInflater.from(context), parent, false)

        try {
            leftNavBinding.groupTitle.text = parents[groupPosition]
        } catch (e: Exception) {
        }

        if (isExpanded) {
            expandCount = 2
            leftNavBinding.navTopShadow.visibility = View.GONE
            leftNavBinding.navBottomShadow.visibility = View.VISIBLE
            leftNavBinding.groupTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_up,
                0
            )
        } else {
            expandCount -= 1
            // Group 0 never gets a top shadow.
            if (expandCount > 0 && groupPosition != 0) {
                leftNavBinding.navTopShadow.visibility = View.VISIBLE
                leftNavBinding.navBottomShadow.visibility = View.GONE
            } else {
                leftNavBinding.navTopShadow.visibility = View.GONE
                leftNavBinding.navBottomShadow.visibility = View.GONE
            }

            leftNavBinding.groupTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_arrow_down_vuvu,
                0
            )
        }

        leftNavBinding.groupTitle.setOnClickListener {
            val clicked: LeftGroupClicked = context as LeftGroupClicked
            // With several groups, an expanded header asks to close and reopen currentOpenGroup. A
            // collapsed header that is already currentOpenGroup asks only to open, and any other
            // collapsed header asks to close currentOpenGroup and open itself. The tapped group
            // then becomes current. Example: with current 1, tapping collapsed group 3 calls
            // leftGroupClicked(1, 3), and current becomes 3.
            if (groupCount > 1) {
                if (isExpanded) {
                    clicked.leftGroupClicked(currentOpenGroup, currentOpenGroup)
                } else {
                    if (currentOpenGroup == groupPosition) {
                        clicked.leftGroupClicked(null, groupPosition)
                    } else {
                        clicked.leftGroupClicked(currentOpenGroup, groupPosition)
                    }
                }

                currentOpenGroup = groupPosition
            } else {
                // With a single group, the header toggles: close when expanded, open when
                // collapsed. currentOpenGroup is left unchanged.
                if (isExpanded) {
                    clicked.leftGroupClicked(currentOpenGroup, null)
                } else {
                    clicked.leftGroupClicked(null, currentOpenGroup)
                }
            }
        }

        return leftNavBinding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val leftNavBinding = LeftNavChildItemsBinding.inflate(LayoutInflater.from(context), parent, false)
        val child: Pillar? = this.children[this.parents[groupPosition]]?.get(childPosition)
        // Read on every child bind, and GetContext.context must be non-null here.
        isLoggedInPrefs = Preferences.customPreference(GetContext.context!!, "IS_LOGGED_IN")
        leftNavBinding.childTitle.text = child?.codeName
        // Icon rules: non-account rows hide the icon, and account rows with an image load it
        // unless the group title is "Customer Hub". Account rows without an image show the tinted
        // logout icon only when codeName equals the logout string; otherwise the icon keeps its
        // layout visibility.
        if (child?.isAccount == true) {
            if (child.imageUrl.isNullOrEmpty()) {
                if (child.codeName == context.getString(R.string.logout)) {
                    leftNavBinding.childIcon.visibility = View.VISIBLE
                    leftNavBinding.childIcon.setImageResource(R.drawable.vuvuzela_logout)
                    // The tint follows Data.activeColor while the context's lifecycle is active.
                    // mutate() keeps the tint off other drawables that share the same resource
                    // state, and Color.parseColor throws if the value is not a colour string.
                    Data.activeColor.observe(context as LifecycleOwner, Observer {
                        if (leftNavBinding.childIcon.drawable != null) {
                            var drawable: Drawable =
                                DrawableCompat.wrap(leftNavBinding.childIcon.drawable)
                            drawable = drawable.mutate()
                            DrawableCompat.setTint(drawable, Color.parseColor(Data.activeColor.value!!))
                        }

                    })
                }
            } else {
                if (getGroup(groupPosition) != "Customer Hub") {
                    leftNavBinding.childIcon.visibility = View.VISIBLE
                    Picasso.get()
                        .load("https://cms1.sportsbook.example/" + child.imageUrl)
                        .into(leftNavBinding.childIcon)
                } else {
                    leftNavBinding.childIcon.visibility = View.GONE
                }
            }



        } else {
            leftNavBinding.childIcon.visibility = View.GONE
        }
        leftNavBinding.childTitle.setOnClickListener {

            // Without network, the tap only closes the drawer.
            if (NetworkMonitorUtil(GetContext.context!!).hasNetwork()) {
                // Logout is matched by title text, ignoring case. Login state is then cleared in
                // preferences and in Data before the cookie is cleared and the LOGOUT script
                // fires.
                if (leftNavBinding.childTitle.text.toString().equals(context.getString(R.string.logout), true)) {
                    isLoggedInPrefs?.let { prefs -> Preferences.setLoggedIn(prefs, false) }
                    Data.isLoggedIn().value = false
                    clearCookies()
                    SportsBookFun().handleScript(SportsBookFun.ScriptToFire.LOGOUT)
                    drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    // Matching is a case-insensitive substring test on the text of
                    // menuTitleResourceString.
                    if (child?.menuTitleResourceString.toString().contains("DepositFunds", true)) {
                        SportsBookFun().handleScript(SportsBookFun.ScriptToFire.BANKING)
                        drawerLayout.closeDrawer(GravityCompat.START)
                    } else {
                        HandleActiveLinks().handleNavigation(HandleActiveLinks.NavigationEvent.LEFT,
                            child?.url.toString()
                        )
                        drawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
            } else {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

        }

        return leftNavBinding.root
    }

    /**
     * Children are not selectable through the list, so taps are handled only by the childTitle
     * listener.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    /**
     * Overwrites one cookie for that address with an empty value and an expiry in the past, which
     * makes CookieManager drop it.
     */
    private fun clearCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie("https://uat.sportsbook-zm.example/", "Lemony=;expires=Mon, 17 Oct 2011 10:47:11 UTC;")
    }
}
