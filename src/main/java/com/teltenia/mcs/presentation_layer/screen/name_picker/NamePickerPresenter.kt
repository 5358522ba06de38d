/*
 * Keeps a working copy of the picker's names, tracks selection changes against the starting list
 * and reports the result. On first view attach it sends the copy to the view. Each adapter click
 * updates the matching copy by id, then enables or disables the apply button depending on whether
 * any selection differs from the start. Applying leaves the screen and passes the copy to the
 * callback.
 */
package com.teltenia.mcs.presentation_layer.screen.name_picker

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerViewHolder
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class NamePickerPresenter(
    private val initNamesList: List<NamePickerModel>,
    private val pickChangedCallback: ((changedNamesList : List<NamePickerModel>) -> Unit)?
) : BaseFragmentPresenter<NamePickerView>() {

    /**
     * Each model is copied, so setting isSelected here leaves initNamesList untouched, and
     * isFiltersChanged depends on that for its comparison.
     */
    private var changedNamesList = initNamesList.map {
        NamePickerModel(
            id = it.id,
            name = it.name,
            categoryId = it.categoryId,
            categoryName = it.categoryName,
            isSelected = it.isSelected
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onFiltersListReceived(changedNamesList)
    }

    private fun onFiltersListReceived(namePickerModelList: List<NamePickerModel>) {
        viewState.updateFiltersList(namePickerModelList)
        viewState.setProgressVisibility(false)
    }

    private fun onNameItemClicked(namePickerModel: NamePickerModel){
        // A click whose id is not in the list changes nothing, and with duplicate ids only the
        // first match is updated.
        changedNamesList.firstOrNull { filter -> filter.id == namePickerModel.id }?.apply {
            isSelected = namePickerModel.isSelected
        }
        viewState.updateApplyButtonState(isFiltersChanged())
    }

    private fun isFiltersChanged() : Boolean {
        changedNamesList.forEach { namePickerModel ->
            if (initNamesList.firstOrNull { it.id == namePickerModel.id }?.isSelected != namePickerModel.isSelected) {
                return true
            }
        }
        return false
    }

    fun onApplyPickClicked() {
        router.exit()
        // The copy passes through even if every selection is back to its start, though the button
        // only allows this click while the list differs.
        pickChangedCallback?.invoke(changedNamesList)
    }

    val namePickerAdapterListener = object : NamePickerViewHolder.ViewHolderListener {

        override fun onItemClicked(namePickerModel: NamePickerModel) {
            onNameItemClicked(namePickerModel)
        }
    }
}
