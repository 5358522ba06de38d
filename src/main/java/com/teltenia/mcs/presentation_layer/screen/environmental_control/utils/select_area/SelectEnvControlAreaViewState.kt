/*
 * Buffers every call a presenter makes on the area selection screen, so that screen can be rebuilt
 * after it detaches or is recreated. Each override wraps its arguments in a command and hands it
 * to the shared mViewCommands queue. If views are attached, it then calls the same method on each
 * of them. The inner command classes carry the captured arguments and replay them through apply.
 * The strategy class named in each command decides whether it stays queued: AddToEndSingleStrategy
 * keeps state-like calls, and OneExecutionStateStrategy keeps one-shot messages and navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_area

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.DepartmentAreaModel

/**
 * Moxy view state: records each call as a command and forwards it to the attached views.
 * The class name is resolved by Moxy by convention.
 */
class `SelectEnvControlAreaView$$State` : MvpViewState<SelectEnvControlAreaView>(),
    SelectEnvControlAreaView {

    /**
     * The same four steps appear in every override below: queue the command, stop if nothing is
     * attached, deliver it to each view, then let the strategy finish with the queue.
     */
    override fun updateList(list: List<DepartmentAreaModel>) {
        val command = UpdateListCommand(list)
        // The command is queued before the view check so that a call made while no screen is
        // attached is not lost; it is applied when a view attaches later.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here and afterApply is skipped, so the command
        // stays in the queue until a view arrives.
        if (hasNotView()) return

        // mViews may hold more than one view, and each one receives the same list instance.
        for (view in mViews) {
            view.updateList(list)
        }

        // This runs only after delivery, so the strategy's cleanup of the queue happens once the
        // views have seen the command.
        mViewCommands.afterApply(command)
    }

    override fun setError(errorText: String?) {
        // A null errorText is captured and later replayed as null, just like any other value.
        val command = SetErrorCommand(errorText)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setError(errorText)
        }

        mViewCommands.afterApply(command)
    }

    override fun setClearButtonVisibility(isVisible: Boolean) {
        // The Boolean is stored in the command so a reattached view gets the last visibility that
        // was sent.
        val command = SetClearButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setClearButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * initToolbar and the overrides after it implement the BaseFragmentView calls inherited by
     * SelectEnvControlAreaView, and they keep the same queue, check, deliver and afterApply order.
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

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The callback lambda is stored in the command and held for as long as the command stays
        // queued, so a reattached view is handed the very same callback.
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

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The String overload of setTitle gets its own command class, SetTitle1Command, separate from
     * SetTitleCommand used by the resource-id overload, even though both carry the tag text
     * "setTitle".
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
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
     * showMessage is one-shot (see ShowMessageCommand). If no view is attached, the message waits
     * in the queue; once it is delivered, afterApply lets the strategy drop it.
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

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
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

    override fun navigateToBrowser(uri: Uri) {
        // The Uri is captured exactly as given; a view that attaches before the command is
        // delivered receives it at that point.
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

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
        // viewId is passed through unchanged, and this class does no checking on it.
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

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
     * Keeps the list reference passed to updateList without copying it, so a replay hands the view
     * the same object, including any changes made to it afterwards.
     */
    inner class UpdateListCommand(val list: List<DepartmentAreaModel>) :
        ViewCommand<SelectEnvControlAreaView>(
            "updateList",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Called when the queued command is replayed to a view, for example after the screen is
         * recreated, instead of the override above.
         */
        override fun apply(view: SelectEnvControlAreaView) {
            view.updateList(list)
        }
    }

    /**
     * Holds the nullable text so that a cleared error (null) is restored as cleared, not skipped.
     */
    inner class SetErrorCommand(val errorText: String?) :
        ViewCommand<SelectEnvControlAreaView>(
            "setError",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.setError(errorText)
        }
    }

    /**
     * Kept with AddToEndSingleStrategy, so the clear button's visibility is restored on reattach
     * together with the list and error state.
     */
    inner class SetClearButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectEnvControlAreaView>(
            "setClearButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.setClearButtonVisibility(isVisible)
        }
    }

    inner class InitToolbarCommand : ViewCommand<SelectEnvControlAreaView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.initToolbar()
        }
    }

    /**
     * The icon resource and the optional callback are replayed together, so a back button restored
     * later is given the same handler.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int, val callback: (() -> Boolean)?
    ) : ViewCommand<SelectEnvControlAreaView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<SelectEnvControlAreaView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<SelectEnvControlAreaView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.initMenu(menuRes)
        }
    }

    /**
     * Carries the Int resource form of the title; SetTitle1Command below carries the String form
     * under the same tag text.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<SelectEnvControlAreaView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command(val title: String) : ViewCommand<SelectEnvControlAreaView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectEnvControlAreaView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectEnvControlAreaView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.setErrorVisibility(isVisible)
        }
    }

    /**
     * With OneExecutionStateStrategy the message is delivered once and is not replayed to a view
     * that attaches after delivery.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<SelectEnvControlAreaView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SelectEnvControlAreaView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both the text and the countdown flag travel in one command, so a delayed delivery still
     * shows the snackbar with its original countdown setting.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<SelectEnvControlAreaView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<SelectEnvControlAreaView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot: a screen recreated after delivery does not open the browser again.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<SelectEnvControlAreaView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.navigateToBrowser(uri)
        }
    }

    /**
     * Unlike the one-shot commands, this is kept with AddToEndSingleStrategy, so hiding the
     * keyboard is replayed when a view attaches again.
     */
    inner class HideKeyboardCommand : ViewCommand<SelectEnvControlAreaView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.hideKeyboard()
        }
    }

    /**
     * Also kept with AddToEndSingleStrategy, so a replay asks the view to show the keyboard for
     * the same viewId.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<SelectEnvControlAreaView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.showKeyboard(viewId)
        }
    }

    /**
     * Opening a URL in custom tabs is one-shot, so a recreated screen does not open it a second
     * time.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<SelectEnvControlAreaView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.openCustomTabsView(url)
        }
    }

    /**
     * This uses the same one-shot strategy as the other navigation commands, and the url string
     * reaches the view exactly as received.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<SelectEnvControlAreaView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: SelectEnvControlAreaView) {
            view.openSignInScreen(url)
        }
    }
}
