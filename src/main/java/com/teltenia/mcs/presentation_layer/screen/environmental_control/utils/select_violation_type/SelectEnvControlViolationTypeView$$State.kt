/*
 * Forwards each view call from the presenter to the attached views and also queues it as a
 * command, so a view that attaches later still receives the state. Each override builds a command
 * and passes it to mViewCommands.beforeApply, where the strategy places it in the queue. It then
 * returns early if no view is attached; otherwise it calls the same method on every view in mViews
 * and finally calls afterApply. The inner command classes store the call's arguments and issue the
 * call again in apply when the queue is replayed. The tag and strategy class given to each command
 * decide which earlier entries it replaces and whether it survives after it has run.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_violation_type

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.ViolationTypeModel

/**
 * View state: records each view command and replays it to every attached view.
 */
@Suppress("INTERFACE_WITH_SUPERCLASS", "INACCESSIBLE_TYPE")
class `SelectEnvControlViolationTypeView$$State` : MvpViewState<SelectEnvControlViolationTypeView>(),
    SelectEnvControlViolationTypeView {
    /**
     * A one-execution command: once it reaches the views, afterApply drops it from the queue, so
     * the snackbar is not shown again when a view re-attaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        // Recording happens before the view check, so the command is queued even when no view is
        // attached right now.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so even a one-execution command stays queued until a
        // view attaches and runs it.
        if (hasNotView()) return

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        // For one-execution commands this removes the entry again; for add-to-end-single commands
        // the entry stays in the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Queued like the snackbar: shown once, either to the views attached now or to the next view
     * that attaches.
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
     * The command holds the Uri until it is delivered, and the navigation runs once rather than on
     * every re-attach.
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
     * Kept under its own tag, so a later hideKeyboard replaces an earlier one but does not remove
     * a queued showKeyboard; showKeyboard(5) followed by hideKeyboard leaves the queue ending
     * [showKeyboard(5), hideKeyboard], and a re-attached view ends with the keyboard hidden.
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
     * Only the latest viewId survives in the queue: showKeyboard(3) followed by showKeyboard(7)
     * leaves a single entry holding 7.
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
     * Opened once per call; the url is not replayed to views that attach after it has been
     * delivered.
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
     * Like openCustomTabsView, this is a one-shot navigation that leaves the queue once a view has
     * received it.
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
     * Each new list replaces the previous updateList entry, so a re-attached view gets only the
     * most recent list, not every list in turn.
     */
    override fun updateList(list: List<ViolationTypeModel>) {
        val command = UpdateListCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.updateList(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The latest error text is kept and applied again on re-attach until another setError replaces
     * it.
     */
    override fun setError(errorText: String) {
        val command = SetErrorCommand(errorText)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setError(errorText)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so repeated calls collapse into one queued entry.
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
     * The nullable callback is stored in the command and handed unchanged to every view on replay,
     * so views attached later get the same lambda.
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
     * clearMenu and initMenu use separate tags, so both can sit in the queue; their order on
     * replay follows the order of the most recent call of each.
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
     * Only the most recent menuRes is kept for replay.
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
     * Both setTitle overloads use the tag "setTitle", so a String title queued after a resource
     * title removes it, and the reverse also holds; setTitle(titleRes) followed by
     * setTitle("Types") leaves one entry, a SetTitle1Command.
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
     * The latest value wins: true followed by false leaves a single false entry, so a re-attached
     * view hides its progress indicator.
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
     * Stored under a different tag from setError, so the error text and its visibility are both
     * replayed independently.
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
     * Delivered once; a message sent while no view is attached waits in the queue and goes to the
     * first view that attaches.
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
     * Keeps the latest bottom-menu visibility flag under its own tag.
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
     * Replays the stored list; the tag equals the method name, which lets AddToEndSingleStrategy
     * find and remove earlier updateList entries.
     */
    inner class UpdateListCommand(val list: List<ViolationTypeModel>) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "updateList",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.updateList(list)
        }
    }

    inner class SetErrorCommand(val errorText: String) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "setError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.setError(errorText)
        }
    }

    inner class InitToolbarCommand : ViewCommand<SelectEnvControlViolationTypeView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the icon resource and the nullable callback exactly as passed; apply forwards them
     * without checking whether the callback is null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<SelectEnvControlViolationTypeView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SelectEnvControlViolationTypeView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SelectEnvControlViolationTypeView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the tag "setTitle" with SetTitleCommand; the strategy matches on the tag, not the
     * class, so the two replace each other in the queue.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this entry after apply runs, unlike the add-to-end-single
     * commands above, which stay queued.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Uses the add-to-end-single strategy rather than one execution, so hideKeyboard runs again on
     * every re-attach until another hideKeyboard replaces it.
     */
    inner class HideKeyboardCommand : ViewCommand<SelectEnvControlViolationTypeView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * One-shot: the sign-in screen opens once with this url and the entry is not replayed
     * afterwards.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<SelectEnvControlViolationTypeView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: SelectEnvControlViolationTypeView) {
            mvpView.openSignInScreen(url)
        }
    }

}
