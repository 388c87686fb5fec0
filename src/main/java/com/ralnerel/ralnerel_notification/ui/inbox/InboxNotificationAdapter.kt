/*
 * Shows inbox notifications in a RecyclerView and reports taps, long presses, menu choices and the
 * end of the list to an OnItemListener. Items are diffed by notificationId and redrawn when any
 * constructor field or isSelected changes. Selection state sits in two companion fields shared by
 * every instance of the adapter. The adapter only reads longClickActive, and toggleSelection keeps
 * longClickCount. Opening an unread row marks the event read in place, lowers the shared inbox
 * counter and then reports the click.
 */
package com.ralnerel.ralnerel_notification.ui.inbox

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.databinding.InboxNotificationItemBinding
import com.ralnerel.ralnerel_notification.models.inbox.CtaAction
import com.ralnerel.ralnerel_notification.models.inbox.NotificationEvent
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.NotificationUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows of the inbox, in the order of the shared list. A tap opens a notification (marking it read)
 * or, in selection mode, selects it; a long press starts or extends the selection; the row menu
 * toggles the read state or deletes. Reaching the last row asks for more.
 */
class InboxNotificationAdapter(private val listener: OnItemListener) :
    ListAdapter<NotificationEvent, InboxNotificationAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /** Selection mode: on while any row is selected. */
        var longClickActive: Boolean = false

        /** The number of selected rows. */
        var longClickCount: Int = 0

        /**
         * isSelected is declared outside the data class constructor, so equals ignores it; it is
         * compared on its own so that a change in selection redraws the row.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NotificationEvent>() {
            override fun areItemsTheSame(oldItem: NotificationEvent, newItem: NotificationEvent) =
                oldItem.notificationId == newItem.notificationId

            override fun areContentsTheSame(oldItem: NotificationEvent, newItem: NotificationEvent) =
                oldItem == newItem && oldItem.isSelected == newItem.isSelected
        }
    }

    interface OnItemListener {
        fun onItemClick(notificationId: String, isLongClickSelected: Boolean, isSelected: Boolean, isRead: Boolean)
        fun onItemMenuClick(isDelete: Boolean, notificationId: String, fromSwipe: Boolean = false, fromMulti: Boolean = false)
        fun onItemLongPress(notificationId: String?, notificationSelected: Boolean)
        fun onLinkClick(ctaAction: CtaAction)
        fun onLoadMore()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(InboxNotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
        // This runs each time the last row binds, which also happens when that row is rebound by
        // notifyItemChanged or scrolled back into view.
        if (position == itemCount - 1) {
            listener.onLoadMore()
        }
    }

    inner class ViewHolder(private val binding: InboxNotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view and listener is set again on each bind because holders are reused for other
         * events.
         */
        fun bind(event: NotificationEvent) {
            val context = binding.root.context
            binding.inboxItemTitle.text = event.title
            binding.inboxItemTitle.setTypeface(null, if (event.isRead) Typeface.NORMAL else Typeface.BOLD)
            binding.inboxItemMessage.text = event.message
            binding.inboxItemDate.text = displayDate(event.createdDate)
            binding.inboxItemUnread.visibility = if (event.isRead) View.INVISIBLE else View.VISIBLE
            val icon = NotificationUtils().loadLocalIcons(context, event.category ?: "")
            binding.inboxItemIcon.setImageResource(icon)
            // The check mark shows only while selection mode is on, so an isSelected left over
            // from an earlier round stays hidden.
            binding.inboxItemSelected.visibility =
                if (longClickActive && event.isSelected) View.VISIBLE else View.GONE

            binding.root.setOnClickListener { open(event) }
            binding.root.setOnLongClickListener {
                toggleSelection(event)
                true
            }
            binding.inboxItemMenu.setOnClickListener { showMenu(it, event) }
        }

        private fun open(event: NotificationEvent) {
            // In selection mode a tap selects or unselects the row instead of opening it.
            if (longClickActive) {
                toggleSelection(event)
                return
            }
            // isRead is changed on the item itself, so a later list holding the same object shows
            // DiffUtil no difference; notifyItemChanged redraws the row directly.
            if (!event.isRead) {
                event.isRead = true
                // A null counter stays null. For example, 5 unread becomes 4.
                InboxRequestData.inboxCounter.value = InboxRequestData.inboxCounter.value?.minus(1)
                notifyItemChanged(bindingAdapterPosition)
                // Only an unread event reports a click, with isRead true; opening a read event
                // goes straight to its link.
                listener.onItemClick(event.notificationId ?: "", false, event.isSelected, true)
            }
            // The link is reported when action or actionValue is set, whether or not the event was
            // already read.
            event.ctaAction?.let { action ->
                if (!action.action.isNullOrEmpty() || !action.actionValue.isNullOrEmpty()) {
                    listener.onLinkClick(action)
                }
            }
        }

        /**
         * For example, with selection mode off, a long press on a row still marked selected
         * selects it again and takes the count from 0 to 1.
         */
        private fun toggleSelection(event: NotificationEvent) {
            // A row selected in an earlier selection round counts as unselected.
            val selected = !(longClickActive && event.isSelected)
            event.isSelected = selected
            // The count never goes below 0.
            longClickCount = if (selected) longClickCount + 1 else maxOf(longClickCount - 1, 0)
            listener.onItemLongPress(event.notificationId, selected)
            notifyItemChanged(bindingAdapterPosition)
        }

        private fun showMenu(anchor: View, event: NotificationEvent) {
            val popup = PopupMenu(anchor.context, anchor)
            // The first item's title follows the current isRead state; its id is MENU_READ, and
            // any id other than MENU_DELETE is reported as a read toggle.
            popup.menu.add(0, MENU_READ, 0,
                if (event.isRead) R.string.inbox_mark_as_unread else R.string.inbox_mark_as_read)
            popup.menu.add(0, MENU_DELETE, 1, R.string.inbox_delete)
            popup.setOnMenuItemClickListener { item ->
                listener.onItemMenuClick(item.itemId == MENU_DELETE, event.notificationId ?: "")
                true
            }
            popup.show()
        }

        /** "yyyy-MM-ddTHH:mm:ss" as "dd MMM yyyy HH:mm"; any other text is shown as it came. */
        private fun displayDate(createdDate: String?): String? {
            if (createdDate.isNullOrEmpty()) return createdDate
            return try {
                // Locale.ROOT keeps parsing independent of the device language, while the output
                // uses the device locale for month names; text after the seconds is ignored
                // because parse(String) need not consume the whole string.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).parse(createdDate)
                if (date == null) createdDate
                else SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault()).format(date)
            } catch (e: ParseException) {
                createdDate
            }
        }
    }
}

/**
 * Item ids of the row menu, read back in its click listener.
 */
private const val MENU_READ = 1
private const val MENU_DELETE = 2
