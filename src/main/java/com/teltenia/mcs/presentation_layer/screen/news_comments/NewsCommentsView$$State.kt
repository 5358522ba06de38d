/*
 * Stands between NewsCommentsPresenter and any attached NewsCommentsView, turning each view call
 * into a command object kept in mViewCommands. Every method follows one order: record the command
 * with beforeApply, stop if no view is attached, otherwise call the method on every view in
 * mViews, then finish with afterApply. Commands kept by the queue are replayed onto a view when
 * Moxy attaches one, so a fragment rebuilt after rotation gets back its comments, toolbar and
 * title. Each command's strategy decides what the queue keeps: AddToEndSingleStrategy keeps the
 * latest of its kind, while OneExecutionStateStrategy keeps a command only until it has run once.
 */
package com.teltenia.mcs.presentation_layer.screen.news_comments

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.feed.Comment

class `NewsCommentsView$$State` : MvpViewState<NewsCommentsView>(), NewsCommentsView {
    override fun updateCommentsView(list: List<Comment>) {
        val UpdateCommentsViewCommand =
            UpdateCommentsViewCommand(
                list
            )
        // Recording comes first so the call survives even when no view is attached. With
        // AddToEndSingleStrategy a newer list replaces the one queued before it, so two updates in
        // a row leave only the second to replay.
        mViewCommands.beforeApply(UpdateCommentsViewCommand)

        // With no view attached, as when the presenter's init runs before the fragment attaches,
        // the command stays queued and is applied when a view attaches.
        if (hasNotView()) {
            return
        }

        // More than one view can be attached to the same presenter, and each one gets the same
        // list object.
        for (view in mViews) {
            view.updateCommentsView(list)
        }

        // Runs only after every view has been updated; for AddToEndSingleStrategy it leaves the
        // command in place for later replay.
        mViewCommands.afterApply(UpdateCommentsViewCommand)
    }

    // ----------------------------------------------------------------------
    // BaseFragmentView
    // ----------------------------------------------------------------------
    override fun initToolbar() {
        // Queued with AddToEndSingleStrategy, so a view attached later gets its toolbar set up
        // again.
        val initToolbarCommand =
            InitToolbarCommand()
        mViewCommands.beforeApply(initToolbarCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(initToolbarCommand)
    }

    override fun initToolbarBackButton(
        iconRes: Int,
        onClickAction: (() -> Boolean)?
    ) {
        val initToolbarBackButtonCommand =
            InitToolbarBackButtonCommand(
                iconRes,
                onClickAction
            )
        // The click lambda is kept inside the command and passed to each current view, and again
        // to every view attached later.
        mViewCommands.beforeApply(initToolbarBackButtonCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, onClickAction)
        }

        mViewCommands.afterApply(initToolbarBackButtonCommand)
    }

