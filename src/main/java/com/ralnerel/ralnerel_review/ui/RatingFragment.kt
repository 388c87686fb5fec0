/*
 * Shows a rating dialog that asks for a star rating and an optional description, and only on
 * certain app launches. newInstance stores the player data and platform in the shared Data object.
 * show() then counts launches through SharedPrefs and adds the fragment only when the counter
 * reaches one of the display counts. The view binds to a RatingViewModel whose submitted LiveData,
 * once true, shows a thank-you popup, sets shouldShowReview to false so later launches skip the
 * dialog, and dismisses it. The rating bar, description link and submit button take their colour
 * from the player data's colour value.
 */
package com.ralnerel.ralnerel_review.ui

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.ralnerel.ralnerel_review.R
import com.ralnerel.ralnerel_review.classes.ChangeColour
import com.ralnerel.ralnerel_review.classes.Data
import com.ralnerel.ralnerel_review.classes.LocaleManager
import com.ralnerel.ralnerel_review.classes.Platform
import com.ralnerel.ralnerel_review.classes.PopupDialogs
import com.ralnerel.ralnerel_review.classes.SharedPrefs
import com.ralnerel.ralnerel_review.classes.Utils
import com.ralnerel.ralnerel_review.databinding.ReviewFragmentBinding
import com.ralnerel.ralnerel_review.dialogs.DialogInitiation
import com.ralnerel.ralnerel_review.dialogs.GetContext
import com.ralnerel.ralnerel_review.model.PlayerData
import kotlin.math.ceil

class RatingFragment : DialogFragment() {

    companion object {
        private const val TAG = "RatingDialog"
        /**
         * Held in the companion, so it is shared by all instances and replaced on each
         * shouldDisplay call.
         */
        private var prefs: SharedPrefs? = null

        @JvmStatic
        fun newInstance(activity: Context, playerData: PlayerData, platform: String): RatingFragment {
            return RatingFragment().apply {
                mContext = activity
                Data.userData = playerData
                Data.platform = if (platform == "Synapse") Platform.Synapse else Platform.Vuvuzela
                arguments = Bundle()
            }
        }
    }

    private var mContext: Context? = null
    private lateinit var ratingBinder: ReviewFragmentBinding

    /**
     * Launch counts at which the dialog appears; shouldDisplay relies on the last entry being the
     * largest.
     */
    private val displayCount = arrayListOf(3, 4, 9, 16)
    private val openInterval = 15

