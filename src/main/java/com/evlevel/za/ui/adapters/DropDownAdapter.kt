/*
 * Binds a list of DropDownElement items into drop-down rows and applies the tapped choice. It
 * serves either the odds selector or the language selector, depending on the id of the oddSelector
 * field passed in. A tap compares the chosen item's dropDownValue with the value stored in
 * SharedPrefs: if they match, it only closes the drawer and hides the drop-down. Otherwise it
 * notifies the SportsBookListener, writes the value to the field and to SharedPrefs, then closes.
 * Language changes also update the shared Data object, move the push topic subscription, reload
 * translations and set the locale. showAndHideDropDown animates innerContainer and outerContainer
 * together.
 */
package com.evlevel.za.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlevel.za.R
import com.evlevel.za.classes.Data
import com.evlevel.za.classes.GetContext
import com.evlevel.za.databinding.RecyclerDropDownBinding
import com.evlevel.za.models.DropDownElement
import com.evlevel.za.pushService.PushMessagingTopics
import com.evlevel.za.ui.views.activities.TranslationsModel
import com.evlevel.za.ui.views.home.HomeFragment
import com.evlevel.za.ui.views.home.UrlType
import com.evlevel.za.utils.LocaleManager
import com.evlevel.za.utils.SharedPrefs
import java.util.Locale

/**
 * The same adapter class is built for both selectors, and oddSelector is both the field that shows
 * the chosen text and the switch between odds and language handling. The companion object is
 * handed to ListAdapter as its DiffUtil callback.
 */
