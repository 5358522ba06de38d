/*
 * Moxy view state that sits between SelectSubjectPresenter and the attached SelectSubjectView
 * instances. Every view method follows one pattern: it builds a command holding the arguments,
 * records it with mViewCommands.beforeApply, forwards the call to each attached view, then calls
 * afterApply so the command's strategy can tidy the queue. Recorded commands are replayed to views
 * that attach later, which is how the subject list and toolbar setup reach a recreated fragment.
 * AddToEndSingleStrategy keeps only the newest command of each kind, while
 * OneExecutionStateStrategy is for one-shot effects such as messages and navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_subject

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.CommunitySubject

class `SelectSubjectView$$State` : MvpViewState<SelectSubjectView>(), SelectSubjectView {

    /**
     * If the presenter delivers the list while no view is attached, the recorded command carries
     * it to the next view that attaches.
     */
    override fun updateSubjects(subjects: List<CommunitySubject>) {
        val command = UpdateSubjectsCommand(subjects)
        // Recording must come before the hasNotView check, or a call made with no view attached
        // would be lost instead of replayed.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and then runs once.
        if (hasNotView()) return

        for (view in mViews) {
            view.updateSubjects(subjects)
        }

        // For one-execution commands this removes the entry again, so a later attach does not
        // repeat it; add-to-end-single commands stay queued for replay.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list given to updateSubjects, and replaying passes this stored list; because older
     * commands of this kind are dropped, the newest list wins.
     */
    inner class UpdateSubjectsCommand(
        val subjects: List<CommunitySubject>
    ) :
        ViewCommand<SelectSubjectView>("updateSubjects", AddToEndSingleStrategy::class.java) {

        /**
         * Called by the command queue when it restores state to a view, not by the presenter.
         */
        override fun apply(mvpView: SelectSubjectView) {
            mvpView.updateSubjects(subjects)
        }
    }


    /**
     * Takes no arguments, so after several calls a replay still sets the toolbar up once.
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

    inner class InitToolbarCommand :
        ViewCommand<SelectSubjectView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.initToolbar()
        }
    }


    /**
     * The nullable callback lambda is kept inside the recorded command, so a view that attaches
     * later receives the same callback.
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
     * Both arguments are stored as fields so that apply can repeat the exact call.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<SelectSubjectView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }


    /**
     * ClearMenuCommand and InitMenuCommand are separate kinds, so recording one does not drop the
     * other; on replay they run in queue order, which follows the latest call of each.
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
        ViewCommand<SelectSubjectView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.clearMenu()
        }
    }


    /**
     * Only the newest menuRes is kept for replay.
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


    inner class InitMenuCommand(
        val menuRes: Int
    ) :
        ViewCommand<SelectSubjectView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.initMenu(menuRes)
        }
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

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<SelectSubjectView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.setTitle(titleRes)
        }
    }


    /**
     * The String overload is recorded as SetTitle1Command, a different class from SetTitleCommand
     * even though both are named setTitle, so neither replaces the other in the queue and a replay
     * can apply both, with the later-recorded one last.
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

    inner class SetTitle1Command(val title: String) :
        ViewCommand<SelectSubjectView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.setTitle(title)
        }
    }


    /**
     * Only the latest flag survives: after setProgressVisibility(true) and then
     * setProgressVisibility(false), the queue holds just the false command, so a recreated view
     * starts without the progress indicator.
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


    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<SelectSubjectView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }


    /**
     * Applies the same latest-value rule as setProgressVisibility to the error state.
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


    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<SelectSubjectView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }


    /**
     * One-shot: with a view attached, afterApply removes the command, so the message is not shown
     * again after recreation; with no view attached, it waits and shows once on the next attach.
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
     * Uses OneExecutionStateStrategy, unlike the state-setting commands above it.
     */
    inner class ShowMessageCommand(
        val message: String
    ) :
        ViewCommand<SelectSubjectView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.showMessage(message)
        }
    }


    /**
     * Kept for replay, and the latest value wins, as with the other visibility setters.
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


    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ) :
        ViewCommand<SelectSubjectView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }


    /**
     * One-shot like showMessage; both text and isCountdown are stored, so a delayed delivery uses
     * the values given at call time.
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


    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) :
        ViewCommand<SelectSubjectView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }


    /**
     * One-shot popup that is held and delivered once in the same way as showMessage.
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


    inner class ShowBottomPopupCommand(
        val message: String
    ) :
        ViewCommand<SelectSubjectView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.showBottomPopup(message)
        }
    }


    /**
     * Navigation is one-shot, so a recreated screen does not reopen the browser.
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


    inner class NavigateToBrowserCommand(
        val uri: Uri
    ) :
        ViewCommand<SelectSubjectView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.navigateToBrowser(uri)
        }
    }


    /**
     * HideKeyboardCommand and ShowKeyboardCommand are separate kinds, so both can sit in the queue
     * at once and are replayed in queue order.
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
        ViewCommand<SelectSubjectView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.hideKeyboard()
        }
    }


    /**
     * Only the newest viewId is kept for replay.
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


    inner class ShowKeyboardCommand(
        val viewId: Int
    ) :
        ViewCommand<SelectSubjectView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.showKeyboard(viewId)
        }
    }


    /**
     * One-shot like navigateToBrowser, but it takes the address as a String rather than a Uri.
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


    inner class OpenCustomTabsViewCommand(
        val url: String
    ) :
        ViewCommand<SelectSubjectView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.openCustomTabsView(url)
        }
    }


    /**
     * One-shot, so a recreated view does not open the sign-in screen again.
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


    inner class OpenSignInScreenCommand(
        val url: String
    ) :
        ViewCommand<SelectSubjectView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: SelectSubjectView) {
            mvpView.openSignInScreen(url)
        }
    }


}
