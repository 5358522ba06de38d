/*
 * Sits between the caller and any attached HrConsultationsView, implementing each overridden view
 * method by recording a command and then forwarding the call. Each method builds an inner command
 * holding its arguments and hands it to mViewCommands.beforeApply. It returns early when no view
 * is attached; otherwise it calls the same method on each view in mViews and then calls
 * afterApply. AddToEndSingleStrategy commands stay queued so they can be re-applied to a view that
 * attaches later, while OneExecutionStateStrategy commands are dropped after their first delivery.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * MvpViewState supplies mViews and mViewCommands, and implementing HrConsultationsView lets
 * callers use this object in place of a real view.
 */
class `HrConsultationsView$$State` : MvpViewState<HrConsultationsView>(), HrConsultationsView {
    /**
     * Holds the full view state so a re-attached view can be redrawn from the latest render; under
     * add-to-end-single an earlier render command is removed from the queue when a newer one
     * arrives.
     */
    inner class RenderCommand(val state: HrConsultationsViewState) : ViewCommand<HrConsultationsView>("render", AddToEndSingleStrategy::class.java)  {
        /**
         * Runs when the queue replays this command onto a view, not during the live call in render
         * below.
         */
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.render(state)
        }
    }

    override fun render(state: HrConsultationsViewState) {
        val command = RenderCommand(state)
        // Recording happens before the view check, so the call is kept even when nothing is
        // attached and can be replayed on attach.
        mViewCommands.beforeApply(command)

        // With no view, afterApply is skipped, so a one-execution command stays queued and is
        // delivered once a view attaches rather than being lost.
        if(hasNotView()) {
            return
        }

        // Every attached view gets the call directly; the command object is used only for replay.
        for (view in mViews) {
            view.render(state)
        }

        // afterApply comes after delivery so a strategy can drop the command once it has reached a
        // view; add-to-end-single keeps it queued.
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so replay simply calls initToolbar again on the new view.
     */
    inner class InitToolbarCommand : ViewCommand<HrConsultationsView>("initToolbar", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the callback lambda itself, so a replayed command hands the same callback to the new
     * view, and a null callback is passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<HrConsultationsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand : ViewCommand<HrConsultationsView>("clearMenu", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<HrConsultationsView>("initMenu", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The resource-id and string overloads of setTitle share the tag "setTitle" but use separate
     * command classes, this one and SetTitle1Command.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<HrConsultationsView>("setTitle", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string overload has its own class, so a queued title given as text and one given as a
     * resource id are different command types.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<HrConsultationsView>("setTitle", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest visibility is worth replaying: after setProgressVisibility(true) then
     * setProgressVisibility(false), a view that attaches later gets false.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<HrConsultationsView>("setProgressVisibility", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same replay rule as progress visibility: the last flag set is the one a re-attached view
     * receives.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<HrConsultationsView>("setErrorVisibility", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution, so a message reaches the views attached at the time, or the next view to
     * attach, and is not shown again on a later re-attach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<HrConsultationsView>("showMessage", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<HrConsultationsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Also one-execution, so the snackbar with its text and isCountdown flag is not shown a second
     * time after a view is recreated.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<HrConsultationsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution like showMessage, so the popup text is delivered once and then leaves the
     * queue.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<HrConsultationsView>("showBottomPopup", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-execution, so reattaching the screen does not launch the browser a second
     * time with the same Uri.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<HrConsultationsView>("navigateToBrowser", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keyboard hide and show use add-to-end-single, so unlike navigation they are re-applied to a
     * view that attaches later.
     */
    inner class HideKeyboardCommand : ViewCommand<HrConsultationsView>("hideKeyboard", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * viewId is stored as given and replayed unchanged to any view that attaches later.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<HrConsultationsView>("showKeyboard", AddToEndSingleStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-execution like navigateToBrowser, but the target is kept as a String rather than a Uri.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<HrConsultationsView>("openCustomTabsView", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<HrConsultationsView>("openSignInScreen", OneExecutionStateStrategy::class.java)  {
        override fun apply(mvpView: HrConsultationsView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Follows the same steps as openCustomTabsView: the URL string is handed unchanged to each
     * attached view, and delivered only once.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if(hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        // As in every method here, afterApply is reached only when at least one view was attached.
        mViewCommands.afterApply(command)
    }
}
