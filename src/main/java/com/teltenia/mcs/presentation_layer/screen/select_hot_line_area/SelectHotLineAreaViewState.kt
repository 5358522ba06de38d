/*
 * Buffers and forwards every SelectHotLineAreaView call made by a presenter. Each override wraps
 * its arguments in a ViewCommand and passes it to mViewCommands.beforeApply, which applies the
 * command's strategy. It then calls the same method on every attached view and finally calls
 * afterApply. When no view is attached, the method returns right after beforeApply, so the command
 * waits in the queue and MvpViewState replays it when a view attaches. AddToEndSingleStrategy
 * commands keep only the newest instance of their class, giving a reattached view the latest
 * state; OneExecutionStateStrategy commands are removed by afterApply once delivered, so one-shot
 * events fire once.
 */
package com.teltenia.mcs.presentation_layer.screen.select_hot_line_area

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.HotLineArea

/**
 * Implements the view interface itself, so a presenter can hold this object as its view;
 * mViewCommands, mViews and hasNotView() come from MvpViewState, and every method other than
 * updateHotLineAreaList and setError is inherited through BaseFragmentView.
 */
class `SelectHotLineAreaView$$State` : MvpViewState<SelectHotLineAreaView>(), SelectHotLineAreaView {
    /**
     * Holds the list reference without copying it, so a view that attaches later receives the same
     * list object the presenter passed.
     */
    inner class UpdateHotLineAreaListCommand(list: List<HotLineArea>) :
        ViewCommand<SelectHotLineAreaView>("updateHotLineAreaList", AddToEndSingleStrategy::class.java) {
        val list: List<HotLineArea>

        /**
         * Runs on replay, when MvpViewState hands each queued command the newly attached view;
         * live calls skip apply and call the views directly.
         */
        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.updateHotLineAreaList(list)
        }

