/*
 * Binds CommunitySubject rows into a RecyclerView, in four variants chosen by ViewHolderType
 * through the companion create. The base bind asks App.photoManager to load the subject image into
 * subjectImageView, sets the title, and routes clicks to a ViewHolderListener. Each subclass calls
 * the base bind first, then sets the separator and the clickLayout background for its position.
 * FIRST and MIDDLE show the separator; LAST and FIRST_LAST hide it. A divider therefore follows
 * every row except the last one in a group.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone

import kotlinx.android.synthetic.main.item_community_subject.view.*

sealed class CommunitySubjectViewHolder(rootView: View)
    : RecyclerView.ViewHolder(rootView) {

    // Being a fun interface, a Kotlin lambda can be passed where a listener is expected.
    fun interface ViewHolderListener {
        fun onItemClicked(subject: CommunitySubject)
    }

    open fun bind(
        subject: CommunitySubject,
        listener: ViewHolderListener?
    ) {
        // The image request bundles the subject's fullUrl, a placeholder drawable and a size
        // dimension resource. It hands that config and the target view to the app-wide photo
        // manager.
        with(App.photoManager) {
            val data = LoadPhotoConfig(
                url = subject.fullUrl,
                placeholder = R.drawable.community_preview_image_bg,
                size = R.dimen.itemEmployeeImageSize
            )
            loadImage(data, itemView.subjectImageView)
        }
        itemView.subjectTitleTextView.text = subject.name
        // Replaced on every bind, so a recycled row reports its current subject. A null listener
        // makes taps a no-op.
        itemView.clickLayout.setOnClickListener {
            listener?.onItemClicked(subject)
        }
    }

    // Top row of a group that has more than one row: top corners rounded, separator shown below
    // it.
    internal class ViewHolderFirst(view: View) : CommunitySubjectViewHolder(view) {

        override fun bind(subject: CommunitySubject, listener: ViewHolderListener?) {
            super.bind(subject, listener)
            with(itemView) {
                // The separator is set explicitly in every variant, because a recycled view could
                // keep the state left by another row.
                separator.setVisibleOrGone(true)
                clickLayout.setBackgroundResource(R.drawable.base_button_bg_top_corners)
            }
        }

        companion object {
            fun create(parentView: ViewGroup): ViewHolderFirst {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_community_subject, parentView, false)
                return ViewHolderFirst(view)
            }
        }
    }

    // Inner row: square corners with a separator, so it sits flush between its neighbours.
    internal class ViewHolderMiddle(view: View) : CommunitySubjectViewHolder(view) {

        override fun bind(subject: CommunitySubject, listener: ViewHolderListener?) {
            super.bind(subject, listener)
            with(itemView) {
                separator.setVisibleOrGone(true)
                clickLayout.setBackgroundResource(R.drawable.base_button_bg_no_corners)
            }
        }

        companion object {
            fun create(parentView: ViewGroup): ViewHolderMiddle {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_community_subject, parentView, false)
                return ViewHolderMiddle(view)
            }
        }
    }

    // Bottom row: only the bottom corners are rounded, and there is no separator since no row
    // follows in the group.
    internal class ViewHolderLast(view: View) : CommunitySubjectViewHolder(view) {

        override fun bind(subject: CommunitySubject, listener: ViewHolderListener?) {
            super.bind(subject, listener)
            with(itemView) {
                separator.setVisibleOrGone(false)
                clickLayout.setBackgroundResource(R.drawable.base_button_bg_bottom_corners)
            }
        }

        companion object {
            fun create(parentView: ViewGroup): ViewHolderLast {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_community_subject, parentView, false)
                return ViewHolderLast(view)
            }
        }
    }

    // A group of exactly one row: all corners are rounded and there is no separator.
    internal class ViewHolderFirstLast(view: View) : CommunitySubjectViewHolder(view) {

        override fun bind(subject: CommunitySubject, listener: ViewHolderListener?) {
            super.bind(subject, listener)
            with(itemView) {
                separator.setVisibleOrGone(false)
                clickLayout.setBackgroundResource(R.drawable.base_button_bg_corners)
            }
        }

        companion object {
            fun create(parentView: ViewGroup): ViewHolderFirstLast {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_community_subject, parentView, false)
                return ViewHolderFirstLast(view)
            }
        }
    }

    companion object {
        /**
         * The exhaustive when has no else, so each ViewHolderType value must map to a subclass
         * here.
         */
        fun create(parentView: ViewGroup, type: ViewHolderType): CommunitySubjectViewHolder {
            return when (type) {
                ViewHolderType.FIRST -> ViewHolderFirst.create(parentView)
                ViewHolderType.MIDDLE -> ViewHolderMiddle.create(parentView)
                ViewHolderType.LAST -> ViewHolderLast.create(parentView)
                ViewHolderType.FIRST_LAST -> ViewHolderFirstLast.create(parentView)
            }
        }
    }
}
