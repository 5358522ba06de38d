/*
 * Records every MainView call as a command object and relays it to the attached activities, so a
 * view that attaches later still receives what the presenter sent while none was attached. Each
 * method follows one pattern: build the command, hand it to mViewCommands.beforeApply, stop if no
 * view is attached, otherwise call each view in mViews, then call afterApply. The strategy named
 * in each command decides what stays queued: AddToEndSingle keeps the latest command per tag, and
 * OneExecution drops a command once it has been delivered. Inner command classes carry the
 * arguments so the queue can replay them later.
 */
package com.teltenia.mcs.presentation_layer.screen.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.AppSection
import com.teltenia.mcs.data_layer.model.ReleaseNotes
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData

/**
 * Implements MainView itself so the presenter can call it like a view; the keyboard, custom-tab
 * and sign-in methods come from BaseActivityView and are queued the same way.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView {
    override fun updateSectionsAccess(settings: AccessSettings, feedItemIndex: Int, pushItemIndex: Int) {
        val command: ViewCommand<MainView> = UpdateSectionsAccessCommand(settings, feedItemIndex, pushItemIndex)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. Under AddToEndSingle it first removes any earlier updateSectionsAccess
        // command, so a later attach replays only the newest settings.
        mViewCommands.beforeApply(command)
        // With no view attached, the command waits in the queue and is applied when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same arguments.
        for (view in mViews) {
            view.updateSectionsAccess(settings, feedItemIndex, pushItemIndex)
        }

        // Under AddToEndSingle this leaves the command queued; under OneExecution it removes it,
        // so the event is not repeated on the next attach.
        mViewCommands.afterApply(command)
    }

    override fun updateAppSections(appSections: List<AppSection>) {
        val command: ViewCommand<MainView> = UpdateAppSectionsCommand(appSections)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateAppSections(appSections)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued under OneExecution: if no view is attached, it stays until one attaches, is applied
     * once during that restore, and is then removed.
     */
    override fun updateSelectedMenuItem(itemId: Int) {
        val command: ViewCommand<MainView> = UpdateSelectedMenuItemCommand(itemId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.updateSelectedMenuItem(itemId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showReleaseNotes(releaseNotes: ReleaseNotes) {
        val command: ViewCommand<MainView> = ShowReleaseNotesCommand(releaseNotes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showReleaseNotes(releaseNotes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A null pushMessageData is stored and delivered as is; nothing here filters it.
     */
    override fun showNotificationScreen(pushMessageData: PushMessageData?) {
        val command: ViewCommand<MainView> = ShowNotificationScreenCommand(pushMessageData)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showNotificationScreen(pushMessageData)
        }

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command: ViewCommand<MainView> = SetProgressVisibilityCommand(isVisible)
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
     * Each call replaces the whole stored set, so a reattached view receives only the latest set
     * of indicated ids, not a merge of earlier ones.
     */
    override fun setNavBarIndicators(indicatedItemsIds: Set<Int>) {
        val command: ViewCommand<MainView> = SetNavBarIndicatorsCommand(indicatedItemsIds)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setNavBarIndicators(indicatedItemsIds)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the map it receives, and a later attach replays that stored map.
     */
    override fun setNavBarNotificationCount(items: Map<Int, Int>) {
        val command: ViewCommand<MainView> = SetNavBarNotificationCountCommand(items)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setNavBarNotificationCount(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun removeNavBarNotificationCount(itemId: Int) {
        val command: ViewCommand<MainView> = RemoveNavBarNotificationCountCommand(itemId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.removeNavBarNotificationCount(itemId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The onComplete lambda stays in the queued command until a view receives it, so whatever it
     * captures lives that long; under OneExecution the command leaves the queue after delivery.
     */
    override fun launchReviewFlow(onComplete: (() -> Unit)?) {
        val command: ViewCommand<MainView> = LaunchReviewFlowCommand(onComplete)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.launchReviewFlow(onComplete)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Uses AddToEndSingle, so the last hideKeyboard call stays queued and is applied again on
     * every later attach.
     */
    override fun hideKeyboard() {
        val command: ViewCommand<MainView> = HideKeyboardCommand()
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
     * Its tag is separate from hideKeyboard's, so both can be queued at once and are replayed in
     * the order they were last issued.
     */
    override fun showKeyboard(viewId: Int) {
        val command: ViewCommand<MainView> = ShowKeyboardCommand(viewId)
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
     * Under OneExecution, a URL sent while no view is attached is opened once, on the next attach.
     */
    override fun openCustomTabsView(url: String) {
        val command: ViewCommand<MainView> = OpenCustomTabsViewCommand(url)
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
     * Queued like openCustomTabsView, so a sign-in request made while no view is attached is
     * opened once when a view next attaches.
     */
    override fun openSignInScreen(url: String) {
        val command: ViewCommand<MainView> = OpenSignInScreenCommand(url)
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
     * The tag passed to ViewCommand is what AddToEndSingle matches on when it removes earlier
     * commands, so it must stay unique per method; two methods sharing a tag would drop each
     * other's commands.
     */
    inner class UpdateSectionsAccessCommand(
        @JvmField val settings: AccessSettings,
        @JvmField val feedItemIndex: Int,
        @JvmField val pushItemIndex: Int,
    ) : ViewCommand<MainView>("updateSectionsAccess", AddToEndSingleStrategy::class.java) {
        /**
         * Called during replay with the arguments captured when the presenter made the call, not
         * the current ones.
         */
        override fun apply(mvpView: MainView) {
            mvpView.updateSectionsAccess(settings, feedItemIndex, pushItemIndex)
        }
    }

    inner class UpdateAppSectionsCommand(
        @JvmField val appSections: List<AppSection>,
    ) : ViewCommand<MainView>("updateAppSections", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.updateAppSections(appSections)
        }
    }

    inner class UpdateSelectedMenuItemCommand(
        @JvmField val itemId: Int,
    ) : ViewCommand<MainView>("updateSelectedMenuItem", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.updateSelectedMenuItem(itemId)
        }
    }

    inner class ShowReleaseNotesCommand(
        @JvmField val releaseNotes: ReleaseNotes,
    ) : ViewCommand<MainView>("showReleaseNotes", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showReleaseNotes(releaseNotes)
        }
    }

    inner class ShowNotificationScreenCommand(
        @JvmField val pushMessageData: PushMessageData?,
    ) : ViewCommand<MainView>("showNotificationScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showNotificationScreen(pushMessageData)
        }
    }

    inner class SetProgressVisibilityCommand(
        @JvmField val isVisible: Boolean,
    ) : ViewCommand<MainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetNavBarIndicatorsCommand(
        @JvmField val indicatedItemsIds: Set<Int>,
    ) : ViewCommand<MainView>("setNavBarIndicators", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setNavBarIndicators(indicatedItemsIds)
        }
    }

    inner class SetNavBarNotificationCountCommand(
        @JvmField val items: Map<Int, Int>,
    ) : ViewCommand<MainView>("setNavBarNotificationCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.setNavBarNotificationCount(items)
        }
    }

    inner class RemoveNavBarNotificationCountCommand(
        @JvmField val itemId: Int,
    ) : ViewCommand<MainView>("removeNavBarNotificationCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.removeNavBarNotificationCount(itemId)
        }
    }

    /**
     * Its OneExecution strategy matches the override in MainView; the strategy given here is the
     * one the queue uses.
     */
    inner class LaunchReviewFlowCommand(
        @JvmField val onComplete: (() -> Unit)?,
    ) : ViewCommand<MainView>("launchReviewFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.launchReviewFlow(onComplete)
        }
    }

    /**
     * Takes no arguments, so every queued instance replays identically.
     */
    inner class HideKeyboardCommand : ViewCommand<MainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(
        @JvmField val viewId: Int,
    ) : ViewCommand<MainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(
        @JvmField val url: String,
    ) : ViewCommand<MainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Holds the sign-in URL until delivery under OneExecution.
     */
    inner class OpenSignInScreenCommand(
        @JvmField val url: String,
    ) : ViewCommand<MainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainView) {
            mvpView.openSignInScreen(url)
        }
    }
}
