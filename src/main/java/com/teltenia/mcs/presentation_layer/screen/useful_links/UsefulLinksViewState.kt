/*
 * Stands between a presenter and the attached screens of the useful-links screen. Each call is
 * wrapped in a command object, passed through the command queue's strategy, forwarded to every
 * attached view, and then offered back to the strategy. A newly attached or recreated view is
 * replayed from that queue, so each command's strategy decides whether later calls replace it, it
 * is kept until delivered once, or it is not stored. All methods share the inherited view list and
 * command queue, and every method follows the same beforeApply, delivery, afterApply order.
 */
package com.teltenia.mcs.presentation_layer.screen.useful_links

import android.content.Intent
import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel

class `UsefulLinksView$$State` : MvpViewState<UsefulLinksView>(), UsefulLinksView {
    override fun showLinks(links: List<UsefulLinkModel>) {
        val currentViewCommand = ShowLinksCommand(links)
        // The command is queued before the check for views, so a call made while no view is
        // attached is still recorded (unless its strategy skips it) and reaches the next view on
        // replay. With AddToEndSingleTagStrategy any earlier command tagged showLinks is removed
        // first, so replay shows only the newest list.
        mViewCommands.beforeApply(currentViewCommand)

        // With no attached view, delivery and afterApply are both skipped, leaving the queue as
        // beforeApply left it.
        if (hasNotView()) return

        for (view in mViews) {
            view.showLinks(links)
        }

        // afterApply runs only after the call has reached the views; it is where a strategy may
        // drop a command once it has been delivered.
        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setError(error: String?) {
        // A null error is stored and replayed like any other value; a later setError replaces it
        // in the queue because both commands carry the same tag.
        val currentViewCommand = SetErrorCommand(error)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setError(error)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        // Example: calling with true and then false leaves only the false command queued, so a
        // reattached view gets the loader hidden.
        val currentViewCommand = SetPaginationLoadingVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setPaginationLoadingVisibility(isVisible)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        val currentViewCommand = OpenUrlBrowserIntentCommand(intent)
        // SkipStrategy does not store the command, so an intent sent while no view is attached is
        // dropped rather than delivered later, and it is never replayed into a recreated view.
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openUrlBrowserIntent(intent)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun initToolbar() {
        val currentViewCommand = InitToolbarCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is held by the queued command, so it stays referenced and is passed
        // again to each view this command is replayed into, until a later call replaces it.
        val currentViewCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun clearMenu() {
        val currentViewCommand = ClearMenuCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun initMenu(menuRes: Int) {
        val currentViewCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setTitle(titleRes: Int) {
        val currentViewCommand = SetTitleCommand(titleRes)
        // This overload queues SetTitleCommand while the text overload queues SetTitle1Command;
        // AddToEndSingleStrategy replaces by command class, not tag, so both can stay queued.
        // Example: setTitle(res), then setTitle("x"), then setTitle(res2) leaves the text command
        // followed by the res2 command, replayed in that order.
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setTitle(title: String) {
        val currentViewCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val currentViewCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val currentViewCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun showMessage(message: String) {
        // OneExecutionStateStrategy keeps the message queued only until it is delivered: with a
        // view attached, afterApply removes it at once; with none, it waits, is shown once to the
        // next attached view, and is then removed.
        val currentViewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val currentViewCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // Text and isCountdown travel together in one command, so a delayed delivery shows the
        // snackbar with both values as they were at the time of the call.
        val currentViewCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun showBottomPopup(message: String) {
        val currentViewCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun navigateToBrowser(uri: Uri) {
        // Same one-shot rule as showMessage: a Uri sent with no view attached is opened by the
        // next view that attaches, not again on later recreations.
        val currentViewCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun hideKeyboard() {
        // HideKeyboardCommand and ShowKeyboardCommand are different classes, so under
        // AddToEndSingleStrategy a hide call does not remove a queued show call; both can be
        // replayed, in the order they sit in the queue.
        val currentViewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun showKeyboard(viewId: Int) {
        val currentViewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun openCustomTabsView(url: String) {
        // One-shot like navigateToBrowser, so the URL opens once, either now or on the next
        // attach.
        val currentViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun openSignInScreen(url: String) {
        val currentViewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(currentViewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    /**
     * Each command holds the call's arguments so the queue can replay them later through apply.
     * The first constructor argument is the tag and the second is the strategy class the queue
     * uses for that command.
     */
    inner class ShowLinksCommand(val links: List<UsefulLinkModel>) : ViewCommand<UsefulLinksView>(
        "showLinks",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.showLinks(links)
        }
    }

    inner class SetErrorCommand(val error: String?) : ViewCommand<UsefulLinksView>(
        "setError",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.setError(error)
        }
    }

    inner class SetPaginationLoadingVisibilityCommand(val isVisible: Boolean) : ViewCommand<UsefulLinksView>(
        "setPaginationLoadingVisibility",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.setPaginationLoadingVisibility(isVisible)
        }
    }

    inner class OpenUrlBrowserIntentCommand(val intent: Intent) : ViewCommand<UsefulLinksView>(
        "openUrlBrowserIntent",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.openUrlBrowserIntent(intent)
        }
    }

    inner class InitToolbarCommand : ViewCommand<UsefulLinksView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<UsefulLinksView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<UsefulLinksView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<UsefulLinksView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<UsefulLinksView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command(val title: String) : ViewCommand<UsefulLinksView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<UsefulLinksView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<UsefulLinksView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<UsefulLinksView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<UsefulLinksView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<UsefulLinksView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<UsefulLinksView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<UsefulLinksView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<UsefulLinksView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<UsefulLinksView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<UsefulLinksView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<UsefulLinksView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: UsefulLinksView) {
            mvpView.openSignInScreen(url)
        }
    }
}
