/*
 * Records every call the presenter makes on ActsViewPagerView as a command object, forwards it to
 * each attached view, and keeps commands queued so a view that attaches later can be brought up to
 * date. Each override follows the same order: build the command, pass it to
 * mViewCommands.beforeApply so the queue's strategy can file it, stop if no view is attached, call
 * the method on every view in mViews, then pass the command to afterApply. The inner command
 * classes hold the call's arguments and a tag, and apply() repeats the call on a given view. The
 * strategy class given to each command decides how long it stays queued and whether it replaces
 * earlier ones.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter

/**
 * Serves as the view handed to the presenter, so the presenter never needs to know whether a real
 * view is attached.
 */
class `ActsViewPagerView$$State` : MvpViewState<ActsViewPagerView>(), ActsViewPagerView {
  override fun showAppliedFilters(filters: List<ActsFilter>) {
    val command = ShowAppliedFiltersCommand(filters)
    // The command is queued before the view check, so a call made while no view is attached is
    // still kept and replayed once one attaches.
    mViewCommands.beforeApply(command)

    // Returning here skips afterApply, so a one-execution command stays queued until a view
    // attaches and runs it.
    if (hasNotView()) {
      return
    }

    // Every attached view receives the call, not only the most recent one.
    for (view in mViews) {
      view.showAppliedFilters(filters)
    }

    // Lets the strategy act after delivery; with the one-execution strategy this is where the
    // command leaves the queue.
    mViewCommands.afterApply(command)
  }

  override fun initToolbar() {
    val command = InitToolbarCommand()
    mViewCommands.beforeApply(command)

    if (hasNotView()) {
      return
    }

    for (view in mViews) {
      view.initToolbar()
    }

    mViewCommands.afterApply(command)
  }

  /**
   * The nullable callback is stored in the command as is, so it stays referenced for as long as
   * the command remains queued.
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
   * Shares the "setTitle" tag with the Int overload, so the last title set either way is the one
   * replayed.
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
   * Like the other one-shot calls below, a message sent with no view attached waits in the queue
   * and is shown once, on the next attach.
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
   * Uses the add-to-end strategy, so each call is kept rather than replacing the last; three calls
   * made while detached are replayed as three calls in order.
   */
  inner class ShowAppliedFiltersCommand(
    val filters: List<ActsFilter>,
  ) : ViewCommand<ActsViewPagerView>("showAppliedFilters", AddToEndStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.showAppliedFilters(filters)
    }
  }

  /**
   * With add-to-end-single, a new command drops any queued command with the same tag, so only the
   * latest toolbar setup is replayed.
   */
  inner class InitToolbarCommand : ViewCommand<ActsViewPagerView>("initToolbar", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.initToolbar()
    }
  }

  inner class InitToolbarBackButtonCommand(
    val iconRes: Int,
    val callback: (() -> Boolean)?,
  ) : ViewCommand<ActsViewPagerView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.initToolbarBackButton(iconRes, callback)
    }
  }

  inner class ClearMenuCommand : ViewCommand<ActsViewPagerView>("clearMenu", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.clearMenu()
    }
  }

  inner class InitMenuCommand(
    val menuRes: Int,
  ) : ViewCommand<ActsViewPagerView>("initMenu", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.initMenu(menuRes)
    }
  }

  inner class SetTitleCommand(
    val titleRes: Int,
  ) : ViewCommand<ActsViewPagerView>("setTitle", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.setTitle(titleRes)
    }
  }

  /**
   * Has the same tag as SetTitleCommand, so setTitle(R-id) followed by setTitle("Acts") leaves
   * only the String command queued, and the reverse order leaves only the Int one.
   */
  inner class SetTitle1Command(
    val title: String,
  ) : ViewCommand<ActsViewPagerView>("setTitle", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.setTitle(title)
    }
  }

  inner class SetProgressVisibilityCommand(
    val isVisible: Boolean,
  ) : ViewCommand<ActsViewPagerView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.setProgressVisibility(isVisible)
    }
  }

  inner class SetErrorVisibilityCommand(
    val isVisible: Boolean,
  ) : ViewCommand<ActsViewPagerView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.setErrorVisibility(isVisible)
    }
  }

  /**
   * The one-execution strategy keeps this command only until it has been applied once, so a
   * message is not shown again when a view reattaches.
   */
  inner class ShowMessageCommand(
    val message: String,
  ) : ViewCommand<ActsViewPagerView>("showMessage", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.showMessage(message)
    }
  }

  inner class InitBottomMenuVisibilityCommand(
    val isVisible: Boolean,
  ) : ViewCommand<ActsViewPagerView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.initBottomMenuVisibility(isVisible)
    }
  }

  inner class ShowAccentSnackbarCommand(
    val text: String,
    val isCountdown: Boolean,
  ) : ViewCommand<ActsViewPagerView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.showAccentSnackbar(text, isCountdown)
    }
  }

  inner class ShowBottomPopupCommand(
    val message: String,
  ) : ViewCommand<ActsViewPagerView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.showBottomPopup(message)
    }
  }

  inner class NavigateToBrowserCommand(
    val uri: Uri,
  ) : ViewCommand<ActsViewPagerView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.navigateToBrowser(uri)
    }
  }

  /**
   * Hide and show keyboard use different tags, so both can stay queued, and a replay runs them in
   * the order they were called.
   */
  inner class HideKeyboardCommand : ViewCommand<ActsViewPagerView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.hideKeyboard()
    }
  }

  /**
   * viewId is applied as given; nothing here checks that such a view exists.
   */
  inner class ShowKeyboardCommand(
    val viewId: Int,
  ) : ViewCommand<ActsViewPagerView>("showKeyboard", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.showKeyboard(viewId)
    }
  }

  /**
   * A URL opened while no view is attached is opened on the next attach, once.
   */
  inner class OpenCustomTabsViewCommand(
    val url: String,
  ) : ViewCommand<ActsViewPagerView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.openCustomTabsView(url)
    }
  }

  /**
   * The sign-in screen opens only once per call, never on later reattaches.
   */
  inner class OpenSignInScreenCommand(
    val url: String,
  ) : ViewCommand<ActsViewPagerView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: ActsViewPagerView) {
      mvpView.openSignInScreen(url)
    }
  }
}
