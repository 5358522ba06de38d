/*
 * Records every view call as a Moxy command before forwarding it, so a view that attaches later is
 * brought up to date from a queue rather than missing calls. Each method builds its command and
 * hands it to mViewCommands.beforeApply, where the command's strategy adds, replaces or ignores
 * it. The method returns if no view is attached; otherwise it calls the same method on every
 * attached view and then calls afterApply, which lets the strategy drop one-shot commands. The
 * queue in mViewCommands is the only state the methods share, and the inner command classes carry
 * the arguments plus the tag and strategy that decide what happens to them in that queue.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

// Moxy resolves the view state by this exact class name
class `DocCodeConfirmationView$$State` : MvpViewState<DocCodeConfirmationView>(),
    DocCodeConfirmationView {

    /**
     * SkipStrategy stores nothing in beforeApply, so this dialog reaches only the views attached
     * at the moment of the call; with none attached the request is lost, and a recreated view
     * never reopens it.
     */
    override fun showCloseDialog() {
        val command = ShowCloseDialogCommand()
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply as well as delivery, so whatever beforeApply queued
        // stays queued: a one-shot command then waits for the next attached view instead of being
        // discarded.
        if (hasNotView()) return

        // mViews may hold more than one attached view; each gets the same call with the same
        // arguments.
        for (view in mViews) {
            view.showCloseDialog()
        }
        // Runs only after delivery; for one-shot strategies this removes the command just queued,
        // so it is not shown again when a view is recreated.
        mViewCommands.afterApply(command)
    }

    /**
     * Same SkipStrategy behaviour as showCloseDialog: the expiry dialog is shown only to currently
     * attached views and is never replayed.
     */
    override fun showTimeExpiredDialog() {
        val command = ShowTimeExpiredDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showTimeExpiredDialog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy removes any earlier UpdateCountCommand before queuing this one, so
     * calls with "30" and then "29" made while no view is attached leave only "29" to replay.
     */
    override fun updateCount(count: String) {
        val command = UpdateCountCommand(count)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.updateCount(count)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest RenderCommand survives in the queue; after render with secondsLeft = 10 and
     * then with secondsLeft = 9, a view attaching later draws once, from the state with 9.
     */
    override fun render(state: DocCodeConfirmationState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.render(state)
        }
        mViewCommands.afterApply(command)
    }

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
     * The callback may be null; while the command is queued it keeps a reference to the same
     * lambda, and replay hands that instance back to the view.
     */
    override fun initToolbarBackButton(
        iconRes: Int,
        callback: (() -> Boolean)?,
    ) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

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
     * clearMenu and initMenu are separate command classes, so clearMenu() then initMenu(res)
     * replays both in that order, while a later clearMenu() moves the clear command to the end.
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
     * Example: setTitle(res) then setTitle("A") leaves both title commands queued, and replay
     * applies them in that order, so the string title is drawn last.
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
     * Only the latest visibility is kept; setProgressVisibility(true) then
     * setProgressVisibility(false) replays just false.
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
     * Error visibility is queued separately from progress visibility, so replay restores both
     * flags.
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
     * OneExecutionStateStrategy queues the message and afterApply removes it once it is delivered,
     * so the message is shown once: immediately if a view is attached, otherwise to the next view
     * that attaches.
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
     * Also one-shot: the snackbar text and countdown flag are delivered once and are not repeated
     * when the view is recreated.
     */
    override fun showAccentSnackbar(
        text: String,
        isCountdown: Boolean,
    ) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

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
     * One-shot, so a recreated view does not open the browser a second time; a call made with no
     * view attached opens it once, on the next attach.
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
     * hideKeyboard and showKeyboard are separate classes, so both can sit in the queue; since each
     * call moves its command to the end, the later call wins on replay, e.g. showKeyboard(id) then
     * hideKeyboard() replays hide last.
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
     * The custom tab here and the sign-in screen below get the same one-shot handling as
     * navigateToBrowser.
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
     * Built on every call but never stored by SkipStrategy, so its apply is not reached through
     * replay.
     */
    inner class ShowCloseDialogCommand :
        ViewCommand<DocCodeConfirmationView>("showCloseDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.showCloseDialog()
        }
    }

    inner class ShowTimeExpiredDialogCommand :
        ViewCommand<DocCodeConfirmationView>("showTimeExpiredDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.showTimeExpiredDialog()
        }
    }

    /**
     * Keeps the count text so that replay passes exactly the string last sent.
     */
    inner class UpdateCountCommand(val count: String) :
        ViewCommand<DocCodeConfirmationView>("updateCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.updateCount(count)
        }
    }

    /**
     * DocCodeConfirmationState holds only vals of Int, String and Boolean, so the queued state
     * cannot change before it is replayed.
     */
    inner class RenderCommand(val state: DocCodeConfirmationState) :
        ViewCommand<DocCodeConfirmationView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.render(state)
        }
    }

    inner class InitToolbarCommand :
        ViewCommand<DocCodeConfirmationView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?,
    ) :
        ViewCommand<DocCodeConfirmationView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<DocCodeConfirmationView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<DocCodeConfirmationView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<DocCodeConfirmationView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand, but AddToEndSingleStrategy replaces by
     * command class rather than tag, so the two never replace each other.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<DocCodeConfirmationView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DocCodeConfirmationView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DocCodeConfirmationView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Pattern for every one-shot command below: replay reaches it only while it is still queued,
     * that is, when no view was attached at the time of the call.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<DocCodeConfirmationView>(
            "showMessage",
            OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<DocCodeConfirmationView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<DocCodeConfirmationView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<DocCodeConfirmationView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<DocCodeConfirmationView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<DocCodeConfirmationView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<DocCodeConfirmationView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<DocCodeConfirmationView>(
            "openCustomTabsView", OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<DocCodeConfirmationView>(
            "openSignInScreen", OneExecutionStateStrategy::class.java,
        ) {
        override fun apply(mvpView: DocCodeConfirmationView) {
            mvpView.openSignInScreen(url)
        }
    }
}
