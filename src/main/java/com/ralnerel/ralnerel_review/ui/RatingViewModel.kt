package com.ralnerel.ralnerel_review.ui

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.ralnerel.ralnerel_review.R
import com.ralnerel.ralnerel_review.classes.Data
import com.ralnerel.ralnerel_review.dialogs.DialogInitiation
import com.ralnerel.ralnerel_review.dialogs.GetContext
import com.ralnerel.ralnerel_review.model.ErrorResponse
import com.ralnerel.ralnerel_review.network.ApiErrorPopup
import com.ralnerel.ralnerel_review.network.SurveyApi
import com.ralnerel.ralnerel_review.network.SurveyRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the player's review. [submitted] turns true once the survey API has taken it; a refusal or
 * no answer is shown in ApiErrorPopup, which also hides the loader.
 */
class RatingViewModel : ViewModel() {

    val submitted: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Gives the player's colour the app's accent colour when the app has none yet, so the review
     * can always paint its stars and buttons.
     */
    fun setupDefaultColor(activity: FragmentActivity) {
        val colour = Data.userData?.colorChange ?: return
        if (colour.value.isNullOrEmpty()) {
            colour.value = String.format("#%06x", ContextCompat.getColor(activity, R.color.colorAccent) and 0xFFFFFF)
        }
    }

    fun submitSurveyData(rating: Int, description: String) {
        val player = Data.userData ?: return
        val request = SurveyRequest(
            rating = rating,
            description = description,
            appVersion = player.appVersion,
            countryCode = player.countryCode,
            customerId = player.customerId,
            firstName = player.firstName,
            phoneNumber = player.phoneNumber,
            languageCode = player.languageCode,
            platform = Data.platform.name,
        )
        SurveyApi.service().submitReview(request).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    DialogInitiation().hideLoader()
                    submitted.value = true
                } else {
                    showError(parseError(response))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showError(null)
            }
        })
    }

    private fun parseError(response: Response<ResponseBody>): ErrorResponse? = try {
        Gson().fromJson(response.errorBody()?.charStream(), ErrorResponse::class.java)
    } catch (e: Exception) {
        null
    }

    /**
     * The server's message when it sent one; otherwise the general error text is shown.
     */
    private fun showError(errorResponse: ErrorResponse?) {
        val activity = GetContext.getContext()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            DialogInitiation().hideLoader()
            return
        }
        ApiErrorPopup(errorResponse, activity.getString(R.string.NoErrorDefined))
            .show(activity.supportFragmentManager, "ApiErrorPopup")
    }
}