    override fun clearMenu() {
        val clearMenuCommand =
            ClearMenuCommand()
        // ClearMenuCommand and InitMenuCommand are separate kinds, so both can sit in the queue.
        // On replay they run in the order they were issued, leaving the later one in effect.
        mViewCommands.beforeApply(clearMenuCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(clearMenuCommand)
    }

    override fun initMenu(menuRes: Int) {
        val InitMenuCommand =
            InitMenuCommand(
                menuRes
            )
        mViewCommands.beforeApply(InitMenuCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(InitMenuCommand)
    }

    override fun setTitle(titleRes: Int) {
        val SetTitleCommand =
            SetTitleCommand(
                titleRes
            )
        // Example: setTitle(R.string.a) followed by setTitle("b") leaves both queued. Replay runs
        // the resource title and then "b", so the title issued last still shows.
        mViewCommands.beforeApply(SetTitleCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(SetTitleCommand)
    }

    override fun setTitle(title: String) {
        val SetTitle1Command =
            SetTitle1Command(
                title
            )
        mViewCommands.beforeApply(SetTitle1Command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(SetTitle1Command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val SetProgressVisibilityCommand =
            SetProgressVisibilityCommand(
                isVisible
            )
        // The last visibility sent is replayed, so a view rebuilt mid-load still shows the
        // spinner; setErrorVisibility below works the same way.
        mViewCommands.beforeApply(SetProgressVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(SetProgressVisibilityCommand)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val SetErrorVisibilityCommand =
            SetErrorVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(SetErrorVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(SetErrorVisibilityCommand)
    }

    override fun showMessage(message: String) {
        val ShowMessageCommand =
            ShowMessageCommand(
                message
            )
        // If no view is attached, the message waits in the queue and shows on the next attach.
        // Once it has been applied, its one-shot strategy removes it.
        mViewCommands.beforeApply(ShowMessageCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(ShowMessageCommand)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val InitBottomMenuVisibilityCommand =
            InitBottomMenuVisibilityCommand(
                isVisible
            )
        // The bottom menu visibility is remembered and reapplied on every attach.
        mViewCommands.beforeApply(InitBottomMenuVisibilityCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(InitBottomMenuVisibilityCommand)
    }

    override fun showAccentSnackbar(
        text: String,
        isCountdown: Boolean
    ) {
        val ShowAccentSnackbarCommand =
            ShowAccentSnackbarCommand(
                text,
                isCountdown
            )
        // The snackbar text and countdown flag travel together in one command, and like
        // showMessage it is delivered once.
        mViewCommands.beforeApply(ShowAccentSnackbarCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(ShowAccentSnackbarCommand)
    }

    override fun showBottomPopup(message: String) {
        val ShowBottomPopupCommand =
            ShowBottomPopupCommand(
                message
            )
        mViewCommands.beforeApply(ShowBottomPopupCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(ShowBottomPopupCommand)
    }

    override fun navigateToBrowser(uri: Uri) {
        val NavigateToBrowserCommand =
            NavigateToBrowserCommand(
                uri
            )
        // One-shot as well: the browser opens once, not again after the screen is rebuilt.
        mViewCommands.beforeApply(NavigateToBrowserCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(NavigateToBrowserCommand)
    }

    override fun hideKeyboard() {
        val HideKeyboardCommand =
            HideKeyboardCommand()
        // Hiding and showing the keyboard are separate kinds, so both can stay queued. Replay runs
        // them in issue order, so a show followed by a hide ends with the keyboard hidden.
        mViewCommands.beforeApply(HideKeyboardCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(HideKeyboardCommand)
    }

    override fun showKeyboard(viewId: Int) {
        val ShowKeyboardCommand =
            ShowKeyboardCommand(
                viewId
            )
        // Replayed on each attach with the same view id, so the keyboard is requested again after
        // a rebuild.
        mViewCommands.beforeApply(ShowKeyboardCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(ShowKeyboardCommand)
    }

    override fun openCustomTabsView(url: String) {
        val OpenCustomTabsViewCommand =
            OpenCustomTabsViewCommand(
                url
            )
        mViewCommands.beforeApply(OpenCustomTabsViewCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(OpenCustomTabsViewCommand)
    }

    override fun openSignInScreen(url: String) {
        val OpenSignInScreenCommand =
            OpenSignInScreenCommand(
                url
            )
        // Delivered once, like openCustomTabsView above.
        mViewCommands.beforeApply(OpenSignInScreenCommand)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(OpenSignInScreenCommand)
    }

    /**
     * Each command class below holds one call's arguments and re-issues that call in apply. The
     * string passed to ViewCommand is its tag, and the strategy class decides how the queue keeps
     * it.
     */
    inner class UpdateCommentsViewCommand(val list: List<Comment>)
        : ViewCommand<NewsCommentsView>("updateCommentsView", AddToEndSingleStrategy::class.java) {

        /**
         * Used when the queue is replayed into a newly attached view; the list is the one captured
         * when the update was first issued.
         */
        override fun apply(mvpView: NewsCommentsView) {
            mvpView.updateCommentsView(list)
        }
    }

    inner class InitToolbarCommand() : ViewCommand<NewsCommentsView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.initToolbar()
        }
    }

    /**
     * The nullable lambda is kept as given, and a null is passed through unchanged.
     */
    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val onClickAction: (() -> Boolean)?
    ) : ViewCommand<NewsCommentsView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.initToolbarBackButton(iconRes, onClickAction)
        }
    }

    inner class ClearMenuCommand() : ViewCommand<NewsCommentsView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<NewsCommentsView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<NewsCommentsView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a separate class, which the strategy
     * goes by when replacing queued entries, so string and resource titles each keep one entry.
     */
    inner class SetTitle1Command(val title: String)
        : ViewCommand<NewsCommentsView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<NewsCommentsView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<NewsCommentsView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * This command, and those for the snackbar, popup, browser, custom tab and sign-in, are
     * dropped from the queue by afterApply once applied.
     */
    inner class ShowMessageCommand(val message: String)
        : ViewCommand<NewsCommentsView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<NewsCommentsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ) : ViewCommand<NewsCommentsView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message:String) :
        ViewCommand<NewsCommentsView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<NewsCommentsView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * Takes no arguments, so every HideKeyboardCommand is alike and only the newest stays queued.
     */
    inner class HideKeyboardCommand : ViewCommand<NewsCommentsView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int)
        : ViewCommand<NewsCommentsView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<NewsCommentsView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<NewsCommentsView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: NewsCommentsView) {
            mvpView.openSignInScreen(url)
        }
    }

}
