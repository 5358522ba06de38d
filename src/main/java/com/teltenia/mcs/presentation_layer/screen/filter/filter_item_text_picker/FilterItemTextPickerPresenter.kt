/*
 * Holds the checked filter items for the picker and drives the view from them. The constructor
 * shows the title, count text, reset visibility and list at once. onCheckedListChanged and
 * onResetButtonClicked rewrite checkedItems in place and refresh the same parts, and
 * onApplyButtonClicked closes the screen and passes checkedItems to the listener.
 */
package com.teltenia.mcs.presentation_layer.screen.filter.filter_item_text_picker

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class FilterItemTextPickerPresenter(
    private val allItems: List<FilterItem>,
    private val checkedItems: MutableList<FilterItem>,
    private val filterItemType: FilterItemType?,
    private val listener: FilterItemTextPickerListener?
) : BaseFragmentPresenter<FilterItemTextPickerView>() {

    init {
        setView()
        loadData()
    }

    private fun setView() {
        // Without a type there is no title or plural resource, so none of these, not even reset
        // visibility, is set here.
        filterItemType ?: return
        viewState.setTitle(filterItemType.title)
        viewState.updateCheckedButtonText(
            checkedItems.size,
            getQuantityString(filterItemType.pluralResource, checkedItems.size)
        )
        viewState.setResetButtonVisibility(checkedItems.isNotEmpty())
    }

    private fun loadData(){
        viewState.updateList(allItems, checkedItems)
    }

    /**
     * With 3 items checked, the count text uses quantity 3 and reset shows; with 0 checked, reset
     * hides.
     */
    fun onCheckedListChanged(checkedList: List<FilterItem>){
        checkedItems.clear()
        checkedItems.addAll(checkedList)
        filterItemType ?: return
        viewState.updateCheckedButtonText(
            checkedItems.size,
            getQuantityString(filterItemType.pluralResource, checkedItems.size)
        )
        viewState.setResetButtonVisibility(checkedList.isNotEmpty())
    }

    fun onApplyButtonClicked() {
        router.exit()
        // The listener gets the presenter's own list rather than a copy.
        listener?.onItemsSelected(checkedItems)
    }

    fun onResetButtonClicked() {
        // Sends the full list with an empty checked list so the adapter unchecks everything, and
        // the count text uses quantity 0.
        checkedItems.clear()
        viewState.updateList(allItems, checkedItems)
        filterItemType?.let {
            viewState.updateCheckedButtonText(
                checkedItems.size,
                getQuantityString(it.pluralResource, checkedItems.size)
            )
        }
        viewState.setResetButtonVisibility(false)
    }

}
