/*
 * Sits between the presenter and any attached HardwareMalfunctionView. Each view method wraps its
 * arguments in a ViewCommand, queues it with beforeApply, forwards the call to every attached
 * view, then calls afterApply. Under AddToEndSingleStrategy, a newer copy of a command replaces
 * the queued one, so a view that attaches later gets the current toolbar, menu, title, visibility
 * and keyboard state replayed. OneExecutionStateStrategy commands, such as messages and
 * navigation, leave the queue after they run once. With no view attached, a command waits in the
 * queue and afterApply is skipped.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.hardware

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Inherits mViews and mViewCommands from MvpViewState; the command classes are inner, so each one
 * is built through an instance of this state.
 */
class `HardwareMalfunctionView$$State` : MvpViewState<HardwareMalfunctionView>(), HardwareMalfunctionView {

	override fun initToolbar() {
		val command = InitToolbarCommand()
		// Queuing comes before the view check, so the command is kept for replay even when no view
		// is attached.
		mViewCommands.beforeApply(command)

		// Returning here skips afterApply, so one-shot commands stay queued until a view attaches
		// and the queue replays them.
		if (hasNotView()) {
			return
		}

		// Every attached view receives the same call with the same arguments.
		for (view in mViews) {
			view.initToolbar()
		}

		// afterApply runs only after all views were called; for a one-execution command, this is
		// where it leaves the queue.
		mViewCommands.afterApply(command)
	}

