/*
 * A date filter dialog lets the user choose the last 30 days, the last 90 days or a custom range,
 * and Apply passes start and end strings to a listener. The chosen filter type and both range
 * calendars live in the companion object, so they outlive a single dialog instance. onResume
 * restores the radio choice and range text from them, and the two pickers write straight into
 * them. Apply pushes the end one day forward, formats both bounds as "yyyy-MM-dd" plus "T00:00",
 * then dismisses. Reset returns to the 30-day choice and reports that no filter is applied.
 */
package com.ralnerel.ralnerel_notification.ui.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import com.ralnerel.ralnerel_notification.R
import com.ralnerel.ralnerel_notification.databinding.DialogFilterBinding
import com.ralnerel.ralnerel_notification.utils.InboxRequestData
import com.ralnerel.ralnerel_notification.utils.Utils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DialogFilter : DialogFragment() {

    private lateinit var binding : DialogFilterBinding
    /**
     * Set only through newInstance and never saved to arguments, so any other instance holds null,
     * and the ?. calls on Apply and Reset then report nothing.
     */
    var onItemFilterListener: OnItemFilterListener? = null

    companion object {
        @JvmStatic
        fun newInstance(onItemListener: OnItemFilterListener): DialogFilter {
            val dialogFragment = DialogFilter()
            dialogFragment.onItemFilterListener = onItemListener
            return dialogFragment
        }

        /**
         * Shared by every instance and changed in place: the From picker writes into it, the To
         * picker uses it as minDate, and Apply passes it on as startDate without a copy.
         */
        private var calendarFrom: Calendar = Calendar.getInstance()
        private var calendarTo: Calendar = Calendar.getInstance()
        /**
         * Only Apply and Reset change this; closing the dialog leaves it as it was.
         */
        var filterType: FilterType = FilterType.LAST30DAYS
    }

    interface OnItemFilterListener {
        /**
         * Reset calls this with only false, so both dates keep their "" defaults.
         */
        fun onItemFilterSubmit(isFilterApplied: Boolean, startDate: String? = "", endDate: String? = "")
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog

        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setGravity(Gravity.CENTER)
                val windowParams = window.attributes
                windowParams?.windowAnimations = R.style.DialogAnimation
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // White background inset 50 pixels on the left, top and right and none at the
                // bottom, so the full-width window keeps side margins.
                window.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.WHITE),
                        50,
                        50,
                        50,
                        0
                    )
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFilterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // LAST30DAYS falls to the else branch.
        val selectedFilterId = when(filterType) {
            FilterType.RANGE -> R.id.rangeFilter
            FilterType.LAST90DAYS -> R.id.last90daysFilter
            else -> R.id.last30daysFilter
        }

        // onViewCreated has already set the change listener, so if the choice changes here, the
        // date fields are enabled, or cleared and disabled, to match.
        binding.dateGroup.check(selectedFilterId)

        if (filterType == FilterType.RANGE) {
            binding.dateFilterFrom.setText(getFormattedDate(calendarFrom, true))
            binding.dateFilterTo.setText(getFormattedDate(calendarTo, true))
        } else {
            // Outside RANGE both calendars restart at now, so the pickers open on today and an old
            // range does not carry over.
            calendarFrom = Calendar.getInstance()
            calendarTo = Calendar.getInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Changes the default locale for the whole process; the month names written by the pickers
        // and the display format both read it.
        Locale.setDefault(Locale(InboxRequestData.language ?: "en"))

        val cancel = requireContext().getString(R.string.synapse_cancel)
        val ok = requireContext().getString(R.string.synapse_ok)

        binding.dateFilterFrom.setOnClickListener {
            // The pickers open only in range mode; the listener below also disables both fields
            // otherwise.
            if (binding.dateGroup.checkedRadioButtonId == R.id.rangeFilter) {
                val readFromDatePickerDialog = DatePickerDialog.newInstance(
                    { _, year, monthOfYear, dayOfMonth ->
                        calendarFrom.set(Calendar.YEAR, year)
                        calendarFrom.set(Calendar.MONTH, monthOfYear)
                        calendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                        val displayMonth =
                            calendarFrom.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                        // Day 5 shows as "5" here, but as "05" when onResume rebuilds the text
                        // through getFormattedDate.
                        binding.dateFilterFrom.setText("$dayOfMonth $displayMonth $year")
                        // A new start clears the end and resets calendarTo to now, so the end has
                        // to be picked again against the new minimum.
                        binding.dateFilterTo.setText("")
                        calendarTo = Calendar.getInstance()
                    },
                    calendarFrom.get(Calendar.YEAR),
                    calendarFrom.get(Calendar.MONTH),
                    calendarFrom.get(Calendar.DAY_OF_MONTH)
                )

                readFromDatePickerDialog.accentColor =
                    Color.parseColor(InboxRequestData.activeColour.value)

                readFromDatePickerDialog.show(requireActivity().supportFragmentManager, "DialogFilter")
                // Set after show; this limits the choice to today or earlier.
                readFromDatePickerDialog.maxDate = Calendar.getInstance()
                readFromDatePickerDialog.setCancelText(cancel)
                readFromDatePickerDialog.setOkText(ok)
            }
        }

        binding.dateFilterTo.setOnClickListener {
            if (binding.dateGroup.checkedRadioButtonId == R.id.rangeFilter) {
                val datePickerDialog = DatePickerDialog.newInstance(
                    { _, year, monthOfYear, dayOfMonth ->
                        calendarTo.set(Calendar.YEAR, year)
                        calendarTo.set(Calendar.MONTH, monthOfYear)
                        calendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                        val displayMonth =
                            calendarTo.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                        binding.dateFilterTo.setText("$dayOfMonth $displayMonth $year")
                    },
                    calendarTo.get(Calendar.YEAR),
                    calendarTo.get(Calendar.MONTH),
                    calendarTo.get(Calendar.DAY_OF_MONTH)
                )

                datePickerDialog.accentColor =
                    Color.parseColor(InboxRequestData.activeColour.value)

                datePickerDialog.show(requireActivity().supportFragmentManager, "DialogFilter")
                datePickerDialog.maxDate = Calendar.getInstance()
                // The end cannot be earlier than the chosen start.
                datePickerDialog.minDate = calendarFrom
                datePickerDialog.setCancelText(cancel)
                datePickerDialog.setOkText(ok)
            }
        }

        binding.dateGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rangeFilter) {
                binding.dateFilterFrom.isEnabled = true
                binding.dateFilterTo.isEnabled = true
            } else {
                binding.dateFilterFrom.setText("")
                binding.dateFilterFrom.isEnabled = false
                binding.dateFilterTo.setText("")
                binding.dateFilterTo.isEnabled = false
            }
        }

        binding.filterClose.setOnClickListener {
            // Closes without changing filterType or calling the listener.
            dismissAllowingStateLoss()
        }

        binding.selectReset.setOnClickListener {
            binding.dateGroup.check(R.id.last30daysFilter)
            filterType = FilterType.LAST30DAYS
            dismissAllowingStateLoss()
            onItemFilterListener?.onItemFilterSubmit(false)
        }

        binding.selectApply.setOnClickListener {
            // Both bounds start at the current time; the presets move only the start back.
            var startDate = Calendar.getInstance()
            var endDate = Calendar.getInstance()
            when (binding.dateGroup.checkedRadioButtonId) {
                R.id.last30daysFilter -> {
                    startDate.add(Calendar.DAY_OF_MONTH, -30)
                    filterType = FilterType.LAST30DAYS
                }
                R.id.last90daysFilter -> {
                    startDate.add(Calendar.DAY_OF_MONTH, -90)
                    filterType = FilterType.LAST90DAYS
                }
                R.id.rangeFilter -> {
                    // Not copied; this is safe here because the code below changes only endDate.
                    startDate = calendarFrom
                    // Copy so the stored range end is not shifted by the day added below
                    endDate = calendarTo.clone() as Calendar
                    filterType = FilterType.RANGE
                }
            }

            // getFormattedDate drops the time, so an end on day D is sent as D+1 at "T00:00" and
            // the whole of day D is covered. For the presets the end becomes tomorrow at midnight.
            endDate.add(Calendar.DAY_OF_MONTH, 1)

            dismissAllowingStateLoss()
            onItemFilterListener?.onItemFilterSubmit(true, getFormattedDate(startDate), getFormattedDate(endDate))
        }

        val colorCode = InboxRequestData.activeColour.value

        // The minus sign marks the unchecked state: unchecked buttons use medGrey, checked ones
        // the active colour.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        val colors = intArrayOf(ContextCompat.getColor(requireActivity(), R.color.medGrey), Color.parseColor(colorCode))

        val list = ColorStateList(states, colors)

        (binding.selectReset.background as StateListDrawable).run {
            // Both buttons' backgrounds must be StateListDrawable, or these casts throw
            // ClassCastException.
            Utils.changeSolidOrStroke(this, colorCode.toString(), true)
        }

        (binding.selectApply.background as StateListDrawable).run {
            Utils.changeSolidOrStroke(this, colorCode.toString(), false)
        }

        binding.selectReset.setTextColor(Color.parseColor(colorCode))

        // Every child of dateGroup is cast to AppCompatRadioButton, so a child of any other type
        // would throw here.
        binding.dateGroup.children.forEach { child ->
            (child as AppCompatRadioButton).buttonTintList = list
        }
    }

    /**
     * With isDisplay the result has the form "dd MMM yyyy". Otherwise it has the form "yyyy-MM-dd"
     * in Latin digits whatever the language, followed by "T00:00", so the time of the calendar is
     * dropped.
     */
    private fun getFormattedDate(calendar: Calendar, isDisplay: Boolean = false): String? {
        var formattedDate: String?
        try {
            // Create SimpleDateFormat from pattern
            val sdf: SimpleDateFormat = if (isDisplay) {
                SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
            } else {
                SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            }

            // Format the date according to above sdf pattern
            formattedDate = sdf.format(calendar.time)
            if (!isDisplay) formattedDate += "T00:00"
        } catch (e: ParseException) {
            e.printStackTrace()
            formattedDate = null
        }
        return formattedDate
    }

    /**
     * The last choice is stored in the companion's filterType, and onResume maps it back to a
     * radio id.
     */
    enum class FilterType {
        LAST30DAYS, LAST90DAYS, RANGE
    }
}
