/*
 * Records each call on the response-area filter view as a command object, so that calls made while
 * no view is attached are kept and can reach a view later. Each override builds a command and
 * passes it to the shared command queue first. If views are attached, it then forwards the call to
 * every one of them and finally reports completion to the queue. The strategy class named in each
 * command decides what stays queued: list updates pile up, most screen settings keep only their
 * newest call, and one-off actions are dropped once delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.filter_response_area

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.services.body.ResponseArea

import kotlin.Pair

/**
 * The presenter calls this object as its view; mViews (attached views) and mViewCommands (the
 * command queue) come from MvpViewState and are shared by every override below.
 */
class `FilterResponseAreaView$$State` : MvpViewState<FilterResponseAreaView>(),
    FilterResponseAreaView {
    override fun setList(list: List<Pair<ResponseArea, Boolean>>) {

        // The command is built before any view check, so the call is recorded even when nothing is
        // attached yet.
        val command = SetListCommand(list)
        // beforeApply runs the command's strategy on the queue; AddToEndStrategy only appends, so
        // calling with list A and then list B leaves both A and B queued in that order.
        mViewCommands.beforeApply(command)

        // With no attached view the method stops here: the command stays queued for a view that
        // attaches later, and afterApply is never reached.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same list instance; with two views attached, each gets
        // one setList call.
        for (view in mViews) {
            view.setList(list)
        }

        // afterApply lets the strategy act after delivery; the append-only strategy leaves the
        // command queued, so it is replayed on a later attach.
        mViewCommands.afterApply(command)
    }

    /**
     * Same flow as setList, but its command uses AddToEndSingleStrategy, so repeated calls leave
     * only the newest InitToolbarCommand queued.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable callback is stored in the queued command and passed unchanged to each view, so
     * it stays referenced for as long as that command remains queued.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu build different command classes, so under the single strategy neither
     * removes the other and both can stay queued in call order.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A later initMenu replaces the earlier queued one: initMenu(a) followed by initMenu(b) leaves
     * only b to be replayed.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The resource-id and String overloads of setTitle build different command classes,
     * SetTitleCommand here and SetTitle1Command below.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility value stays queued: true followed by false replays just false to
     * a view attached later.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Error visibility is queued separately from progress visibility, so each keeps its own latest
     * value.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ShowMessageCommand uses OneExecutionStateStrategy, and afterApply removes it once delivered,
     * so a view that attaches again does not get the same message twice.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Bottom menu visibility keeps only its latest Boolean, like the progress and error flags.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Text and countdown flag travel together in one command; as a one-off it leaves the queue
     * after delivery to attached views.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * When no view is attached, the popup message waits in the queue and is removed only after a
     * view has received it.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The Uri is forwarded unchanged; being one-off, a navigation is not repeated after it has
     * reached a view.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show keyboard are separate commands, so a queued hide does not remove a queued
     * showKeyboard, and both can be replayed.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * viewId is handed to the view as given; a second showKeyboard replaces the earlier queued
     * one.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The url string is passed through unchanged; the command is dropped from the queue after
     * delivery.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Follows the same one-off flow as openCustomTabsView, with its own command class.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list as passed; apply repeats the call on one view, which is how queued calls
     * reach a view that attaches later.
     */
    inner class SetListCommand(val list: List<kotlin.Pair<ResponseArea, Boolean>>) :
        ViewCommand<FilterResponseAreaView>(
            "setList",
            AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.setList(list)
        }
    }

    /**
     * Takes no arguments, so replay only repeats the call on the view.
     */
    inner class InitToolbarCommand :
        ViewCommand<FilterResponseAreaView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Holds the icon resource and the nullable callback so a replay passes the same pair that was
     * originally given.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<FilterResponseAreaView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand :
        ViewCommand<FilterResponseAreaView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.clearMenu()
        }
    }

    /**
     * Carries menuRes unchanged for replay.
     */
    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<FilterResponseAreaView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<FilterResponseAreaView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is its own class and carries the String
     * overload.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<FilterResponseAreaView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterResponseAreaView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterResponseAreaView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy keeps this command only until a view has received it.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<FilterResponseAreaView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<FilterResponseAreaView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * Both arguments are stored, so a delayed delivery keeps the original countdown flag.
     */
    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<FilterResponseAreaView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<FilterResponseAreaView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Holds the Uri until a view has received it, after which the strategy drops the command.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<FilterResponseAreaView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand :
        ViewCommand<FilterResponseAreaView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Stores viewId so a replayed call targets the same id that was first passed.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<FilterResponseAreaView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<FilterResponseAreaView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Last of the one-off commands; its url is stored for a view that attaches later.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<FilterResponseAreaView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Forwards the stored url to the one view being served, whether on a live call or on
         * replay.
         */
        override fun apply(mvpView: FilterResponseAreaView) {
            mvpView.openSignInScreen(url)
        }
    }
}
