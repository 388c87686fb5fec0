/*
 * Shows a list of Pillar navigation items, sorted by their order field, as the rows of a
 * RecyclerView. Each bound row gets a label, badge, icon and highlight. Clicking a row hands the
 * item's url to HandleActiveLinks. Selection, column stretching and colouring are read from
 * companion fields shared by every adapter instance, so whatever sets them affects all top navs.
 * The init block registers a Picasso singleton before any row is bound, because binding loads
 * icons through Picasso.get().
 */
package com.evlevel.za.ui.adapters

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evlevel.za.R
import com.evlevel.za.classes.ChangeColour
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.classes.NetworkMonitorUtil
import com.evlevel.za.classes.PostMessage
import com.evlevel.za.classes.PostMessageTypes
import com.evlevel.za.databinding.TopNavItemsBinding
import com.evlevel.za.enums.Platform
import com.evlevel.za.models.Pillar
import com.evlevel.za.ui.views.activities.LaunchGame
import com.evlevel.za.ui.views.activities.MainActivity
import com.evlevel.za.utils.getDp
import com.squareup.picasso.Picasso

class TopNavAdapter(var activity: Activity,
                    var context: Context,
                    topNavItems: ArrayList<Pillar>?,
                    var topNavView: RecyclerView,
                    var moreText: AppCompatTextView): RecyclerView.Adapter<TopNavAdapter.TopNavViewHolder>(), LaunchGame {
    /**
     * Overwritten on each onCreateViewHolder; TopNavViewHolder copies its views from it at
     * construction, so a holder must be built straight after the inflate that fills it.
     */
    private lateinit var dataBind: TopNavItemsBinding

    /**
     * Null when no items were passed; sortedBy returns a new list and keeps the input order among
     * items with equal order.
     */
    private val sortedNavItems = topNavItems?.sortedBy { it.order }

    companion object{
        /**
         * Index of the highlighted row; a row is selected only when its position equals this
         * value.
         */
        var oldActivePosition = 0
        var stretchView = false
        /**
         * JvmName keeps this function's JVM name apart from the setter the stretchView property
         * already generates.
         */
        @JvmName("setStretchViewFn") fun setStretchView(value: Boolean) { stretchView = value }
        var bindWithColor = true
    }

    /**
     * The flag is per instance, so each new adapter tries registration again and relies on the
     * catch when a singleton already exists.
     */
    private var initializedPicasso = false

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!initializedPicasso) {
                try {
                    Picasso.setSingletonInstance(Picasso.Builder(context).build())
                } catch (e: Exception) {
                    // a singleton instance may already be set
                }
                initializedPicasso = true
            }
        }
    }
    /**
     * Delegates to the LaunchGame interface's default implementation.
     */
    override fun launchGame(launched: Boolean) {
        super.launchGame(launched)
    }

    /**
     * Returns 0 for a null or empty list.
     */
    override fun getItemCount(): Int {
        return if (sortedNavItems.isNullOrEmpty()){
            0
        }else {
            sortedNavItems.size
        }
    }



    override fun onBindViewHolder(holder: TopNavViewHolder, position: Int) {
        // On Synapse the first whitespace run becomes a line break and the text is lowercased,
        // e.g. "Live Betting" becomes "live\nbetting" over two lines with no minimum width;
        // otherwise the name stays on one line at least 70dp wide.
        holder.topNavItems.text = if (Data.currentPlatform == Platform.Synapse) {
            activity.runOnUiThread {
                holder.topNavItems.setLines(2)
                holder.topNavContainer.minWidth = getDp(0)
            }
            sortedNavItems?.get(position)?.codeName?.replaceFirst("\\s+".toRegex(), "\n")?.lowercase()
        } else {
            activity.runOnUiThread {
                holder.topNavItems.setLines(1)
                holder.topNavContainer.minWidth = getDp(70)
            }
            sortedNavItems?.get(position)?.codeName
        }
        holder.topNavBadge.text = sortedNavItems?.get(position)?.badgeCount.toString()
        holder.topNavContainer.isSelected = oldActivePosition == position

        //try to send a post message to the betslip bubble
        try {
            if (activity is MainActivity){
                val postMessage = activity as PostMessage
                // Reports whether the active item at oldActivePosition, not this row, is a bet
                // slip; it is sent on every bind, and any failure such as a failed cast is
                // ignored.
                postMessage.postMessage(PostMessageTypes.ShowBetSlip, sortedNavItems?.get(oldActivePosition)?.isBetSlip == true)
            }
        }catch (_: Exception){}
        // Turns stretching off, then navigates only when GetContext.context is set and a network
        // is available; the collapse of the expanded links runs either way.
        holder.topNavContainer.setOnClickListener {
            //stop stretching the top nav columns
            stretchView = false

            GetContext.context?.let {
                if (NetworkMonitorUtil(it).hasNetwork()){
                    if (Data.currentPlatform == Platform.Synapse){
                        // Case-insensitive check of the url for either launch marker.
                        if(sortedNavItems?.get(position)?.url?.contains("launchUrl",true) == true
                            || sortedNavItems?.get(position)?.url?.contains("launchGame",true) == true) {

                            launchGame(true)
                        }else{
                            launchGame(false)
                        }
                    }
                    HandleActiveLinks().handleNavigation(HandleActiveLinks.NavigationEvent.TOP, sortedNavItems?.get(position)?.url.toString())
                }
            }
            //be sure to collapse the expanded links for more
            MainActivity().openNavigation(moreText, topNavView)
        }

        // The logged-in value must be exactly true; a null value hides the badge.
        if (sortedNavItems?.get(position)?.hasBadgeCount == true && Data.isLoggedIn().value == true){
            holder.topNavBadge.visibility = View.VISIBLE
        }else{
            holder.topNavBadge.visibility = View.GONE
        }

        // A null or empty imageUrl falls back to a fixed icon; otherwise the imageUrl is appended
        // to the CMS host.
        if (sortedNavItems?.get(position)?.imageUrl.isNullOrEmpty()) {
            Picasso.get().load("https://cms.example/medialibraries/content.example/Nav-Items/Sport.svg").into(holder.topNavIcon)
        }else{
            Picasso.get().load("https://cms.example/"+sortedNavItems?.get(position)?.imageUrl).into(holder.topNavIcon)
        }

        // Only the selected row is coloured, and only while bindWithColor is set; other rows get a
        // transparent container and a badge tinted with the active colour.
        if (holder.topNavContainer.isSelected && bindWithColor){
            if (Data.currentPlatform == Platform.Synapse) {
                ChangeColour().setTopNavActiveColor(holder.topNavContainer,Data.activeColor.value ?: "#00A826")
            }else {
                // Requires the container background to be a LayerDrawable, or the cast throws.
                val backgroundDrawable = holder.topNavContainer.background as LayerDrawable
                setActiveLinkColor(backgroundDrawable, sortedNavItems?.get(position)?.colour ?: "#00A826")
            }
            holder.topNavBadge.backgroundTintList = ColorStateList.valueOf("#000000".toColorInt())
        }else{
            // Alpha 00, so the container is fully transparent.
            val color = "#00FFFFFF"
            ChangeColour().setTopNavActiveColor(holder.topNavContainer,color)
            holder.topNavBadge.backgroundTintList = ColorStateList.valueOf(Data.activeColor.value?.toColorInt() ?: Color.parseColor("#00A826"))
        }

        // MATCH_PARENT when stretching is on, WRAP_CONTENT otherwise.
        if (stretchView){
            stretchColumns(holder.topNavContainer, ViewGroup.LayoutParams.MATCH_PARENT)
        }else {
            stretchColumns(holder.topNavContainer, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopNavViewHolder {
        dataBind = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.top_nav_items, parent, false)
        return TopNavViewHolder(dataBind.root)
    }

    /**
     * Reassigning the layout params is what makes the view lay out again with the new width.
     */
    private fun stretchColumns(itemView: View, type: Int){
        val layoutParams = itemView.layoutParams
        layoutParams?.width = type
        itemView.layoutParams = layoutParams
    }

    /**
     * Inner so its fields can read the adapter's dataBind.
     */
    inner class TopNavViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val topNavContainer: ConstraintLayout = dataBind.topNavContainer
        val topNavItems: AppCompatTextView = dataBind.topNavMenuItems
        val topNavIcon: AppCompatImageView = dataBind.topNavIcon
        val topNavBadge: AppCompatTextView = dataBind.topNavBadge
    }

    /**
     * Sets a 2dp stroke in the given colour and a fill with alpha 0x99 prefixed, e.g. "#00A826"
     * gives fill "#9900A826"; colorStr is expected as "#RRGGBB".
     */
    private fun setActiveLinkColor(backgroundDrawable: LayerDrawable, colorStr: String){
        val bgColor = "#99" + colorStr.substringAfter("#")
        (backgroundDrawable.findDrawableByLayerId(R.id.active_link_background) as GradientDrawable)
            .setStroke(getDp(2), Color.parseColor(colorStr))
        (backgroundDrawable.findDrawableByLayerId(R.id.active_link_background) as GradientDrawable).setColor(Color.parseColor(bgColor))

    }
}
