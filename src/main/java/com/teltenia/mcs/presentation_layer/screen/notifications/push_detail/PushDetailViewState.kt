/*
 * Records every call made on the push-detail view and forwards it to whatever views are attached,
 * so a view that attaches later can be brought up to date. Each method wraps its arguments in a
 * matching inner command, hands it to the shared mViewCommands queue through beforeApply, calls
 * the same method on each view in mViews, and then calls afterApply. The strategy named in each
 * command decides how long it stays in the queue. AddToEndSingleStrategy keeps only the newest
 * command of that class, while OneExecutionStateStrategy drops a command once it has been applied,
 * so screen state is replayed on reattach and one-off effects are not.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.push_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements PushDetailView itself, so a presenter can call it whether or not a view is attached;
 * MvpViewState supplies mViews, mViewCommands and hasNotView.
 */
class `PushDetailView$$State` : MvpViewState<PushDetailView>(), PushDetailView {

    /**
     * Calling this twice leaves only the second title, description and date queued, because
     * AddToEndSingleStrategy removes the earlier SetPushDataCommand before adding the new one.
     */
    override fun setPushData(title: String, description: String, date: String) {
        val command = SetPushDataCommand(title, description, date)
        // beforeApply runs before the early return so that a call made while no view is attached
        // is still queued and replayed when one attaches.
        mViewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, so even a one-execution command stays
        // queued and is delivered once to the next view that attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same call with the same arguments.
        for (view in mViews) {
            view.setPushData(title, description, date)
        }

        // For AddToEndSingleStrategy commands the queue is left as it is; for
        // OneExecutionStateStrategy commands the command is removed now that it has reached the
        // views.
        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same queue, forward and settle order as setPushData, as does every method below;
     * only the command class and its strategy differ.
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
     * The callback is held inside the queued command, so it stays referenced here while the
     * command is queued and is handed again to each view that attaches.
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
     * clearMenu and initMenu are separate command classes, so both can stay queued. For example,
     * initMenu(a), clearMenu() and initMenu(b) leave clearMenu then initMenu(b), so replay ends
     * with menu b.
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
     * Uses SetTitle1Command, a different class from SetTitleCommand, so a resource title and a
     * string title can both stay queued. For example, setTitle(res) then setTitle("x") replays res
     * then "x", and the string is applied last.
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
     * Progress and error visibility each keep only their latest Boolean, so a reattached view gets
     * the last requested state of each.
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
     * showMessage is one-execution: it is shown once to the views attached now, or held until the
     * next view attaches if none is, and is not replayed after that.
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
     * The snackbar, popup, browser, custom-tab and sign-in calls all use
     * OneExecutionStateStrategy, so a view attaching after delivery does not receive them again.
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
     * hideKeyboard and showKeyboard use AddToEndSingleStrategy and are separate classes. Each
     * stays queued after delivery and runs again on every reattach, and showKeyboard keeps only
     * the last viewId.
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
     * Each inner command stores the arguments of one call so apply can repeat it on any view
     * later. Its tag string and strategy class are passed to ViewCommand.
     */
    inner class SetPushDataCommand internal constructor(
            val title: String,
            val description: String,
            val date: String
    ) : ViewCommand<PushDetailView>("setPushData", AddToEndSingleStrategy::class.java) {
        /**
         * Called once for each attached view when the command is first forwarded or when the queue
         * is replayed for a new view, always with the stored values.
         */
        override fun apply(mvpView: PushDetailView) {
            mvpView.setPushData(title, description, date)
        }
    }

    inner class InitToolbarCommand internal constructor() :
            ViewCommand<PushDetailView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand internal constructor(
            val iconRes: Int,
            val callback: (() -> Boolean)?
    ) : ViewCommand<PushDetailView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand internal constructor() :
            ViewCommand<PushDetailView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand internal constructor(
            val menuRes: Int
    ) : ViewCommand<PushDetailView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand internal constructor(
            val titleRes: Int
    ) : ViewCommand<PushDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand, but AddToEndSingleStrategy matches commands
     * by class, so neither replaces the other in the queue.
     */
    inner class SetTitle1Command internal constructor(
            val title: String
    ) : ViewCommand<PushDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand internal constructor(
            val isVisible: Boolean
    ) : ViewCommand<PushDetailView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand internal constructor(
            val isVisible: Boolean
    ) : ViewCommand<PushDetailView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The first one-execution command: once applied it is removed, so its message is not kept as
     * screen state.
     */
    inner class ShowMessageCommand internal constructor(
            val message: String
    ) : ViewCommand<PushDetailView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand internal constructor(
            val isVisible: Boolean
    ) : ViewCommand<PushDetailView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand internal constructor(
            val text: String,
            val isCountdown: Boolean
    ) : ViewCommand<PushDetailView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand internal constructor(
            val message: String
    ) : ViewCommand<PushDetailView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri is stored as given and reaches a view only once, either immediately or on the next
     * attach if no view was present.
     */
    inner class NavigateToBrowserCommand internal constructor(
            val uri: Uri
    ) : ViewCommand<PushDetailView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand internal constructor() :
            ViewCommand<PushDetailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand internal constructor(
            val viewId: Int
    ) : ViewCommand<PushDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand internal constructor(
            val url: String
    ) : ViewCommand<PushDetailView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like OpenCustomTabsViewCommand, it carries only the url string and is removed after its
     * single delivery.
     */
    inner class OpenSignInScreenCommand internal constructor(
            val url: String
    ) : ViewCommand<PushDetailView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PushDetailView) {
            mvpView.openSignInScreen(url)
        }
    }
}
