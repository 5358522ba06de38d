/*
 * Declares the calls a presenter makes on the new-post screen to update the form's photo,
 * attachment lists and button states, on top of the calls inherited from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.new_post

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

interface NewPostView : BaseFragmentView {
    /**
     * Each method here uses AddToEndSingleStrategy: a new call replaces any queued call with the
     * same method name, so a view that attaches later receives only the latest value for each.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updatePublishButtonState()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateMainPhoto(file: MediaFile?);
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setMainPhotoVisibility(isVisible: Boolean);
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateEmployees(list: List<AttachEmployeeItem>);
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDraftButtonVisible(isVisible: Boolean);
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAttachedFiles(files: List<MediaFile>);
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAddFileButtonVisible(isVisible: Boolean);
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDeleteButtonVisibility(isVisible: Boolean);
}
