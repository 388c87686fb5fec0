/*
 * Shows a push notification as a centred popup with a title, image, body, an open-link button and,
 * for segmented pushes, one button per action. The factory methods put strings into the fragment
 * arguments and store segmented-push or score-event data in companion fields that every instance
 * shares. setupView reads the arguments first and falls back to that shared data. Any button click
 * hands a PushNotificationData to PushHandle.linkClickListener and then dismisses the dialog.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.ralnerel.ralnerel_notification.NotificationData
import com.ralnerel.ralnerel_notification.PushHandle
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.ScoreEventResponse
import com.ralnerel.ralnerel_notification.databinding.NotificationPopupBinding
import com.ralnerel.ralnerel_notification.models.Action
import com.ralnerel.ralnerel_notification.models.PushNotificationData
import com.ralnerel.ralnerel_notification.models.SegmentedPushResponse
import com.ralnerel.ralnerel_notification.utils.Utils
import com.squareup.picasso.Picasso

class PushNotificationDialog : DialogFragment() {
    /**
     * Set in onCreateView and first read in setupView, which onViewCreated calls after inflation,
     * so the order of those callbacks keeps it initialised.
     */
    private lateinit var dataBind: NotificationPopupBinding

    companion object {
        const val TAG = "PushNotificationDialog"
        private const val PUSH_IMAGE = "PUSH_IMAGE"
        private const val PUSH_TITLE = "PUSH_TITLE"
        private const val PUSH_DESCRIPTION = "PUSH_DESCRIPTION"
        private const val PUSH_URL = "PUSH_URL"
        private const val PUSH_COMPONENT = "PUSH_COMPONENT"
        private const val PUSH_APP_NAME = "PUSH_APP_NAME"
        /**
         * Kept in the companion rather than the Bundle, so it is not restored with the arguments,
         * and each new dialog sees whatever the most recent factory call stored.
         */
        private var segmentedPush: SegmentedPushResponse? = null
        /**
         * Shared across instances like segmentedPush; only newInstanceScoreEvent sets it, and it
         * clears segmentedPush.
         */
        private var scoreEventResponse: ScoreEventResponse? = null
        @JvmStatic
        fun newInstance(
            title: String,
            image: String,
            description: String,
            url: String,
            component: String?,
            appName: String,
            segmentedPushData: SegmentedPushResponse? = null,
        ): PushNotificationDialog {
            val fragment = PushNotificationDialog()
            val bundle = Bundle()
            bundle.apply {
                putString(PUSH_TITLE, title)
                putString(PUSH_IMAGE, image)
                putString(PUSH_DESCRIPTION, description)
                putString(PUSH_URL, url)
                // component may be null; getString then returns null for it in the click payload.
                putString(PUSH_COMPONENT, component)
                putString(PUSH_APP_NAME, appName)
            }
            // Assigned even when null, so a plain push clears segmented data left by an earlier
            // call.
            segmentedPush = segmentedPushData
            fragment.arguments = bundle
            return fragment
        }


        @JvmStatic
        fun newInstanceScoreEvent(
            appName: String,
            scoreEventResponseData: ScoreEventResponse? = null,
        ): PushNotificationDialog {
            val fragment = PushNotificationDialog()
            val bundle = Bundle()

            bundle.apply {
                putString(PUSH_APP_NAME, appName)
            }
            scoreEventResponse = scoreEventResponseData
            segmentedPush = null
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; onStart sizes the dialog window instead.
        val inflate: ViewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.notification_popup, null, false
        )
        // The cast depends on notification_popup generating NotificationPopupBinding.
        dataBind = inflate as NotificationPopupBinding
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back presses and outside taps do not close it; the click handlers below dismiss it.
            setCancelable(false)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
            // The 20 px left and right insets keep the translucent black background off the screen
            // edges while the window stays full width.
            window?.setBackgroundDrawable(
                InsetDrawable(ColorDrawable(Color.parseColor("#CC000000")), 20, 0, 20, 0),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // With segmented data, the single open-link button is hidden and replaced by one button
        // per action, in list order; a null actions list adds no buttons.
        if (segmentedPush != null) {
            dataBind.notificationOpenLink.visibility = View.GONE
            segmentedPush?.actions?.forEach {
                createSegmentedPushButtons(it)
            }
        }
        // Arguments take precedence, then the segmented push data, then a fallback
        dataBind.notificationTitle.text = arguments?.getString(PUSH_TITLE).let {
            // Example: an empty PUSH_TITLE and a segmented title "Sale" give "Sale"; for a
            // score-event dialog both are missing, so the app name is shown.
            return@let if (!it.isNullOrEmpty()) {
                it
            } else {
                return@let if (!segmentedPush?.title.isNullOrEmpty()) {
                    segmentedPush?.title
                } else {
                    arguments?.getString(PUSH_APP_NAME)
                }
            }
        }
        Picasso.get()
            .load(arguments?.getString(PUSH_IMAGE).let {
                return@let if (!it.isNullOrEmpty()) {
                    it
                } else {
                    return@let if (!segmentedPush?.imageUrl.isNullOrEmpty()) {
                        segmentedPush?.imageUrl
                    } else {
                        // With no image from either source, the view is hidden and Picasso gets a
                        // null path.
                        dataBind.notificationImage.visibility = View.GONE
                        return@let null
                    }
                }
            })
            .into(dataBind.notificationImage)
        dataBind.notificationBody.text = arguments?.getString(PUSH_DESCRIPTION).let {
            return@let if (!it.isNullOrEmpty()) {
                it
            } else {
                return@let if (!segmentedPush?.body.isNullOrEmpty()) {
                    segmentedPush?.body
                } else {
                    // The body hides itself and gets an empty string rather than null.
                    dataBind.notificationBody.visibility = View.GONE
                    return@let ""
                }
            }
        }

        // The payload comes only from the arguments, so for a score-event dialog every field is
        // null.
        dataBind.notificationOpenLink.setOnClickListener {
            PushHandle.linkClickListener?.onLinkClick(
                PushNotificationData(
                    title = arguments?.getString(PUSH_TITLE),
                    image = arguments?.getString(PUSH_IMAGE),
                    description = arguments?.getString(PUSH_DESCRIPTION),
                    url = arguments?.getString(PUSH_URL),
                    component = arguments?.getString(PUSH_COMPONENT),
                )
            )
            dismissAllowingStateLoss()
        }
        // Rocks the bell 0→8→0→8→0 degrees. repeatCount 15 means 16 passes of 600 ms, about 9.6
        // seconds in all.
        ObjectAnimator.ofFloat(dataBind.notificationBell, "rotation", 0f, 8f, 0f, 8f, 0f).apply {
            repeatCount = 15
            duration = 600
            start()
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; the cast
        // expects the button background to be a selector drawable.
        NotificationData.colourChange.observe(viewLifecycleOwner) {
            val drawable =
                dataBind.notificationOpenLink.background as StateListDrawable
            Utils.changeSolidOrStroke(drawable, it, false)
        }
    }

    /**
     * Builds a white-text, non-capitalised button for one action and appends it to dynamicButtons.
     */
    private fun createSegmentedPushButtons(jsonAction: Action) {
        val buttonTextColor = "#FFFFFF"
        val createdButton = AppCompatButton(requireActivity())
        createdButton.id = View.generateViewId()
        createdButton.text = jsonAction.actionText
        createdButton.background = ContextCompat.getDrawable(createdButton.context, R.drawable.button_primary)
        createdButton.setTextColor(Color.parseColor(buttonTextColor))
        createdButton.isAllCaps= false
        // The url and component come from the action. toString() turns a missing argument into the
        // text "null" instead of a null value.
        createdButton.setOnClickListener {
            PushHandle.linkClickListener?.onLinkClick(
                PushNotificationData(
                    title = arguments?.getString(PUSH_TITLE).toString(),
                    image = arguments?.getString(PUSH_IMAGE).toString(),
                    description = arguments?.getString(PUSH_DESCRIPTION).toString(),
                    url = jsonAction.actionValue,
                    component = jsonAction.action,
                )
            )
            dismissAllowingStateLoss()
        }
        // layoutParams exist only after addView, and the cast assumes dynamicButtons is a
        // LinearLayoutCompat. Weight 1 shares the width, so two actions each take half minus the
        // 24 px start margin. Exceptions are caught so a layout failure does not close the dialog.
        try {
            dataBind.dynamicButtons.addView(createdButton)
            val buttonLayoutParams = createdButton.layoutParams
            (buttonLayoutParams as LinearLayoutCompat.LayoutParams).apply {
                weight = 1f
                marginStart = 24
            }
            createdButton.layoutParams = buttonLayoutParams

        }catch (e: Exception){

        }
    }

    /**
     * Receives the PushNotificationData for the tapped button; the dialog is dismissed right after
     * the call.
     */
    interface OnOpenLinkClickListener {
        fun onLinkClick(pushNotificationData: PushNotificationData)
    }
}
