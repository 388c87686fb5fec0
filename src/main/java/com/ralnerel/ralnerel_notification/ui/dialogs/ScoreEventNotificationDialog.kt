/*
 * A non-cancelable dialog that shows one sports score event: a title built from the scoring side
 * and the event type, and an HTML body with both team names and scores. newInstanceScoreEvent puts
 * the event in a companion field, and setupView reads it only after the view is created, so the
 * event must be set before the dialog is shown. newInstance clears that field. The open-link and
 * close buttons both just dismiss, the bell icon wobbles, and the open-link background colour
 * follows NotificationData.colourChange.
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

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.ralnerel.ralnerel_notification.NotificationData
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.ScoreEventResponse
import com.ralnerel.ralnerel_notification.databinding.NotificationScoreEventPopupBinding
import com.ralnerel.ralnerel_notification.models.PushNotificationData
import com.ralnerel.ralnerel_notification.models.SegmentedPushResponse
import com.ralnerel.ralnerel_notification.utils.Utils
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.base.CaseFormat

import java.util.Locale

class ScoreEventNotificationDialog : DialogFragment() {

    private lateinit var dataBind: NotificationScoreEventPopupBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached, so the dialog window's layout set in onStart
        // decides the size.
        dataBind = DataBindingUtil.inflate(inflater, R.layout.notification_score_event_popup, null, false)
        return dataBind.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            // With this off, back presses and outside taps do nothing, and only the two buttons
            // close the dialog.
            setCancelable(false)

            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
            // The colour drawable is inset 20 pixels on the left and right, so the full-width
            // window keeps a margin on each side.
            window?.setBackgroundDrawable(
                InsetDrawable(ColorDrawable(Color.parseColor("#CC000000")), 20, 0, 20, 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }


    /**
     * The type is matched case-insensitively, so "goal" and "GOAL" both give "scored a Goal". Any
     * unmatched or empty type gives "", so a home or away title then ends in a trailing space.
     */
    private fun getEventName(notificationType: String): String {
        return when {
            "Goal".equals(notificationType, ignoreCase = true) -> "scored a Goal"
            "EventStart".equals(notificationType, ignoreCase = true) -> "Match has started"
            "HalfTime".equals(notificationType, ignoreCase = true) -> "Half Time"
            "EventEnd".equals(notificationType, ignoreCase = true) -> "Match has ended"
            "Set".equals(notificationType, ignoreCase = true) -> "won a Set"
            "Try".equals(notificationType, ignoreCase = true) -> "Scored a Try"
            "Conversion".equals(notificationType, ignoreCase = true) -> "Scored a Conversion"
            "DropKick".equals(notificationType, ignoreCase = true) -> "Scored a Drop Kick"
            "Penalty".equals(notificationType, ignoreCase = true) -> "awarded a Penalty"
            "YellowCard".equals(notificationType, ignoreCase = true) -> "received a Yellow Card"
            "RedCard".equals(notificationType, ignoreCase = true) -> "received a Red Card"
            else -> ""
        }
    }


    /**
     * Example: "real-madrid" becomes "real -madrid", splits on hyphens into "real " and "madrid",
     * and each word is capitalised to give "Real Madrid". Any other uppercase letters are
     * lowercased.
     */
    private fun cleanUpTeamNames(team: String): String {
        val modifiedTeam = team.replace("-", " -")
        return CaseFormat.LOWER_HYPHEN.to(CaseFormat.UPPER_CAMEL, modifiedTeam)
    }

    private fun setupView() {
        // When no event is stored, the title and body are left untouched.
        scoreEventResponse.let { response ->
            if (response != null) {
                dataBind.notificationTitle.text =
                    if (response.scoringTeam.lowercase(Locale.ROOT) == "Home".lowercase(Locale.ROOT)) {
                        cleanUpTeamNames(response.homeTeam) + " " + getEventName(response.notificationType)
                    } else if (response.scoringTeam.lowercase(Locale.ROOT) == "Away".lowercase(Locale.ROOT)) {
                        cleanUpTeamNames(response.awayTeam) + " " + getEventName(response.notificationType)
                    } else {
                        getEventName(response.notificationType)
                    }


                // The resource string is filled with the cleaned names and the raw scores, then
                // parsed as HTML so markup in the resource takes effect.
                dataBind.notificationBody.text =
                    HtmlCompat.fromHtml(
                        getString(R.string.score_event_body,
                            cleanUpTeamNames(response.homeTeam),
                            response.homeTeamScore,
                            cleanUpTeamNames(response.awayTeam),
                            response.awayTeamScore), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            }
        }

        // Dismissing with state loss allowed avoids an exception if the click lands after the host
        // has saved its state.
        dataBind.notificationOpenLink.setOnClickListener {
            dismissAllowingStateLoss()
        }

        dataBind.notificationClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Each run tilts 0 to 8 degrees and back twice in 600 ms. A repeatCount of 15 gives 16
        // runs, about 9.6 seconds.
        ObjectAnimator.ofFloat(dataBind.notificationBell, "rotation", 0f, 8f, 0f, 8f, 0f).apply {
            repeatCount = 15
            duration = 600
            start()
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The cast
        // requires the button background to be a StateListDrawable.
        NotificationData.colourChange.observe(viewLifecycleOwner, { color ->
            Utils.changeSolidOrStroke(dataBind.notificationOpenLink.background as StateListDrawable, color, false)
        })


    }

    companion object {

        const val TAG = "ScoreEventNotificationDialog"
        /**
         * Held in the companion, so it is shared by every instance, and the last newInstance (which
         * clears it) or newInstanceScoreEvent call decides what any dialog shows. It is not put in
         * arguments, so when it is null the title and body keep their layout text.
         */
        private var scoreEventResponse: ScoreEventResponse? = null
        /**
         * Key for the app name in the arguments bundle. setupView does not read it.
         */
        private const val PUSH_APP_NAME = "PUSH_APP_NAME"

        @JvmStatic
        fun newInstance(appName: String, segmentedPushData: SegmentedPushResponse? = null): ScoreEventNotificationDialog {
            return ScoreEventNotificationDialog().apply {
                arguments = Bundle().apply {
                    putString(PUSH_APP_NAME, appName)
                }
                scoreEventResponse = null
            }
        }

        @JvmStatic
        fun newInstanceScoreEvent(appName: String, scoreEventResponseData: ScoreEventResponse? = null): ScoreEventNotificationDialog {
            return ScoreEventNotificationDialog().apply {
                arguments = Bundle().apply {
                    putString(PUSH_APP_NAME, appName)
                }
                scoreEventResponse = scoreEventResponseData
            }
        }
    }

    /**
     * Contract for receiving the PushNotificationData behind an open-link click.
     */
    interface OnOpenLinkClickListener {
        fun onLinkClick(pushNotificationData: PushNotificationData)
    }
}
