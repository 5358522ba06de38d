/*
 * Shows a date header row in the vacation schedule by formatting the Calendar passed to bind into
 * one text view.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class VacationScheduleSectionViewHolder private constructor(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * The pattern gives a two-digit day of month and the short weekday name in the default locale
     * read when the holder is built, for example 05 Mon in English; one formatter is reused for
     * every bind of this holder.
     */
    private val dayFormat = SimpleDateFormat("dd E", Locale.getDefault())

    fun bind(calendar: Calendar) {
        itemView.apply {
            findViewById<TextView>(R.id.dateTextView).text = dayFormat.format(calendar.timeInMillis)
        }
    }

    companion object {
        fun create(parentView: ViewGroup): VacationScheduleSectionViewHolder {
            return VacationScheduleSectionViewHolder(
                LayoutInflater.from(parentView.context)
                    .inflate(
                        R.layout.item_vacation_schedule_section_new,
                        parentView,
                        false
                    )
            )
        }
    }
}
