/*
 * Keeps a queue of view commands for the environmental-control screen, so a presenter can call
 * view methods whether or not a view is attached. Each method wraps its arguments in a command
 * object and lets the command's strategy update the stored queue. It then forwards the call to
 * every attached view and lets the strategy react to the delivery. Commands left in the queue are
 * replayed by the MvpViewState base to views that attach later, which lets state outlive a
 * recreated view.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * Implements the view interface itself, so the presenter calls this object instead of a concrete
 * fragment; mViews and mViewCommands come from the MvpViewState base.
 */
class `EnvironmentalControlView$$State`: MvpViewState<EnvironmentalControlView>(), EnvironmentalControlView{

	/**
	 * Calling hideActsLayout(true) and then hideActsLayout(false) leaves only the later command
	 * queued, because AddToEndSingleStrategy drops the earlier command of the same kind before
	 * appending.
	 */
	override fun hideActsLayout(value: Boolean) {
		val command = HideActsLayoutCommand(value)
		// The command is recorded before views are checked, so a call made while no view is
		// attached is not lost but waits in the queue.
		mViewCommands.beforeApply(command)

		// With no view attached there is nothing to deliver to, and afterApply is skipped, so
		// one-shot commands stay queued until a view arrives.
		if (hasNotView()) return

		// Every attached view receives the same arguments in turn; the loop itself does not touch
		// the queue.
		for (view in mViews) {
			view.hideActsLayout(value)
		}

		// afterApply runs only after delivery, which lets strategies such as
		// OneExecutionStateStrategy drop the command once it has been shown.
		mViewCommands.afterApply(command)
	}
	
	/**
	 * This command uses SkipStrategy, so beforeApply does not keep it and a dialog requested while
	 * no view is attached is never shown.
	 */
	override fun showInfoDialog(status: com.teltenia.mcs.presentation_layer.dialog.InfoDialog.Status, title: String?, message: String?) {
		val command = ShowInfoDialogCommand(status, title, message)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.showInfoDialog(status, title, message)
		}

