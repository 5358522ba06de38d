/*
 * Provides holders for a selectable list of hazard statements with a trailing pagination spinner.
 * create maps the adapter's integer view type through HazardStatementSearchViewHolderType.fromInt
 * to one of two private holders. bind then receives a Model plus a click callback. Statement rows
 * report a click on either the whole row or the selection button with the bound model, while the
 * spinner ignores bind.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardStatementSearchViewHolderType
import com.teltenia.mcs.databinding.ItemApplicationSearchBinding
import com.teltenia.mcs.databinding.ItemPaginationProgressBarBinding

sealed class HazardStatementSearchViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * The callback is passed on each bind rather than at construction, so a holder reused for
     * another item reports the model it currently shows.
     */
    abstract fun bind(
        model: Model,
        onClick: (Model.HazardStatement) -> Unit,
    )

    sealed class Model {
        data class HazardStatement(
            val number: String,
            val description: String,
            val isSelected: Boolean,
        ) : Model()

        object ProgressBar : Model()
    }

    private class ItemViewHolder(
        private val binding: ItemApplicationSearchBinding
    ) : HazardStatementSearchViewHolder(binding.root) {

        override fun bind(
            model: Model,
            onClick: (Model.HazardStatement) -> Unit
        ) {
            // The cast requires the adapter to pair a statement holder with a HazardStatement; any
            // other model throws ClassCastException.
            model as Model.HazardStatement
            with(binding) {
                root.setOnClickListener {
                    onClick(model)
                }
                isSelectedBtn.setOnClickListener {
                    onClick(model)
                }
                // The checked state is restored from isSelected on every bind, so a recycled row
                // does not keep the previous item's state.
                isSelectedBtn.isChecked = model.isSelected
                // The number is formatted into the application_number_x string resource rather
                // than shown raw.
                title.text = root.context.getString(R.string.application_number_x,model.number)
                description.text = model.description
            }
        }
    }

    private class ProgressBarViewHolder(
        binding: ItemPaginationProgressBarBinding
    ) : HazardStatementSearchViewHolder(binding.root) {
        override fun bind(model: Model, onClick: (Model.HazardStatement) -> Unit) = Unit
    }

    companion object {

        fun create(rootView: ViewGroup, viewType: Int): HazardStatementSearchViewHolder {
            val type = HazardStatementSearchViewHolderType.fromInt(viewType)
            val inflater = LayoutInflater.from(rootView.context)
            // The when has no else branch, so it covers every value fromInt can return.
            return when (type) {
                HazardStatementSearchViewHolderType.STATEMENT -> {
                    val binding = ItemApplicationSearchBinding.inflate(
                        inflater,
                        rootView,
                        false,
                    )
                    ItemViewHolder(binding)
                }
                HazardStatementSearchViewHolderType.PROGRESS_BAR -> {
                    val binding = ItemPaginationProgressBarBinding.inflate(
                        inflater,
                        rootView,
                        false,
                    )
                    ProgressBarViewHolder(binding)
                }
            }
        }
    }
}