	/**
	 * The callback is stored in the command, so a replay hands the same lambda instance, or null,
	 * to a newly attached view.
	 */
	override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
		val command = InitToolbarBackButtonCommand(iconRes, callback)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.initToolbarBackButton(iconRes, callback)
		}

		mViewCommands.afterApply(command)
	}

	override fun clearMenu() {
		val command = ClearMenuCommand()
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.clearMenu()
		}

		mViewCommands.afterApply(command)
	}

	override fun initMenu(menuRes: Int) {
		val command = InitMenuCommand(menuRes)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.initMenu(menuRes)
		}

		mViewCommands.afterApply(command)
	}

	override fun setTitle(titleRes: Int) {
		val command = SetTitleCommand(titleRes)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.setTitle(titleRes)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The String overload gets its own command class, SetTitle1Command, which stores the text
	 * itself rather than a resource id.
	 */
	override fun setTitle(title: String) {
		val command = SetTitle1Command(title)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.setTitle(title)
		}

		mViewCommands.afterApply(command)
	}

	override fun setProgressVisibility(isVisible: Boolean) {
		val command = SetProgressVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.setProgressVisibility(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	override fun setErrorVisibility(isVisible: Boolean) {
		val command = SetErrorVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.setErrorVisibility(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * A message sent while no view is attached is not lost: it stays queued and is shown when a
	 * view next attaches.
	 */
	override fun showMessage(message: String) {
		val command = ShowMessageCommand(message)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.showMessage(message)
		}

		mViewCommands.afterApply(command)
	}

	override fun initBottomMenuVisibility(isVisible: Boolean) {
		val command = InitBottomMenuVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.initBottomMenuVisibility(isVisible)
		}

		mViewCommands.afterApply(command)
	}

	override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
		val command = ShowAccentSnackbarCommand(text, isCountdown)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.showAccentSnackbar(text, isCountdown)
		}

		mViewCommands.afterApply(command)
	}

	override fun showBottomPopup(message: String) {
		val command = ShowBottomPopupCommand(message)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.showBottomPopup(message)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * The command holds the Uri until it runs once, so if no view is attached now, the browser
	 * opens on the next attach.
	 */
	override fun navigateToBrowser(uri: Uri) {
		val command = NavigateToBrowserCommand(uri)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.navigateToBrowser(uri)
		}

		mViewCommands.afterApply(command)
	}

	override fun hideKeyboard() {
		val command = HideKeyboardCommand()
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
	 * Hiding and showing the keyboard use separate command classes, so a queued hide does not
	 * replace a queued show, and both can replay.
	 */
	override fun showKeyboard(viewId: Int) {
		val command = ShowKeyboardCommand(viewId)
		mViewCommands.beforeApply(command)

		if (hasNotView()) {
			return
		}

		for (view in mViews) {
			view.showKeyboard(viewId)
		}

		mViewCommands.afterApply(command)
	}

	override fun openCustomTabsView(url: String) {
		val command = OpenCustomTabsViewCommand(url)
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
	 * Sign-in navigation is one-shot like the other URL commands, so reattaching does not reopen
	 * it after it has run.
	 */
	override fun openSignInScreen(url: String) {
		val command = OpenSignInScreenCommand(url)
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
	 * Carries no data; under AddToEndSingleStrategy, a second initToolbar call replaces the queued
	 * one instead of adding another.
	 */
	inner class InitToolbarCommand : ViewCommand<HardwareMalfunctionView>("initToolbar", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.initToolbar()
		}
	}

	/**
	 * Holds the icon resource and the nullable back callback; a replay passes both exactly as
	 * first given.
	 */
	inner class InitToolbarBackButtonCommand(
		val iconRes: Int,
		val callback: (() -> Boolean)?
	) : ViewCommand<HardwareMalfunctionView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.initToolbarBackButton(iconRes, callback)
		}
	}

	inner class ClearMenuCommand : ViewCommand<HardwareMalfunctionView>("clearMenu", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.clearMenu()
		}
	}

	inner class InitMenuCommand(
		val menuRes: Int
	) : ViewCommand<HardwareMalfunctionView>("initMenu", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.initMenu(menuRes)
		}
	}

	inner class SetTitleCommand(val titleRes: Int) : ViewCommand<HardwareMalfunctionView>("setTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.setTitle(titleRes)
		}
	}

	/**
	 * Uses the same "setTitle" tag string as SetTitleCommand, but a different class and payload.
	 */
	inner class SetTitle1Command(val title: String) : ViewCommand<HardwareMalfunctionView>("setTitle", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.setTitle(title)
		}
	}

	inner class SetProgressVisibilityCommand(
		val isVisible: Boolean
	) : ViewCommand<HardwareMalfunctionView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.setProgressVisibility(isVisible)
		}
	}

	inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<HardwareMalfunctionView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.setErrorVisibility(isVisible)
		}
	}

	/**
	 * Queued, run on the attached views, then removed, so it is not replayed after it has run.
	 */
	inner class ShowMessageCommand(
		val message: String
	) : ViewCommand<HardwareMalfunctionView>("showMessage", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.showMessage(message)
		}
	}

	inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<HardwareMalfunctionView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.initBottomMenuVisibility(isVisible)
		}
	}

	/**
	 * Captures both the text and the countdown flag, so a delayed run shows exactly what was
	 * requested.
	 */
	inner class ShowAccentSnackbarCommand(
		val text: String,
		val isCountdown: Boolean
	) : ViewCommand<HardwareMalfunctionView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.showAccentSnackbar(text, isCountdown)
		}
	}

	inner class ShowBottomPopupCommand(val message: String) : ViewCommand<HardwareMalfunctionView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.showBottomPopup(message)
		}
	}

	inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<HardwareMalfunctionView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.navigateToBrowser(uri)
		}
	}

	/**
	 * Carries no data, so replay only repeats the hide; its strategy keeps it queued after it
	 * runs.
	 */
	inner class HideKeyboardCommand : ViewCommand<HardwareMalfunctionView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.hideKeyboard()
		}
	}

	/**
	 * The latest viewId stays queued after running, so each reattached view receives the keyboard
	 * request again.
	 */
	inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<HardwareMalfunctionView>("showKeyboard", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.showKeyboard(viewId)
		}
	}

	inner class OpenCustomTabsViewCommand(
		val url: String
	) : ViewCommand<HardwareMalfunctionView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.openCustomTabsView(url)
		}
	}

	/**
	 * The url passes through openSignInScreen once, and the command is then dropped from the
	 * queue.
	 */
	inner class OpenSignInScreenCommand(
		val url: String
	) : ViewCommand<HardwareMalfunctionView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
		override fun apply(mvpView: HardwareMalfunctionView) {
			mvpView.openSignInScreen(url)
		}
	}
}
