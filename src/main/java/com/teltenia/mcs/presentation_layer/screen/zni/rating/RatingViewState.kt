/*
 * Relays RatingView calls to the attached views and records each one as a ViewCommand so it can be
 * replayed later. Each override builds a command and passes it to mViewCommands.beforeApply, where
 * the command's strategy decides whether it is queued or replaces an older entry with the same
 * tag. The override then returns if no view is attached, or calls each view and lets afterApply
 * prune the queue. AddToEndSingleStrategy keeps only the newest call per tag,
 * OneExecutionStateStrategy entries leave after one delivery, and SkipStrategy ones are never
 * stored.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.rating

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.enums.zni.ZniRoles
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Serves both as the RatingView a presenter talks to and as the command queue. mViews and
 * mViewCommands come from MvpViewState, so this class holds no state of its own beyond the
 * commands it creates.
 */
class `RatingView$$State` : MvpViewState<RatingView>(), RatingView {

    /**
     * Captures the arguments of one showInfo call so the same model and roles can be pushed to a
     * view that attaches later. The tag showInfo is what AddToEndSingleStrategy matches to replace
     * an older entry.
     */
    inner class ShowInfoCommand(val zni: ZniModel, val roles: ZniRoles) : ViewCommand<RatingView>("showInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.showInfo(zni, roles)
        }
    }

    override fun showInfo(zni: ZniModel, roles: ZniRoles) {
        val showInfoCommand = ShowInfoCommand(zni, roles)
        // Must run before the view check; otherwise calls made while no view is attached would be
        // lost instead of waiting for replay.
        mViewCommands.beforeApply(showInfoCommand)

        // With no attached view the call stops here, and the command waits in the queue for a view
        // to attach.
        if (hasNotView()) return

        // Several views can be attached to one state, so each receives the same arguments in turn.
        for (mView in mViews) {
            mView.showInfo(zni, roles)
        }
        // Under AddToEndSingleStrategy the entry stays in place, so a view that attaches later
        // gets showInfo again.
        mViewCommands.afterApply(showInfoCommand)
    }

    /**
     * Replay keeps only the newest error text: a second call removes the first command before the
     * new one is appended.
     */
    inner class SetErrorMessageCommand(val message: String) : ViewCommand<RatingView>("setErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setErrorMessage(message)
        }
    }

    override fun setErrorMessage(message: String) {
        val setErrorMessageCommand = SetErrorMessageCommand(message)
        mViewCommands.beforeApply(setErrorMessageCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setErrorMessage(message)
        }
        mViewCommands.afterApply(setErrorMessageCommand)
    }

    /**
     * Because the flag is replayed, a view that attaches mid-request shows the last state the
     * presenter set, for example true if no false call has followed yet.
     */
    inner class SetButtonProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<RatingView>("setButtonProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setButtonProgressVisibility(isVisible)
        }
    }

    override fun setButtonProgressVisibility(isVisible: Boolean) {
        val setButtonProgressVisibilityCommand = SetButtonProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setButtonProgressVisibilityCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setButtonProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(setButtonProgressVisibilityCommand)
    }

    /**
     * Uses SkipStrategy to match the interface, so this command is never stored. A dialog asked
     * for while no view is attached is simply dropped.
     */
    inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?): ViewCommand<RatingView>("showInfoDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.showInfoDialog(status, title, message)
        }
    }

    /**
     * The beforeApply and afterApply calls keep the shape of the other methods but change nothing
     * in the queue under SkipStrategy; only the loop has an effect.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        val showInfoDialogCommand = ShowInfoDialogCommand(status, title, message)
        mViewCommands.beforeApply(showInfoDialogCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.showInfoDialog(status, title, message)
        }
        mViewCommands.afterApply(showInfoDialogCommand)
    }


    /**
     * Time, quality and cost each use their own tag, so replay restores all three values
     * independently. A later setTimeProgress does not remove a queued setQualityProgress.
     */
    inner class SetTimeProgressCommand(val progress: Int): ViewCommand<RatingView>("setTimeProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setTimeProgress(progress)
        }
    }


    /**
     * If setSeekBarRating was also called, both kinds of command stay queued. Replay runs them in
     * the order they were last issued, so the later call decides what the view ends with.
     */
    override fun setTimeProgress(progress: Int) {
        val setSeekBarProgressCommand = SetTimeProgressCommand(progress)
        mViewCommands.beforeApply(setSeekBarProgressCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setTimeProgress(progress)
        }
        mViewCommands.afterApply(setSeekBarProgressCommand)
    }

    inner class SetQualityProgressCommand(val progress: Int): ViewCommand<RatingView>("setQualityProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setQualityProgress(progress)
        }
    }


    /**
     * Replays only the most recent quality value; for example, calls with 2 then 4 leave a single
     * command holding 4.
     */
    override fun setQualityProgress(progress: Int) {
        val setSeekBarProgressCommand = SetQualityProgressCommand(progress)
        mViewCommands.beforeApply(setSeekBarProgressCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setQualityProgress(progress)
        }
        mViewCommands.afterApply(setSeekBarProgressCommand)
    }

    inner class SetCostProgressCommand(val progress: Int): ViewCommand<RatingView>("setCostProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setCostProgress(progress)
        }
    }


    /**
     * Follows the same replay rule as the time and quality setters, under its own tag.
     */
    override fun setCostProgress(progress: Int) {
        val setSeekBarProgressCommand = SetCostProgressCommand(progress)
        mViewCommands.beforeApply(setSeekBarProgressCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setCostProgress(progress)
        }
        mViewCommands.afterApply(setSeekBarProgressCommand)
    }

    /**
     * Carries all three values in one command under its own tag, separate from the three single
     * setters.
     */
    inner class SetSeekBarRatingCommand(val timeProgress: Int, val qualityProgress: Int, val costProgress: Int): ViewCommand<RatingView>("setSeekBarRating", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setSeekBarRating(timeProgress, qualityProgress, costProgress)
        }
    }

    /**
     * Calling this with 3, 5, 1 and then setCostProgress(4) queues both commands. A newly attached
     * view therefore first gets all three values and then cost 4.
     */
    override fun setSeekBarRating(timeProgress: Int, qualityProgress: Int, costProgress: Int) {
        val setSeekBarRatingCommand = SetSeekBarRatingCommand(timeProgress, qualityProgress, costProgress)
        mViewCommands.beforeApply(setSeekBarRatingCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setSeekBarRating(timeProgress, qualityProgress, costProgress)
        }
        mViewCommands.afterApply(setSeekBarRatingCommand)
    }

    /**
     * Toolbar setup from the base view contract is also queued, so a view attaching later rebuilds
     * its toolbar without the presenter calling again.
     */
    inner class InitToolbarCommand: ViewCommand<RatingView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val initToolbarCommand = InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.initToolbar()
        }
        mViewCommands.afterApply(initToolbarCommand)
    }

    /**
     * The callback lambda is kept inside the queued command and handed to each view on replay, so
     * the same instance outlives any one view.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?): ViewCommand<RatingView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val initToolbarBackButtonCommand = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(initToolbarBackButtonCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    /**
     * clearMenu and initMenu have different tags, so both stay queued. Replay follows the order of
     * their latest calls, which decides whether the menu ends up cleared or filled.
     */
    inner class ClearMenuCommand: ViewCommand<RatingView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val clearMenuCommand = ClearMenuCommand()
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.clearMenu()
        }
        mViewCommands.afterApply(clearMenuCommand)
    }

    /**
     * Only the newest menu resource survives in the queue.
     */
    inner class InitMenuCommand(val menuRes: Int): ViewCommand<RatingView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val initMenuCommand = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(initMenuCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.initMenu(menuRes)
        }
        mViewCommands.afterApply(initMenuCommand)
    }

    /**
     * Shares the tag setTitle with SetTitle1Command, so whichever overload was called last
     * replaces the other in the queue and only one title is replayed.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<RatingView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val setTitleCommand = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(setTitleCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setTitle(titleRes)
        }
        mViewCommands.afterApply(setTitleCommand)
    }

    inner class SetTitle1Command(val title: String) : ViewCommand<RatingView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * For example, setTitle with a resource id followed by setTitle with a string leaves only this
     * string command queued.
     */
    override fun setTitle(title: String) {
        val setTitle1Command = SetTitle1Command(title)
        mViewCommands.beforeApply(setTitle1Command)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setTitle(title)
        }
        mViewCommands.afterApply(setTitle1Command)
    }

    /**
     * Loading and error visibility use separate tags, so a replay restores both flags, each at its
     * last value.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<RatingView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val setProgressVisibilityCommand = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setProgressVisibilityCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(setProgressVisibilityCommand)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<RatingView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val setErrorVisibilityCommand = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(setErrorVisibilityCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(setErrorVisibilityCommand)
    }

    /**
     * Under OneExecutionStateStrategy the message is delivered once: afterApply removes it after
     * the views handle it. If no view is attached, it stays queued until one attaches.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<RatingView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * A message sent twice before any view attaches is queued twice, since this strategy appends
     * without replacing by tag.
     */
    override fun showMessage(message: String) {
        val showMessageCommand = ShowMessageCommand(message)
        mViewCommands.beforeApply(showMessageCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.showMessage(message)
        }
        mViewCommands.afterApply(showMessageCommand)
    }

    /**
     * Bottom menu visibility is restored on each attach from its latest value.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<RatingView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val initBottomMenuVisibilityCommand = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(initBottomMenuVisibilityCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(initBottomMenuVisibilityCommand)
    }

    /**
     * Queued for a single delivery, with the countdown flag passed through unchanged.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<RatingView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val showAccentSnackbarCommand = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(showAccentSnackbarCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(showAccentSnackbarCommand)
    }

    /**
     * One-shot like showMessage, so a popup is not shown again when a view reattaches after seeing
     * it.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<RatingView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val showBottomPopupCommand = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(showBottomPopupCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.showBottomPopup(message)
        }
        mViewCommands.afterApply(showBottomPopupCommand)
    }

    /**
     * Navigation runs once; under a replaying strategy, a reattached view would reopen the browser
     * on each replay.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<RatingView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val navigateToBrowserCommand = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(navigateToBrowserCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(navigateToBrowserCommand)
    }

    /**
     * hideKeyboard and showKeyboard keep separate tags, so replay can run both, in the order of
     * their most recent calls.
     */
    inner class HideKeyboardCommand: ViewCommand<RatingView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val hideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(hideKeyboardCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.hideKeyboard()
        }
        mViewCommands.afterApply(hideKeyboardCommand)
    }

    /**
     * The view id is passed to the view as given; this state does no lookup with it.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<RatingView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RatingView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val showKeyboardCommand = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(showKeyboardCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.showKeyboard(viewId)
        }
        mViewCommands.afterApply(showKeyboardCommand)
    }

    /**
     * Stores the url through an init block instead of a constructor property. The result is the
     * same read-only field that apply reads.
     */
    inner class OpenCustomTabsViewCommand(url: String) : ViewCommand<RatingView>("openCustomTabsView", OneExecutionStateStrategy::class.java)  {
        val url: String
        override fun apply(mvpView: RatingView) {
            mvpView.openCustomTabsView(url)
        }

        init {
            this.url = url
        }
    }

    /**
     * Delivered once to the attached views, or held in the queue until one attaches.
     */
    override fun openCustomTabsView(url: String) {
        val openCustomTabsViewCommand = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(openCustomTabsViewCommand)

        if (hasNotView()) return

        for (mView in mViews) {
            mView.openCustomTabsView(url)
        }
        mViewCommands.afterApply(openCustomTabsViewCommand)
    }

    /**
     * One-shot like the custom tabs command, so a view reattaching after delivery does not reopen
     * the sign-in screen.
     */
    inner class OpenSignInScreenCommand(url: String) : ViewCommand<RatingView>("openSignInScreen", OneExecutionStateStrategy::class.java)  {
        val url: String
        override fun apply(mvpView: RatingView) {
            mvpView.openSignInScreen(url)
        }

        init {
            this.url = url
        }
    }

    override fun openSignInScreen(url: String) {
        val openSignInScreenCommand = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply((openSignInScreenCommand))

        if (hasNotView()) return

        for (mView in mViews) {
            mView.openSignInScreen(url)
        }
        // Removes the command from the queue once the attached views have handled it.
        mViewCommands.afterApply(openSignInScreenCommand)
    }

}
