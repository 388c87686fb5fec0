/*
 * Feeds a RecyclerView with Pillar links for a bottom menu and handles taps on them. Each row
 * shows the pillar's codeName, a "new" badge, and an icon, loaded remotely only on the Synapse
 * platform. DiffUtil treats two pillars as the same item with the same content when their codeName
 * matches. A tap either opens the login dialog for account links while logged out, or navigates
 * through HandleActiveLinks, choosing the event by which layout holds a pillar with the same
 * codeName. After either path, the container given to the constructor is hidden.
 */
package com.evlevel.za.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.databinding.RecyclerMoreLinksBinding
import com.evlevel.za.enums.Platform
import com.evlevel.za.models.LayoutName
import com.evlevel.za.models.Pillar
import com.evlevel.za.ui.views.login.LoginDialog
import com.evlevel.za.utils.Utils
import com.squareup.picasso.Picasso

/**
 * bottomLinksContainer is the view animated away after every row tap.
 */
class BottomLinksAdapter(private val bottomLinksContainer: ConstraintLayout): ListAdapter<Pillar, BottomLinksAdapter.BottomLinkViewHolder>(Companion) {
    companion object: DiffUtil.ItemCallback<Pillar>() {
        override fun areItemsTheSame(oldItem: Pillar, newItem: Pillar): Boolean {
            return oldItem.codeName === newItem.codeName
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Pillar, newItem: Pillar): Boolean {
            // Because only codeName is compared, a change to isNew, url or imageUrl on an
            // otherwise matching pillar does not rebind its row.
            return oldItem.codeName == newItem.codeName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomLinkViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binder = RecyclerMoreLinksBinding.inflate(layoutInflater, parent, false)
        return BottomLinkViewHolder(binder)
    }

    override fun onBindViewHolder(holder: BottomLinkViewHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Whatever argument is passed, stable ids are switched on.
     */
    override fun setHasStableIds(hasStableIds: Boolean) = super.setHasStableIds(true)

    /**
     * Ids follow the row position, not the pillar, so an item moved to another position gets a
     * different id.
     */
    override fun getItemId(position: Int): Long = position.toLong()


    inner class BottomLinkViewHolder(private val binder: RecyclerMoreLinksBinding): RecyclerView.ViewHolder(binder.root) {
        fun bind(item: Pillar) {
            binder.bottomLink.text = item.codeName
            binder.bottomLinkNew.visibility = if (item.isNew) View.VISIBLE else View.GONE

            if (Data.currentPlatform == Platform.Synapse) {
                binder.bottomLinkIcon.visibility = View.VISIBLE
                // The bundled bottom_featured drawable shows while the image loads and stays if
                // loading fails.
                Picasso.get()
                    .load("https://cms1.brand.example/${item.imageUrl}")
                    .placeholder(R.drawable.bottom_featured)
                    .error(R.drawable.bottom_featured)
                    .into(binder.bottomLinkIcon)
            } else
                binder.bottomLinkIcon.visibility = View.GONE

            itemView.setOnClickListener {
                // If Data.allNavData or its pillars is null, both lookups give null and the click
                // falls to the default branch.
                val topRoute = Data.allNavData?.pillars?.filter { it.layoutName == LayoutName.Top }?.find { it.codeName == item.codeName }
                val leftRoute = Data.allNavData?.pillars?.filter { it.layoutName == LayoutName.Left }?.find { it.codeName == item.codeName }

                // Comparing with false means an unknown (null) login state skips the dialog and
                // navigates instead.
                if (item.isAccount && Data.isLoggedIn().value == false)
                    LoginDialog.newInstance(item.url).show(GetContext.getContext()!!.supportFragmentManager, LoginDialog.TAG)
                else {
                    // Top wins when the codeName exists in both layouts; with no match at all the
                    // LEFT event is used, exactly as for a left match.
                    when {
                        topRoute != null -> HandleActiveLinks().handleNavigation(
                            HandleActiveLinks.NavigationEvent.TOP, item.url.toString())
                        leftRoute != null -> HandleActiveLinks().handleNavigation(
                            HandleActiveLinks.NavigationEvent.LEFT, item.url.toString())
                        else -> {
                            HandleActiveLinks().handleNavigation(
                                HandleActiveLinks.NavigationEvent.LEFT, item.url.toString())
                        }
                    }
                }

                // This runs after both paths, so the menu also hides when the login dialog opens.
                Utils().animateHide(bottomLinksContainer)
            }
        }
    }
}
