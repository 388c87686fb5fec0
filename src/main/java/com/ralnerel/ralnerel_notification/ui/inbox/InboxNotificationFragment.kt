/*
 * Hosts a swipeable, selectable inbox list whose data lives in the shared InboxRequestData holder
 * and whose network calls go through InboxNotificationViewModel. onCreate stores the request
 * settings, onCreateView binds the view model, and onViewCreated wires the list, the LiveData
 * observers, the swipe gestures and the toolbar buttons. Taps, long presses, menu actions and
 * swipes all end in onItemMenuClick or the view model. That method edits the cached notification
 * list and the unread counter in place, then tells the adapter what changed. Subclasses supply
 * only closing and link handling, and ApiFailure lets failed requests reset the visible inbox
 * views.
 */
package com.ralnerel.ralnerel_notification.ui.inbox

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralnerel.ralnerel_notification.GetCurrentContext
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.databinding.FragmentInboxNotificationBinding
import com.ralnerel.ralnerel_notification.models.inbox.CtaAction
import com.ralnerel.ralnerel_notification.models.inbox.InboxNotificationResponse
import com.ralnerel.ralnerel_notification.models.inbox.NotificationEvent
import com.ralnerel.ralnerel_notification.ui.dialogs.ActionDialog
import com.ralnerel.ralnerel_notification.ui.dialogs.DialogFilter
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.InboxRequestDataObject

/**
 * Abstract base that a host screen subclasses to decide how the inbox closes and how
 * call-to-action links open. The InboxRequestDataObject it receives is pushed into
 * InboxRequestData in onCreate, before any view exists.
 */
