/*
 * Implements BlogDraftsListView as a Moxy view state that sits between the presenter and any
 * attached views. Each interface call builds a command object holding its arguments and passes it
 * to mViewCommands.beforeApply, so the command's strategy can record it in the queue. If at least
 * one view is attached, the state then calls the same method on every view and finishes with
 * afterApply. Commands queued while no view is attached are replayed later through their apply
 * methods. All methods follow this same sequence and differ only in the strategy each command
 * declares.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_drafts_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.feed.PostPreview

// Moxy locates the view state by this name
class `BlogDraftsListView$$State` : MvpViewState<BlogDraftsListView>(), BlogDraftsListView {

    /**
     * Under AddToEndSingleStrategy, queuing this command drops any earlier UpdateListCommand. If
     * updateList is called with list A and then list B while detached, a reattached view receives
     * only B.
     */
    inner class UpdateListCommand(val list: List<PostPreview>) :
        ViewCommand<BlogDraftsListView>("updateList", AddToEndSingleStrategy::class.java) {
        /**
         * Runs when the queued command is replayed to a view; the live path in updateList calls
         * the views directly instead.
         */
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.updateList(list)
        }
    }

    override fun updateList(list: List<PostPreview>) {
        val command = UpdateListCommand(list)
        // Recording must come before the view check; otherwise a call made while no view is
        // attached would be lost instead of waiting in the queue.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply and leaves the command queued, so a one-shot command
        // stays pending until a view attaches and it is replayed.
        if (hasNotView()) return
        // Every attached view gets the same list, in mViews iteration order.
        mViews.forEach { it.updateList(list) }
        // afterApply runs once for the whole fan-out, not once per view, so a one-shot command is
        // cleared only after all views have received it.
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; its single queued copy just re-runs toolbar setup on the next view
     * that attaches.
     */
    inner class InitToolbarCommand :
        ViewCommand<BlogDraftsListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbar() }
        mViewCommands.afterApply(command)
    }

    /**
     * The optional callback lambda is held by this command for as long as it stays queued, and it
     * is passed unchanged, possibly null, to each view.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) :
        ViewCommand<BlogDraftsListView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate command classes, so the queue keeps the latest of each
     * independently. A re-queued command moves to the end, so replay follows the order of their
     * most recent calls.
     */
    inner class ClearMenuCommand :
        ViewCommand<BlogDraftsListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.clearMenu() }
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<BlogDraftsListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initMenu(menuRes) }
        mViewCommands.afterApply(command)
    }

    /**
     * SetTitleCommand and SetTitle1Command share the tag "setTitle" but are distinct classes, so
     * AddToEndSingleStrategy keeps one of each. After setTitle with an Int and then setTitle with
     * a String, the queue holds both and replays the String one last.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<BlogDraftsListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(titleRes) }
        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<BlogDraftsListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setTitle(title) }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are tracked by separate commands, so a reattached view gets
     * the last value of each. For example, setProgressVisibility(true), then
     * setProgressVisibility(false), then setErrorVisibility(true) leaves false and true queued.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<BlogDraftsListView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setProgressVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<BlogDraftsListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.setErrorVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps the message queued only until it has been delivered once, so
     * a message already shown is not shown again when a view reattaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<BlogDraftsListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * With no view attached, the message waits in the queue; several pending messages are not
     * merged and are all delivered in order once a view attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(message) }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<BlogDraftsListView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * This state is kept with AddToEndSingleStrategy, so the bottom menu visibility is restored on
     * every reattach, unlike the one-shot messages below.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initBottomMenuVisibility(isVisible) }
        mViewCommands.afterApply(command)
    }

    /**
     * text and isCountdown are replayed together, and, like the other one-shot commands, this one
     * is never merged with earlier snackbars.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<BlogDraftsListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<BlogDraftsListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showBottomPopup(message) }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation commands use the one-shot strategy, so reattaching a view does not reopen the
     * browser, the custom tab or the sign-in screen.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<BlogDraftsListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.navigateToBrowser(uri) }
        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<BlogDraftsListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideKeyboard() }
        mViewCommands.afterApply(command)
    }

    /**
     * ShowKeyboardCommand and HideKeyboardCommand are separate classes, so both can sit in the
     * queue; whichever was called last is at the end and is replayed last.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<BlogDraftsListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showKeyboard(viewId) }
        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<BlogDraftsListView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openCustomTabsView(url) }
        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<BlogDraftsListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: BlogDraftsListView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * A call made while detached is kept and delivered once to the next view that attaches, then
     * removed from the queue.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.openSignInScreen(url) }
        mViewCommands.afterApply(command)
    }
}
