/*
 * Diffs DocTaskDetailsDispositionModel rows by equality in both checks: an unchanged model is
 * kept, and a model with any changed field is handled as one row removed and another inserted.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsDispositionModel

class DocTaskDetailsDispositionModelDiffUtil : DiffUtil.ItemCallback<DocTaskDetailsDispositionModel>() {
    override fun areItemsTheSame(oldItem: DocTaskDetailsDispositionModel, newItem: DocTaskDetailsDispositionModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: DocTaskDetailsDispositionModel, newItem: DocTaskDetailsDispositionModel) = oldItem == newItem
}
