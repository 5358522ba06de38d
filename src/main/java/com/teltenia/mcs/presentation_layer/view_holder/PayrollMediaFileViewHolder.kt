/*
 * Shows one payroll document as a button labelled with its file name, and reports clicks to an
 * optional listener. Instances come only from create, because the constructor is private.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.MediaFile

class PayrollMediaFileViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    interface ViewHolderListener {
        fun onMediaFileClicked(mediaFile: MediaFile)
    }

    fun bind(
        mediaFile: MediaFile,
        listener: ViewHolderListener?
    ) {
        itemView.apply {
            // The inflated layout's root must be a Button, since any other root type makes this
            // cast throw.
            this as Button
            text = mediaFile.fileName
            setOnClickListener {
                // With a null listener, the click is ignored.
                listener?.onMediaFileClicked(mediaFile)
            }
        }
    }

    companion object {
        fun create(parentView: ViewGroup): PayrollMediaFileViewHolder {
            val view = LayoutInflater.from(parentView.context).inflate(R.layout.item_payroll_document, parentView, false)
            return PayrollMediaFileViewHolder(view)
        }
    }
}
