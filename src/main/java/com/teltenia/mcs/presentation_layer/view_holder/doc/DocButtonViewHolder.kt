/*
 * Binds one disposition option to a uikit button in a list row. The first row in the adapter gets
 * the primary style and every other row the secondary style, and a click passes the bound model to
 * the optional listener.
 */
package com.teltenia.mcs.presentation_layer.view_holder.doc

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsDispositionModel
import com.teltenia.mcs.databinding.ItemDocButtonBinding

class DocButtonViewHolder(private val binding: ItemDocButtonBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        model: DocTaskDetailsDispositionModel,
        listener: DocButtonListener? = null
    ) {
        with(binding) {
            // The style is picked from the adapter position read at bind time, so it changes only
            // when the row is bound again.
            if (absoluteAdapterPosition == 0) docBtn.type = Button.Type.PRIMARY
            else docBtn.type = Button.Type.SECONDARY
            docBtn.text = model.name
            // With a null listener, the click does nothing.
            docBtn.setOnClickListener { listener?.onButtonClick(model) }
        }
    }

    interface DocButtonListener {
        fun onButtonClick(button: DocTaskDetailsDispositionModel)
    }
}