    override fun onStart() {
        super.onStart()
        // A null or empty language code falls back to "en". This runs on every onStart, so the
        // locale is reapplied each time the dialog becomes visible.
        val appLanguage = if (Data.userData?.languageCode.isNullOrEmpty()) {
            "en"
        } else {
            Data.userData?.languageCode
        }
        LocaleManager().setLocale(requireContext(), appLanguage)
        Utils.dialogSizeChanger(dialog!!, resources.getBoolean(R.bool.isTablet))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GetContext.setContext(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ratingBinder = ReviewFragmentBinding.inflate(inflater, container, true).apply {
            // NewInstanceFactory builds the model through its no-argument constructor, scoped to
            // this fragment.
            ratingModel = ViewModelProvider(this@RatingFragment, ViewModelProvider.NewInstanceFactory()).get(
                RatingViewModel::class.java
            )
            lifecycleOwner = viewLifecycleOwner
            platForm = Data.platform

        }
        ratingBinder.ratingModel?.setupDefaultColor(requireActivity())
        return ratingBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The submit button starts grey and is recoloured once a rating is chosen.
        ChangeColour().changeSolidOrStroke(
            ratingBinder.submitReview.background as StateListDrawable,
            ContextCompat.getColor(requireContext(), R.color.colorMedGrey),
            false
        )

        ratingBinder.submitReview.setOnClickListener {
            DialogInitiation().displayLoader()
            ratingBinder.ratingModel?.submitSurveyData(
                ratingBinder.ratingBar.rating.toInt(),
                ratingBinder.descriptionEditView.text.toString()
            )
        }

        ratingBinder.ratingBar.apply {
            Utils.handleColorsOnRatingBar(this)
        }

        ratingBinder.writeDescription.setOnClickListener {
            ratingBinder.descriptionTextInputLayout.visibility = View.VISIBLE
            it.visibility = View.GONE
        }

        ratingBinder.reviewClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Each touch resets the bar to grey, then passes the event to the bar's own handling and
        // returns its result. The change listener below then applies the player colour.
        ratingBinder.ratingBar.setOnTouchListener { _, motionEvent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Utils.handleColorStateList(ratingBinder.ratingBar, R.color.colorMedGrey)
            }
            return@setOnTouchListener ratingBinder.ratingBar.onTouchEvent(motionEvent)
        }

        // Partial ratings are rounded up, for example 2.5 becomes 3.0. Anything below 1, such as 0
        // after dragging fully left, is forced to 1, so a submitted rating is never 0.
        ratingBinder.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            var rate = rating
            if (fromUser) {
                // Setting rating here fires this listener again with fromUser false, so the rounding is
                // not repeated.
                ratingBinder.ratingBar.rating = ceil(rating)
            }
            if (rate < 1) {
                rate = 1f
                ratingBinder.ratingBar.rating = rate
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The !! throws if the player data or its colour value is null.
                Utils.handleColorStateList(ratingBinder.ratingBar, Data.userData?.colorChange?.value!!)
            }
            ratingBinder.submitReview.isEnabled = true

            ChangeColour().changeSolidOrStroke(
                ratingBinder.submitReview.background as StateListDrawable,
                Data.userData?.colorChange?.value!!,
                false
            )
        }
        // Color.parseColor throws if the colour value is not a parseable colour string.
        ratingBinder.writeDescription.setTextColor(Color.parseColor(Data.userData?.colorChange?.value))
        ratingBinder.ratingModel?.submitted?.observe(viewLifecycleOwner, {
            if (it) {
                PopupDialogs(requireActivity()).displayPopupDialog(
                    resources.getString(R.string.sport_review_thank_you),
                    resources.getString(R.string.sport_review_success_message)
                )
                SharedPrefs(requireContext()).shouldShowReview = false
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * The manager and tag arguments are ignored; the fragment is added through mContext's activity
     * under TAG. shouldDisplay runs first, so the launch counter advances even when userData is
     * null.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (shouldDisplay() && Data.userData != null) {
            try {
                (mContext as FragmentActivity).supportFragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
            } catch (e: Exception) {
                //Do not handle this error here
            }
        }
    }

    /**
     * Each call advances the stored counter. For example, the dialog shows at launches 3, 4, 9 and
     * 16. When the counter reaches 16 + 15 = 31 it is stepped back to 16, so after launch 16 the
     * dialog returns every 15 launches. The !! on shouldShowReview throws if that preference
     * yields null.
     */
    private fun shouldDisplay(): Boolean {
        prefs = SharedPrefs(mContext!!)

        //don't display if show pop-up review is false
        if (!prefs?.shouldShowReview!!)
            return false

        //add 1 to launch counter
        prefs?.let { it.launchCounter += 1 }

        //step the launch counter back once it passes the last display count by the open interval
        if (prefs?.launchCounter == (displayCount.last() + openInterval))
            prefs?.let { it.launchCounter -= openInterval }

        //Display pop-up if we hit the desired open count

        return prefs?.launchCounter in displayCount
    }

    /**
     * Reloads the visible texts from resources so they follow a new configuration, such as a
     * locale change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ratingBinder.reviewTitle.text = resources.getString(R.string.sport_review_title)
        ratingBinder.MessageTextView.text = resources.getString(R.string.sport_review_sub_title)
        ratingBinder.descriptionEditView.hint = resources.getString(R.string.sport_review_leave_comment)
        ratingBinder.writeDescription.text = resources.getString(R.string.sport_review_write_description)
        ratingBinder.submitReview.text = resources.getString(R.string.sport_button_submit)
    }
}
