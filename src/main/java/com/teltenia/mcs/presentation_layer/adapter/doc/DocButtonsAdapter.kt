/*
 * Shows one button per DocTaskDetailsDispositionModel, with lists diffed by
 * DocTaskDetailsDispositionModelDiffUtil. setListener stores the callback and setData submits the
 * list; each row is built from an ItemDocButtonBinding and bound with its item and whatever
 * listener is stored at that moment.
 */
package com.teltenia.mcs.presentation_layer.adapter.doc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsDispositionModel
import com.teltenia.mcs.databinding.ItemDocButtonBinding
import com.teltenia.mcs.presentation_layer.diff_util.DocTaskDetailsDispositionModelDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.doc.DocButtonViewHolder

class DocButtonsAdapter : ListAdapter<DocTaskDetailsDispositionModel, DocButtonViewHolder>(
    DocTaskDetailsDispositionModelDiffUtil()
) {

    /**
     * Null until setListener runs, so any rows bound before that are handed null.
     */
    private var listener: DocButtonViewHolder.DocButtonListener? = null

    fun setData(list: List<DocTaskDetailsDispositionModel>) {
        submitList(list)
    }

    fun setListener(listener: DocButtonViewHolder.DocButtonListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocButtonViewHolder {
        // The last argument is false because the RecyclerView attaches the row view itself.
        val binding = ItemDocButtonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DocButtonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocButtonViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }
}
