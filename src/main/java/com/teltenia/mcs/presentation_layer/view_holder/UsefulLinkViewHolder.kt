/*
 * Renders one row of a useful-links list, which can be a section header, a link card or a
 * pagination spinner. The companion factory turns a UsefulLinkViewHolderType into one of the
 * nested subclasses. These differ only in the layout they inflate, so a link's place within its
 * group is fixed when the holder is created, not in bind. The adapter then calls bind with a
 * Model. Bind switches on the model kind, not on the holder subclass, to fill the views and send
 * clicks to a ViewHolderListener.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.UsefulLinkViewHolderType
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig

sealed class UsefulLinkViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Closed set of row contents: Link wraps a UsefulLinkModel, Header carries only its text, and
     * ProgressBar has no data, so it is one shared object.
     */
    sealed class Model {
        class Link(val linkModel: UsefulLinkModel) : Model()
        class Header(val title: String) : Model()
        object ProgressBar : Model()
    }

    /**
     * Each branch looks up views by id on the current itemView, so a model must reach a holder
     * whose layout has those ids; for example, a Header model needs a layout containing
     * linksTitleTextView.
     */
    fun bind(model: Model, listener: ViewHolderListener) {
        when (model) {
            is Model.Header -> {
                itemView.findViewById<TextView>(R.id.linksTitleTextView).text = model.title
            }
            is Model.Link -> {
                itemView.run {
                    // A relative iconUrl is appended to a fixed base address and loaded with the
                    // placeholder shown meanwhile; with no iconUrl the placeholder is set
                    // directly, which also replaces an icon left from an earlier bind of this
                    // reused row.
                    if (model.linkModel.iconUrl != null) {
                        App.photoManager.loadImage(
                            config = LoadPhotoConfig(
                                url = "https://portal.example/apiv2${model.linkModel.iconUrl}",
                                size = R.dimen.iconSizeLarge,
                                placeholder = R.drawable.icon_useful_link_placeholder
                            ),
                            imageView = findViewById(R.id.iconImageView)
                        )
                    } else findViewById<ImageView>(R.id.iconImageView).setImageResource(
                        R.drawable.icon_useful_link_placeholder
                    )

                    findViewById<TextView>(R.id.linkNameTextView).text =
                        model.linkModel.title ?: ""

                    // Visibility is set in both branches because holders are reused: a row that
                    // last showed a description must hide it again when the new link has none.
                    if (model.linkModel.description == null) {
                        findViewById<TextView>(R.id.descriptionTextView).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.descriptionTextView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.descriptionTextView).text =
                            model.linkModel.description
                    }

                    // Each bind replaces the previous click listener, and linkUrl is forwarded
                    // even when null, so the receiver must handle a missing URL.
                    setOnClickListener {
                        listener.onItemClicked(model.linkModel.linkUrl)
                    }
                }
            }
            // The spinner layout needs no data, so binding it does nothing.
            Model.ProgressBar -> Unit
        }
    }

    /**
     * The FIRST, LAST, MIDDLE and FIRST_LAST holders bind identically; only the inflated layout
     * differs, and each inflates without attaching to the parent because RecyclerView attaches
     * rows itself.
     */
    class UsefulLinkFirstViewHolder(view: View) :
        UsefulLinkViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): UsefulLinkFirstViewHolder =
                UsefulLinkFirstViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_useful_link_first, rootView, false)
                )
        }
    }

    class UsefulLinkLastViewHolder(view: View) :
        UsefulLinkViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): UsefulLinkLastViewHolder =
                UsefulLinkLastViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_useful_link_last, rootView, false)
                )
        }
    }

    class UsefulLinkFirstLastViewHolder(view: View) :
        UsefulLinkViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): UsefulLinkFirstLastViewHolder =
                UsefulLinkFirstLastViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_useful_link_first_last, rootView, false)
                )
        }
    }

    class UsefulLinkMiddleViewHolder(view: View) :
        UsefulLinkViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): UsefulLinkMiddleViewHolder =
                UsefulLinkMiddleViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_useful_link_middle, rootView, false)
                )
        }
    }

    class UsefulLinkHeaderViewHolder(view: View) :
        UsefulLinkViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): UsefulLinkHeaderViewHolder =
                UsefulLinkHeaderViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_useful_link_header, rootView, false)
                )
        }
    }

    class UsefulLinkProgressBarViewHolder(view: View) :
        UsefulLinkViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): UsefulLinkProgressBarViewHolder =
                UsefulLinkProgressBarViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_pagination_progress_bar, rootView, false)
                )
        }
    }

    /**
     * Single-method interface, so callers can pass a lambda; url is nullable because linkUrl is
     * forwarded unchecked.
     */
    fun interface ViewHolderListener {
        fun onItemClicked(url: String?)
    }

    companion object {
        /**
         * Maps each type to its subclass; any enum constant not named in a branch falls to else
         * and gets the progress-bar holder.
         */
        fun create(rootView: ViewGroup, type: UsefulLinkViewHolderType): UsefulLinkViewHolder = when (type) {
            UsefulLinkViewHolderType.FIRST -> UsefulLinkFirstViewHolder.create(rootView)
            UsefulLinkViewHolderType.LAST -> UsefulLinkLastViewHolder.create((rootView))
            UsefulLinkViewHolderType.MIDDLE -> UsefulLinkMiddleViewHolder.create(rootView)
            UsefulLinkViewHolderType.FIRST_LAST -> UsefulLinkFirstLastViewHolder.create(rootView)
            UsefulLinkViewHolderType.HEADER -> UsefulLinkHeaderViewHolder.create(
                rootView
            )
            else -> UsefulLinkProgressBarViewHolder.create(rootView)
        }
    }
}