abstract class InboxNotificationFragment(
    private val inboxRequestDataObject: InboxRequestDataObject
) : Fragment(), InboxNotificationAdapter.OnItemListener, ActionDialog.ActionListener,
    DialogFilter.OnItemFilterListener {
    /**
     * Assigned in onCreateView, so it must not be touched before that callback runs.
     */
    private lateinit var binder: FragmentInboxNotificationBinding
    private var inboxNotificationAdapter: InboxNotificationAdapter? = null
    /**
     * IDs currently picked through long press or select-all; a null ID is stored as an empty
     * string.
     */
    private var notificationIds: ArrayList<String> = ArrayList()
    /**
     * While true, swipes neither draw their coloured background nor trigger any action, so
     * gestures cannot clash with multi-selection.
     */
    private var lockSwipe: Boolean = false
    /**
     * One Paint is reused for every swipe frame so that drawing allocates no new Paint while the
     * finger moves.
     */
    private val paint = Paint()
    private lateinit var viewModel: InboxNotificationViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binder = FragmentInboxNotificationBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so it lives as long as the fragment and not
        // the activity.
        viewModel = ViewModelProvider(this)[InboxNotificationViewModel::class.java]
        binder.inboxViewModel = viewModel
        // Data binding needs a lifecycle owner before it can observe the view model's LiveData in
        // the layout.
        binder.lifecycleOwner = this
        return binder.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the request settings are already in place when the view
        // model first loads data.
        InboxRequestData().setInboxRequestData(inboxRequestDataObject)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder.inboxClose.setOnClickListener {
            closeInboxFragment()
        }

        inboxNotificationAdapter = InboxNotificationAdapter(this)

        binder.inboxNotificationRecyclerview.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = inboxNotificationAdapter
            // No item animator, so the frequent notifyItemChanged calls redraw rows in place
            // without a fade.
            itemAnimator = null
        }

        // The refresh flag is set back to false once page 0 has been requested, so one signal
        // causes only one reload.
        PushHandle.refreshContent.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.getInboxNotification(0)
                PushHandle.refreshContent.postValue(false)
            }
        }
        InboxRequestData.inboxNotificationResponse.observe(viewLifecycleOwner) {
            binder.swipeContainer.isRefreshing = false
            if (it?.notifications?.size!! > 0) {
                // Submitting null first makes the adapter drop its old list, so a list object
                // changed in place is shown again in full.
                inboxNotificationAdapter?.submitList(null)
                inboxNotificationAdapter?.submitList(it.notifications)
                binder.noNotification.visibility = View.GONE
            } else {
                inboxNotificationAdapter?.submitList(null)
                binder.noNotification.visibility = View.VISIBLE
            }
        }
        addSwipeToItems()

        binder.inboxProgressBar.indeterminateDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.parseColor(InboxRequestData.activeColour.value as String),
                BlendModeCompat.SRC_ATOP
            )
        binder.swipeContainer.setColorSchemeColors(
            Color.parseColor(
                InboxRequestData.activeColour.value as String
            )
        )
        // Pull-to-refresh reloads page 0, puts the filter back to the last 30 days and hides the
        // marker for an active filter.
        binder.swipeContainer.setOnRefreshListener {
            viewModel.getInboxNotification(0)
            DialogFilter.filterType = DialogFilter.FilterType.LAST30DAYS
            binder.filterDotContainer.visibility = View.GONE
        }
        // Both batch buttons clear the select-all toggle before handleMultiSelect empties the
        // selection.
        binder.inboxMarkAsReadSelected.setOnClickListener {
            binder.inboxSelectAll.isSelected = false
            handleMultiSelect(false)
        }
        binder.inboxDeleteSelected.setOnClickListener {
            binder.inboxSelectAll.isSelected = false
            handleMultiSelect(true)
        }

        binder.inboxFilter.setOnClickListener {
            DialogFilter.newInstance(this).show(requireActivity().supportFragmentManager, "DialogFilter")
        }

        binder.inboxSelectAll.setOnClickListener {
            // The toggle keeps its own state in isSelected, and that state picks select-all or
            // clear-all.
            it.isSelected = !it.isSelected
            handleAllSelection(it.isSelected)
        }

    }

    override fun onItemClick(
        notificationId: String,
        isLongClickSelected: Boolean,
        isSelected: Boolean,
        isRead: Boolean
    ) {
        // Sends this one notification's read state to the server and leaves the local list and the
        // counter as they are.
        viewModel.updateInboxNotificationStatus(arrayListOf(notificationId), isRead);
    }

    /**
     * Central local update for delete and read changes. fromSwipe selects a full redraw, and
     * fromMulti means a batch request has already been sent, so no per-item request is made here.
     * The event is found by ID in the cached response, and when no response exists its position
     * falls back to 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemMenuClick(
        isDelete: Boolean,
        notificationId: String,
        fromSwipe: Boolean,
        fromMulti: Boolean
    ) {
        val event: NotificationEvent? =
            InboxRequestData.inboxNotificationResponse.value?.notifications?.find {
                it?.notificationId == notificationId
            }

        val position =
            InboxRequestData.inboxNotificationResponse.value?.notifications?.indexOf(
                event
            )

        // Delete path: an unread item also lowers the unread counter, and the row is removed from
        // the cache before the adapter is told.
        if (isDelete) {
            if (!event!!.isRead) {
                InboxRequestData.inboxCounter.value =
                    InboxRequestData.inboxCounter.value?.minus(1)
            }
            InboxRequestData.inboxNotificationResponse.value
                ?.notifications?.removeAt(position ?: 0)
            binder.inboxNotificationRecyclerview.adapter?.notifyItemRemoved(position ?: 0)
            // Batch deletes were already sent in handleMultiSelect, so only single deletes call
            // the server here.
            if (!fromMulti) {
                viewModel.deleteInboxNotification(arrayListOf(notificationId))
            }
            // Once the last item is gone, the list is cleared and the empty-state view appears.
            if (InboxRequestData.inboxNotificationResponse.value?.notifications?.size == 0) {
                inboxNotificationAdapter?.submitList(null)
                binder.noNotification.visibility = View.VISIBLE
            }
        } else {
            // A batch read only marks items read. The counter drops just for items that were
            // unread, so items already read are not counted twice.
            if (fromMulti) {
                if (!event!!.isRead) {
                    InboxRequestData.inboxCounter.value =
                        InboxRequestData.inboxCounter.value?.minus(1)
                }
            }
            if (event != null) {
                // Outside a batch this toggles the state. For example, an unread item swiped right
                // becomes read, the counter goes from 5 to 4, and the server gets true.
                event.isRead = fromMulti || !event.isRead
            }
            // A single swipe redraws every row, because the swiped row has been moved off screen
            // and must be drawn back in place. Other changes redraw only the affected row.
            if (fromSwipe && !fromMulti)
                inboxNotificationAdapter?.notifyDataSetChanged()
            else
                inboxNotificationAdapter?.notifyItemChanged(position ?: 0)
            if (!fromMulti) {
                if (event?.isRead == true) {
                    InboxRequestData.inboxCounter.value =
                        InboxRequestData.inboxCounter.value?.minus(1)
                } else {
                    InboxRequestData.inboxCounter.value =
                        InboxRequestData.inboxCounter.value?.plus(1)
                }
                viewModel.updateInboxNotificationStatus(
                    arrayListOf(event?.notificationId ?: ""),
                    event?.isRead ?: false
                )
            }
        }
    }

    /**
     * Adds or removes the ID and derives all selection state from the list size. The first
     * selection turns on long-click mode, locks swipes and shows the batch menu, and clearing the
     * last one reverses all three.
     */
    override fun onItemLongPress(notificationId: String?, notificationSelected: Boolean) {
        if (notificationSelected) {
            notificationIds.add(notificationId ?: "")
        } else {
            notificationIds.remove(notificationId ?: "")
        }

        InboxNotificationAdapter.longClickActive = notificationIds.size > 0
        lockSwipe = notificationIds.size > 0
        showMenu(notificationIds.size > 0)
    }

    override fun onLinkClick(ctaAction: CtaAction) {
        linkActionInboxFragment(ctaAction)
    }

    /**
     * The batch request is sent once for every selected ID. Each ID then goes through
     * onItemMenuClick with fromMulti set, which updates the cache, the counter and the rows
     * without further requests. Afterwards the selection state, the swipe lock and the menu are
     * reset, and the ID list is emptied last.
     */
    private fun handleMultiSelect(isDelete: Boolean) {

        if (isDelete) {
            viewModel.deleteInboxNotification(notificationIds)
        } else {
            viewModel.updateInboxNotificationStatus(notificationIds, true)
        }
        for (item in notificationIds) {
            onItemMenuClick(isDelete, item, false, true)
        }
        InboxNotificationAdapter.longClickCount = 0
        InboxNotificationAdapter.longClickActive = false
        lockSwipe = false
        showMenu(false)
        notificationIds.clear()
    }

    /**
     * The three batch controls are always shown or hidden together.
     */
    private fun showMenu(shouldShowMenu: Boolean) {
        val state = if (shouldShowMenu) View.VISIBLE else View.GONE
        binder.inboxMarkAsReadSelected.visibility =
            state
        binder.inboxDeleteSelected.visibility = state
        binder.inboxSelectAll.visibility = state
    }

    /**
     * Marks every cached event as selected or not and rebuilds the ID list from the events. The
     * adapter's long-click count is set to the item count or 0, and all rows are redrawn so their
     * selection markers update.
     */
    private fun handleAllSelection(selectAll: Boolean) {
        notificationIds.clear()
        InboxRequestData.inboxNotificationResponse.value?.notifications?.forEachIndexed { index, event ->
            event?.isSelected = selectAll
            InboxRequestData.inboxNotificationResponse.value!!.notifications[index] =
                event
            if (selectAll) {
                event?.notificationId.let { notificationIds.add(it ?: "") }
            }
        }
        showMenu(selectAll)
        InboxNotificationAdapter.longClickActive = selectAll
        lockSwipe = selectAll
        InboxNotificationAdapter.longClickCount =
            if (selectAll) inboxNotificationAdapter?.itemCount ?: 0 else 0
        inboxNotificationAdapter?.notifyItemRangeChanged(0, inboxNotificationAdapter?.itemCount ?: 0)
    }

    private fun addSwipeToItems() {
        // Drag flags are 0 and swipe flags cover left and right, so rows can be swiped but never
        // reordered.
        val simpleCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return false
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // When swipes are locked for multi-selection, the callback ignores the
                    // finished swipe.
                    if (!lockSwipe) {
                        val position = viewHolder.adapterPosition

                        // The event is read from the cache at the swiped row's adapter position,
                        // which assumes the adapter and the cache hold the same order.
                        val event = (InboxRequestData.inboxNotificationResponse.value!! as InboxNotificationResponse?)?.notifications?.get(
                            position
                        )

                        // Left swipe deletes, right swipe toggles the read state
                        when (direction) {
                            ItemTouchHelper.LEFT -> {
                                onItemMenuClick(true, event?.notificationId ?: "");
                            }

                            ItemTouchHelper.RIGHT -> {
                                onItemMenuClick(false, event?.notificationId ?: "", fromSwipe = true);
                            }
                        }
                    }
                }

                @SuppressLint("UseCompatLoadingForDrawables")
                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    // A locked swipe also skips super.onChildDraw, so the row is neither painted
                    // nor moved during the gesture.
                    if (!lockSwipe) {
                        val position = viewHolder.adapterPosition
                        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                            val itemView = viewHolder.itemView
                            // A positive dX means a swipe to the right (read toggle), and a
                            // negative one means a swipe to the left (delete).
                            if (dX > 0) {
                                // Uses the host's active colour and falls back to a fixed green
                                // when none is set.
                                paint.color = Color.parseColor(
                                    InboxRequestData.activeColour.value
                                        ?: "#00A826"
                                )
                                val background =
                                    RectF(
                                        itemView.left.toFloat(),
                                        itemView.top.toFloat(),
                                        dX,
                                        itemView.bottom.toFloat()
                                    )
                                c.drawRect(background, paint)
                                // The icon shows the action the swipe will perform: an item
                                // already read shows mark-as-unread, and any other item shows
                                // mark-as-read.
                                val icon: Bitmap =
                                    if (InboxRequestData.inboxNotificationResponse.value?.notifications?.get(
                                            position
                                        )?.isRead == true
                                    )
                                        AppCompatResources.getDrawable(
                                            requireContext(),
                                            R.drawable.ic_mark_as_unread
                                        )!!.toBitmap()
                                    else
                                        AppCompatResources.getDrawable(
                                            requireContext(),
                                            R.drawable.ic_mark_as_read
                                        )!!.toBitmap()

                                // Fixed pixel offsets give the read icon a 70 by 60 pixel box near
                                // the row's top-left corner, whatever the screen density.
                                val iconDest = RectF(
                                    itemView.left.toFloat() + 30,
                                    itemView.top.toFloat() + 50,
                                    itemView.left.toFloat() + 100,
                                    itemView.top.toFloat() + 110
                                )
                                c.drawBitmap(icon, null, iconDest, paint)
                            } else {
                                paint.color = ContextCompat.getColor(requireContext(), R.color.red)
                                // dX is negative here, so right plus dX to right covers the part
                                // of the row uncovered as it slides left.
                                val background =
                                    RectF(
                                        itemView.right.toFloat() + dX,
                                        itemView.top.toFloat(),
                                        itemView.right.toFloat(),
                                        itemView.bottom.toFloat()
                                    )
                                c.drawRect(background, paint)
                                val icon: Bitmap = AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_delete
                                )!!.toBitmap()
                                // The delete icon box spans right minus 84 to right minus 30,
                                // which is 54 by 60 pixels, with the same top offsets as the read
                                // icon.
                                val iconDest = RectF(
                                    itemView.right.toFloat() - 84,
                                    itemView.top.toFloat() + 50,
                                    itemView.right.toFloat() - 30,
                                    itemView.top.toFloat() + 110
                                )
                                c.drawBitmap(icon, null, iconDest, paint)
                            }
                        }
                        // The base class moves the item view by dX, so this drawing stays visible
                        // in the gap the row leaves.
                        super.onChildDraw(
                            c,
                            recyclerView,
                            viewHolder,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                }

                override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                    // A row counts as swiped once it has moved 30% of its width.
                    return 0.3f
                }

                override fun isLongPressDragEnabled(): Boolean {
                    return false
                }

                override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
                    // Replaces the default minimum fling speed with 0.3, so almost any fling
                    // finishes the swipe.
                    return 0.3f
                }

                // Has no effect in practice, since dragging is off.
                override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                    return 0.3f
                }
            }
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binder.inboxNotificationRecyclerview)
    }

    override fun onLoadMore() {
        // Paging is left to the view model, which gets the progress bar and the adapter directly.
        viewModel.loadMoreNotifications(binder.inboxProgressBar, inboxNotificationAdapter)
    }

    /**
     * A submitted filter reloads from page 0 with the chosen date range, and the dot shows whether
     * a filter is active.
     */
    override fun onItemFilterSubmit(isFilterApplied: Boolean, startDate: String?, endDate: String?) {
        viewModel.getInboxNotification(0, startDate, endDate);
        if (isFilterApplied) {
            binder.filterDotContainer.visibility = View.VISIBLE
        } else {
            binder.filterDotContainer.visibility = View.GONE
        }
    }

    override fun actionClick(dialogFragment: DialogFragment, isCloseButton: Boolean) {
    }

    /**
     * Called when the close button is tapped; the subclass decides how the inbox is dismissed.
     */
    abstract fun closeInboxFragment()

    /**
     * Called for every call-to-action link tapped inside a notification.
     */
    abstract fun linkActionInboxFragment(action: CtaAction)

    interface ApiFailure {
        // Default handler that looks up the inbox views by ID in the current activity. It hides
        // the loader, shows the authorization-header error text in the empty-state view and stops
        // the refresh spinner. It does nothing when no context is available, and any exception is
        // swallowed.
        fun failed() {
            GetCurrentContext.getContext()?.let { activity ->
                try {
                    activity.findViewById<ConstraintLayout>(R.id.loaderContainer)?.visibility = View.GONE
                    activity.findViewById<AppCompatTextView>(R.id.noNotification)?.visibility = View.VISIBLE
                    activity.findViewById<AppCompatTextView>(R.id.noNotification)?.text =
                        activity.getString(
                            R.string.synapse_invalid_authorization_header
                        )
                    activity.findViewById<SwipeRefreshLayout>(R.id.swipe_container)?.isRefreshing = false
                } catch (_: Exception) {
                }
            }
        }
    }
}
