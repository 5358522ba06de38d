/*
 * Binds a selectable title row. The item supplies its title and subtitle through getDataObject and
 * decides for itself whether it matches the chosen item. Clicks on the whole row and on the choose
 * button both report the item to the same optional listener. create inflates the binding without
 * attaching it to the parent, as RecyclerView requires.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemRedesignTitleBinding
import com.teltenia.mcs.extension.setVisibleOrGone

/**
 * T is bounded by RedesignData of itself, so isChosenItem always compares an item with another of
 * the same type.
 */
class SimpleTitleRedesignVH<T: SimpleTitleRedesignVH.RedesignData<T>>(
    private val binding: ItemRedesignTitleBinding
): RecyclerView.ViewHolder(binding.root) {

    interface RedesignData<T> : SimpleTitleVH.Data<T> {

        fun isChosenItem(item: T?): Boolean
    }

    fun onBind(item: T, listener: SimpleTitleVH.VHListener<T>?, chooseItem: T?) {
        val context = binding.root.context
        val dataObject = item.getDataObject(context)

        // The checked state is recomputed on every bind, so a recycled row never keeps the
        // previous item's check.
        binding.chooseItemButton.isChecked = item.isChosenItem(chooseItem)
        binding.titleTextView.text = dataObject.title
        // A null or blank subtitle hides the description view completely, so it takes up no space.
        binding.descriptionTextView.setVisibleOrGone(!dataObject.subtitle.isNullOrBlank())
        binding.descriptionTextView.text = dataObject.subtitle

        binding.root.setOnClickListener {
            listener?.onItemClicked(item)
        }
        binding.chooseItemButton.setOnClickListener {
            listener?.onItemClicked(item)
        }
    }

    companion object {
        fun <T: RedesignData<T>> create(parentView: ViewGroup): SimpleTitleRedesignVH<T> {
            return SimpleTitleRedesignVH(
                ItemRedesignTitleBinding.inflate(
                    LayoutInflater.from(parentView.context),
                    parentView,
                    false
                )
            )
        }
    }
}