class DropDownAdapter(
    private val context: Context,
    private val drawer: DrawerLayout,
    private val innerContainer: ConstraintLayout,
    private val outerContainer: View,
    private val oddSelector: AppCompatEditText,
) : ListAdapter<DropDownElement, DropDownAdapter.DropDownViewHolder>(Companion),
    HomeFragment.SportsBookListener {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropDownViewHolder {
        return DropDownViewHolder(
            RecyclerDropDownBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The click listener reads the holder's position at tap time. Each setter re-reads getItem with
     * that position.
     */
    override fun onBindViewHolder(holder: DropDownViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setValues(item)
        holder.binding.executePendingBindings()

        holder.binding.dropDownItem.setOnClickListener {
            // Only a field whose id is R.id.oddsSelector gets odds handling, and a field with any
            // other id takes the language path.
            if (oddSelector.id == R.id.oddsSelector) {
                setOdds(holder.bindingAdapterPosition)
            } else {
                setLanguage(holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * savedValue is read once for the null-or-empty test, while the second branch reads
     * SharedPrefs again. The first and last branches do the same work. Example: with saved value
     * "A", a tap on an item whose dropDownValue is "A" only closes. A tap on "B" sends that item's
     * dropDownKey as text with UrlType.ChangeOdds, shows "B", stores "B" and closes.
     */
    private fun setOdds(position: Int) {
        val savedValue =
            SharedPrefs(context, SharedPrefs.ODDS_SELECTOR).oddsSelectedType
        when {
            savedValue.isNullOrEmpty() -> {
                // Write in shared prefs the current selected value
                sportsBookListener(
                    UrlType.ChangeOdds,
                    getItem(position).dropDownKey.toString()
                )
                oddSelector.setText(getItem(position).dropDownValue)
                SharedPrefs(context, SharedPrefs.ODDS_SELECTOR).oddsSelectedType =
                    getItem(position).dropDownValue
                // Closing the drawer and hiding the drop-down happen in every branch, so a tap
                // always dismisses the list.
                drawer.closeDrawer(GravityCompat.START)
                // This hides the dropdown with the bottom_down animation.
                showAndHideDropDown(R.anim.bottom_down, View.GONE)
            }
            // Choosing the value already stored skips the listener call and the preference write.
            SharedPrefs(context, SharedPrefs.ODDS_SELECTOR).oddsSelectedType.toString() == getItem(
                position
            ).dropDownValue -> {
                drawer.closeDrawer(GravityCompat.START)
                showAndHideDropDown(R.anim.bottom_down, View.GONE)
            }
            else -> {
                sportsBookListener(
                    UrlType.ChangeOdds,
                    getItem(position).dropDownKey.toString()
                )
                oddSelector.setText(getItem(position).dropDownValue)
                SharedPrefs(context, SharedPrefs.ODDS_SELECTOR).oddsSelectedType =
                    getItem(position).dropDownValue
                drawer.closeDrawer(GravityCompat.START)
                showAndHideDropDown(R.anim.bottom_down, View.GONE)
            }
        }
    }

    /**
     * Makes the same three-way choice as setOdds, but uses the LANGUAGE_SELECTOR preference; here
     * too the first and last branches do identical work.
     */
    private fun setLanguage(position: Int) {
        val savedValue =
            SharedPrefs(context, SharedPrefs.LANGUAGE_SELECTOR).languageSelectedType
        when {
            savedValue.isNullOrEmpty() -> {
                // Write in shared prefs the current selected value
                PushMessagingTopics().unsubscribeFromPushTopic(Data.accessToken)
                Data.languageId = getItem(position).dropDownKey.toString()
                // A culture of "tz-SW" is stored as "st-TZ", and every other culture is stored as
                // given.
                Data.cultureCode = if (getItem(position).dropDownCulture.toString() == "tz-SW") "st-TZ" else getItem(position).dropDownCulture.toString()
                PushMessagingTopics().subscribeToPushTopic(Data.accessToken)
                // dropDownKey!! throws if the item has no key, and by then Data and the push
                // subscription have already changed. The key is lowercased with the device's
                // default locale here, for the translations call and for LocaleManager.
                sportsBookListener(
                    UrlType.ChangeLang,
                    getItem(position).dropDownKey!!.lowercase(Locale.getDefault())
                )
                oddSelector.setText(getItem(position).dropDownValue)
                SharedPrefs(context, SharedPrefs.LANGUAGE_SELECTOR).languageSelectedType =
                    getItem(position).dropDownValue
                drawer.closeDrawer(GravityCompat.START)
                showAndHideDropDown(R.anim.bottom_down, View.GONE)
                //load translation
                TranslationsModel().getTranslations(getItem(position).dropDownKey.toString().lowercase(Locale.getDefault()))
                //load Locale
                LocaleManager().setLocale(
                    context,
                    getItem(position).dropDownKey?.lowercase(Locale.getDefault())
                )
            }
            // Tapping the language already stored leaves Data, push topics, translations and
            // locale untouched.
            SharedPrefs(context, SharedPrefs.LANGUAGE_SELECTOR).languageSelectedType.toString() == getItem(
                position
            ).dropDownValue -> {
                drawer.closeDrawer(GravityCompat.START)
                showAndHideDropDown(R.anim.bottom_down, View.GONE)
            }
            else -> {
                // Runs the same steps, in the same order, as the empty-preference branch.
                PushMessagingTopics().unsubscribeFromPushTopic(Data.accessToken)
                Data.languageId = getItem(position).dropDownKey.toString()
                Data.cultureCode = if (getItem(position).dropDownCulture.toString() == "tz-SW") "st-TZ" else getItem(position).dropDownCulture.toString()
                PushMessagingTopics().subscribeToPushTopic(Data.accessToken)
                sportsBookListener(
                    UrlType.ChangeLang,
                    getItem(position).dropDownKey!!.lowercase(Locale.getDefault())
                )

                oddSelector.setText(getItem(position).dropDownValue)
                SharedPrefs(context, SharedPrefs.LANGUAGE_SELECTOR).languageSelectedType =
                    getItem(position).dropDownValue
                drawer.closeDrawer(GravityCompat.START)
                showAndHideDropDown(R.anim.bottom_down, View.GONE)
                //load translation
                TranslationsModel().getTranslations(getItem(position).dropDownKey.toString().lowercase(Locale.getDefault()))
                //load Locale
                LocaleManager().setLocale(
                    context,
                    getItem(position).dropDownKey?.lowercase(Locale.getDefault())
                )
            }
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder can set values and attach the click listener
     * to dropDownItem.
     */
    class DropDownViewHolder(val binding: RecyclerDropDownBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * animation is an anim resource id and visibility is a View visibility constant. Both
     * containers switch visibility right after innerContainer's animation starts. Passing
     * View.VISIBLE fades outerContainer in, and any other value fades it out.
     */
    fun showAndHideDropDown(animation: Int, visibility: Int) {
        val dropDownAnim = AnimationUtils.loadAnimation(context, animation)
        innerContainer.startAnimation(dropDownAnim)
        innerContainer.visibility = visibility;
        outerContainer.visibility = visibility

        if (visibility == View.VISIBLE) {
            // The fade is posted through runOnUiThread on GetContext.context. If that is null,
            // visibility still changes but outerContainer gets no fade.
            GetContext.context?.runOnUiThread {
                outerContainer.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.fade_in
                    )
                )
            }
        } else {
            GetContext.context?.runOnUiThread {
                outerContainer.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.fade_out
                    )
                )
            }
        }
    }

    /**
     * Item identity is reference equality, so a submitted list of equal but newly created elements
     * is diffed as removals and insertions rather than as content changes.
     */
    companion object : DiffUtil.ItemCallback<DropDownElement>() {
        override fun areItemsTheSame(oldItem: DropDownElement, newItem: DropDownElement): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: DropDownElement,
            newItem: DropDownElement
        ): Boolean {
            return oldItem == newItem
        }
    }
}