        init {
            this.list = list
        }
    }

    /**
     * Every override below follows this same order of steps.
     */
    override fun updateHotLineAreaList(list: List<HotLineArea>) {
        // Set up view state
        val command: UpdateHotLineAreaListCommand = UpdateHotLineAreaListCommand(list)
        // Must run before the hasNotView() check so the command is queued even with no view. Under
        // AddToEndSingleStrategy it first drops any earlier UpdateHotLineAreaListCommand, so after
        // calls with list A and then list B only B is replayed.
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        // Copies the inherited view set into a local and calls each attached view directly with
        // the same argument the command holds, so live delivery and replay produce the same call.
        for (mView in mViews) {
            mView.updateHotLineAreaList(list)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * The error may be null and is stored and replayed as is. A null still replaces an earlier
     * error command, so setError(text) followed by setError(null) leaves only the null call
     * queued.
     */
    inner class SetErrorCommand(error: String?) :
        ViewCommand<SelectHotLineAreaView>("setError", AddToEndSingleStrategy::class.java) {
        val error: String?

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.setError(error)
        }

        init {
            this.error = error
        }
    }

    override fun setError(error: String?) {
        // Set up view state
        val command: SetErrorCommand = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.setError(error)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so the queue holds at most one of it and repeated initToolbar calls
     * replay as a single call.
     */
    inner class InitToolbarCommand :
        ViewCommand<SelectHotLineAreaView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The call is queued even when no view is attached, so toolbar setup still runs once a view
     * attaches.
     */
    override fun initToolbar() {
        // Set up view state
        val command: InitToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.initToolbar()
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the callback lambda, and everything it captures, referenced for as long as this
     * command stays queued, which lasts until a later initToolbarBackButton call replaces it.
     */
    inner class InitToolbarBackButtonCommand(
        iconRes: Int,
        callback: (() -> Boolean)?
    ) : ViewCommand<SelectHotLineAreaView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        val iconRes: Int
        /**
         * Nullable; a null is passed to the view unchanged.
         */
        val callback: (() -> Boolean)?

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }

        init {
            this.iconRes = iconRes
            this.callback = callback
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // Set up view state
        val command: InitToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.initToolbarBackButton(iconRes, callback)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so one of each can sit in the
     * queue at the same time.
     */
    inner class ClearMenuCommand :
        ViewCommand<SelectHotLineAreaView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Replay follows queue order, and each call moves its command to the end. For example,
     * initMenu(m) then clearMenu() queues [InitMenu, ClearMenu], so a reattached view ends with a
     * cleared menu; a further initMenu(m2) gives [ClearMenu, InitMenu(m2)].
     */
    override fun clearMenu() {
        // Set up view state
        val command: ClearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.clearMenu()
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest menuRes survives; it is passed to the view without any check.
     */
    inner class InitMenuCommand(menuRes: Int) :
        ViewCommand<SelectHotLineAreaView>("initMenu", AddToEndSingleStrategy::class.java) {
        val menuRes: Int

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.initMenu(menuRes)
        }

        init {
            this.menuRes = menuRes
        }
    }

    override fun initMenu(menuRes: Int) {
        // Set up view state
        val command: InitMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.initMenu(menuRes)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * This command and SetTitle1Command share the tag "setTitle" but are different classes, and
     * the strategy matches by class, so one of each stays queued. For example, setTitle(res) then
     * setTitle("x") replays the resource title first and the string last, matching the live
     * result.
     */
    inner class SetTitleCommand(titleRes: Int) :
        ViewCommand<SelectHotLineAreaView>("setTitle", AddToEndSingleStrategy::class.java) {
        val titleRes: Int

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.setTitle(titleRes)
        }

        init {
            this.titleRes = titleRes
        }
    }

    override fun setTitle(titleRes: Int) {
        // Set up view state
        val command: SetTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.setTitle(titleRes)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Backs the String overload of setTitle; see SetTitleCommand for how the two overloads are
     * replayed together.
     */
    inner class SetTitle1Command(title: String) :
        ViewCommand<SelectHotLineAreaView>("setTitle", AddToEndSingleStrategy::class.java) {
        val title: String

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.setTitle(title)
        }

        init {
            this.title = title
        }
    }

    /**
     * The String overload routes to SetTitle1Command rather than SetTitleCommand.
     */
    override fun setTitle(title: String) {
        // Set up view state
        val command: SetTitle1Command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.setTitle(title)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last value is kept: calling true and then false replays just false, so a reattached
     * view does not show a stale progress indicator.
     */
    inner class SetProgressVisibilityCommand(isVisible: Boolean) :
        ViewCommand<SelectHotLineAreaView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        val isVisible: Boolean

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.setProgressVisibility(isVisible)
        }

        init {
            this.isVisible = isVisible
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Set up view state
        val command: SetProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.setProgressVisibility(isVisible)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Separate from SetErrorCommand, so the error text and its visibility are each replayed with
     * their own latest value.
     */
    inner class SetErrorVisibilityCommand(isVisible: Boolean) :
        ViewCommand<SelectHotLineAreaView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        val isVisible: Boolean

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.setErrorVisibility(isVisible)
        }

        init {
            this.isVisible = isVisible
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // Set up view state
        val command: SetErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.setErrorVisibility(isVisible)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends this command on every call without removing earlier ones.
     * Two messages sent while no view is attached are both delivered in order on attach, and each
     * is removed after delivery.
     */
    inner class ShowMessageCommand(message: String) : ViewCommand<SelectHotLineAreaView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        val message: String

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.showMessage(message)
        }

        init {
            this.message = message
        }
    }

    /**
     * With a view attached, afterApply removes the command right after delivery, so the message is
     * not shown again on a later reattach.
     */
    override fun showMessage(message: String) {
        // Set up view state
        val command: ShowMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.showMessage(message)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility value is replayed.
     */
    inner class InitBottomMenuVisibilityCommand(isVisible: Boolean) :
        ViewCommand<SelectHotLineAreaView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        val isVisible: Boolean

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

        init {
            this.isVisible = isVisible
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        // Set up view state
        val command: InitBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.initBottomMenuVisibility(isVisible)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Stores both arguments together; the command is delivered once and then dropped.
     */
    inner class ShowAccentSnackbarCommand(text: String, isCountdown: Boolean) : ViewCommand<SelectHotLineAreaView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        val text: String
        val isCountdown: Boolean

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

        init {
            this.text = text
            this.isCountdown = isCountdown
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // Set up view state
        val command: ShowAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.showAccentSnackbar(text, isCountdown)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot command, so the popup is not shown again when a view reattaches.
     */
    inner class ShowBottomPopupCommand(message: String) : ViewCommand<SelectHotLineAreaView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        val message: String

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.showBottomPopup(message)
        }

        init {
            this.message = message
        }
    }

    override fun showBottomPopup(message: String) {
        // Set up view state
        val command: ShowBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.showBottomPopup(message)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot command, so a reattached view does not reopen the browser for a Uri that was
     * already delivered.
     */
    inner class NavigateToBrowserCommand(
        uri: Uri
    ) : ViewCommand<SelectHotLineAreaView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        val uri: Uri

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.navigateToBrowser(uri)
        }

        init {
            this.uri = uri
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        // Set up view state
        val command: NavigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.navigateToBrowser(uri)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate classes, so both can be queued, and
     * whichever was called last is replayed last. For example, showKeyboard(id) followed by
     * hideKeyboard() replays a show and then a hide.
     */
    inner class HideKeyboardCommand :
        ViewCommand<SelectHotLineAreaView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        // Set up view state
        val command: HideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.hideKeyboard()
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest viewId is kept; an earlier showKeyboard target is dropped.
     */
    inner class ShowKeyboardCommand(viewId: Int) : ViewCommand<SelectHotLineAreaView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        val viewId: Int

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.showKeyboard(viewId)
        }

        init {
            this.viewId = viewId
        }
    }

    override fun showKeyboard(viewId: Int) {
        // Set up view state
        val command: ShowKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.showKeyboard(viewId)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot command; the url string reaches the view unchanged.
     */
    inner class OpenCustomTabsViewCommand(url: String) : ViewCommand<SelectHotLineAreaView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        val url: String

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.openCustomTabsView(url)
        }

        init {
            this.url = url
        }
    }

    override fun openCustomTabsView(url: String) {
        // Set up view state
        val command: OpenCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.openCustomTabsView(url)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot command, like openCustomTabsView.
     */
    inner class OpenSignInScreenCommand(url: String) : ViewCommand<SelectHotLineAreaView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        val url: String

        override fun apply(mvpView: SelectHotLineAreaView) {
            mvpView.openSignInScreen(url)
        }

        init {
            this.url = url
        }
    }

    /**
     * If no view is attached, the command stays queued and is delivered once on the next attach.
     */
    override fun openSignInScreen(url: String) {
        // Set up view state
        val command: OpenSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        // Check does it have view
        if (hasNotView()) return
        // Call view with command
        val mViews: Set<SelectHotLineAreaView> = mViews
        for (mView in mViews) {
            mView.openSignInScreen(url)
        }
        // Save this command
        mViewCommands.afterApply(command)
    }
}
