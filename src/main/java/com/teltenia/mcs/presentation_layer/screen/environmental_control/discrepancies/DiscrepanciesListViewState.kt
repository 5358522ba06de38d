/*
 * Sits between a presenter and the discrepancies list screen, implementing DiscrepanciesListView
 * itself. Each view method wraps its arguments in a ViewCommand and records it in the
 * mViewCommands queue. It then forwards the call to every view in mViews and, once delivered, lets
 * the command's strategy finish. Recording happens before the attached-view check, so calls made
 * while no view is attached are kept and replayed when one attaches. Each inner command class
 * names its method as a tag and picks a strategy: AddToEndSingleStrategy for lasting state such as
 * the list, title or progress, and OneExecutionStateStrategy for one-off actions like messages,
 * snackbars and navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.filters.DiscrepanciesFilter

/**
 * Because it implements the view interface, a presenter calls it exactly as it would call the real
 * screen.
 */
class `DiscrepanciesListView$$State` : MvpViewState<DiscrepanciesListView>(), DiscrepanciesListView {
    /**
     * With no view attached, beforeApply stores the command, hasNotView() returns early and
     * afterApply is skipped. The filters are therefore shown once a view attaches, and a later
     * call replaces this stored command.
     */
    override fun showAppliedFilters(filters: List<DiscrepanciesFilter>) {
        ShowAppliedFiltersCommand(filters).apply {
            // This must run before the view check, or calls made while detached would be lost.
            mViewCommands.beforeApply(this)

            // apply is an inline lambda, so this return leaves showAppliedFilters itself, not just
            // the lambda.
            if (hasNotView()) return

            // When several views are attached, each receives the same filters list instance.
            for (view in mViews) {
                view.showAppliedFilters(filters)
            }

            // Under AddToEndSingleStrategy the command stays queued after delivery, ready for
            // replay.
            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest list is kept for replay: calling setList(a) then setList(b) leaves a single
     * SetListCommand holding b.
     */
    override fun setList(list: List<DiscrepancyModel>) {
        SetListCommand(list).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.setList(list)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * This is kept for replay like setList, so a reattached view shows the last error message
     * again.
     */
    override fun setErrorMessage(message: String) {
        SetErrorMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.setErrorMessage(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * From here on the methods come from BaseFragmentView and follow the same order: record, check
     * for a view, forward, finish.
     */
    override fun initToolbar() {
        InitToolbarCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.initToolbar()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The nullable callback is stored inside the command as given, so a replay hands the same
     * callback object to a newly attached view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        InitToolbarBackButtonCommand(iconRes, callback).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.initToolbarBackButton(iconRes, callback)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun clearMenu() {
        ClearMenuCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.clearMenu()
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun initMenu(menuRes: Int) {
        InitMenuCommand(menuRes).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.initMenu(menuRes)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The Int overload and the String overload below use separate command classes, although both
     * carry the tag "setTitle".
     */
    override fun setTitle(titleRes: Int) {
        SetTitleCommand(titleRes).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.setTitle(titleRes)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun setTitle(title: String) {
        SetTitle1Command(title).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.setTitle(title)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest visibility is replayed: true followed by false leaves only false queued.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        SetProgressVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.setProgressVisibility(isVisible)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        SetErrorVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.setErrorVisibility(isVisible)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy, so afterApply drops it once delivered and
     * a reattached view does not show the message again. With no view attached, the early return
     * skips afterApply and the message waits for the next view.
     */
    override fun showMessage(message: String) {
        ShowMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.showMessage(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        InitBottomMenuVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.initBottomMenuVisibility(isVisible)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * This has the same one-time delivery as showMessage, with text and isCountdown carried
     * together in one command.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        ShowAccentSnackbarCommand(text, isCountdown).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.showAccentSnackbar(text, isCountdown)
            }

            mViewCommands.afterApply(this)
        }
    }

    override fun showBottomPopup(message: String) {
        ShowBottomPopupCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.showBottomPopup(message)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The command is one-time, so a reattached view does not open the browser a second time.
     */
    override fun navigateToBrowser(uri: Uri) {
        NavigateToBrowserCommand(uri).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.navigateToBrowser(uri)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the navigation calls, this uses AddToEndSingleStrategy and stays queued.
     * HideKeyboardCommand and ShowKeyboardCommand are different classes, so both can be queued at
     * once.
     */
    override fun hideKeyboard() {
        HideKeyboardCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.hideKeyboard()
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest viewId is kept for replay: showKeyboard(1) then showKeyboard(2) leaves only
     * 2 queued.
     */
    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.showKeyboard(viewId)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * The url is delivered once and then dropped from the queue.
     */
    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.openCustomTabsView(url)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * This is delivered once, like openCustomTabsView, so replay never reopens the sign-in screen.
     */
    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in mViews) {
                view.openSignInScreen(url)
            }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Holds the filters for replay; apply calls the view method directly, which is how queued
     * commands reach a newly attached view.
     */
    inner class ShowAppliedFiltersCommand(val filters: List<DiscrepanciesFilter>) : ViewCommand<DiscrepanciesListView>("showAppliedFilters", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.showAppliedFilters(filters)
        }
    }

    inner class SetListCommand(val list: List<DiscrepancyModel>) : ViewCommand<DiscrepanciesListView>("setList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.setList(list)
        }
    }

    inner class SetErrorMessageCommand(val message: String) : ViewCommand<DiscrepanciesListView>("setErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.setErrorMessage(message)
        }
    }
    /**
     * Commands without arguments still get their own class, so the strategy can tell them apart
     * from other kinds.
     */
    inner class InitToolbarCommand : ViewCommand<DiscrepanciesListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<DiscrepanciesListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<DiscrepanciesListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<DiscrepanciesListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<DiscrepanciesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Carries the String title from the second setTitle overload; it shares its tag with
     * SetTitleCommand but is a separate class.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<DiscrepanciesListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<DiscrepanciesListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<DiscrepanciesListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * The second constructor argument picks the strategy, and this one removes itself after its
     * first delivery.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<DiscrepanciesListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<DiscrepanciesListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<DiscrepanciesListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<DiscrepanciesListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri until a view receives it once.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<DiscrepanciesListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<DiscrepanciesListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<DiscrepanciesListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<DiscrepanciesListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other one-time commands, this is removed from the queue after its first delivery to
     * a view.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<DiscrepanciesListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: DiscrepanciesListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
