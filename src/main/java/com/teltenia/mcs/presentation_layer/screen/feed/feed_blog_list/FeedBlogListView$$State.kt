/*
 * Records each call that a presenter makes on FeedBlogListView as a Moxy ViewCommand, and forwards
 * the call to every attached view. A view that attaches later can then be brought up to date by
 * replaying the recorded commands. Each method follows the same sequence: it builds a command
 * holding the arguments, then passes it to mViewCommands.beforeApply so the command's strategy can
 * update the queue. It then returns if no view is attached, or otherwise calls the same method on
 * every view in mViews, and finally calls afterApply. The inner command classes replay a call in
 * apply. The strategy class each one names decides whether it stays queued.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_blog_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState

/**
 * Every method follows one order: beforeApply first, so the call is queued even with no view
 * attached, and afterApply last, only after the views have run it.
 */
class `FeedBlogListView$$State` : MvpViewState<FeedBlogListView>(), FeedBlogListView {

    /**
     * OneExecutionStateStrategy applies here. beforeApply appends the command, and afterApply
     * removes it once the attached views have run it, so a search text is never replayed later.
     */
    override fun updateCurrentSearch(search: String) {
        val command = UpdateCurrentSearchCommand(search)
        mViewCommands.beforeApply(command)

        // The early return skips afterApply, so a one-shot command stays queued while no view is
        // attached. The next view to attach receives it once, and only then is it dropped.
        if (hasNotView()) return

        mViews.forEach {
            it.updateCurrentSearch(search)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This call is one-shot, like updateCurrentSearch: an attached view gets it now, and a
     * detached state keeps it only until the next view attaches.
     */
    override fun setByNameCheckboxState(isChecked: Boolean) {
        val command = SetByNameCheckboxStateCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setByNameCheckboxState(isChecked)
        }

        mViewCommands.afterApply(command)
    }

    override fun setByPublicationCheckboxState(isChecked: Boolean) {
        val command = SetByPublicationCheckboxStateCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setByPublicationCheckboxState(isChecked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This call is one-shot, so a view that attaches after the command has run does not get the
     * clear button visibility replayed.
     */
    override fun setClearButtonVisibility(isVisible: Boolean) {
        val command = SetClearButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setClearButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy applies to render. beforeApply drops the earlier RenderCommand and
     * appends this one. For example, render(a) then render(b) while detached leaves only b to
     * replay on attach.
     */
    override fun render(state: FeedListViewState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        // For replayed commands, afterApply makes no change to the queue, so the command stays
        // queued and is applied again to any view that attaches later.
        if (hasNotView()) return

        mViews.forEach {
            it.render(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the callback lambda, so the lambda and whatever it captures stay
     * referenced for as long as the command remains queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads use the tag "setTitle", but their command classes differ, and
     * AddToEndSingleStrategy replaces only a command of the same class. A title set by resource
     * and one set by string can therefore both sit in the queue and replay in call order.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Messages are one-shot, so a message shown once is not shown again when the view reattaches.
     * A message sent while detached waits for the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel together in one queued command. A snackbar requested while detached
     * appears once on the next attach.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show keyboard are separate classes, so each keeps its own latest entry, and a newer
     * call moves to the end of the queue. For example, showKeyboard(id) then hideKeyboard()
     * replays show first and hide last, leaving the keyboard hidden.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The viewId argument is stored in the command, so a replay targets the same view id that was
     * passed on the original call.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation calls like this one are one-shot, so reattaching a view does not open the sign-in
     * screen a second time.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach {
            it.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag passed to ViewCommand is the method name, and the strategy class is read from it
     * when beforeApply and afterApply run for this command.
     */
    inner class UpdateCurrentSearchCommand(val search: String) : ViewCommand<FeedBlogListView>("updateCurrentSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.updateCurrentSearch(search)
        }
    }

    inner class SetByNameCheckboxStateCommand(val isChecked: Boolean) : ViewCommand<FeedBlogListView>("setByNameCheckboxState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.setByNameCheckboxState(isChecked)
        }
    }

    inner class SetByPublicationCheckboxStateCommand(val isChecked: Boolean) : ViewCommand<FeedBlogListView>("setByPublicationCheckboxState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.setByPublicationCheckboxState(isChecked)
        }
    }

    inner class SetClearButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<FeedBlogListView>("setClearButtonVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.setClearButtonVisibility(isVisible)
        }
    }

    /**
     * This command holds the whole FeedListViewState object. Because it replays on each attach,
     * the latest state is what a new view renders.
     */
    inner class RenderCommand(val state: FeedListViewState) : ViewCommand<FeedBlogListView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.render(state)
        }
    }

    /**
     * This command carries no arguments, so every InitToolbarCommand is alike. Only one stays
     * queued at a time under AddToEndSingleStrategy.
     */
    inner class InitToolbarCommand : ViewCommand<FeedBlogListView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<FeedBlogListView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so both may be queued. They
     * replay in the order of their latest calls.
     */
    inner class ClearMenuCommand : ViewCommand<FeedBlogListView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<FeedBlogListView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<FeedBlogListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * This is the command for the String overload. It has its own class so that it does not
     * replace a queued SetTitleCommand holding a resource id.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<FeedBlogListView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<FeedBlogListView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<FeedBlogListView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<FeedBlogListView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<FeedBlogListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<FeedBlogListView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<FeedBlogListView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * The Uri object is stored as given and passed unchanged to the view when the command runs.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<FeedBlogListView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand : ViewCommand<FeedBlogListView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<FeedBlogListView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * This call is one-shot, so the URL is opened once and not reopened when a view reattaches.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<FeedBlogListView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<FeedBlogListView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FeedBlogListView) {
            mvpView.openSignInScreen(url)
        }
    }
}
