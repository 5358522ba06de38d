/*
 * Implements IPRDetailView as a proxy that turns each view call into a command object, queues it
 * by that command's strategy and forwards it to every attached view. Every method follows the same
 * path: build the command, let beforeApply update the queue, return early if no view is attached,
 * call each view, then run afterApply. Commands left in the queue are replayed later through their
 * apply method on views that attach. AddToEndSingleStrategy commands stay queued after delivery,
 * while OneExecutionStateStrategy commands leave the queue once they reach a view.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ppe.PPEModel

/**
 * The presenter calls this object in place of the fragment; mViews holds the views attached at the
 * moment of the call.
 */
class `IPRDetailView$$State`
    constructor() : MvpViewState<IPRDetailView>(), IPRDetailView {
    // Stores the model so the call can be replayed. A newer updateView replaces the queued one, so
    // a reattached fragment sees only the latest model.
    inner class UpdateViewCommand
    constructor(val ppeModel: PPEModel) : ViewCommand<IPRDetailView>("updateView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.updateView(ppeModel)
        }
    }

    override fun updateView(ppeModel: PPEModel) {
        val command = UpdateViewCommand(ppeModel)
        // beforeApply runs before the view check, so the command is queued even when no view
        // exists; the presenter's init call takes this path because no fragment is attached yet.
        this.mViewCommands.beforeApply(command)
        // The early return skips afterApply, so the command stays queued and is applied to views
        // that attach later.
        if (this.hasNotView()) return
        // Attached views get the direct call; the queued copy is kept for views that attach
        // afterwards.
        this.mViews.forEach { it.updateView(ppeModel) }
        // For AddToEndSingleStrategy, afterApply leaves the command queued, so a fragment whose
        // view is recreated gets updateView again.
        this.mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand
    constructor() : ViewCommand<IPRDetailView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.initToolbar()
        }
    }

    // Only calls made through the presenter's viewState reach this method; the fragment's own call
    // in onViewCreated bypasses it.
    override fun initToolbar() {
        val command = InitToolbarCommand()
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.initToolbar() }
        this.mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand
    // The command holds a reference to callback, so the lambda and anything it captures stay alive
    // as long as the command is queued.
    constructor(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<IPRDetailView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.initToolbarBackButton(iconRes,callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes,callback)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.initToolbarBackButton(iconRes,callback) }
        this.mViewCommands.afterApply(command)
    }

    // ClearMenuCommand and InitMenuCommand are separate classes, so queuing one does not drop the
    // other; on replay, both run in the order they were last issued.
    inner class ClearMenuCommand
    constructor() : ViewCommand<IPRDetailView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.clearMenu() }
        this.mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand
    // Replays with the stored menuRes, so a reattached view rebuilds the menu most recently
    // requested.
    constructor(val menuRes: Int) : ViewCommand<IPRDetailView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.initMenu(menuRes) }
        this.mViewCommands.afterApply(command)
    }

    // Covers the resource-id overload of setTitle; SetTitle1Command covers the String overload,
    // and both carry the tag "setTitle".
    inner class SetTitleCommand
    constructor(val titleRes: Int) : ViewCommand<IPRDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.setTitle(titleRes) }
        this.mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command
    // Keeps the title text itself rather than a resource id, so the exact string is replayed on
    // attach.
    constructor(val title: String) : ViewCommand<IPRDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.setTitle(title) }
        this.mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand
    // Stores only the latest flag. For example, setProgressVisibility(true) followed by
    // setProgressVisibility(false) leaves just the false command queued, so a reattached view
    // hides the progress.
    constructor(val isVisible: Boolean) : ViewCommand<IPRDetailView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.setProgressVisibility(isVisible) }
        this.mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand
    // Works like the progress command: only the last error visibility is kept and replayed on
    // attach.
    constructor(val isVisible: Boolean) : ViewCommand<IPRDetailView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.setErrorVisibility(isVisible) }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand
    // With OneExecutionStateStrategy, the command is queued in beforeApply and removed in
    // afterApply once it is delivered, so the message shows once rather than on each reattach.
    constructor(val message: String) : ViewCommand<IPRDetailView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        this.mViewCommands.beforeApply(command)
        // If no view is attached, the message waits in the queue and is shown once, on the next
        // attach.
        if (this.hasNotView()) return
        this.mViews.forEach { it.showMessage(message) }
        this.mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand
    constructor(val isVisible: Boolean) : ViewCommand<IPRDetailView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    // Replayed on every attach, so the bottom menu's visibility follows the most recent call.
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand
    // text and isCountdown are passed through unchanged; like showMessage, this runs once and is
    // not repeated on reattach.
    constructor(val text: String, val isCountdown: Boolean) : ViewCommand<IPRDetailView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand
    // One-shot like showMessage; a popup requested with no view attached appears when the next
    // view attaches.
    constructor(val message: String) : ViewCommand<IPRDetailView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.showBottomPopup(message) }
        this.mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand
    // One-shot, so a view that attaches again does not reopen the browser for an address it
    // already handled.
    constructor(val uri: Uri) : ViewCommand<IPRDetailView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.navigateToBrowser(uri) }
        this.mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand
    // Unlike the one-shot commands, this one is replayed on every attach, so each reattached view
    // hides the keyboard again.
    constructor() : ViewCommand<IPRDetailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.hideKeyboard() }
        this.mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand
    // Replays with the stored viewId on every attach. It is a separate class from
    // HideKeyboardCommand, so both commands can stay queued at once.
    constructor(val viewId: Int) : ViewCommand<IPRDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.showKeyboard(viewId) }
        this.mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand
    // One-shot: the url is opened by the first view that receives the command and is then dropped
    // from the queue.
    constructor(val url: String) : ViewCommand<IPRDetailView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.openCustomTabsView(url) }
        this.mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand
    constructor(val url: String) : ViewCommand<IPRDetailView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IPRDetailView) {
            return mvpView.openSignInScreen(url)
        }
    }

    // One-shot like openCustomTabsView; if no view is attached, the request waits in the queue
    // until one attaches.
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        this.mViewCommands.beforeApply(command)
        if (this.hasNotView()) return
        this.mViews.forEach { it.openSignInScreen(url) }
        this.mViewCommands.afterApply(command)
    }
}
