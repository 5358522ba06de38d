/*
 * Presenter calls are fanned out to the attached views and recorded in a shared command queue, so
 * a view attached later is brought to the current screen state. Each override wraps its arguments
 * in an inner ViewCommand whose tag and strategy match the interface annotation. It passes the
 * command to mViewCommands.beforeApply, returns early when no view is attached, and otherwise
 * calls every view directly before afterApply. The strategy decides what stays queued.
 * SkipStrategy keeps nothing, AddToEndSingleStrategy replaces the earlier command of the same
 * class, and OneExecutionStateStrategy keeps a command only until it has been delivered once.
 * Commands also cover the toolbar, menu, title, progress, keyboard and navigation methods
 * inherited from BaseFragmentView.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_detail

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * mViews and mViewCommands come from MvpViewState and are shared by every method here. Each
 * command object's apply is what replays a stored call onto a view that attaches later.
 */
open class `ResponsibleHazardStatementDetailView$$State` :
		MvpViewState<ResponsibleHazardStatementDetailView>(),
		ResponsibleHazardStatementDetailView {
	
	inner class UpdateViewCommand(val statement: HazardStatement) : ViewCommand<ResponsibleHazardStatementDetailView>("updateView", AddToEndSingleStrategy::class.java){
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.updateView(statement)
		}
	}
	/**
	 * The steps here are identical in every override below; only the command class and strategy
	 * differ.
	 */
	override fun updateView(statement: HazardStatement) {
		val command = UpdateViewCommand(statement)
		// This must run before the early return. While no view is attached, a storing strategy
		// still queues the command for replay on attach. Under SkipStrategy the call is simply
		// lost.
		mViewCommands.beforeApply(command)
		// hasNotView is true when mViews is empty. Returning here also skips afterApply, so a
		// one-execution command stays queued until a view attaches and receives it.
		if (hasNotView()) { return }
		// Live views are called directly rather than through command.apply; both paths reach the
		// same view method.
		for( view in mViews) {
			view.updateView(statement)
		}
		// Under AddToEndSingleStrategy afterApply leaves the command in place, which is what lets
		// later views receive it.
		mViewCommands.afterApply(command)
	}
	
	inner class ShowProceedConfirmDialogCommand : ViewCommand<ResponsibleHazardStatementDetailView>("showProceedConfirmDialog", SkipStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showProceedConfirmDialog()
		}
	}
	
	/**
	 * SkipStrategy means the dialog only appears on views attached right now; a call made while
	 * detached shows nothing later.
	 */
	override fun showProceedConfirmDialog() {
		val command = ShowProceedConfirmDialogCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showProceedConfirmDialog()
		}
		mViewCommands.afterApply(command)
	}
	
	inner class UpdateStatusCommand(val statement: HazardStatement) : ViewCommand<ResponsibleHazardStatementDetailView>("updateStatus", SkipStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.updateStatus(statement)
		}
	}
	
	/**
	 * Unlike updateView, this is not stored, so a reattached view learns the status only from the
	 * latest updateView statement.
	 */
	override fun updateStatus(statement: HazardStatement) {
		val command = UpdateStatusCommand(statement)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.updateStatus(statement)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ShowEditConfirmDialogCommand : ViewCommand<ResponsibleHazardStatementDetailView>("showEditConfirmDialog", SkipStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showEditConfirmDialog()
		}
	}
	
	override fun showEditConfirmDialog() {
		val command = ShowEditConfirmDialogCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showEditConfirmDialog()
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ScrollToBeginningCommand : ViewCommand<ResponsibleHazardStatementDetailView>("scrollToBeginning", SkipStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.scrollToBeginning()
		}
	}
	
	override fun scrollToBeginning() {
		val command = ScrollToBeginningCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.scrollToBeginning()
		}
		mViewCommands.afterApply(command)
	}
	
	inner class SetGeneralRatingCommand(val rating: Int?, val ratingCause: String?) : ViewCommand<ResponsibleHazardStatementDetailView>("setGeneralRating", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.setGeneralRating(rating, ratingCause)
		}
	}
	
	/**
	 * Both values may be null and are stored and replayed unchanged. For example,
	 * setGeneralRating(null, null) after setGeneralRating(4, "x") leaves only the null pair for
	 * new views.
	 */
	override fun setGeneralRating(rating: Int?, ratingCause: String?) {
		val command = SetGeneralRatingCommand(rating, ratingCause)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.setGeneralRating(rating, ratingCause)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ShowGeneralRatingCauseDialogCommand : ViewCommand<ResponsibleHazardStatementDetailView>("showGeneralRatingCauseDialog", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showGeneralRatingCauseDialog()
		}
	}
	
	/**
	 * This command stays queued after the dialog is shown. Every view attached afterwards is asked
	 * to show the dialog again, because no command here removes it.
	 */
	override fun showGeneralRatingCauseDialog() {
		val command = ShowGeneralRatingCauseDialogCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showGeneralRatingCauseDialog()
		}
		mViewCommands.afterApply(command)
	}
	
	inner class SetCloseButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<ResponsibleHazardStatementDetailView>("setCloseButtonEnabled", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.setCloseButtonEnabled(isEnabled)
		}
	}
	
	/**
	 * Only the last flag survives. After false then true, a newly attached view receives only
	 * true.
	 */
	override fun setCloseButtonEnabled(isEnabled: Boolean) {
		val command = SetCloseButtonEnabledCommand(isEnabled)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.setCloseButtonEnabled(isEnabled)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ShowCloseConfirmDialogCommand : ViewCommand<ResponsibleHazardStatementDetailView>("showCloseConfirmDialog", SkipStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showCloseConfirmDialog()
		}
	}
	
	/**
	 * The close confirmation is not stored, so it never reappears after the view is recreated.
	 */
	override fun showCloseConfirmDialog() {
		val command = ShowCloseConfirmDialogCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showCloseConfirmDialog()
		}
		mViewCommands.afterApply(command)
	}
	
	inner class SetErrorCommand(val error: String) : ViewCommand<ResponsibleHazardStatementDetailView>("setError", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.setError(error)
		}
	}
	
	/**
	 * The latest error text replaces any earlier one in the queue.
	 */
	override fun setError(error: String) {
		val command = SetErrorCommand(error)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.setError(error)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ShowInfoDialogCommand(val status: InfoDialog.Status,
																	val title: String?,
																	val message: String?
	) : ViewCommand<ResponsibleHazardStatementDetailView>("showInfoDialog", SkipStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showInfoDialog(status, title, message)
		}
	}
	
	/**
	 * The override cannot redeclare defaults; callers going through the interface still get null
	 * for omitted title and message.
	 */
	override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
		val command = ShowInfoDialogCommand(status, title, message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showInfoDialog(status, title, message)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ChangeVisibilityResponsibleCommand(val isExpand: Boolean) : ViewCommand<ResponsibleHazardStatementDetailView>("changeVisibilityResponsible", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.changeVisibilityResponsible(isExpand)
		}
	}
	
	/**
	 * The expand state of the responsible block is replayed as its last value.
	 */
	override fun changeVisibilityResponsible(isExpand: Boolean) {
		val command = ChangeVisibilityResponsibleCommand(isExpand)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.changeVisibilityResponsible(isExpand)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class InitToolbarCommand : ViewCommand<ResponsibleHazardStatementDetailView>("initToolbar", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.initToolbar()
		}
	}
	
	/**
	 * This and the following toolbar, menu and title commands come from BaseFragmentView and all
	 * keep their latest call for replay.
	 */
	override fun initToolbar() {
		val command = InitToolbarCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.initToolbar()
		}
		mViewCommands.afterApply(command)
	}
	
	inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<ResponsibleHazardStatementDetailView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.initToolbarBackButton(iconRes, callback)
		}
	}
	
	/**
	 * The callback lambda is held by the queued command for as long as the command stays queued,
	 * and it is handed to every later view.
	 */
	override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
		val command = InitToolbarBackButtonCommand(iconRes, callback)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.initToolbarBackButton(iconRes, callback)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ClearMenuCommand : ViewCommand<ResponsibleHazardStatementDetailView>("clearMenu", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.clearMenu()
		}
	}
	
	override fun clearMenu() {
		val command = ClearMenuCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.clearMenu()
		}
		mViewCommands.afterApply(command)
	}
	
	inner class InitMenuCommand(val menuRes: Int) : ViewCommand<ResponsibleHazardStatementDetailView>("initMenu", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.initMenu(menuRes)
		}
	}
	
	override fun initMenu(menuRes: Int) {
		val command = InitMenuCommand(menuRes)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.initMenu(menuRes)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class SetTitleCommand(val titleRes: Int) : ViewCommand<ResponsibleHazardStatementDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.setTitle(titleRes)
		}
	}
	
	override fun setTitle(titleRes: Int) {
		val command = SetTitleCommand(titleRes)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.setTitle(titleRes)
		}
		mViewCommands.afterApply(command)
	}
	
	/**
	 * The tag is the same as SetTitleCommand's, but the class differs. AddToEndSingleStrategy
	 * compares classes, so one of each can be queued. After setTitle(res) then setTitle("x"), a
	 * new view receives both in that order and ends showing "x".
	 */
	inner class SetTitle1Command(val title: String) : ViewCommand<ResponsibleHazardStatementDetailView>("setTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.setTitle(title)
		}
	}
	
	override fun setTitle(title: String) {
		val command = SetTitle1Command(title)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.setTitle(title)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementDetailView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.setProgressVisibility(isVisible)
		}
	}
	
	/**
	 * Progress and error visibility keep their last flag, so a view recreated mid-load still shows
	 * the spinner.
	 */
	override fun setProgressVisibility(isVisible: Boolean) {
		val command = SetProgressVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.setProgressVisibility(isVisible)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementDetailView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.setErrorVisibility(isVisible)
		}
	}
	
	override fun setErrorVisibility(isVisible: Boolean) {
		val command = SetErrorVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.setErrorVisibility(isVisible)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ShowMessageCommand(val message: String) : ViewCommand<ResponsibleHazardStatementDetailView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showMessage(message)
		}
	}
	
	/**
	 * One execution: the message is delivered once. If no view is attached, it waits until the
	 * first attach and is then removed.
	 */
	override fun showMessage(message: String) {
		val command = ShowMessageCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showMessage(message)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<ResponsibleHazardStatementDetailView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.initBottomMenuVisibility(isVisible)
		}
	}
	
	override fun initBottomMenuVisibility(isVisible: Boolean) {
		val command = InitBottomMenuVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.initBottomMenuVisibility(isVisible)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<ResponsibleHazardStatementDetailView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showAccentSnackbar(text, isCountdown)
		}
	}
	
	/**
	 * The snackbar is shown once, with the countdown flag passed through as given.
	 */
	override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
		val command = ShowAccentSnackbarCommand(text, isCountdown)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showAccentSnackbar(text, isCountdown)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ShowBottomPopupCommand(val message: String) : ViewCommand<ResponsibleHazardStatementDetailView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showBottomPopup(message)
		}
	}
	
	override fun showBottomPopup(message: String) {
		val command = ShowBottomPopupCommand(message)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showBottomPopup(message)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<ResponsibleHazardStatementDetailView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.navigateToBrowser(uri)
		}
	}
	
	/**
	 * Delivered once, so returning to the screen does not open the browser again.
	 */
	override fun navigateToBrowser(uri: Uri) {
		val command = NavigateToBrowserCommand(uri)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.navigateToBrowser(uri)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class HideKeyboardCommand : ViewCommand<ResponsibleHazardStatementDetailView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.hideKeyboard()
		}
	}
	
	/**
	 * Hide is stored and replayed on each attach, like show below.
	 */
	override fun hideKeyboard() {
		val command = HideKeyboardCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.hideKeyboard()
		}
		mViewCommands.afterApply(command)
	}
	
	inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<ResponsibleHazardStatementDetailView>("showKeyboard", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.showKeyboard(viewId)
		}
	}
	
	/**
	 * Hide and show are different command classes, so both can sit in the queue. They replay in
	 * the order they were last issued, and the later one decides the final keyboard state.
	 */
	override fun showKeyboard(viewId: Int) {
		val command = ShowKeyboardCommand(viewId)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.showKeyboard(viewId)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<ResponsibleHazardStatementDetailView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.openCustomTabsView(url)
		}
	}
	
	/**
	 * Opening the custom tab is delivered once, like the browser navigation above.
	 */
	override fun openCustomTabsView(url: String) {
		val command = OpenCustomTabsViewCommand(url)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.openCustomTabsView(url)
		}
		mViewCommands.afterApply(command)
	}
	
	inner class OpenSignInScreenCommand(val url: String) : ViewCommand<ResponsibleHazardStatementDetailView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: ResponsibleHazardStatementDetailView) {
			mvpView.openSignInScreen(url)
		}
	}
	
	/**
	 * The sign-in screen is opened once per call. The URL is held only until the first attached
	 * view receives it.
	 */
	override fun openSignInScreen(url: String) {
		val command = OpenSignInScreenCommand(url)
		mViewCommands.beforeApply(command)
		if (hasNotView()) { return }
		for( view in mViews) {
			view.openSignInScreen(url)
		}
		mViewCommands.afterApply(command)
	}
}
