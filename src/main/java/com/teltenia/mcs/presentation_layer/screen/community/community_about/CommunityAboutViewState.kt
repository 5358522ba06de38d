/*
 * Buffers every call made on CommunityAboutView and forwards it to the views currently attached,
 * so a view that attaches later still gets the screen state. Each override wraps its arguments in
 * a matching command and lets that command's strategy update the shared mViewCommands queue. It
 * then calls the same method on each view in mViews. AddToEndSingleStrategy keeps only the newest
 * command of a given class in the queue, while OneExecutionStateStrategy drops a command once
 * afterApply has run for it. Calls made with no view attached stay queued, and Moxy replays the
 * queue on the next attach.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_about

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Person
import com.teltenia.mcs.data_layer.model.feed.CommunityDetail

/**
 * Implements this screen's two methods and those inherited from BaseFragmentView, pairing each
 * with an inner command class so the call can be stored and applied again to a view that attaches
 * later.
 */
class `CommunityAboutView$$State` : MvpViewState<CommunityAboutView>(), CommunityAboutView {

    /**
     * Holds the owner as given, including null, so replay passes a new view exactly the value from
     * the last updateOwner call.
     */
    inner class UpdateOwnerCommand(
            val employee: Person?
    ): ViewCommand<CommunityAboutView>("updateOwner", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.updateOwner(employee)
    }

    inner class UpdateCommunityViewCommand(
            val community: CommunityDetail
    ): ViewCommand<CommunityAboutView>("updateCommunityView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.updateCommunityView(community)
    }

    inner class InitToolbarCommand : ViewCommand<CommunityAboutView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.initToolbar()
    }

    /**
     * The callback lambda is stored in the queue with the icon id, so it stays reachable and is
     * handed again to every view that attaches later; a null callback is passed on as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<CommunityAboutView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.initToolbarBackButton(iconRes, callback)
    }

    inner class ClearMenuCommand : ViewCommand<CommunityAboutView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.clearMenu()
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<CommunityAboutView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.initMenu(menuRes)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<CommunityAboutView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.setTitle(titleRes)
    }

    /**
     * Its own class keeps it apart from SetTitleCommand even though both use the tag setTitle:
     * AddToEndSingleStrategy removes only an earlier command of the same class, so a resource
     * title and a string title can both sit in the queue and replay in the order they were issued.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<CommunityAboutView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.setTitle(title)
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<CommunityAboutView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.setProgressVisibility(isVisible)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<CommunityAboutView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.setErrorVisibility(isVisible)
    }

    /**
     * OneExecutionStateStrategy makes the message show once: afterApply removes it from the queue
     * after delivery, so a reattach does not repeat it.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<CommunityAboutView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.showMessage(message)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<CommunityAboutView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.initBottomMenuVisibility(isVisible)
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<CommunityAboutView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.showAccentSnackbar(text, isCountdown)
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<CommunityAboutView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.showBottomPopup(message)
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<CommunityAboutView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.navigateToBrowser(uri)
    }

    inner class HideKeyboardCommand : ViewCommand<CommunityAboutView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.hideKeyboard()
    }

    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<CommunityAboutView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.showKeyboard(viewId)
    }

    /**
     * Navigation commands like this one use OneExecutionStateStrategy, so an attached view opens
     * the URL once and a later attach does not reopen it.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<CommunityAboutView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.openCustomTabsView(url)
    }

    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<CommunityAboutView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: CommunityAboutView) = mvpView.openSignInScreen(url)
    }

    /**
     * Every override below follows this pattern: record the command in mViewCommands, stop if no
     * view is attached, otherwise call each attached view directly and then let the strategy
     * finish with afterApply.
     */
    override fun updateOwner(employee: Person?) {
        UpdateOwnerCommand(employee).also {
            // Under AddToEndSingleStrategy this replaces any queued UpdateOwnerCommand with this
            // one, so repeated calls leave a single entry holding the newest owner.
            this.mViewCommands.beforeApply(it)
            // Returning here skips afterApply, which leaves the command in the queue; with no view
            // to receive it now, it is delivered when a view attaches and the queue is replayed.
            if (hasNotView()) return
            // The inner it is each attached view, shadowing the command; views get the call
            // directly rather than through the command's apply.
            mViews.forEach { it.updateOwner(employee) }
            // Does nothing for AddToEndSingleStrategy, which keeps the command for later replay;
            // for one-shot strategies this is where the command leaves the queue.
            this.mViewCommands.afterApply(it)
        }
    }

    override fun updateCommunityView(community: CommunityDetail) {
        UpdateCommunityViewCommand(community).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.updateCommunityView(community) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun initToolbar() {
        InitToolbarCommand().also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.initToolbar() }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        InitToolbarBackButtonCommand(iconRes, callback).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.initToolbarBackButton(iconRes, callback) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun clearMenu() {
        ClearMenuCommand().also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.clearMenu() }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun initMenu(menuRes: Int) {
        InitMenuCommand(menuRes).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.initMenu(menuRes) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun setTitle(titleRes: Int) {
        SetTitleCommand(titleRes).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.setTitle(titleRes) }
            this.mViewCommands.afterApply(it)
        }
    }

    /**
     * If both overloads were called, a newly attached view replays them in queue order, and
     * re-adding moves a command to the end, so the overload called last decides the title shown.
     */
    override fun setTitle(title: String) {
        SetTitle1Command(title).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.setTitle(title) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        SetProgressVisibilityCommand(isVisible).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.setProgressVisibility(isVisible) }
            this.mViewCommands.afterApply(it)
        }
    }

    /**
     * Progress and error visibility each keep just their latest boolean, e.g.
     * setErrorVisibility(true) then setErrorVisibility(false) leaves one queued command holding
     * false.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        SetErrorVisibilityCommand(isVisible).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.setErrorVisibility(isVisible) }
            this.mViewCommands.afterApply(it)
        }
    }

    /**
     * Called while no view is attached, the message waits in the queue and is shown once on the
     * next attach; with a view attached it is shown and then dropped.
     */
    override fun showMessage(message: String) {
        ShowMessageCommand(message).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.showMessage(message) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        InitBottomMenuVisibilityCommand(isVisible).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.initBottomMenuVisibility(isVisible) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        ShowAccentSnackbarCommand(text, isCountdown).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.showAccentSnackbar(text, isCountdown) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun showBottomPopup(message: String) {
        ShowBottomPopupCommand(message).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.showBottomPopup(message) }
            this.mViewCommands.afterApply(it)
        }
    }

    /**
     * The Uri is held as given; this is one-shot like showMessage, so a navigation called with no
     * view attached fires on the next attach.
     */
    override fun navigateToBrowser(uri: Uri) {
        NavigateToBrowserCommand(uri).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.navigateToBrowser(uri) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun hideKeyboard() {
        HideKeyboardCommand().also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.hideKeyboard() }
            this.mViewCommands.afterApply(it)
        }
    }

    /**
     * Only the latest viewId is kept, e.g. showKeyboard(1) then showKeyboard(2) replays only 2 to
     * a new view.
     */
    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.showKeyboard(viewId) }
            this.mViewCommands.afterApply(it)
        }
    }

    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.openCustomTabsView(url) }
            this.mViewCommands.afterApply(it)
        }
    }

    /**
     * If several views are attached, each gets openSignInScreen with the same url before
     * afterApply removes the command.
     */
    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url).also {
            this.mViewCommands.beforeApply(it)
            if (hasNotView()) return
            mViews.forEach { it.openSignInScreen(url) }
            this.mViewCommands.afterApply(it)
        }
    }

}
