/*
 * Records every command sent to FaqDetailMainView and forwards it to each attached view, so a view
 * attached later can be brought to the same state. Each interface method wraps its arguments in a
 * ViewCommand, passes it to mViewCommands.beforeApply, calls the same method on every view in
 * mViews, then calls afterApply. The queue in mViewCommands is the shared state. It is updated
 * before the attach check, so calls made while no view is attached are still stored and later
 * replayed through each command's apply. AddToEndSingleStrategy commands keep only their latest
 * value, and OneExecutionStateStrategy ones run only once.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.FAQModel

// Moxy resolves the view state class by the "<View>$$State" name
class `FaqDetailMainView$$State` : MvpViewState<FaqDetailMainView>(), FaqDetailMainView {
    /**
     * Holds the list that is passed to setAdapterData. The command keeps the same list reference,
     * so replaying it shows whatever the list holds at replay time.
     */
    inner class SetAdapterDataCommand(
        val dataArray: List<FAQModel>
    ) : ViewCommand<FaqDetailMainView>("setAdapterData", AddToEndSingleStrategy::class.java) {
        /**
         * Called when the stored state is replayed onto a view that attaches after the original
         * call.
         */
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.setAdapterData(dataArray)
        }
    }

    /**
     * Every override below follows this same four-step order, and only the command class and
     * arguments change.
     */
    override fun setAdapterData(dataArray: List<FAQModel>) {
        val command = SetAdapterDataCommand(dataArray)
        // Runs before the hasNotView check so the command enters the queue even with no view
        // attached; moving it below the return would lose every call made while detached.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here and the stored command waits to be replayed
        // on the next attach.
        if (hasNotView()) {
            return
        }

        // Delivers the call directly to every attached view; the stored command is not used for
        // this live delivery.
        for (view in mViews) {
            view.setAdapterData(dataArray)
        }

        // Lets the command's strategy act once delivery is done; for OneExecutionStateStrategy
        // this is the step that drops the command so it does not run again.
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the page index exactly as given, with no range check, so any bounds handling is left
     * to the view.
     */
    inner class SelectPageCommand(
        val page: Int
    ) : ViewCommand<FaqDetailMainView>("selectPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.selectPage(page)
        }
    }

    /**
     * Because of AddToEndSingleStrategy a run of page changes while detached replays as one
     * selectPage with the last index, for example 3 after pages 1, 2 and 3.
     */
    override fun selectPage(page: Int) {
        val command = SelectPageCommand(page)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.selectPage(page)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the previous-button flag, and it is replaced independently of the next-button flag
     * below.
     */
    inner class SetPreviousButtonEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<FaqDetailMainView>("setPreviousButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.setPreviousButtonEnabled(isEnabled)
        }
    }

    /**
     * A call with false followed by a call with true leaves only the true state to replay.
     */
    override fun setPreviousButtonEnabled(isEnabled: Boolean) {
        val command = SetPreviousButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setPreviousButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the next-button flag under its own tag, so the two button states never overwrite each
     * other.
     */
    inner class SetNextButtonEnabledCommand(
        val isEnabled: Boolean
    ) : ViewCommand<FaqDetailMainView>("setNextButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.setNextButtonEnabled(isEnabled)
        }
    }

    /**
     * Same record-then-forward order as setPreviousButtonEnabled, with an independent queued
     * entry.
     */
    override fun setNextButtonEnabled(isEnabled: Boolean) {
        val command = SetNextButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setNextButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so replaying it simply repeats toolbar setup on each newly attached view.
     */
    inner class InitToolbarCommand() : ViewCommand<FaqDetailMainView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Recorded even when no view is attached, so a view attaching later still gets its toolbar
     * initialised.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback is nullable and is kept as the same lambda instance, so whatever it captures
     * stays reachable for as long as the command is stored.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?,
    ) : ViewCommand<FaqDetailMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Every view that attaches later receives the same iconRes and callback through replay.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replayed like any other stored command, so a new view also receives this menu clear.
     */
    inner class ClearMenuCommand() : ViewCommand<FaqDetailMainView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Forwards the clear with no arguments to each attached view.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds a menu resource id that is passed on unchanged.
     */
    inner class InitMenuCommand(
        val menuRes: Int
    ) : ViewCommand<FaqDetailMainView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Only the most recent menuRes is kept for replay.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Resource-id variant of setTitle, kept in its own command class.
     */
    inner class SetTitleCommand(
        val titleRes: Int
    ) : ViewCommand<FaqDetailMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Receives the title as a resource id rather than text.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Text variant of setTitle. It shares the "setTitle" tag with SetTitleCommand but is a
     * separate command class.
     */
    inner class SetTitle1Command(
        val title: String
    ) : ViewCommand<FaqDetailMainView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * The overload on String builds SetTitle1Command, not SetTitleCommand.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replay restores the last progress visibility, so a view attaching mid-load still shows
     * progress.
     */
    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FaqDetailMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Forwards the visibility flag to each attached view.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the last error visibility so a re-attached view shows or hides the error state to
     * match.
     */
    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FaqDetailMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Same record-then-forward order as setProgressVisibility, with a separate queued entry.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy: a message is shown once and is not replayed to views that
     * attach afterwards.
     */
    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<FaqDetailMainView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * If no view is attached, the message stays queued until a view attaches.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stored under AddToEndSingleStrategy, so the bottom menu visibility is restored on every
     * re-attach.
     */
    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<FaqDetailMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Forwards the visibility flag to each attached view.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both the text and the isCountdown flag are stored, and the snackbar runs once under
     * OneExecutionStateStrategy.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<FaqDetailMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Once afterApply runs, the snackbar command is gone from the queue, so attaching a view again
     * does not show it a second time.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shown only once, the same as showMessage.
     */
    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<FaqDetailMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * A popup requested while detached is kept until a view can show it.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening a browser is a one-time action, so OneExecutionStateStrategy keeps re-attached views
     * from opening it again.
     */
    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<FaqDetailMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * The Uri is forwarded to each attached view.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingleStrategy, so unlike the navigation commands this one is replayed to each
     * newly attached view.
     */
    inner class HideKeyboardCommand() : ViewCommand<FaqDetailMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Forwards the request to each attached view and leaves it stored for replay.
     */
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

    /**
     * Holds the id of the view that should take focus, passed on unchanged.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<FaqDetailMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * Only the last showKeyboard call is replayed on attach.
     */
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
     * The url string is passed through with no parsing here, and the command runs only once.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<FaqDetailMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Forwards the url to each attached view, and afterApply then removes the command.
     */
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
     * One-time navigation: the sign-in url is delivered once and then dropped from the stored
     * state.
     */
    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<FaqDetailMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailMainView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Follows the same record, attach check, forward and afterApply order as every other method in
     * this class.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        // When reached, every attached view has already received openSignInScreen.
        mViewCommands.afterApply(command)
    }

}
