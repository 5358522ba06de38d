/*
 * Implements the request list view for presenters by recording every call as a command object and
 * forwarding it to whichever views are attached. Each override builds its command and hands it to
 * the shared mViewCommands queue through beforeApply. Then, only if a view is attached, it calls
 * the same method on every view in mViews and finishes with afterApply. The strategy class given
 * to each command decides what the queue keeps: add-to-end-single drops earlier entries with the
 * same tag, while one-execution entries are removed once they have run. When a view attaches, the
 * queued commands are replayed to it, so the screen is rebuilt without the presenter repeating its
 * calls.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_list

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ppe.PPERequestModel

/**
 * The overrides record and forward calls, and each inner command class repeats one call on a given
 * view. The tag string in each command is the key that the strategy uses to find earlier entries.
 */
class `IprRequestListView$$State` : MvpViewState<IprRequestListView>(), IprRequestListView {

	override fun updateList(list: List<PPERequestModel>) {
		val command = UpdateListCommand(list)
		// Recording must come before the view check, because a detached screen can only catch up
		// on attach if the command is already queued. Under add-to-end-single, calling
		// updateList(a) and then updateList(b) leaves only b in the queue.
		mViewCommands.beforeApply(command)
		// With no view attached, the loop and afterApply are both skipped, and the command waits
		// in the queue for the next attach.
		if (hasNotView()) return
		for (view in mViews) {
			view.updateList(list)
		}
		// Lets the strategy adjust the queue after delivery; add-to-end-single leaves the queue as
		// beforeApply arranged it.
		mViewCommands.afterApply(command)
	}

	override fun setNewRequestButtonVisibility(isVisible: Boolean) {
		val command = SetNewRequestButtonVisibilityCommand(isVisible)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.setNewRequestButtonVisibility(isVisible)
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * A null errorText is recorded and replayed like any other value, and it replaces any earlier
	 * setError entry.
	 */
	override fun setError(errorText: String?) {
		val command = SetErrorCommand(errorText)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.setError(errorText)
		}
		mViewCommands.afterApply(command)
	}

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
	 * The callback is kept inside the command, so views attached now and views attached later all
	 * receive the same lambda.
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

	override fun clearMenu() {
		val command = ClearMenuCommand()
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.clearMenu()
		}
		mViewCommands.afterApply(command)
	}

	/**
	 * initMenu's tag differs from clearMenu's, so both can stay queued. Because a resent
	 * add-to-end-single command moves to the end, calling initMenu and then clearMenu replays in
	 * that order.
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
		// This command carries the same "setTitle" tag as the resource-id overload. So
		// setTitle(resId) followed by setTitle("x") leaves only the string title queued, and
		// whichever form was called last wins on replay.
		val command = SetTitle1Command(title)
		mViewCommands.beforeApply(command)
		if (hasNotView()) return
		for (view in mViews) {
			view.setTitle(title)
		}
		mViewCommands.afterApply(command)
	}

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
	 * If no view is attached, the early return skips afterApply, so the snackbar waits in the
	 * queue. It is then shown once to the next view that attaches, and afterApply runs during that
	 * replay.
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
	 * Hide and show keyboard use separate tags, so both may be queued at once; whichever was
	 * called last sits at the end and replays last.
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
	 * On replay this command pushes the stored list into the attaching view. Its tag matches the
	 * method name, so repeated updateList calls replace one another.
	 */
	inner class UpdateListCommand(val list: List<PPERequestModel>) : ViewCommand<IprRequestListView>(
			"updateList",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.updateList(list)
		}
	}

	inner class SetNewRequestButtonVisibilityCommand(val isVisible: Boolean) :
			ViewCommand<IprRequestListView>(
					"setNewRequestButtonVisibility",
					AddToEndSingleStrategy::class.java
			) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.setNewRequestButtonVisibility(isVisible)
		}
	}

	inner class SetErrorCommand(val errorText: String?) : ViewCommand<IprRequestListView>(
			"setError",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.setError(errorText)
		}
	}

	inner class InitToolbarCommand() : ViewCommand<IprRequestListView>(
			"initToolbar",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.initToolbar()
		}
	}

	/**
	 * Both the icon resource and the nullable callback are stored, so a replay restores the back
	 * button together with its handler.
	 */
	inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
			ViewCommand<IprRequestListView>(
					"initToolbarBackButton",
					AddToEndSingleStrategy::class.java
			) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.initToolbarBackButton(iconRes, callback)
		}
	}

	inner class ClearMenuCommand() : ViewCommand<IprRequestListView>(
			"clearMenu",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.clearMenu()
		}
	}

	inner class InitMenuCommand(val menuRes: Int) : ViewCommand<IprRequestListView>(
			"initMenu",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.initMenu(menuRes)
		}
	}

	inner class SetTitleCommand(val titleRes: Int) : ViewCommand<IprRequestListView>(
			"setTitle",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.setTitle(titleRes)
		}
	}

	/**
	 * The name differs from SetTitleCommand only to tell the overloads apart. The shared
	 * "setTitle" tag is what makes the two overloads replace each other.
	 */
	inner class SetTitle1Command(val title: String) : ViewCommand<IprRequestListView>(
			"setTitle",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.setTitle(title)
		}
	}

	inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
			ViewCommand<IprRequestListView>(
					"setProgressVisibility",
					AddToEndSingleStrategy::class.java
			) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.setProgressVisibility(isVisible)
		}
	}

	inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<IprRequestListView>(
			"setErrorVisibility",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.setErrorVisibility(isVisible)
		}
	}

	/**
	 * Under one-execution, afterApply removes this command after delivery, so each message reaches
	 * the attached views once.
	 */
	inner class ShowMessageCommand(val message: String) : ViewCommand<IprRequestListView>(
			"showMessage",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.showMessage(message)
		}
	}

	inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
			ViewCommand<IprRequestListView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.initBottomMenuVisibility(isVisible)
		}
	}

	inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
			ViewCommand<IprRequestListView>(
					"showAccentSnackbar",
					OneExecutionStateStrategy::class.java
			) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.showAccentSnackbar(text, isCountdown)
		}
	}

	inner class ShowBottomPopupCommand(val message: String) : ViewCommand<IprRequestListView>(
			"showBottomPopup",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.showBottomPopup(message)
		}
	}

	/**
	 * Navigation is one-execution, so a recreated view does not open the browser again for an
	 * earlier call.
	 */
	inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<IprRequestListView>(
			"navigateToBrowser",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.navigateToBrowser(uri)
		}
	}

	inner class HideKeyboardCommand() : ViewCommand<IprRequestListView>(
			"hideKeyboard",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.hideKeyboard()
		}
	}

	inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<IprRequestListView>(
			"showKeyboard",
			AddToEndSingleStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.showKeyboard(viewId)
		}
	}

	inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<IprRequestListView>(
			"openCustomTabsView",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.openCustomTabsView(url)
		}
	}

	/**
	 * The URL is stored when the command is created and passed unchanged on its single delivery.
	 */
	inner class OpenSignInScreenCommand(val url: String) : ViewCommand<IprRequestListView>(
			"openSignInScreen",
			OneExecutionStateStrategy::class.java
	) {
		override fun apply(mvpView: IprRequestListView) {
			mvpView.openSignInScreen(url)
		}
	}
}
