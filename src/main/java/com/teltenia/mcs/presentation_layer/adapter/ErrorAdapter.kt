/*
 * Shows a single row holding an error message, inflated from item_error_base. Its text is written
 * into errorTextView when the row is bound.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R

class ErrorAdapter :
    RecyclerView.Adapter<ErrorAdapter.ErrorViewHolder>() {

    /**
     * setErrorMessage must run before the row is bound, because reading an unset lateinit property
     * throws.
     */
    private lateinit var errorMessage: String

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorViewHolder =
        ErrorViewHolder.create(parent)

    override fun onBindViewHolder(holder: ErrorViewHolder, position: Int) {
        holder.bind(errorMessage)
    }

    fun setErrorMessage(message: String) {
        errorMessage = message
        notifyDataSetChanged()
    }

    /**
     * The count is fixed at one, so the message row shows even before a message is set.
     */
    override fun getItemCount(): Int = 1

    class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            fun create(rootView: ViewGroup): ErrorViewHolder {
                val view = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_error_base, rootView, false)
                return ErrorViewHolder(view)
            }
        }

        fun bind(errorMessage: String) {
            itemView.findViewById<TextView>(R.id.errorTextView).text = errorMessage
        }
    }
}
