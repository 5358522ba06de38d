/*
 * Records each call made on a CommunityCreatedView so that views attaching later still receive it,
 * using the Moxy view-state pattern. Each view method wraps its arguments in a ViewCommand and
 * passes it to mViewCommands.beforeApply, where the command's strategy queues it. The method then
 * forwards the call to every attached view and finishes with afterApply. When the library restores
 * state onto a newly attached view, it calls each queued command's apply, which repeats the call
 * with the stored arguments. AddToEndSingleStrategy keeps only the newest command per tag, so
 * titles, menus and visibility flags persist, while OneExecutionStateStrategy covers one-off
 * events such as messages and navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_created

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import kotlin.jvm.functions.Function0

/**
 * Implements the view interface itself, so the presenter can call it as if it were the view;
 * mViews holds the attached views and mViewCommands is the queue that every method below shares.
 */
class `CommunityCreatedView$$State` : MvpViewState<CommunityCreatedView>(), CommunityCreatedView {

    /**
     * The tag "initToolbar" is what AddToEndSingleStrategy matches on: a new call drops any
     * earlier queued command with this tag and appends itself, so only the latest one is replayed.
     */
    inner class InitToolbarCommand internal constructor() : ViewCommand<CommunityCreatedView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        // Queuing happens before the view check, so the command is kept even when nothing is
        // attached yet.
        mViewCommands.beforeApply(initToolbarCommand)

        // With no view attached the method stops here and skips afterApply; the queued command
        // reaches the view later through state restore.
        if (hasNotView()) return
        mViews.forEach { it.initToolbar() }

        // For AddToEndSingleStrategy, afterApply leaves the command in the queue, so it runs again
        // on every later attach.
        mViewCommands.afterApply(initToolbarCommand)
    }

    /**
     * Stores the icon resource and the callback reference, so a replay gives the re-attached view
     * the same lambda; a null callback is passed on as null.
     */
    inner class InitToolbarBackButtonCommand internal constructor(
            val iconRes: Int,
            val callback: (() -> Boolean)?
    ) : ViewCommand<CommunityCreatedView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButton = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButton)

        if (hasNotView()) return
        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(initToolbarBackButton)
    }


    /**
     * The tag differs from "initMenu", so a clear and an init can be queued together, and replay
     * follows the order of their latest calls: initMenu(a), clearMenu(), initMenu(b) leaves
     * clearMenu then initMenu(b).
     */
    inner class ClearMenuCommand internal constructor() : ViewCommand<CommunityCreatedView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) return
        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(clearMenuCommand)
    }

    inner class InitMenuCommand internal constructor(
            val menuRes: Int
    ) : ViewCommand<CommunityCreatedView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        // An earlier InitMenuCommand is replaced even if it held a different menuRes.
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)

        if (hasNotView()) return
        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(initMenuCommand)
    }

    /**
     * Shares the "setTitle" tag with SetTitle1Command, so the resource and String overloads
     * replace each other in the queue.
     */
    inner class SetTitleCommand internal constructor(val titleRes: Int) :
            ViewCommand<CommunityCreatedView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * After setTitle(someRes) and then setTitle("Done"), only this String command stays queued, so
     * a re-attached view shows "Done".
     */
    inner class SetTitle1Command internal constructor(val title: String) :
            ViewCommand<CommunityCreatedView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val setTitleCommand = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitleCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(setTitleCommand)

    }

    /**
     * Calling setProgressVisibility(true) and then (false) leaves a single queued command holding
     * false, so a re-attached view gets the final state and not the sequence.
     */
    inner class SetProgressVisibilityCommand internal constructor(val isVisible: Boolean) :
            ViewCommand<CommunityCreatedView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(setProgressVisibilityCommand)
    }


    /**
     * Its tag is separate from the progress one, so each visibility flag is tracked and replayed
     * on its own.
     */
    inner class SetErrorVisibilityCommand internal constructor(val isVisible: Boolean) :
            ViewCommand<CommunityCreatedView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }


    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(setErrorVisibilityCommand)
    }


    /**
     * Under OneExecutionStateStrategy the command is queued by beforeApply and removed by
     * afterApply after delivery. A message already shown is therefore not shown again after
     * re-attachment, while one sent with no view attached waits and is shown once on attach.
     */
    inner class ShowMessageCommand internal constructor(val message: String) :
            ViewCommand<CommunityCreatedView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.showMessage(message)
        }
    }


    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.showMessage(message)
        }

        // Here afterApply removes the command, which keeps the message one-shot.
        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * Uses AddToEndSingleStrategy, so the last visibility requested for the bottom menu is
     * restored on every attach.
     */
    inner class InitBottomMenuVisibilityCommand internal constructor(val isVisible: Boolean) :
            ViewCommand<CommunityCreatedView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    /**
     * Captures the text together with isCountdown, so a delayed delivery shows the snackbar with
     * the same countdown mode.
     */
    inner class ShowAccentSnackbarCommand internal constructor(val text: String, val isCountdown: Boolean) :
            ViewCommand<CommunityCreatedView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    /**
     * A one-shot event: a popup that is already shown does not come back when the view is
     * re-created.
     */
    inner class ShowBottomPopupCommand internal constructor(val message: String) : ViewCommand<CommunityCreatedView>("showBottomPopup",
            OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(showBottomPopupCommand)
    }

    /**
     * Runs only once per call, so re-attaching a view does not open the same Uri in the browser a
     * second time.
     */
    inner class NavigateToBrowserCommand internal constructor(val uri: Uri) :
            ViewCommand<CommunityCreatedView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    /**
     * Unlike the navigation commands, this one is replayed: every attach hides the keyboard again
     * until a different hideKeyboard call replaces it.
     */
    inner class HideKeyboardCommand internal constructor() :
            ViewCommand<CommunityCreatedView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * Its tag differs from "hideKeyboard", so both can stay queued, and replay follows the order
     * of their latest calls: showKeyboard(id) then hideKeyboard() ends with the keyboard hidden.
     */
    inner class ShowKeyboardCommand internal constructor(val viewId: Int) :
            ViewCommand<CommunityCreatedView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(showKeyboardCommand)
    }

    /**
     * The url string is delivered once, so a custom tab is not reopened when the view is restored.
     */
    inner class OpenCustomTabsViewCommand internal constructor(val url: String) :
            ViewCommand<CommunityCreatedView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    /**
     * A one-shot event like the other navigation commands; the url is captured when the call is
     * made.
     */
    inner class OpenSignInScreenCommand internal constructor(val url: String) :
            ViewCommand<CommunityCreatedView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityCreatedView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(openSignInScreenCommand)
        if (hasNotView()) return
        this.mViews.forEach {
            it.openSignInScreen(url)
        }

        // Removing the command here keeps a later attach from opening the sign-in screen again.
        mViewCommands.afterApply(openSignInScreenCommand)
    }
}
