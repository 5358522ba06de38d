/*
 * Records each call a presenter makes on the community creation screen's view as a Moxy command,
 * applies it to every attached view, and keeps it in the command queue so a view that attaches
 * later is brought to the current state by replay. Every override follows one sequence: build a
 * command, pass it to mViewCommands.beforeApply so the tag's strategy can update the queue, stop
 * if no view is attached, call the same method on each view in mViews, then call afterApply. Each
 * inner command class holds the arguments plus a tag and a strategy, and its apply method is what
 * the queue runs during replay. Under AddToEndSingleStrategy only the newest command per tag stays
 * queued. Under OneExecutionStateStrategy a command is meant to run once and then leave the queue.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_create_new

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.model.Feature

/**
 * Extends MvpViewState, which owns mViews and mViewCommands, and implements
 * CommunityCreateNewView, so the presenter can call this object in place of the real view.
 */
class `CommunityCreateNewView$$State`
    : MvpViewState<CommunityCreateNewView>(),
      CommunityCreateNewView {

    // Worked example: if false and then true arrive while no view is attached,
    // AddToEndSingleStrategy leaves only the true command queued, so the view that attaches later
    // gets one call with true.
    override fun setCreateButtonEnabled(isEnabled: Boolean) {
        // The command is built before checking for views so it is queued even when nothing is
        // attached; without beforeApply a view attaching later would never see this call.
        SetCreateButtonEnabledCommand(isEnabled = isEnabled)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                // This return is non-local because also is inline: it leaves
                // setCreateButtonEnabled entirely, so afterApply is skipped and the command stays
                // queued for the next attach.
                if (hasNotView()) return
                // Attached views are called directly instead of through the command's apply; both
                // paths reach the same view method with the same argument.
                for (view in mViews) {
                    view.setCreateButtonEnabled(isEnabled = isEnabled)
                }
                // afterApply runs only after all views were updated, giving the strategy its
                // chance to drop commands that must not be replayed; AddToEndSingle entries remain
                // queued.
                mViewCommands.afterApply(viewCommand)
            }
    }

    // The card and the button each have their own tag, so each keeps its own newest value; hiding
    // the card does not displace a queued button call.
    override fun setCommunitySubjectCardViewVisibleOrGone(visible: Boolean) {
        SetCommunitySubjectCardViewVisibleOrGoneCommand(visible = visible)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setCommunitySubjectCardViewVisibleOrGone(visible = visible)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    override fun setCommunitySubjectButtonVisibleOrGone(visible: Boolean) {
        SetCommunitySubjectButtonVisibleOrGoneCommand(visible = visible)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setCommunitySubjectButtonVisibleOrGone(visible = visible)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // If no view is attached, the one-execution command waits in the queue and runs on the next
    // attach; once it has run, it is not replayed on later attaches.
    override fun showCommunityTypeChoiceDialog() {
        ShowCommunityTypeChoiceDialogCommand()
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.showCommunityTypeChoiceDialog()
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Has its own tag, separate from the type dialog, so both dialog requests can be pending at
    // the same time.
    override fun showCommunityInviteTypeChoiceDialog() {
        ShowCommunityInviteTypeChoiceDialogCommand()
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.showCommunityInviteTypeChoiceDialog()
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Only the latest type text stays queued, so an attaching view receives that single string
    // rather than every earlier value.
    override fun setCommunityTypeText(text: String) {
        SetCommunityTypeTextCommand(text = text)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setCommunityTypeText(text = text)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Kept apart from the type text by its tag, so setting one text never evicts the other.
    override fun setCommunityInviteTypeText(text: String) {
        SetCommunityInviteTypeTextCommand(text = text)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setCommunityInviteTypeText(text = text)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // A new subject replaces any queued subject, and replay delivers only the most recent one.
    override fun setSubject(subject: CommunitySubject) {
        SetSubjectCommand(subject = subject)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setSubject(subject = subject)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // The same list reference goes to the command and to each view; this method makes no copy of
    // it.
    override fun updateFeatures(features: List<Feature>) {
        UpdateFeaturesCommand(features = features)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.updateFeatures(features = features)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // A null employee is queued and forwarded unchanged, so a later null replaces an earlier owner
    // in the queue just like any other value.
    override fun updateOwner(employee: Employee?) {
        UpdateOwnerCommand(employee = employee)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.updateOwner(employee = employee)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Invited employees and moderators use different tags, so updating one list never removes the
    // other from the queue.
    override fun updateInvitedEmployees(employees: List<Employee>) {
        UpdateInvitedEmployeesCommand(employees = employees)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.updateInvitedEmployees(employees = employees)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    override fun updateModerators(employees: List<Employee>) {
        UpdateModeratorsCommand(employees = employees)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.updateModerators(employees = employees)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Takes no arguments but is still kept under AddToEndSingle, so repeated calls collapse into
    // one replayed call per attach.
    override fun initToolbar() {
        InitToolbarCommand()
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.initToolbar()
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // The callback lambda stays referenced by the queued command for as long as the command is
    // queued, and it reaches every view the command is replayed on; a null callback is passed
    // through unchanged.
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        InitToolbarBackButtonCommand(iconRes = iconRes, callback = callback)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.initToolbarBackButton(iconRes = iconRes, callback = callback)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // clearMenu and initMenu have different tags, so both can be queued and replay runs them in
    // the order of their last calls. Example: initMenu(a) then clearMenu() ends cleared; a further
    // initMenu(b) moves initMenu to the end, and the view ends with menu b.
    override fun clearMenu() {
        ClearMenuCommand()
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.clearMenu()
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    override fun initMenu(menuRes: Int) {
        InitMenuCommand(menuRes = menuRes)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.initMenu(menuRes = menuRes)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Both setTitle overloads share the tag setTitle, so a call to either removes a queued call to
    // the other. Example: setTitle with a resource id followed by setTitle with a string leaves
    // only the string title to replay.
    override fun setTitle(titleRes: Int) {
        SetTitleCommand(titleRes = titleRes)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setTitle(titleRes = titleRes)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    override fun setTitle(title: String) {
        // SetTitle1Command exists only to carry the String argument; its shared tag is what links
        // it to SetTitleCommand.
        SetTitle1Command(title = title)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setTitle(title = title)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Progress and error visibility have separate tags, so an attaching view gets the latest value
    // of each, replayed in the order of their last calls.
    override fun setProgressVisibility(isVisible: Boolean) {
        SetProgressVisibilityCommand(isVisible = isVisible)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setProgressVisibility(isVisible = isVisible)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        SetErrorVisibilityCommand(isVisible = isVisible)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.setErrorVisibility(isVisible = isVisible)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // The message is one-execution, so it is not shown again after it has been delivered once.
    override fun showMessage(message: String) {
        ShowMessageCommand(message = message)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.showMessage(message = message)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // The latest visibility value is kept and reapplied to each newly attached view.
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        InitBottomMenuVisibilityCommand(isVisible = isVisible)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.initBottomMenuVisibility(isVisible = isVisible)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Text and countdown flag travel together in one command, so a delayed delivery shows the
    // snackbar with the flag it was first requested with.
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        ShowAccentSnackbarCommand(text = text, isCountdown = isCountdown)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.showAccentSnackbar(text = text, isCountdown = isCountdown)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // One-execution like showMessage, but under its own tag, so a pending popup and a pending
    // message do not replace each other.
    override fun showBottomPopup(message: String) {
        ShowBottomPopupCommand(message = message)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.showBottomPopup(message = message)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // The Uri is delivered once; if no view is attached, the navigation waits in the queue until
    // one attaches.
    override fun navigateToBrowser(uri: Uri) {
        NavigateToBrowserCommand(uri = uri)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.navigateToBrowser(uri = uri)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // hideKeyboard and showKeyboard have different tags under AddToEndSingle, so both can remain
    // queued, and replay follows the order of their last calls. Example: showKeyboard(id) then
    // hideKeyboard() replays as show followed by hide, leaving the keyboard hidden.
    override fun hideKeyboard() {
        HideKeyboardCommand()
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.hideKeyboard()
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // The view id is stored with the command, so a replay targets the same id on the new view.
    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId = viewId)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.showKeyboard(viewId = viewId)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // One-execution, so the page is opened once and is not reopened when a view attaches again.
    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url = url)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.openCustomTabsView(url = url)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    // Same single delivery as openCustomTabsView, under its own tag.
    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url = url)
            .also { viewCommand ->
                mViewCommands.beforeApply(viewCommand)
                if (hasNotView()) return
                for (view in mViews) {
                    view.openSignInScreen(url = url)
                }
                mViewCommands.afterApply(viewCommand)
            }
    }

    /**
     *    Команды
     */

    inner class SetCreateButtonEnabledCommand(val isEnabled: Boolean)
        : ViewCommand<CommunityCreateNewView>(
        "setCreateButtonEnabled",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Called by the queue when replaying to a view that attaches; it forwards the flag
         * captured at creation.
         */
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setCreateButtonEnabled(isEnabled = isEnabled)
        }
    }

    inner class SetCommunitySubjectCardViewVisibleOrGoneCommand(val visible: Boolean)
        : ViewCommand<CommunityCreateNewView>(
        "setCommunitySubjectCardViewVisibleOrGone",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setCommunitySubjectCardViewVisibleOrGone(visible = visible)
        }
    }

    inner class SetCommunitySubjectButtonVisibleOrGoneCommand(val visible: Boolean)
        : ViewCommand<CommunityCreateNewView>(
        "setCommunitySubjectButtonVisibleOrGone",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setCommunitySubjectButtonVisibleOrGone(visible = visible)
        }
    }

    inner class ShowCommunityTypeChoiceDialogCommand
        : ViewCommand<CommunityCreateNewView>(
        "showCommunityTypeChoiceDialog",
        OneExecutionStateStrategy::class.java
    ) {
        // Replay path for the dialog; it runs only while the command is still queued, meaning no
        // view was attached when it was issued.
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.showCommunityTypeChoiceDialog()
        }
    }

    inner class ShowCommunityInviteTypeChoiceDialogCommand
        : ViewCommand<CommunityCreateNewView>(
        "showCommunityInviteTypeChoiceDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.showCommunityInviteTypeChoiceDialog()
        }
    }

    inner class SetCommunityTypeTextCommand(val text: String)
        : ViewCommand<CommunityCreateNewView>(
        "setCommunityTypeText",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setCommunityTypeText(text = text)
        }
    }

    inner class SetCommunityInviteTypeTextCommand(val text: String)
        : ViewCommand<CommunityCreateNewView>(
        "setCommunityInviteTypeText",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setCommunityInviteTypeText(text = text)
        }
    }

    inner class SetSubjectCommand(val subject: CommunitySubject)
        : ViewCommand<CommunityCreateNewView>(
        "setSubject",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setSubject(subject = subject)
        }
    }

    inner class UpdateFeaturesCommand(val features: List<Feature>)
        : ViewCommand<CommunityCreateNewView>(
        "updateFeatures",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.updateFeatures(features = features)
        }
    }

    inner class UpdateOwnerCommand(val employee: Employee?)
        : ViewCommand<CommunityCreateNewView>(
        "updateOwner",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Forwards the captured owner, which may be null.
         */
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.updateOwner(employee = employee)
        }
    }

    inner class UpdateInvitedEmployeesCommand(val employees: List<Employee>)
        : ViewCommand<CommunityCreateNewView>(
        "updateInvitedEmployees",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.updateInvitedEmployees(employees = employees)
        }
    }

    inner class UpdateModeratorsCommand(val employees: List<Employee>)
        : ViewCommand<CommunityCreateNewView>(
        "updateModerators",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.updateModerators(employees = employees)
        }
    }

    inner class InitToolbarCommand
        : ViewCommand<CommunityCreateNewView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) : ViewCommand<CommunityCreateNewView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replay hands the same callback instance to the new view, not a fresh lambda.
         */
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.initToolbarBackButton(iconRes = iconRes, callback = callback)
        }
    }

    inner class ClearMenuCommand
        : ViewCommand<CommunityCreateNewView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int)
        : ViewCommand<CommunityCreateNewView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.initMenu(menuRes = menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int)
        : ViewCommand<CommunityCreateNewView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays a title given as an Int resource id; the String overload is replayed by
         * SetTitle1Command.
         */
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setTitle(titleRes = titleRes)
        }
    }

    inner class SetTitle1Command(val title: String)
        : ViewCommand<CommunityCreateNewView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Because this class shares the setTitle tag, running it and running SetTitleCommand are
         * mutually exclusive in a replay.
         */
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setTitle(title = title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CommunityCreateNewView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setProgressVisibility(isVisible = isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CommunityCreateNewView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.setErrorVisibility(isVisible = isVisible)
        }
    }

    inner class ShowMessageCommand(val message: String)
        : ViewCommand<CommunityCreateNewView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.showMessage(message = message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<CommunityCreateNewView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.initBottomMenuVisibility(isVisible = isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean)
        : ViewCommand<CommunityCreateNewView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Passes both stored values back in their original order and pairing.
         */
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.showAccentSnackbar(text = text, isCountdown = isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String)
        : ViewCommand<CommunityCreateNewView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.showBottomPopup(message = message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri)
        : ViewCommand<CommunityCreateNewView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.navigateToBrowser(uri = uri)
        }
    }

    inner class HideKeyboardCommand
        : ViewCommand<CommunityCreateNewView>(
        "hideKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        // Replayed on every attach while queued, because its strategy is AddToEndSingle rather
        // than one-execution.
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int)
        : ViewCommand<CommunityCreateNewView>(
        "showKeyboard",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Forwards the stored view id captured when showKeyboard was called.
         */
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.showKeyboard(viewId = viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String)
        : ViewCommand<CommunityCreateNewView>(
        "openCustomTabsView",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.openCustomTabsView(url = url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String)
        : ViewCommand<CommunityCreateNewView>(
        "openSignInScreen",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * Delivers the stored url once through the view's sign-in screen method.
         */
        override fun apply(mvpView: CommunityCreateNewView) {
            mvpView.openSignInScreen(url = url)
        }
    }
}
