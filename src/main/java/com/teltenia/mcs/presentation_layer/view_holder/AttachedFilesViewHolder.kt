/*
 * Shows one attached file as a row: a preview loaded through the app's photo manager with a
 * placeholder drawable, the file name, its formatted size and a delete button. `create` inflates
 * the view binding, and `bind` fills it for each `MediaFile`. `ViewHolderListener` carries delete
 * taps back to the owner.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.databinding.ItemDocumentRedesignBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig

class AttachedFilesViewHolder(private val binding: ItemDocumentRedesignBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(mediaFile: MediaFile, listener: ViewHolderListener?) {
        App.photoManager.loadImage(
            LoadPhotoConfig(
                url = mediaFile.fileFullUrl,
                placeholder = R.drawable.hazard_person_default
            ),
            binding.documentImageView
        )
        binding.documentTitleTextView.text = mediaFile.fileName
        binding.documentSizeTextView.text = mediaFile.getDisplayFileSize()
        // Replaced on every bind, so a recycled row passes the file it currently shows; with a
        // null listener the tap does nothing.
        binding.deleteButton.setOnClickListener {
            listener?.onDeleteFileButtonClick(mediaFile)
        }
    }

    companion object {
        fun create(parentView: ViewGroup): AttachedFilesViewHolder {
            // `attachToParent` is false because RecyclerView adds the item view to the list
            // itself.
            val binding = ItemDocumentRedesignBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
            return AttachedFilesViewHolder(binding)
        }
    }

    /**
     * Declared as a `fun interface` so callers can pass a lambda.
     */
    fun interface ViewHolderListener {
        fun onDeleteFileButtonClick(file: MediaFile)
    }
}
