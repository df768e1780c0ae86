/*
 * Shows a historical-data screen: when the view is created it asks HistoricalViewModel for BTC
 * prices in USD between two fixed epoch-second bounds. It labels tvTime with yesterday's date and
 * makes tvTime open a Material date-range picker. One Calendar is moved back and forth through
 * these steps, so the order of the add calls decides which instant each value gets.
 */
package com.blockchain.android.ui.historical

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.util.Pair
import androidx.fragment.app.createViewModelLazy
import com.blockchain.explorer.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import app.ui.ads.BaseToolbarFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HistoricalFragment : BaseToolbarFragment() {

    /**
     * Created lazily against this fragment's own viewModelStore, so it lives as long as the
     * fragment and is first built in onViewCreated.
     */
    private val viewModelLazy = createViewModelLazy(HistoricalViewModel::class, { viewModelStore })

    override fun getLayoutResId(): Int {
        return R.layout.fragment_history
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = viewModelLazy.value

        viewModel.historicData("BTC", "USD", 1608163200, 1613433600)
        val calendar = Calendar.getInstance()

        val tvTime = requireView().findViewById<AppCompatTextView>(R.id.tvTime)
        // Moves calendar to yesterday at the current clock time, and date and midnight below both
        // format this same instant.
        calendar.add(Calendar.DATE, -1)
        val date = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.US).format(calendar.time)
        val midnight = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.US).format(calendar.time)
        tvTime.text = "$date - $midnight"

        val constraintsBuilder = CalendarConstraints.Builder()
        // Moves calendar back to the present instant. timeInMillis is read here and passed by
        // value, so the later -1 does not shift the bound.
        calendar.add(Calendar.DATE, 1)

        // Allows only days on or before that present instant.
        val constraintsBuilderRange =
            constraintsBuilder.setValidator(
                CompositeDateValidator.allOf(listOf(DateValidatorPointBackward.before(calendar.timeInMillis)))
            )
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        // Yesterday again, so the preselected range starts and ends on the same day.
        calendar.add(Calendar.DATE, -1)
        val startTime = calendar.timeInMillis
        val endTime = calendar.timeInMillis
        val dateConstraints = constraintsBuilderRange.build()
        builder.setCalendarConstraints(dateConstraints)
        builder.setSelection(Pair(startTime, endTime))
        val datePicker = builder.build()
        tvTime.setOnClickListener {
            // The picker is built once and reused, and each click shows it with its toString as
            // the fragment tag.
            datePicker.show(parentFragmentManager, datePicker.toString())
        }

    }
}
