/*
 * Records each call the presenter makes on IdeaDetailView as a command object and forwards it to
 * every attached view, so a view that attaches later can be brought up to date. Each method builds
 * a command and hands it to mViewCommands.beforeApply, which places it in the queue by its
 * strategy. It then returns early when no view is attached, or calls the same method on each view
 * and lets the strategy react in afterApply. AddToEndSingleStrategy commands stay queued for
 * replay, while OneExecutionStateStrategy ones leave the queue once they have run.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.bank_idea.Idea

/**
 * Implements IdeaDetailView itself so the presenter can call it as if it were the view; the
 * command queue (mViewCommands) and the attached views (mViews) come from MvpViewState.
 */
class `IdeaDetailView$$State` : MvpViewState<IdeaDetailView>(), IdeaDetailView {

    /**
     * AddToEndSingleStrategy removes any earlier UpdateViewCommand before adding this one, so only
     * the latest idea, status and ownership flag are replayed when a view attaches.
     */
    override fun updateView(idea: Idea?, status: String?, isMyIdea: Boolean) {
        val viewCommand = UpdateViewCommand(idea, status, isMyIdea)
        // Must run before the hasNotView check: the command is queued even with no view attached,
        // which is what lets it be replayed on the next attach.
        mViewCommands.beforeApply(viewCommand)

        // With no view attached the call ends here and afterApply is skipped, so a one-shot
        // command stays queued until a view attaches and runs it.
        if (hasNotView()) return

        // Each attached view receives the same arguments in turn.
        for (view in mViews) {
            view.updateView(idea, status, isMyIdea)
        }

        // Runs only after the views have been called; for one-shot strategies this is where the
        // command leaves the queue.
        mViewCommands.afterApply(viewCommand)
    }

    override fun setPublishButtonVisible(isVisible: Boolean) {
        val viewCommand = SetPublishButtonVisibleCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setPublishButtonVisible(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The flag is passed on as the progress state; a later call replaces the earlier command, so
     * only the last value is replayed.
     */
    override fun setPublishButtonProgress(isVisible: Boolean) {
        val viewCommand = SetPublishButtonProgressCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setPublishButtonProgress(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun initToolbar() {
        val viewCommand = InitToolbarCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The callback lambda is kept inside the queued command, so it stays referenced until a later
     * initToolbarBackButton call replaces that command.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val viewCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so both can be queued at once;
     * e.g. initMenu(a), clearMenu(), initMenu(b) leaves the queue as clear then init(b), and that
     * is the replay order.
     */
    override fun clearMenu() {
        val viewCommand = ClearMenuCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun initMenu(menuRes: Int) {
        val viewCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setTitle(titleRes: Int) {
        val viewCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Uses a separate command class from the resource-id overload, so one string title and one
     * resource title can both be queued; they replay in the order they were last set.
     */
    override fun setTitle(title: String) {
        val viewCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val viewCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val viewCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Under OneExecutionStateStrategy the message is shown once on the live views and then
     * dropped, or held while no view is attached and shown on the next attach.
     */
    override fun showMessage(message: String) {
        val viewCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val viewCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Also one-shot; the text and countdown flag travel together in one command.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val viewCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showBottomPopup(message: String) {
        val viewCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot navigation, so a view reattaching after it has run does not open the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val viewCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Hide and show are separate AddToEndSingle commands and both stay queued; e.g.
     * showKeyboard(5), hideKeyboard(), showKeyboard(7) leaves hide then show(7), so a reattached
     * view ends with the keyboard shown for 7.
     */
    override fun hideKeyboard() {
        val viewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showKeyboard(viewId: Int) {
        val viewCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun openCustomTabsView(url: String) {
        val viewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * One-shot, so the sign-in screen is not reopened when a view reattaches after the command has
     * run.
     */
    override fun openSignInScreen(url: String) {
        val viewCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds the arguments of one updateView call; the tag and strategy class given to ViewCommand
     * tell the queue how to treat it.
     */
    inner class UpdateViewCommand(
        val idea: Idea?,
        val status: String?,
        val isMyIdea: Boolean
    ) : ViewCommand<IdeaDetailView>(
        "updateView",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called when queued commands are replayed onto a view; it repeats the original call with
         * the stored values.
         */
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.updateView(idea, status, isMyIdea)
        }
    }

    inner class SetPublishButtonVisibleCommand(
        val isVisible: Boolean
    ) : ViewCommand<IdeaDetailView>(
        "setPublishButtonVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.setPublishButtonVisible(isVisible)
        }
    }

    inner class SetPublishButtonProgressCommand(
        val isVisible: Boolean
    ) : ViewCommand<IdeaDetailView>(
        "setPublishButtonProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.setPublishButtonProgress(isVisible)
        }
    }

    inner class InitToolbarCommand
        : ViewCommand<IdeaDetailView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<IdeaDetailView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand
        : ViewCommand<IdeaDetailView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<IdeaDetailView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<IdeaDetailView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * The 1 suffix separates it from SetTitleCommand, which has the same "setTitle" tag;
     * AddToEndSingleStrategy replaces earlier commands by class, not by tag.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<IdeaDetailView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<IdeaDetailView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<IdeaDetailView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The strategy chosen here sets the command's lifetime: OneExecutionStateStrategy removes it
     * in afterApply, after it has run.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<IdeaDetailView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<IdeaDetailView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<IdeaDetailView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<IdeaDetailView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<IdeaDetailView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Takes no arguments, so a newer HideKeyboardCommand simply replaces the earlier one in the
     * queue.
     */
    inner class HideKeyboardCommand
        : ViewCommand<IdeaDetailView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<IdeaDetailView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<IdeaDetailView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<IdeaDetailView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: IdeaDetailView) {
            mvpView.openSignInScreen(url)
        }
    }
}
