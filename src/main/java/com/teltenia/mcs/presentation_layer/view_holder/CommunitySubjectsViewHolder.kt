/*
 * Shows one CommunitySubject as a MenuButtonView inside an item_subject row. The constructor is
 * private, so holders come only from the companion create, which inflates the layout into the
 * parent without attaching it. On each bind the button text becomes the subject's name, and taps
 * on the whole row report that subject.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView

/**
 * @description
 * View holder for [CommunitySubject] buttons
 */
class CommunitySubjectsViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    interface ViewHolderListener {
        fun onSubjectClicked(subject: CommunitySubject)
    }

    fun bind(subject: CommunitySubject, listener: ViewHolderListener?) {
        itemView.apply {
            findViewById<MenuButtonView>(R.id.subject_button_view).apply {
                setText(subject.name)
            }
            // The listener is set on the root itemView rather than on the button. It is replaced
            // on each bind, so recycled rows report the current subject.
            setOnClickListener {
                listener?.onSubjectClicked(subject)
            }
        }
    }

    companion object {
        fun create(parentView: ViewGroup): CommunitySubjectsViewHolder {
            val viewHolderView = LayoutInflater.from(parentView.context)
                .inflate(R.layout.item_subject, parentView, false)
            return CommunitySubjectsViewHolder(viewHolderView)
        }
    }
}
