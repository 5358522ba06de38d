/*
 * Records every call made on the profile view as a replayable command, then forwards it to
 * whichever views are attached, so that a view attaching later receives the calls it missed. Each
 * override follows the same order. It builds a command holding the arguments and hands it to
 * beforeApply, where the command's strategy updates the queue. It stops if no view is attached;
 * otherwise it calls each attached view and finishes with afterApply. The strategy chosen per
 * command decides replay: AddToEnd keeps every call, AddToEndSingle keeps only the newest call per
 * tag, and OneExecutionState delivers a call once and then drops it.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel

/**
 * Implements the whole WorkplacesProfileView contract, including the calls inherited from
 * BaseFragmentView, so a presenter can talk to this state object exactly as it would to a real
 * view.
 */
class `WorkplacesProfileView$$State` : MvpViewState<WorkplacesProfileView>(), WorkplacesProfileView {
    override fun showProfile(profile: LabelModel) {
        val command = ShowProfileCommand(profile)
        // Queueing happens before the view check, so a call made while no view is attached is
        // still stored and replayed once a view attaches.
        mViewCommands.beforeApply(command)
        // With no attached view the call cannot be delivered now, so it waits in the queue;
        // afterApply is deliberately skipped in that case.
        if (hasNotView()) return

        for (view in mViews) view.showProfile(profile)

        // Runs only after the call reached the views, letting a one-shot strategy remove the
        // command; the add-to-end strategy used here leaves it in place.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every showProfile call; after three calls, a newly attached view is
     * given all three labels in their original order.
     */
    inner class ShowProfileCommand(val profile: LabelModel) : ViewCommand<WorkplacesProfileView>("showProfile", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.showProfile(profile)
        }
    }

    override fun setData(bookings: List<WorkplaceReservationModel>) {
        val command = SetDataCommand(bookings)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.setData(bookings)

        mViewCommands.afterApply(command)
    }

    /**
     * Like showProfile, every booking list stays queued, so a reattached view receives each
     * setData call again in the order it was made.
     */
    inner class SetDataCommand(val bookings: List<WorkplaceReservationModel>) : ViewCommand<WorkplacesProfileView>("setData", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.setData(bookings)
        }
    }

    override fun setError(error: String) {
        val command = SetErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.setError(error)

        mViewCommands.afterApply(command)
    }

    /**
     * Errors are kept alongside data in one shared queue, so an error followed by fresh bookings
     * replays in that same order rather than leaving the error last.
     */
    inner class SetErrorCommand(val error: String) : ViewCommand<WorkplacesProfileView>("setError", AddToEndStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.setError(error)
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.initToolbar()

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy drops any earlier command with the "initToolbar" tag, so a reattached
     * view sets up its toolbar only once.
     */
    inner class InitToolbarCommand : ViewCommand<WorkplacesProfileView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable callback is captured as it was given and handed to the view again on every
     * replay.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?)
        : ViewCommand<WorkplacesProfileView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.clearMenu()

        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu use different tags, so each keeps only its newest call. Because
     * re-adding moves a command to the end, clearMenu followed by initMenu replays in that order,
     * while a later clearMenu would move after initMenu.
     */
    inner class ClearMenuCommand : ViewCommand<WorkplacesProfileView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.initMenu(menuRes)

        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<WorkplacesProfileView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    /**
     * This command shares the "setTitle" tag with SetTitle1Command, so the two overloads replace
     * each other. For example, setTitle(resource) followed by setTitle("Desk") leaves only the
     * string title to replay.
     */
    inner class SetTitleCommand(val titleRes: Int)
        : ViewCommand<WorkplacesProfileView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(title: String) {
        // The string overload needs its own command class, but it keeps the same tag so that only
        // the newest title of either kind survives.
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    inner class SetTitle1Command(val title: String)
        : ViewCommand<WorkplacesProfileView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.setTitle(title)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest visibility state survives: calling true and then false replays just false,
     * so a reattached view does not show a stale spinner.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<WorkplacesProfileView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<WorkplacesProfileView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.showMessage(message)

        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot message is shown to the attached views and then removed by afterApply. If no view
     * is attached, it stays queued until the next attach delivers it once.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<WorkplacesProfileView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.showMessage(message)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<WorkplacesProfileView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.showAccentSnackbar(text, isCountdown)

        mViewCommands.afterApply(command)
    }

    /**
     * The snackbar is one-shot for the same reason as showMessage: recreating the view must not
     * show it again.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean)
        : ViewCommand<WorkplacesProfileView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    inner class ShowBottomPopupCommand(val message: String)
        : ViewCommand<WorkplacesProfileView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is delivered once so that recreating the view does not open the browser a second
     * time.
     */
    inner class NavigateToBrowserCommand(val uri: Uri)
        : ViewCommand<WorkplacesProfileView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard have separate tags, so both can be replayed; whichever was
     * called last ends up later in the queue and takes effect last.
     */
    inner class HideKeyboardCommand : ViewCommand<WorkplacesProfileView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.hideKeyboard()
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<WorkplacesProfileView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    /**
     * Opening custom tabs is a one-time action, so it is dropped from the queue once a view has
     * handled it.
     */
    inner class OpenCustomTabsViewCommand(val url: String)
        : ViewCommand<WorkplacesProfileView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    /**
     * The sign-in screen is opened once per call and is not repeated when the view is recreated.
     */
    inner class OpenSignInScreenCommand(val url: String)
        : ViewCommand<WorkplacesProfileView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: WorkplacesProfileView) {
            mvpView.openSignInScreen(url)
        }
    }
}
