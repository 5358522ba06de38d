/*
 * Records each call made on a rating-gratitude view as a Moxy command and passes it on to every
 * view currently attached, so that a view attaching later can be brought up to date by replaying
 * the recorded commands. Each interface method wraps its arguments in a command and hands it to
 * mViewCommands.beforeApply, which queues it as its strategy dictates. It then calls the same
 * method on all views in mViews, and finally calls afterApply. Commands using
 * AddToEndSingleStrategy stay queued for replay, while OneExecutionStateStrategy commands are
 * removed once a view has received them.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating_gratitude

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel

/**
 * Implements the view interface itself, so a presenter can hold this object in place of real
 * views; the attached views and the command queue come from MvpViewState.
 */
class `RatingGratitudeView$$State` : MvpViewState<RatingGratitudeView>(), RatingGratitudeView {

    /**
     * Same sequence as every method below: the command is recorded before the view check, so a
     * call made while no view is attached is kept and applied when one attaches.
     */
    override fun setVisibleOtherRatingButton(role: ZniRoles, statusModel: ZniModel) {
        val command = SetVisibleOtherRatingButtonCommand(role, statusModel)

        // With AddToEndSingleStrategy an earlier command of the same class is removed and this one
        // appended, so only the latest role and status model remain for replay.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply; the command stays queued until a view attaches and the
        // queue is replayed to it.
        if (hasNotView())
            return

        // Calls each attached view directly with the same arguments the command holds, so live
        // views and replayed views see the same call.
        mViews.forEach {
            it.setVisibleOtherRatingButton(role, statusModel)
        }

        // For this strategy afterApply leaves the command queued, so a re-created view receives it
        // again.
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the arguments so the call can be repeated later; the tag string names the view method
     * it stands for.
     */
    inner class SetVisibleOtherRatingButtonCommand(
        val role: ZniRoles,
        val statusModel: ZniModel
    ) :
        ViewCommand<RatingGratitudeView>(
            "setVisibleOtherRatingButton",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * Runs when the queue is replayed to a newly attached view.
         */
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.setVisibleOtherRatingButton(role, statusModel)
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    inner class InitToolbarCommand :
        ViewCommand<RatingGratitudeView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The callback may be null and is passed through as is.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held in the queued command, so anything it captures stays referenced
     * for as long as the command is queued.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) :
        ViewCommand<RatingGratitudeView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    inner class ClearMenuCommand :
        ViewCommand<RatingGratitudeView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<RatingGratitudeView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * Takes a string resource id and has its own command class, separate from the String overload
     * below.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<RatingGratitudeView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The trailing 1 only keeps the class name apart from SetTitleCommand. Because the two
     * overloads use different classes, AddToEndSingleStrategy does not let one remove the other:
     * after setTitle(id) then setTitle("x"), both are queued in that order, and on replay the text
     * is applied last.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<RatingGratitudeView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Example: setProgressVisibility(true) followed by setProgressVisibility(false) leaves only
     * the false command queued, so a re-attached view shows no progress.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<RatingGratitudeView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    /**
     * Error visibility has its own class, so it is queued independently of progress visibility.
     * Both latest values are replayed, in the order they were last set.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<RatingGratitudeView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * Messages are one-time events. OneExecutionStateStrategy removes the command in afterApply,
     * so a re-created view does not show the message again. If no view is attached, the early
     * return keeps it queued until the first attach delivers it.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<RatingGratitudeView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Only the latest visibility value survives in the queue, as with the other AddToEndSingle
     * commands.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<RatingGratitudeView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * The text and the countdown flag travel in one command and are removed together after
     * delivery.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<RatingGratitudeView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ) : ViewCommand<RatingGratitudeView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Uses a one-execution command, so the browser is opened once and not again on each re-attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) : ViewCommand<RatingGratitudeView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Hiding and showing the keyboard use separate classes, so neither removes the other. After
     * showKeyboard(id) then hideKeyboard(), both stay queued in that order, and replay ends with
     * the keyboard hidden. In the reverse order, replay ends with it shown.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<RatingGratitudeView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * A later showKeyboard call removes the earlier queued one, so only the last view id is
     * replayed.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(
        val viewId: Int
    ) : ViewCommand<RatingGratitudeView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * The URL string is passed unchanged to each attached view; being one-execution, the tab opens
     * only once.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenCustomTabsViewCommand(
        val url: String
    ) : ViewCommand<RatingGratitudeView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Delivered once like the other navigation commands; if no view is attached it waits in the
     * queue for the first one.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)

        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        mViews.forEach {
            it.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenSignInScreenCommand(
        val url: String
    ) : ViewCommand<RatingGratitudeView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: RatingGratitudeView) {
            mvpView.openSignInScreen(url)
        }
    }
}
