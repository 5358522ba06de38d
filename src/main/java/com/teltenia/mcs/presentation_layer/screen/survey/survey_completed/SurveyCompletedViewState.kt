/*
 * Records each call the presenter makes on SurveyCompletedView so it can be replayed onto views
 * that attach later, for example after the fragment is recreated. Each override wraps its
 * arguments in a ViewCommand and lets that command's strategy update the stored queue. It then
 * forwards the call to every attached view and lets the strategy finish. Commands using
 * AddToEndStrategy or AddToEndSingleStrategy stay queued for replay. OneExecutionStateStrategy
 * commands leave the queue once they have run on a view. The queue mViewCommands and the attached
 * views mViews come from MvpViewState.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_completed

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SurveyCompletedView$$State` :
    MvpViewState<SurveyCompletedView>(),
    SurveyCompletedView {

    /**
     * The email is queued with AddToEndStrategy, so each call appends rather than replaces. After
     * calls with "a" then "b", a newly attached view receives setEmailAddress("a") followed by
     * setEmailAddress("b").
     */
    override fun setEmailAddress(email: String?) {
        val command = SetEmailAddressCommand(email)
        // beforeApply runs before the attached-view check, so the command is stored even when no
        // view is present and can be replayed on attach.
        mViewCommands.beforeApply(command)
        // With no attached view the method returns here and skips afterApply. A one-shot command
        // therefore stays queued until a view attaches and it is replayed.
        if (hasNotView()) return
        // Attached views get the call directly; the stored command is used only for later replay.
        for (view in mViews) {
            view.setEmailAddress(email)
        }
        // The same sequence of store, check, deliver and finish is repeated by every override
        // below.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest InitToolbarCommand in the queue.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda lives inside the stored command, so the view state holds it while the
     * command is queued and hands it to each view that attaches.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Clearing and initialising the menu are separate command classes with separate tags, so each
     * keeps its own latest entry.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent menu resource is kept for replay.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads use the tag "setTitle", but a resource id goes into SetTitleCommand
     * and literal text into SetTitle1Command.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest value survives in the queue. After setProgressVisibility(true) and then
     * setProgressVisibility(false), a reattaching view sees only false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Works like setProgressVisibility: a reattaching view receives only the last visibility
     * value.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Messages are one-shot. A message sent while no view is attached is shown once on the next
     * attach and then dropped. One sent while a view is attached is dropped right after delivery.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The latest bottom-menu visibility is kept and replayed on attach.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The text and the countdown flag travel together in one command, which is removed after it
     * has run once.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like showMessage, the popup is not shown again once a view has received it.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Opening the browser is one-shot, so a view attaching after delivery does not reopen the same
     * uri.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Hiding and showing the keyboard use different command classes, so each keeps its own latest
     * entry in the queue.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last requested view id is kept for replay.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, so the custom tab opens once per call and is not replayed after delivery.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like openCustomTabsView; the url is passed through unchanged.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each command class pairs a tag naming the view method with a strategy class. Its apply calls
     * that same method with the stored arguments, both on replay and when the strategy runs it.
     */
    inner class SetEmailAddressCommand(val email: String?) :
        ViewCommand<SurveyCompletedView>("setEmailAddress", AddToEndStrategy::class.java) {
        /**
         * The stored email is forwarded unchanged, so a null email reaches the view as null.
         */
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.setEmailAddress(email)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<SurveyCompletedView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The icon resource and callback are stored exactly as passed, including a null callback.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?,
    ) :
        ViewCommand<SurveyCompletedView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<SurveyCompletedView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Replays the menu resource id recorded at the time of the call.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<SurveyCompletedView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<SurveyCompletedView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but carries a String instead of a resource
     * id.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<SurveyCompletedView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SurveyCompletedView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SurveyCompletedView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy is what keeps a message from reappearing after a view has shown
     * it.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SurveyCompletedView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * AddToEndSingleStrategy keeps a single visibility entry for the bottom menu.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SurveyCompletedView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both fields are replayed together; OneExecutionStateStrategy drops the command after its
     * single run.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean,
    ) :
        ViewCommand<SurveyCompletedView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<SurveyCompletedView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The uri is held only until the command has been delivered once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<SurveyCompletedView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<SurveyCompletedView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Stores the target view id that apply passes back to showKeyboard.
     */
    inner class ShowKeyboardCommand(
        val viewId: Int,
    ) :
        ViewCommand<SurveyCompletedView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url is stored as given and handed to openCustomTabsView once.
     */
    inner class OpenCustomTabsViewCommand(
        val url: String,
    ) :
        ViewCommand<SurveyCompletedView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The url is handed to openSignInScreen once, then the command leaves the queue.
     */
    inner class OpenSignInScreenCommand(
        val url: String,
    ) :
        ViewCommand<SurveyCompletedView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SurveyCompletedView) {
            mvpView.openSignInScreen(url)
        }
    }

}
