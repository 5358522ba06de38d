/*
 * Buffers and forwards every call made on CommunityDocumentsView, including the toolbar, menu,
 * message, keyboard and navigation calls inherited from BaseFragmentView, through Moxy's
 * MvpViewState. Each override follows the same path: it wraps its arguments in an inner command
 * object, hands it to mViewCommands.beforeApply so the queue is updated by that command's
 * strategy, calls the method on every attached view in mViews, and then calls afterApply. The
 * inner command classes store the arguments and replay them through apply when a view attaches
 * later. AddToEndSingleStrategy commands keep only their newest call queued.
 * OneExecutionStateStrategy commands leave the queue once they have been delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_documents

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse

/**
 * A presenter calls this object as if it were the view. The object therefore has to implement
 * every interface method, or a call would not be recorded for replay.
 */
class `CommunityDocumentsView$$State` : MvpViewState<CommunityDocumentsView>(), CommunityDocumentsView
{
    // Every override below has this shape, so a new interface method needs a matching override and
    // inner command class. Without them, the call is never queued and a re-created view misses it.
    override fun setToolbarTitle(title: String)
    {
        val command = SetToolbarTitleCommand(title)
        // The command is queued before the view check, so it is still recorded when no view is
        // attached and is replayed on attach.
        mViewCommands.beforeApply(command)

        if (hasNotView())
            // Returning here also skips afterApply. For a one-execution command this leaves it
            // queued until a view attaches.
            return

        // mViews can hold several views, and each one receives the call in turn.
        for (view in mViews)
            view.setToolbarTitle(title)

        // For OneExecutionStateStrategy this removes the command that was just delivered. For
        // AddToEndSingleStrategy the command stays queued.
        mViewCommands.afterApply(command)
    }

    // Only the latest path stays queued. For example, after createDocumentPath("a") and then
    // createDocumentPath("b"), a re-attached view receives only "b".
    override fun createDocumentPath(path: String)
    {
        val command = CreateDocumentPathCommand(path)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.createDocumentPath(path)

        mViewCommands.afterApply(command)
    }

    override fun initToolbar()
    {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.initToolbar()

        mViewCommands.afterApply(command)
    }

