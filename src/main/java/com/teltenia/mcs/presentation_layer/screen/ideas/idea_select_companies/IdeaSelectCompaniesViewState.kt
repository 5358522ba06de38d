/*
 * Acts as a Moxy view that records calls and passes them on. Each call wraps its arguments in a
 * command, hands it to the inherited command queue, then forwards the call to every attached view.
 * AddToEndSingleStrategy commands replace the earlier command of the same class, so a view that
 * attaches later receives only the latest list, error, title and so on. OneExecutionStateStrategy
 * commands stay queued only until they have been delivered once. With no view attached a call is
 * only queued, and the base class replays the queue on attach. The inner command classes hold the
 * arguments and reapply them to one view.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_select_companies

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel

// Moxy resolves the view state by this exact class name.
class `IdeaSelectCompaniesView$$State` : MvpViewState<IdeaSelectCompaniesView>(), IdeaSelectCompaniesView {
    /**
     * The new command replaces any queued UpdateListCommand; e.g. when onError sends emptyList()
     * after a success, only the empty list is replayed to a reattached view.
     */
    override fun updateList(list: List<IdNameModel>) {
        val command = UpdateListCommand(list)
        // Queuing has to come before the attached-view check, or a call made while no view is
        // attached would be lost instead of replayed.
        this.mViewCommands.beforeApply(command)

        // With no view attached the method stops here; afterApply is skipped and the command waits
        // in the queue for the next attach.
        if (this.hasNotView()) {
            return
        }

        // mViews is iterated without a type, so each element is cast to this view interface; every
        // attached view receives the same arguments.
        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.updateList(list)
        }

        // For AddToEndSingle commands afterApply leaves the command queued so it can be replayed;
        // one-shot commands are removed here.
        this.mViewCommands.afterApply(command)
    }

    /**
     * The newest text replaces any queued SetErrorCommand, and a null text is stored and forwarded
     * like any other value.
     */
    override fun setError(errorText: String?) {
        val command = SetErrorCommand(errorText)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.setError(errorText)
        }

        this.mViewCommands.afterApply(command)
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.initToolbar()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the callback reference, so a replay hands the same lambda, or null, to the
     * newly attached view.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.initToolbarBackButton(iconRes, callback)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so neither removes the other from
     * the queue; e.g. initMenu(A), clearMenu(), initMenu(B) leaves ClearMenu then InitMenu(B) to
     * replay, in that order.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.clearMenu()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * A later initMenu drops only the earlier InitMenuCommand and is appended at the end of the
     * queue, after any queued clearMenu.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.initMenu(menuRes)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * SetTitleCommand and SetTitle1Command are different classes, so the newest call of each
     * overload stays queued; e.g. setTitle(res) then setTitle("x") replays res first and "x" last,
     * so the text wins.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.setTitle(titleRes)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * A later setTitle(res2) moves the resource command behind this one, so the resource title is
     * then applied last on replay.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.setTitle(title)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility flag is kept, so a reattached view shows the spinner state of the
     * most recent call.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.setProgressVisibility(isVisible)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Like the progress flag, only the newest error-visibility value is replayed.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.setErrorVisibility(isVisible)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * One-shot delivery: called while no view is attached, the message waits and is shown on the
     * next attach, then removed, so a later reattach doesn't show it again.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.showMessage(message)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The newest bottom-menu flag replaces any earlier one in the queue.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.initBottomMenuVisibility(isVisible)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy doesn't merge commands, so two calls made while no view is
     * attached both queue and are both shown on the next attach.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.showAccentSnackbar(text, isCountdown)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Shown once; afterApply removes the command after delivery, so the popup doesn't reappear
     * when the view reattaches.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.showBottomPopup(message)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Being one-shot, the browser navigation is not repeated when the screen's view is recreated.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.navigateToBrowser(uri)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Kept under AddToEndSingle, so the hide request is applied again to each reattached view.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.hideKeyboard()
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Only the newest requested view id is kept; hideKeyboard and showKeyboard are separate
     * classes and each keeps its own latest call.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.showKeyboard(viewId)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * The URL is opened once and then removed from the queue.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.openCustomTabsView(url)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * One-shot like openCustomTabsView: a sign-in request made while no view is attached is
     * delivered once on the next attach.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        this.mViewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        val iterator: Iterator<*> = this.mViews.iterator()

        while (iterator.hasNext()) {
            val view = iterator.next() as IdeaSelectCompaniesView
            view.openSignInScreen(url)
        }

        this.mViewCommands.afterApply(command)
    }

    /**
     * Holds the list reference as passed, so a replay delivers that same list object; the strategy
     * class given to the base constructor decides how the queue treats the command.
     */
    inner class UpdateListCommand(val list: List<IdNameModel>) :
        ViewCommand<IdeaSelectCompaniesView>("updateList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.updateList(list)
        }
    }

    inner class SetErrorCommand(val errorText: String?) :
        ViewCommand<IdeaSelectCompaniesView>("setError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.setError(errorText)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<IdeaSelectCompaniesView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The nullable callback is stored as given, and apply forwards it unchanged.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IdeaSelectCompaniesView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<IdeaSelectCompaniesView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeaSelectCompaniesView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeaSelectCompaniesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Its tag is "setTitle", like SetTitleCommand, but AddToEndSingleStrategy compares command
     * classes, so the two title commands never replace each other.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeaSelectCompaniesView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeaSelectCompaniesView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeaSelectCompaniesView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Built with OneExecutionStateStrategy, unlike the state-setting commands above it, so the
     * message is delivered once and then dropped.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeaSelectCompaniesView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeaSelectCompaniesView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IdeaSelectCompaniesView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IdeaSelectCompaniesView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IdeaSelectCompaniesView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<IdeaSelectCompaniesView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IdeaSelectCompaniesView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot like the other navigation commands; apply opens the stored URL in the given view.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IdeaSelectCompaniesView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IdeaSelectCompaniesView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeaSelectCompaniesView) {
            mvpView.openSignInScreen(url)
        }
    }
}
