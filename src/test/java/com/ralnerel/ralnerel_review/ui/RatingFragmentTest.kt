/*
 * Drives the app under Robolectric to check when the rating prompt appears and what a submitted
 * review does. Each test may preset SharedPrefs, then launches the main activity through
 * AppHost.start, waits for a fragment by tag, and works the prompt with real touches and clicks.
 * Survey.reviews() holds the reviews the stub server recorded, so tests can compare what was sent.
 */
package com.ralnerel.ralnerel_review.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.evlevel.za.AppHost
import com.evlevel.za.ui.views.activities.MainActivity
import com.ralnerel.ralnerel_review.R
import com.ralnerel.ralnerel_review.classes.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubserver.Survey

@RunWith(RobolectricTestRunner::class)
class RatingFragmentTest {
    private lateinit var screen: ActivityController<MainActivity>
    private val main get() = screen.get()
    /**
     * Built anew on every read, so it sees values the app wrote since the last read.
     */
    private val prefs get() = SharedPrefs(RuntimeEnvironment.getApplication())

    /** Launches the app; the prompt's view when it shows. */
    private fun launch(): View? {
        screen = AppHost.start()
        return shown("RatingDialog")
    }

    private fun shown(tag: String): View? {
        // The loop's result is not kept, so the lookup is repeated; null means no view appeared
        // within the 1_000 limit.
        AppHost.loopUntil(1_000) { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return main.supportFragmentManager.findFragmentByTag(tag)?.view
    }

    /** Taps the stars at [fraction] of their width, as a finger would. */
    private fun rate(prompt: View, fraction: Float): Float {
        val stars = prompt.findViewById<RatingBar>(R.id.ratingBar)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A DOWN then UP at the given fraction of the width, mid-height; the tests expect 0.75
            // to give 4 stars and 0 to still give 1.
            stars.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, stars.width * fraction, stars.height / 2f, 0))
        }
        return stars.rating
    }

    private fun submit(prompt: View, description: String) {
        // The description editor is only filled after this click, which the flow expects before
        // submitting.
        prompt.findViewById<View>(R.id.writeDescription)!!.performClick()
        prompt.findViewById<EditText>(R.id.descriptionEditView)!!.setText(description)
        prompt.findViewById<View>(R.id.submitReview)!!.performClick()
    }

    @Test
    fun theThirdLaunchAsksForAReviewAndSendsIt() {
        // Three fresh launches; only the third is expected to show the prompt.
        val prompts = List(3) { launch() }
        assertEquals(listOf(false, false, true), prompts.map { it != null })
        assertEquals(4f, rate(prompts[2]!!, 0.75f))
        submit(prompts[2]!!, "Quick payouts")
        val thanks = shown("PopupDialog")!!
        assertEquals("Thank you!", thanks.findViewById<TextView>(R.id.popupTitle)!!.text)
        val review = Survey.reviews().last()
        assertEquals(listOf("4", "Quick payouts", "ZM", "3.4.5", "Synapse"), listOf("rating", "description", "countryCode", "appVersion", "platform").map { review[it].asString })
        assertFalse(prefs.shouldShowReview)
        assertEquals(null, shown("RatingDialog"))
        // Recreating the activity must bring the thank-you popup back.
        screen.recreate()
        assertEquals("Thank you!", shown("PopupDialog")!!.findViewById<TextView>(R.id.popupTitle)!!.text)
    }

    @Test
    fun afterTheLastDisplayCountItShowsEveryFifteenthLaunch() {
        // From 29, the second of the next three launches shows the prompt and the counter ends at
        // 17.
        prefs.launchCounter = 29
        assertEquals(listOf(false, true, false), List(3) { launch() != null })
        assertEquals(17, prefs.launchCounter)
    }

    @Test
    fun aSentReviewIsNeverAskedForAgain() {
        prefs.shouldShowReview = false
        prefs.launchCounter = 2
        assertEquals(null, launch())
        // Once a review is sent, launches leave the counter unchanged.
        assertEquals(2, prefs.launchCounter)
    }

    @Test
    fun aTapBeforeTheFirstStarGivesOneStar() {
        prefs.launchCounter = 2
        val prompt = launch()!!
        // Submitting stays disabled until a rating is given.
        assertFalse(prompt.findViewById<View>(R.id.submitReview)!!.isEnabled)
        assertEquals(1f, rate(prompt, 0f))
        assertTrue(prompt.findViewById<View>(R.id.submitReview)!!.isEnabled)
    }

    @Test
    fun aRefusalShowsTheServersMessageAndKeepsThePrompt() {
        prefs.launchCounter = 2
        val prompt = launch()!!
        val kept = Survey.reviews().size
        rate(prompt, 1f)
        // 60 × 10 characters gives a 600-character description, which the server refuses as
        // "Invalid Description".
        submit(prompt, "Great app ".repeat(60))
        val error = shown("ApiErrorPopup")!!
        assertEquals("Invalid Description", error.findViewById<TextView>(R.id.errorMessage)!!.text.toString())
        // A refusal stores no review and keeps both the flag and the prompt.
        assertTrue(prefs.shouldShowReview && shown("RatingDialog") != null && Survey.reviews().size == kept)
        screen.recreate()
        assertTrue(shown("ApiErrorPopup")!!.findViewById<TextView>(R.id.errorMessage)!!.text.isNotEmpty())
    }
}
