/*
 * Records each call on the repeat-discrepancy view as a command object and forwards it to every
 * attached view, so a view that attaches later can be brought up to date. Every public method
 * follows the same order: build the command, let its strategy update the shared mViewCommands
 * queue through beforeApply, return early if no view is attached, call each view in mViews, then
 * call afterApply. Each inner command class holds the call's arguments together with a tag and a
 * strategy. Its apply repeats the call on a given view when the queue is replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.repeat

import android.net.Uri
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

// Moxy finds the view state by the "<View>$$State" class name
class `RepeatDiscrepancyView$$State` : MvpViewState<RepeatDiscrepancyView>(), RepeatDiscrepancyView {
    /**
     * The command is queued before the view check, so even with no view attached the latest error
     * message is recorded and replayed when one attaches.
     */
    override fun setErrorMessage(item: String) {
        val command = SetErrorMessageCommand(item)
        mViewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; nothing is shown now, and the queued
        // command waits for the next attach.
        if (hasNotView()) return

        // mViews may hold several views, and each one gets the call directly; the command object
        // is used only for replay.
        for (view in mViews) {
            view.setErrorMessage(item)
        }

        // For AddToEndSingleStrategy this after-step leaves the queue unchanged, so the command
        // stays there for later views.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the message so apply can repeat the call on a newly attached view; the first
     * constructor argument is the command's tag.
     */
    inner class SetErrorMessageCommand(val item: String) :
        ViewCommand<RepeatDiscrepancyView>("setErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setErrorMessage(item)
        }
    }

    /**
     * The null defaults for title and message come from the interface declaration, since a Kotlin
     * override cannot restate default values.
     */
    override fun showInfoDialog(title: String?, message: String?, status: InfoDialog.Status) {
        val command = ShowInfoDialogCommand(title, message, status)
        // SkipStrategy leaves the queue untouched, so if no view is attached the dialog request is
        // dropped rather than shown later.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showInfoDialog(title, message, status)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy this command never enters the queue, so its apply is not reached by
     * replay.
     */
    inner class ShowInfoDialogCommand(val title: String?, val message: String?, val status: InfoDialog.Status) :
        ViewCommand<RepeatDiscrepancyView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.showInfoDialog(title, message, status)
        }
    }

    override fun showConfirmationDialog(title: Int, buttonText: Int, cancelButtonText: Int, buttonColor: Int, callback: () -> Unit) {
        // The callback lambda is handed as is to each attached view; because it is not retained in
        // the queue, a view attaching later never sees this dialog or its callback.
        val command = ShowConfirmationDialogCommand(title, buttonText, cancelButtonText, buttonColor, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showConfirmationDialog(title, buttonText, cancelButtonText, buttonColor, callback)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowConfirmationDialogCommand(val title: Int, val buttonText: Int, val cancelButtonText: Int, val buttonColor: Int, val callback: () -> Unit) :
        ViewCommand<RepeatDiscrepancyView>("showConfirmationDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.showConfirmationDialog(title, buttonText, cancelButtonText, buttonColor, callback)
        }
    }

    override fun setReAddedButtonEnabled(item: Boolean) {
        val command = SetReAddedButtonEnabledCommand(item)
        // Repeated calls replace one another: the strategy drops the earlier enabled-state command
        // and appends the new one. For example, calling with true and then false replays only
        // false.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setReAddedButtonEnabled(item)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetReAddedButtonEnabledCommand(val item: Boolean) :
        ViewCommand<RepeatDiscrepancyView>("setReAddedButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setReAddedButtonEnabled(item)
        }
    }

    /**
     * A null comment is stored and replayed like any other value, because the command keeps the
     * nullable type of the view method.
     */
    override fun setReAddedComment(item: String?) {
        val command = SetReAddedCommentCommand(item)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setReAddedComment(item)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetReAddedCommentCommand(val item: String?) :
        ViewCommand<RepeatDiscrepancyView>("setReAddedComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setReAddedComment(item)
        }
    }

    /**
     * If a view detaches while progress is shown, the stored true is replayed when it reattaches;
     * only a later false call clears it.
     */
    override fun setRepeatButtonProgressVisibility(isVisible: Boolean) {
        val command = SetRepeatButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setRepeatButtonProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetRepeatButtonProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RepeatDiscrepancyView>("setRepeatButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setRepeatButtonProgressVisibility(isVisible)
        }
    }

    /**
     * The fragment instance goes to each attached view. Because the strategy is Skip, a view that
     * attaches later does not receive it from this state.
     */
    override fun initAttachFilesFragment(fragment: Fragment) {
        val command = InitAttachFilesFragmentCommand(fragment)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initAttachFilesFragment(fragment)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitAttachFilesFragmentCommand(val fragment: Fragment) :
        ViewCommand<RepeatDiscrepancyView>("initAttachFilesFragment", SkipStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.initAttachFilesFragment(fragment)
        }
    }

    override fun setReAddedPhotosProgressVisibility(item: Boolean) {
        val command = SetReAddedPhotosProgressVisibilityCommand(item)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setReAddedPhotosProgressVisibility(item)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is a separate command from the repeat-button progress, so the two indicators replay
     * independently.
     */
    inner class SetReAddedPhotosProgressVisibilityCommand(val item: Boolean) :
        ViewCommand<RepeatDiscrepancyView>("setReAddedPhotosProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setReAddedPhotosProgressVisibility(item)
        }
    }

    /**
     * From here on the methods are inherited through BaseFragmentView, and they pass through the
     * same queue with their own strategies.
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
     * It has no arguments, so replay simply repeats the toolbar setup on each newly attached view;
     * repeated calls leave one such command queued.
     */
    inner class InitToolbarCommand :
        ViewCommand<RepeatDiscrepancyView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The nullable callback is kept inside the stored command, so the view state holds it and
     * replays it with the icon to later views.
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

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<RepeatDiscrepancyView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * Clearing and initialising the menu are separate commands, so both can sit in the queue.
     * Replay follows their queue order, and a newer call of either moves it to the end.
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

    inner class ClearMenuCommand :
        ViewCommand<RepeatDiscrepancyView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<RepeatDiscrepancyView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Each new call is appended at the end of the queue, so replay applies the most recent title
     * last. For example, setTitle(id) followed by setTitle("x") ends showing "x", whichever
     * overload came first.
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<RepeatDiscrepancyView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setTitle(titleRes)
        }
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
     * The 1 suffix only keeps this class name apart from SetTitleCommand for the String overload.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<RepeatDiscrepancyView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RepeatDiscrepancyView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RepeatDiscrepancyView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        // With OneExecutionStateStrategy, beforeApply queues the message and afterApply removes
        // it. This early return skips afterApply, so the message stays queued and is shown once on
        // the next attach.
        if (hasNotView()) return

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<RepeatDiscrepancyView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.showMessage(message)
        }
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

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<RepeatDiscrepancyView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Each call queues its own command. Several snackbars requested while no view is attached are
     * all shown once, in order, when a view attaches.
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

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<RepeatDiscrepancyView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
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

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<RepeatDiscrepancyView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * A navigation request made while no view is attached is kept and performed once on attach; it
     * is not repeated when the view reattaches again.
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

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<RepeatDiscrepancyView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * This command is replayed on every attach, so a reattached view hides the keyboard again
     * until another hideKeyboard call replaces it.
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

    inner class HideKeyboardCommand :
        ViewCommand<RepeatDiscrepancyView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is kept in the command, so replay asks for the keyboard on the same view id. Show and
     * hide are separate commands, and both may stay queued.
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

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<RepeatDiscrepancyView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The command leaves the queue after it has run, so a reattached view does not open the tab
     * again.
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

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<RepeatDiscrepancyView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.openCustomTabsView(url)
        }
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
     * Like the other one-shot navigation commands, this is removed from the queue in afterApply
     * once it has been applied.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<RepeatDiscrepancyView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RepeatDiscrepancyView) {
            mvpView.openSignInScreen(url)
        }
    }
}
