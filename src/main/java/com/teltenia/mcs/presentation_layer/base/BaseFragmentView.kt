/*
 * Declares the commands every fragment presenter can send to its view, each with a Moxy strategy.
 * Toolbar, title, menu, bottom-menu, progress and error calls use AddToEndSingleStrategy, so a
 * re-attached view gets the latest of each replayed; browser navigation, snackbars, popups and
 * messages use OneExecutionStateStrategy, so they run once and are not replayed.
 */
package com.teltenia.mcs.presentation_layer.base

import android.net.Uri
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseFragmentView: BaseView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initToolbar()

    /**
     * The callback defaults to null, so a caller can set only the icon.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)? = null)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(titleRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initBottomMenuVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun clearMenu()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun initMenu(menuRes: Int)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setProgressVisibility(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setErrorVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToBrowser(uri: Uri)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAccentSnackbar(text: String, isCountdown: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showBottomPopup(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