    // The callback is held inside the queued command, so it lives as long as the view state keeps
    // that command.
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?)
    {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.initToolbarBackButton(iconRes, callback)

        mViewCommands.afterApply(command)
    }

    override fun clearMenu()
    {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.clearMenu()

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int)
    {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.initMenu(menuRes)

        mViewCommands.afterApply(command)
    }

    override fun setTitle(titleRes: Int)
    {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.setTitle(titleRes)

        mViewCommands.afterApply(command)
    }

    // This String overload uses its own command class, SetTitle1Command, though its tag "setTitle"
    // matches the resource-id overload.
    override fun setTitle(title: String)
    {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.setTitle(title)

        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean)
    {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.setProgressVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean)
    {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.setErrorVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    // This is one-execution. If it is called while a view is attached, the message shows once and
    // is dropped. If it is called with no view, it waits in the queue, shows on the next attach,
    // and is then dropped.
    override fun showMessage(message: String)
    {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.showMessage(message)

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean)
    {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.initBottomMenuVisibility(isVisible)

        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean)
    {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.showAccentSnackbar(text, isCountdown)

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String)
    {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.showBottomPopup(message)

        mViewCommands.afterApply(command)
    }

    // This is one-execution, so a re-created view does not open the browser again for a navigation
    // that was already delivered.
    override fun navigateToBrowser(uri: Uri)
    {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.navigateToBrowser(uri)

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard()
    {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.hideKeyboard()

        mViewCommands.afterApply(command)
    }

    // This and hideKeyboard are separate commands, and each keeps its newest call at the end of
    // the queue. For example, showKeyboard(5) followed by hideKeyboard() replays as show then
    // hide, so the keyboard ends up hidden.
    override fun showKeyboard(viewId: Int)
    {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.showKeyboard(viewId)

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String)
    {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.openCustomTabsView(url)

        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String)
    {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.openSignInScreen(url)

        mViewCommands.afterApply(command)
    }

    // The queue keeps a reference to the newest list together with its isSearchMode flag. A
    // re-attached view is therefore redrawn with the last results, whether they are search results
    // or not.
    override fun updateDocumentsView(list: List<CommunityDocumentResponse>, isSearchMode : Boolean)
    {
        val command = UpdateDocumentsViewCommand(list, isSearchMode)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.updateDocumentsView(list, isSearchMode)

        mViewCommands.afterApply(command)
    }

    // apply runs when the view state replays the queue to a newly attached view. It repeats the
    // original call with the stored arguments.
    inner class UpdateDocumentsViewCommand(val list: List<CommunityDocumentResponse>, val isSearchMode : Boolean) : ViewCommand<CommunityDocumentsView>("updateDocumentsView", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.updateDocumentsView(list, isSearchMode)
        }
    }

    // Only the newest message stays queued. A re-attached view therefore shows the last error text
    // rather than every earlier one.
    override fun setErrorMessage(message: String)
    {
        val command = SetErrorMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in mViews)
            view.setErrorMessage(message)

        mViewCommands.afterApply(command)
    }

    // This is queued with AddToEndSingleStrategy and replays the stored path string.
    inner class CreateDocumentPathCommand(val path: String) : ViewCommand<CommunityDocumentsView>("createDocumentPath", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.createDocumentPath(path)
        }
    }

    // This replays the stored message into setErrorMessage rather than showMessage, which is
    // one-execution.
    inner class SetErrorMessageCommand(val message: String) : ViewCommand<CommunityDocumentsView>("setErrorMessage", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.setErrorMessage(message)
        }
    }

    inner class SetToolbarTitleCommand(val title: String) : ViewCommand<CommunityDocumentsView>("setToolbarTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.setToolbarTitle(title)
        }
    }

    inner class InitToolbarCommand : ViewCommand<CommunityDocumentsView>("initToolbar", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.initToolbar()
        }
    }

    // iconRes and the nullable callback are both replayed unchanged, including a null callback.
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<CommunityDocumentsView>("initToolbarBackButton", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<CommunityDocumentsView>("clearMenu", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.clearMenu()
        }
    }

    // Only the newest menu resource is replayed. clearMenu is a separate command class and keeps
    // its own queued entry.
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<CommunityDocumentsView>("initMenu", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<CommunityDocumentsView>("setTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.setTitle(titleRes)
        }
    }

    // This is a separate class from SetTitleCommand even though both carry the "setTitle" tag. Its
    // apply targets the String overload.
    inner class SetTitle1Command(val title: String) : ViewCommand<CommunityDocumentsView>("setTitle", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.setTitle(title)
        }
    }

    // This command is kept after delivery. A view that attaches while loading is underway
    // therefore shows the progress state the presenter set last.
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<CommunityDocumentsView>("setProgressVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<CommunityDocumentsView>("setErrorVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    // This uses OneExecutionStateStrategy, unlike the interface default, so transient messages are
    // not repeated to a re-created view.
    inner class ShowMessageCommand(val message: String) : ViewCommand<CommunityDocumentsView>("showMessage", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<CommunityDocumentsView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    // This is one-execution. Both the text and the isCountdown flag are replayed at most once
    // after the call.
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<CommunityDocumentsView>("showAccentSnackbar", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    // This is one-execution, so each popup message reaches a view at most once.
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<CommunityDocumentsView>("showBottomPopup", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.showBottomPopup(message)
        }
    }

    // The stored Uri is delivered once. It is replayed only if no view was attached when
    // navigateToBrowser was called.
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<CommunityDocumentsView>("navigateToBrowser", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.navigateToBrowser(uri)
        }
    }

    // This command has no arguments. It stays queued so a re-attached view hides the keyboard
    // again, subject to its order relative to ShowKeyboardCommand.
    inner class HideKeyboardCommand : ViewCommand<CommunityDocumentsView>("hideKeyboard", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.hideKeyboard()
        }
    }

    // viewId is passed through unchanged. Any meaning it has is decided by the view's
    // showKeyboard.
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<CommunityDocumentsView>("showKeyboard", AddToEndSingleStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.showKeyboard(viewId)
        }
    }

    // This is one-execution, so the URL opens once and is not reopened when the view is
    // re-created.
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<CommunityDocumentsView>("openCustomTabsView", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.openCustomTabsView(url)
        }
    }

    // This is one-execution, like OpenCustomTabsViewCommand. The sign-in URL is delivered once and
    // then leaves the queue.
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<CommunityDocumentsView>("openSignInScreen", OneExecutionStateStrategy::class.java)
    {
        override fun apply(mvpView: CommunityDocumentsView)
        {
            mvpView.openSignInScreen(url)
        }
    }
}
