/*
 * Wraps every ProductDetailView call in a named command object and routes it through Moxy's
 * command queue before passing it on to each attached view. Every override follows the same
 * sequence. It builds the command, records it in mViewCommands with beforeApply, stops if no view
 * is attached, calls the method on every view in mViews, and then calls afterApply. Recording the
 * command first means a view that attaches later can be brought up to the recorded state. The
 * strategy class given to each command decides whether that command is kept, replaced or dropped.
 */
package com.teltenia.mcs.presentation_layer.dialog.product_details_dialog

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.food.FoodItem
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class `ProductDetailView$$State` : MvpViewState<ProductDetailView>(), ProductDetailView {

    override fun onLoading() {
        val command = OnLoadingCommand()
        // beforeApply runs before the view check, so the command is queued by its strategy even
        // when no view is attached. Under AddToEndSingleStrategy an earlier OnLoadingCommand is
        // removed first, so repeated calls leave only one entry.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here and afterApply is skipped. The queued
        // command is then the only way the call reaches a view that attaches later.
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onLoading()
        }
        // afterApply runs only after the views have received the call, which lets the strategy
        // drop commands that must not be replayed.
        mViewCommands.afterApply(command)
    }

    inner class OnLoadingCommand: ViewCommand<ProductDetailView>("onLoading",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.onLoading()
        }

    }

    override fun onLoaded(item: FoodItem) {
        val command = OnLoadedCommand(item)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onLoaded(item)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * For example, onLoaded(a) followed by onLoaded(b) leaves only the OnLoadedCommand holding b.
     * An earlier OnLoadingCommand stays queued, because it is a different command class.
     */
    inner class OnLoadedCommand(val item: FoodItem): ViewCommand<ProductDetailView>("onLoaded",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.onLoaded(item)
        }

    }

    override fun onError(err: ApiError?) {
        val command = OnErrorCommand(err)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.onError(err)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * err may be null, and it is stored and forwarded unchanged.
     */
    inner class OnErrorCommand(val err: ApiError?): ViewCommand<ProductDetailView>("onError",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.onError(err)
        }
    }

    override fun showMessage(msg: String) {
        val command = ShowMessageCommand(msg)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showMessage(msg)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val msg: String): ViewCommand<ProductDetailView>("showMessage",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.showMessage(msg)
        }
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?,
                                description: String?) {
        val command = ShowInfoDialogCommand(status, title, description)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showInfoDialog(status, title, description)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * SkipStrategy keeps nothing in the queue. A dialog requested while no view is attached is
     * therefore lost rather than shown later.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?,
                                      val description: String?): ViewCommand<ProductDetailView>("showInfoDialog",
            SkipStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.showInfoDialog(status, title, description)
        }
    }

    override fun hide() {
        val command = HideCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hide()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Also uses SkipStrategy: a hide issued with no view attached is discarded, and a view that
     * attaches afterwards never receives it.
     */
    inner class HideCommand: ViewCommand<ProductDetailView>("hide",
            SkipStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.hide()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand: ViewCommand<ProductDetailView>("hideKeyboard",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest viewId survives, because AddToEndSingleStrategy replaces any earlier
     * ShowKeyboardCommand.
     */
    inner class ShowKeyboardCommand(val viewId: Int): ViewCommand<ProductDetailView>("showKeyboard",
            AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the command queued until it has reached a view once, and
     * afterApply then removes it, so the URL is not opened again on reattach. If no view is
     * attached, the early return above leaves the command queued until one attaches.
     */
    inner class OpenCustomTabsViewCommand(val url: String): ViewCommand<ProductDetailView>("openCustomTabsView",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Has the same one-time behaviour as OpenCustomTabsViewCommand.
     */
    inner class OpenSignInScreenCommand(val url: String): ViewCommand<ProductDetailView>("openSignInScreen",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: ProductDetailView) {
            mvpView.openSignInScreen(url)
        }
    }


}