		mViewCommands.afterApply(command)
	}
	
	/**
	 * InitToolbarCommand has no arguments, and each new one replaces the previous one, so the
	 * queue holds at most one however often this is called.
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
	
	/**
	 * The callback lambda is kept inside the queued command and handed again to any view that
	 * attaches later; a null callback is stored and forwarded as it is.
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
	 * clearMenu and initMenu use separate command classes, so queuing one does not remove the
	 * other; on replay they run in the order of their latest calls.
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
	
	override fun initMenu(menuRes: Int) {
		val command = InitMenuCommand(menuRes)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.initMenu(menuRes)
		}

		mViewCommands.afterApply(command)
	}
	
	/**
	 * The two setTitle overloads get separate command classes, SetTitleCommand for a resource id
	 * and SetTitle1Command for text, and each keeps its own queue entry; if both were called,
	 * replay applies the later one last.
	 */
	override fun setTitle(titleRes: Int) {
		val command = SetTitleCommand(titleRes)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.setTitle(titleRes)
		}

		mViewCommands.afterApply(command)
	}
	
	override fun setTitle(title: String) {
		val command = SetTitle1Command(title)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.setTitle(title)
		}

		mViewCommands.afterApply(command)
	}
	
	/**
	 * Progress and error visibility each keep only their latest Boolean, so a reattached view is
	 * restored to the latest state rather than replaying every toggle.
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
	
	override fun setErrorVisibility(isVisible: Boolean) {
		val command = SetErrorVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.setErrorVisibility(isVisible)
		}

		mViewCommands.afterApply(command)
	}
	
	/**
	 * OneExecutionStateStrategy queues the message, delivers it once and removes it in afterApply,
	 * so a recreated view does not show it again.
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
	
	override fun initBottomMenuVisibility(isVisible: Boolean) {
		val command = InitBottomMenuVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.initBottomMenuVisibility(isVisible)
		}

		mViewCommands.afterApply(command)
	}
	
	/**
	 * isCountdown travels with the text inside the one-shot command, and both are delivered
	 * together once.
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
	
	override fun showBottomPopup(message: String) {
		val command = ShowBottomPopupCommand(message)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.showBottomPopup(message)
		}

		mViewCommands.afterApply(command)
	}
	
	/**
	 * navigateToBrowser, openCustomTabsView and openSignInScreen are also one-shot, so recreating
	 * the view after navigating does not open the page again.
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
	
	/**
	 * hideKeyboard and showKeyboard are separate command kinds, so both can sit in the queue, and
	 * replay follows the order of their latest calls.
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
	
	/**
	 * viewId is only passed through; nothing here checks that it names an existing view.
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
	
	override fun openCustomTabsView(url: String) {
		val command = OpenCustomTabsViewCommand(url)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.openCustomTabsView(url)
		}

		mViewCommands.afterApply(command)
	}
	
	override fun openSignInScreen(url: String) {
		val command = OpenSignInScreenCommand(url)
		mViewCommands.beforeApply(command)

		if (hasNotView()) return

		for (view in mViews) {
			view.openSignInScreen(url)
		}

		mViewCommands.afterApply(command)
	}
	
	/**
	 * Each inner class stores its call's arguments and replays them through apply; the name string
	 * and strategy class given to ViewCommand decide how the queue treats it.
	 */
	inner class HideActsLayoutCommand(val value: Boolean): ViewCommand<EnvironmentalControlView>(
		"hideActsLayout", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.hideActsLayout(value)
		}
	}

	/**
	 * title and message are nullable to match the interface, whose defaults for both are null.
	 */
	inner class ShowInfoDialogCommand(val status: InfoDialog.Status, val title: String?, val message: String?): ViewCommand<EnvironmentalControlView>(
		"showInfoDialog", SkipStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.showInfoDialog(status, title, message)
		}
	}

	inner class InitToolbarCommand: ViewCommand<EnvironmentalControlView>(
		"initToolbar", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.initToolbar()
		}
	}

	/**
	 * callback is a stored val, so the lambda stays referenced for as long as the command stays
	 * queued.
	 */
	inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?): ViewCommand<EnvironmentalControlView>(
		"initToolbarBackButton", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.initToolbarBackButton(iconRes, callback)
		}
	}

	inner class ClearMenuCommand: ViewCommand<EnvironmentalControlView>(
		"clearMenu", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.clearMenu()
		}
	}

	inner class InitMenuCommand(val menuRes: Int): ViewCommand<EnvironmentalControlView>(
		"initMenu", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.initMenu(menuRes)
		}
	}

	inner class SetTitleCommand(val titleRes: Int): ViewCommand<EnvironmentalControlView>(
		"setTitle", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.setTitle(titleRes)
		}
	}

	/**
	 * Carries the same "setTitle" name as SetTitleCommand but is a separate class that holds the
	 * String overload's argument.
	 */
	inner class SetTitle1Command(val title: String): ViewCommand<EnvironmentalControlView>(
		"setTitle", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.setTitle(title)
		}
	}

	inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<EnvironmentalControlView>(
		"setProgressVisibility", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.setProgressVisibility(isVisible)
		}
	}

	inner class SetErrorVisibilityCommand(val isVisible: Boolean): ViewCommand<EnvironmentalControlView>(
		"setErrorVisibility", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.setErrorVisibility(isVisible)
		}
	}

	/**
	 * Unlike the AddToEndSingle commands, one-shot commands sent repeatedly without a view pile up
	 * instead of replacing each other, and each is delivered once when a view attaches.
	 */
	inner class ShowMessageCommand(val message: String): ViewCommand<EnvironmentalControlView>(
		"showMessage", OneExecutionStateStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.showMessage(message)
		}
	}

	inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean): ViewCommand<EnvironmentalControlView>(
		"initBottomMenuVisibility", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.initBottomMenuVisibility(isVisible)
		}
	}

	inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean): ViewCommand<EnvironmentalControlView>(
		"showAccentSnackbar", OneExecutionStateStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.showAccentSnackbar(text, isCountdown)
		}
	}

	inner class ShowBottomPopupCommand(val message: String): ViewCommand<EnvironmentalControlView>(
		"showBottomPopup", OneExecutionStateStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.showBottomPopup(message)
		}
	}

	/**
	 * Holds the Uri object itself and passes it to the view unchanged.
	 */
	inner class NavigateToBrowserCommand(val uri: Uri): ViewCommand<EnvironmentalControlView>(
		"navigateToBrowser", OneExecutionStateStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.navigateToBrowser(uri)
		}
	}

	/**
	 * This command has no fields, so successive hideKeyboard calls produce interchangeable
	 * commands and only one stays queued.
	 */
	inner class HideKeyboardCommand: ViewCommand<EnvironmentalControlView>(
		"hideKeyboard", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.hideKeyboard()
		}
	}

	inner class ShowKeyboardCommand(val viewId: Int): ViewCommand<EnvironmentalControlView>(
		"showKeyboard", AddToEndSingleStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.showKeyboard(viewId)
		}
	}

	inner class OpenCustomTabsViewCommand(val url: String): ViewCommand<EnvironmentalControlView>(
		"openCustomTabsView", OneExecutionStateStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.openCustomTabsView(url)
		}
	}

	/**
	 * Like the other URL commands, the string is forwarded without checks, and once a view
	 * receives it the command is removed from the queue.
	 */
	inner class OpenSignInScreenCommand(val url: String): ViewCommand<EnvironmentalControlView>(
		"openSignInScreen", OneExecutionStateStrategy::class.java){

		override fun apply(mvpView: EnvironmentalControlView) {
			mvpView.openSignInScreen(url)
		}
	}
}
