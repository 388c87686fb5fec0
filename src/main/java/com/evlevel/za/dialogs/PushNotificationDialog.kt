/*
 * Shows a push message as a popup the user cannot dismiss with back or an outside touch. Its
 * title, image and body come from Bundle arguments set by newInstance, falling back to a segmented
 * push response and then to defaults. onCreateView inflates the binding, onStart sizes and styles
 * the window, and onViewCreated fills the views. When a segmented response is set, the single
 * open-link button is hidden and one button is added per non-null action. Every button or link tap
 * routes its target and then dismisses the dialog.
 */
package com.evlevel.za.dialogs

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.classes.HandleActiveLinks
import com.evlevel.za.databinding.NotificationPopupBinding
import com.evlevel.za.models.Action
import com.evlevel.za.models.SegmentedPushResponse
import com.evlevel.za.utils.Utils
import com.squareup.picasso.Picasso

class PushNotificationDialog : DialogFragment() {
    private lateinit var dataBind: NotificationPopupBinding


    companion object {

        private const val PUSH_TITLE            = "PUSH_TITLE"
        private const val PUSH_IMAGE            = "PUSH_IMAGE"
        private const val PUSH_DESCRIPTION      = "PUSH_DESCRIPTION"
        private const val PUSH_URL              = "PUSH_URL"
        private const val PUSH_READ_URL         = "PUSH_READ_URL"
        /**
         * Kept in the companion rather than in the Bundle, so one value is shared by all
         * instances. Each newInstance call replaces it, and a call without the parameter resets it
         * to null.
         */
        private var segmentedPush               : SegmentedPushResponse? = null

        const val TAG : String = "PushNotificationDialog"
        @JvmStatic
        fun newInstance(
            title: String,
            image: String,
            description: String,
            url: String,
            pushReadUrl: String,
            segmentedPushResponse: SegmentedPushResponse? = null
        ): PushNotificationDialog {
            val args = Bundle().apply {
                putString(PUSH_TITLE, title)
                putString(PUSH_IMAGE, image)
                putString(PUSH_DESCRIPTION, description)
                putString(PUSH_URL, url)
                putString(PUSH_READ_URL, pushReadUrl)
            }
            segmentedPush = segmentedPushResponse
            return PushNotificationDialog().apply { arguments = args }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the window size and background are set later in onStart.
        dataBind = DataBindingUtil.inflate(inflater, R.layout.notification_popup, null, false)
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false) // Prevent closing on back press or outside touch
            // Full screen width, with height fitted to the content.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.CENTER) // Center the dialog


            // Semi-transparent background with horizontal insets
            window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.parseColor("#CC000000")),
                    20, 0, 20, 0 // Inset (margins)
                )
            )
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    // Fill the popup from the arguments, falling back to the segmented push
    private fun setupView(){
        // The segmented response decides the button set before the text fields are filled.
        if (segmentedPush != null) {
            dataBind.notificationOpenLink.visibility = View.GONE

            // Create the buttons dynamically
            segmentedPush?.actions?.filterNotNull()?.forEach { action ->
                createSegmentedPushButtons(action)
            }
        }

        // Priority is the argument title, then the segmented title, then the app name. For
        // example, an empty argument title with segmented title "Sale" shows "Sale".
        dataBind.notificationTitle.text = when{
            !arguments?.getString(PUSH_TITLE).isNullOrEmpty() -> arguments?.getString(PUSH_TITLE)
            !segmentedPush?.title.isNullOrEmpty() -> segmentedPush?.title
            else -> GetContext.getContext()?.getString(R.string.app_name)
        }

        // Because the dialog is not cancelable, tapping the title is a way to close it without
        // acting on the push.
        dataBind.notificationTitle.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Uses the same argument-then-segmented priority. With neither source, the image view is
        // hidden and load receives null.
        Picasso.get().load(when{
            !arguments?.getString(PUSH_IMAGE).isNullOrEmpty() -> arguments?.getString(PUSH_IMAGE)
            !segmentedPush?.imageUrl.isNullOrEmpty() -> segmentedPush?.imageUrl
            else -> {
                dataBind.notificationImage.visibility = View.GONE
                null
            }
        }).into(dataBind.notificationImage)

        // If both sources are empty, the body is hidden and given empty text.
        dataBind.notificationBody.text = when{
            !arguments?.getString(PUSH_DESCRIPTION).isNullOrEmpty() -> arguments?.getString(PUSH_DESCRIPTION)
            !segmentedPush?.body.isNullOrEmpty() -> segmentedPush?.body
            else ->{
                dataBind.notificationBody.visibility = View.GONE
                ""
            }
        }

        dataBind.notificationOpenLink.setOnClickListener {
            // A URL containing that domain (ignoring case) opens through an ACTION_VIEW intent.
            // Any other URL, including an empty one, is handed to HandleActiveLinks with the TOP
            // event.
            arguments?.getString(PUSH_URL).let {url ->
                if (!url.isNullOrEmpty() && url.contains("betwayscores.com", true)){
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(arguments?.getString(PUSH_URL))
                    startActivity(intent)
                } else {
                    HandleActiveLinks().handleNavigation(
                        HandleActiveLinks.NavigationEvent.TOP,
                        arguments?.getString(PUSH_URL).toString()
                    )
                }
            }

            // Runs after either branch, so the popup always closes once the link is followed.
            dismissAllowingStateLoss()
        }

        // Animate the bell vibration
        ObjectAnimator.ofFloat(dataBind.notificationBell, "rotation", 0f, 8f, 0f, 8f, 0f).apply {
            // A repeatCount of 15 gives 16 runs of 600 ms, about 9.6 s in total, each run swinging
            // the bell to 8 degrees twice.
            repeatCount = 15
            duration = 600
            start()
        }

        // The cast requires the button background to be a StateListDrawable.
        val drawable = (dataBind.notificationOpenLink.background as StateListDrawable)

        // Uses the active colour when one is set, otherwise the default green.
        Utils.changeSolidOrStroke(drawable, Data.activeColor.value ?: "#439539", false)

    }

    /**
     * Builds one full-colour button for a single action; its tap passes the action to
     * handleCtaComponent, then dismisses.
     */
    private fun createSegmentedPushButtons(jsonAction: Action) {
        val button = AppCompatButton(requireActivity()).apply {
            id = View.generateViewId()
            text = jsonAction.actionText
            background = ContextCompat.getDrawable(
                this.context,
                R.drawable.button_primary
            )
            setTextColor(Color.parseColor("#FFFFFF"))
            isAllCaps = false
            setOnClickListener {
                HandleActiveLinks().handleCtaComponent(jsonAction)
                dismissAllowingStateLoss()
            }
        }

        try {
            // The button has no layout params until addView, because the container assigns them.
            // Weight 1 splits the row evenly among all added buttons, and the 24-pixel start
            // margin spaces them apart. Any exception while adding or styling is caught and
            // ignored.
            dataBind.dynamicButtons.addView(button)
            (button.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                weight = 1f
                marginStart = 24
                // Assigning the params back makes the view pick up the changed weight and margin.
                button.layoutParams = this
            }
        } catch (e: Exception) {
        }
    }
}
