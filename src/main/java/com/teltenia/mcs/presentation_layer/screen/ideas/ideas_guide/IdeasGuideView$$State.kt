/*
 * Records every IdeasGuideView call as a ViewCommand, so a Moxy presenter can talk to zero, one or
 * many attached views and have the screen state replayed later. Each method first builds its
 * command and hands it to mViewCommands.beforeApply, which lets the strategy update the stored
 * queue. It then forwards the call to each view in mViews, if any are attached, and finally calls
 * afterApply. Lasting screen state, such as rendering, toolbar, menu, title, visibility flags and
 * keyboard, uses AddToEndSingleStrategy. One-off effects, such as messages, snackbars, popups and
 * navigation, use OneExecutionStateStrategy.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewState

/**
 * Implements the view interface itself, so the presenter holds this object instead of a real view;
 * mViews and mViewCommands are inherited from MvpViewState.
 */
class `IdeasGuideView$$State` : MvpViewState<IdeasGuideView>(), IdeasGuideView {

    /**
     * A new WebViewState replaces the queued render command rather than stacking up, so a view
     * that attaches later receives only the latest state.
     */
    override fun render(state: WebViewState) {
        val command = RenderCommand(state)
        // beforeApply must run before the no-view check, because the command is queued even when
        // nothing is attached, and that queue is what a later view receives.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so the command just waits
        // in the queue.
        if (hasNotView()) return

        for (view in mViews) view.render(state)

        // afterApply runs only after the call has reached the views; for one-execution commands
        // this is where the strategy drops them from the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the state it was built with, so it can be applied again to a restored view; the tag
     * string names the command in the queue.
     */
    inner class RenderCommand(val state: WebViewState) :
        ViewCommand<IdeasGuideView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.render(state)
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbar()

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<IdeasGuideView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback is stored in the command, so a replayed command passes the same lambda, or
     * null, to a newly attached view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback : (() -> Boolean)?) :
        ViewCommand<IdeasGuideView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are different command classes, so both can stay queued; on replay
     * they run in the order they were last issued.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.clearMenu()

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<IdeasGuideView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Only the latest menuRes is kept: calling initMenu with one resource and then another leaves
     * just the second in the queue.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initMenu(menuRes)

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeasGuideView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeasGuideView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * This overload takes a literal string. Its command class, SetTitle1Command, differs from
     * SetTitleCommand even though both use the tag setTitle, so the two overloads are queued as
     * separate commands.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeasGuideView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Only the latest flag is kept for replay; for example, true followed by false leaves just
     * false queued.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasGuideView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Follows the same rule as progress visibility: the last value wins, and it is restored on
     * reattach.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasGuideView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * A message is delivered once: OneExecutionStateStrategy removes it from the queue after it
     * reaches a view, so re-creating the view does not show it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showMessage(message)

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeasGuideView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasGuideView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * text and isCountdown are passed through unchanged; like showMessage, the command is dropped
     * after one delivery.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showAccentSnackbar(text, isCountdown)

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IdeasGuideView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * This is a one-shot command, so a popup that was already shown is not replayed to a
     * reattached view.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IdeasGuideView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot, so returning to the screen does not open the browser again.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IdeasGuideView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard and showKeyboard are separate single commands, so both may remain queued and
     * replay in the order they were last issued.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<IdeasGuideView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the most recent viewId is kept for replay.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IdeasGuideView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The url is forwarded as given, and like the other navigation commands it runs once.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IdeasGuideView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * The command is one-shot: after delivery it leaves the queue, so a reattached view is not
     * sent to sign-in again.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IdeasGuideView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasGuideView) {
            mvpView.openSignInScreen(url)
        }
    }

}
