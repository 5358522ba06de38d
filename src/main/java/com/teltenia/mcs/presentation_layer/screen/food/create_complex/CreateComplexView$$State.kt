/*
 * Implements CreateComplexView as a Moxy view state: each view method wraps its arguments in a
 * ViewCommand subclass, hands it to the shared mViewCommands queue, then calls the same method on
 * every attached view in mViews. Each command's strategy decides what the queue keeps.
 * AddToEndSingleStrategy replaces any earlier command of the same class with the new one, so a
 * newly attached view gets only the latest value per method. OneExecutionStateStrategy keeps a
 * command only until it has been delivered once. Every override follows the same order:
 * beforeApply, the attach check, the forwarding loop, then afterApply.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

// Records view commands for views attached later and forwards them to the attached views.
class `CreateComplexView$$State` : MvpViewState<CreateComplexView>(), CreateComplexView {
    /**
     * Holds the state object for replay; apply runs later for each view that attaches and passes
     * it the same instance that was given to renderByState.
     */
    inner class RenderByStateCommand(val state: CreateComplexViewState) :
        ViewCommand<CreateComplexView>("renderByState", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CreateComplexView) { mvpView.renderByState(state)
        }
    }

    /**
     * Reference path for every override below: record, stop when no view is attached, forward to
     * live views, then finish the command.
     */
    override fun renderByState(state: CreateComplexViewState) {
        val command = RenderByStateCommand(state)

        // beforeApply runs first so the command is queued even when no view exists; calling
        // renderByState twice leaves only the second state in the queue.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued until a view attaches and
        // receives it through replay.
        if (hasNotView()) return
        // Calls the view method directly rather than command.apply, but with the same argument, so
        // live views and views that get the replay see the same effect.
        mViews.forEach {
            it.renderByState(state)
        }
        // For AddToEndSingle commands this step does nothing in Moxy; for one-execution commands
        // it removes the entry now that it has been delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * Replayable flag: after enable(true) then enable(false) only false is kept, so a reattached
     * view shows the button disabled.
     */
    inner class SetBtnEnabledCommand(val enabled: Boolean) :
        ViewCommand<CreateComplexView>("setBtnEnabled", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CreateComplexView) { mvpView.setBtnEnabled(enabled)
        }
    }

    override fun setBtnEnabled(enabled: Boolean) {
        val command = SetBtnEnabledCommand(enabled)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setBtnEnabled(enabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The latest price replaces earlier ones, e.g. setPrice(120.0) then setPrice(95.5) queues only
     * 95.5 for a view that attaches later.
     */
    inner class SetPriceCommand(val price: Double) :
        ViewCommand<CreateComplexView>("setPrice", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CreateComplexView) { mvpView.setPrice(price)
        }
    }

    override fun setPrice(price: Double) {
        val command = SetPriceCommand(price)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setPrice(price)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The name string is held as is; an empty name is replayed like any other value.
     */
    inner class SetComplexNameCommand(val name: String) :
        ViewCommand<CreateComplexView>("setComplexName", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CreateComplexView) { mvpView.setComplexName(name)
        }
    }

    override fun setComplexName(name: String) {
        val command = SetComplexNameCommand(name)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setComplexName(name)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept as state, so an attaching view learns whether the complex is assembled without the
     * presenter repeating the call.
     */
    inner class SetIfComplexIsAssembledCommand(val isAssembled: Boolean) :
        ViewCommand<CreateComplexView>("setIfComplexIsAssembled", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CreateComplexView) { mvpView.setIfComplexIsAssembled(isAssembled)
        }
    }

    override fun setIfComplexIsAssembled(isAssembled: Boolean) {
        val command = SetIfComplexIsAssembledCommand(isAssembled)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setIfComplexIsAssembled(isAssembled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Has no parameters, so every instance has the same class and repeated initToolbar calls
     * collapse to one queued entry.
     */
    inner class InitToolbarCommand :
        ViewCommand<CreateComplexView>("initToolbar", AddToEndSingleStrategy::class.java){
        override fun apply(mvpView: CreateComplexView) { mvpView.initToolbar()
        }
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
     * The callback lambda stays inside the queued command, so whatever it captures stays reachable
     * while the command is queued and is handed again to each attaching view; a null callback is
     * passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand (
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<CreateComplexView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<CreateComplexView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.clearMenu()
        }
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

    /**
     * menuRes and ClearMenuCommand are separate classes, so each keeps its own latest entry and
     * they replay in the order of their most recent calls.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<CreateComplexView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.initMenu(menuRes)
        }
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
     * Shares the tag setTitle with SetTitle1Command but is a separate class, so queue replacement
     * handles the Int and String overloads independently and both may be replayed.
     */
    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<CreateComplexView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries the String overload; the numeric suffix only keeps its class apart from
     * SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<CreateComplexView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.setTitle(title)
        }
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

    /**
     * Progress and error visibility are separate commands, so each keeps its own latest flag and
     * both are restored on attach.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateComplexView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.setProgressVisibility(isVisible)
        }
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

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateComplexView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.setErrorVisibility(isVisible)
        }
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
     * One-execution: a message sent while no view is attached waits in the queue, is delivered
     * once to the next attaching view, then is dropped and not shown again on later attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<CreateComplexView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateComplexView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.initBottomMenuVisibility(isVisible)
        }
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
     * text and isCountdown travel together; two snackbars issued while no view is attached both
     * stay queued and are delivered in order.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<CreateComplexView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot popup, queued only until one view has shown it.
     */
    inner class ShowBottomPopupCommand (
        val message: String
    ) : ViewCommand<CreateComplexView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) {
            mvpView.showBottomPopup(message)
        }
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

    /**
     * Navigation is one-shot, so a view that attaches again after delivery does not reopen the
     * browser for the same uri.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<CreateComplexView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.navigateToBrowser(uri)
        }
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
     * Keyboard visibility is kept as replayable state; hide and show use different classes, so the
     * queue can hold both and replays them in the order of each one's most recent call.
     */
    inner class HideKeyboardCommand :
        ViewCommand<CreateComplexView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach{
            it.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * viewId selects the view to focus; a later call with another id replaces the earlier queued
     * one.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<CreateComplexView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like NavigateToBrowserCommand but takes a raw String url; one-execution, so the tab opens
     * only once.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<CreateComplexView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.openCustomTabsView(url)
        }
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
     * One-execution as well: the command holds the url until a view receives it, then leaves the
     * queue.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<CreateComplexView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CreateComplexView) { mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach {
            it.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }
}
