/*
 * Declares the contract a presenter uses to drive an HR request form: showing the chosen parent
 * theme and theme, attaching files, toggling progress, error and button states, and opening
 * pickers and dialogs. The strategy annotations decide which of these calls a view state keeps and
 * replays to a recreated view.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import java.io.File

/**
 * By default, only the latest call of each method is kept for replay. Methods annotated below
 * override this default.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HrRequestView : BaseFragmentView {

    fun setSelectedParentThemeName(name: String)

    fun setSelectedThemeName(name: String)

    /**
     * With add-to-end, every added file stays queued in order, so a restored view gets all of the
     * files back and not just the last one.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun addSelectedFile(file: File)

    fun setFilesErrorAlertVisibility(isVisible: Boolean)

    fun setThemeSelectBlockVisibility(isVisible: Boolean)

    fun setRequestProgressBarVisibility(isVisible: Boolean)

    fun setSelectThemeProgressBarVisibility(isVisible: Boolean)

    fun setRequestButtonActivity(isActive: Boolean)

    fun showError(message: String)

    /**
     * With skip, dialogs and the file browser are never replayed and are dropped if no view is
     * attached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showParentThemePickerDialog(topics: List<String>, selectedIndex: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showThemePickerDialog(subTopics: List<String>, selectedIndex: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showFileBrowser()

    @StateStrategyType(SkipStrategy::class)
    fun showInfoDialog(status: InfoDialog.Status, title: String? = null, message: String? = null)
}
