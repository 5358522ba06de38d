/*
 * Declares what the attach-files presenter can ask its screen to do. A Moxy strategy on each call
 * decides whether the command is kept for replay.
 */
package com.teltenia.mcs.presentation_layer.include.attach_files

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.dialog.AttachFilesDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.include.base.IncludeFragmentView

interface AttachFilesView: IncludeFragmentView {
    /**
     * AddToEndSingle keeps only the latest call of each such method and replays it when a view
     * attaches, so the setup survives view recreation.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateButtonText(textRes: Int)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAllowedFileTypes(types: List<AttachFilesDialog.DataItem>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAttachedFiles(files: List<MediaFile>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateAddButtonVisible(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilesSizeHint(maxFilesSize: Int, units: String)
    /**
     * Delivered once: if no view is attached, the message waits, and it is dropped after reaching
     * a view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
    /**
     * Skip commands are not kept, so a dialog requested while no view is attached is lost.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?)
    @StateStrategyType(SkipStrategy::class)
    fun deleteFileDialog(mediaFile: MediaFile)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setBgColor(color: Int)
}
