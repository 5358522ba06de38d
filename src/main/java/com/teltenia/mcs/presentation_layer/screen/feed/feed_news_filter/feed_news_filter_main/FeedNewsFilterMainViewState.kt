/*
 * Records every FeedNewsFilterMainView call, including those inherited from BaseFragmentView, so a
 * presenter can drive the view whether or not one is attached. Each method wraps its arguments in
 * a command and lets the command's strategy update the shared queue in mViewCommands. If any views
 * are attached, it calls the same method on each one and then lets the strategy finish.
 * AddToEndSingleStrategy commands stay queued, keeping only the latest command of their type, so a
 * view that attaches later is brought up to date. OneExecutionStateStrategy commands leave the
 * queue once they have run on a view.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_news_filter.feed_news_filter_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.FilterNews
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapterItem

// Moxy finds this view state by its "$$State" name.
class `FeedNewsFilterMainView$$State` : MvpViewState<FeedNewsFilterMainView>(),
  FeedNewsFilterMainView {
  /**
   * beforeApply runs before the attached check, so the command is recorded even with no view.
   * Because it replaces any queued SetSaveButtonEnabledCommand, calls with true and then false
   * leave only false to replay.
   */
  override fun setSaveButtonEnabled(isEnabled: Boolean) {
    val command = SetSaveButtonEnabledCommand(isEnabled)
    mViewCommands.beforeApply(command)
    // With no view attached the method returns here and skips afterApply, so the command stays
    // queued until a view attaches.
    if(hasNotView()) return
    // Every attached view receives the same arguments.
    for(view in mViews)
    {
      view.setSaveButtonEnabled(isEnabled)
    }
    // afterApply lets the strategy keep or drop the command now that it has run. This strategy
    // keeps it, for views that attach later.
    mViewCommands.afterApply(command)
  }

  /**
   * This is one-shot. With no view attached, the early return skips afterApply, so the command
   * waits in the queue, runs on the next view that attaches, and is then removed.
   */
  override fun showDeletedFilterSnackbar(filterNews: FilterNews) {
    val command = ShowDeletedFilterSnackbarCommand(filterNews)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.showDeletedFilterSnackbar(filterNews)
    }
    // OneExecutionStateStrategy removes the command here, so a view attached afterwards does not
    // show the snackbar again.
    mViewCommands.afterApply(command)
  }

  /**
   * The command holds the same list reference it was given. A later call replaces the queued
   * command, so only the last list is replayed.
   */
  override fun setSavedFilters(list: List<FilterAdapterItem>) {
    val command = SetSavedFiltersCommand(list)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setSavedFilters(list)
    }
    mViewCommands.afterApply(command)
  }

  override fun setSavedFilterVisibility(isVisible: Boolean) {
    val command = SetSavedFilterVisibilityCommand(isVisible)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setSavedFilterVisibility(isVisible)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * The visibility and the text of the show-all button are separate command types, so each keeps
   * its own latest value independently.
   */
  override fun setSavedFiltersShowAllButtonVisibility(isVisible: Boolean) {
    val command = SetSavedFiltersShowAllButtonVisibilityCommand(isVisible)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setSavedFiltersShowAllButtonVisibility(isVisible)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Calling this twice before a view attaches leaves only the second text queued.
   */
  override fun setSavedFiltersShowAllButtonText(text: String) {
    val command = SetSavedFiltersShowAllButtonTextCommand(text)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setSavedFiltersShowAllButtonText(text)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * There are no arguments to carry. Because this is one-shot, each call queues its own command
   * until a view runs it.
   */
  override fun showFilterNameDialog() {
    val command = ShowFilterNameDialogCommand()
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.showFilterNameDialog()
    }
    mViewCommands.afterApply(command)
  }

  override fun setApplyButtonEnabled(isEnabled: Boolean) {
    val command = SetApplyButtonEnabledCommand(isEnabled)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setApplyButtonEnabled(isEnabled)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * A null text is stored in the command and passed unchanged to the current views and to any view
   * that receives it on replay.
   */
  override fun setDateFromText(text: String?) {
    val command = SetDateFromTextCommand(text)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setDateFromText(text)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * This mirrors setDateFromText, but under its own command type, so the two date texts never
   * replace each other in the queue.
   */
  override fun setDateToText(text: String?) {
    val command = SetDateToTextCommand(text)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setDateToText(text)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Rubric and vacancy items use separate command types, so each keeps its own latest list for
   * replay.
   */
  override fun updateRubricItems(list: List<FilterItem>) {
    val command = UpdateRubricItemsCommand(list)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.updateRubricItems(list)
    }
    mViewCommands.afterApply(command)
  }

  override fun updateVacancyItems(list: List<FilterItem>) {
    val command = UpdateVacancyItemsCommand(list)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.updateVacancyItems(list)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * This is one-shot like the blog and appointment checkboxes. Once run on a view, the checked
   * state leaves the queue.
   */
  override fun setCommunityCheckboxState(isChecked: Boolean) {
    val command = SetCommunityCheckboxStateCommand(isChecked)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setCommunityCheckboxState(isChecked)
    }
    mViewCommands.afterApply(command)
  }

  override fun setBlogCheckboxState(isChecked: Boolean) {
    val command = SetBlogCheckboxStateCommand(isChecked)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setBlogCheckboxState(isChecked)
    }
    mViewCommands.afterApply(command)
  }

  override fun setAppointmentCheckboxState(isChecked: Boolean) {
    val command = SetAppointmentCheckboxStateCommand(isChecked)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setAppointmentCheckboxState(isChecked)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * From here on the methods come from BaseFragmentView. Their strategies are set by the command
   * classes further down, not by this interface.
   */
  override fun initToolbar() {
    val command = InitToolbarCommand()
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.initToolbar()
    }
    mViewCommands.afterApply(command)
  }

  /**
   * The callback lambda is kept by the queued command, so it stays referenced while queued and is
   * handed again to any view on replay.
   */
  override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
    val command = InitToolbarBackButtonCommand(iconRes, callback)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.initToolbarBackButton(iconRes, callback)
    }
    mViewCommands.afterApply(command)
  }

  override fun clearMenu() {
    val command = ClearMenuCommand()
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.clearMenu()
    }
    mViewCommands.afterApply(command)
  }

  override fun initMenu(menuRes: Int) {
    val command = InitMenuCommand(menuRes)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.initMenu(menuRes)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Both setTitle overloads queue under the name "setTitle", but through different classes:
   * SetTitleCommand for a resource id and SetTitle1Command for a string.
   */
  override fun setTitle(titleRes: Int) {
    val command = SetTitleCommand(titleRes)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setTitle(titleRes)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Because the class differs from SetTitleCommand, a string title does not displace a queued
   * resource-id title. Both can stay queued, in the order of their latest calls.
   */
  override fun setTitle(title: String) {
    val command = SetTitle1Command(title)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setTitle(title)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * The progress and error visibilities are separate command types, so the last value of each is
   * replayed independently.
   */
  override fun setProgressVisibility(isVisible: Boolean) {
    val command = SetProgressVisibilityCommand(isVisible)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setProgressVisibility(isVisible)
    }
    mViewCommands.afterApply(command)
  }

  override fun setErrorVisibility(isVisible: Boolean) {
    val command = SetErrorVisibilityCommand(isVisible)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.setErrorVisibility(isVisible)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * This is one-shot: a message sent while no view is attached is shown once on the next view,
   * then dropped.
   */
  override fun showMessage(message: String) {
    val command = ShowMessageCommand(message)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.showMessage(message)
    }
    mViewCommands.afterApply(command)
  }

  override fun initBottomMenuVisibility(isVisible: Boolean) {
    val command = InitBottomMenuVisibilityCommand(isVisible)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.initBottomMenuVisibility(isVisible)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Both arguments travel in one command. Being one-shot, an accent snackbar is never replayed
   * after it has run.
   */
  override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
    val command = ShowAccentSnackbarCommand(text, isCountdown)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.showAccentSnackbar(text, isCountdown)
    }
    mViewCommands.afterApply(command)
  }

  override fun showBottomPopup(message: String) {
    val command = ShowBottomPopupCommand(message)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.showBottomPopup(message)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * This is one-shot, so recreating the view does not launch the browser a second time once the
   * call has run.
   */
  override fun navigateToBrowser(uri: Uri) {
    val command = NavigateToBrowserCommand(uri)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.navigateToBrowser(uri)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Keyboard commands use AddToEndSingleStrategy, so they are replayed on reattach. After
   * hideKeyboard, showKeyboard(5) and hideKeyboard again, the queue holds showKeyboard(5) followed
   * by hideKeyboard.
   */
  override fun hideKeyboard() {
    val command = HideKeyboardCommand()
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.hideKeyboard()
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Only the last viewId is kept queued, because a new call replaces the earlier
   * ShowKeyboardCommand.
   */
  override fun showKeyboard(viewId: Int) {
    val command = ShowKeyboardCommand(viewId)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.showKeyboard(viewId)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * This is one-shot, like openSignInScreen below: the URL is opened at most once per call.
   */
  override fun openCustomTabsView(url: String) {
    val command = OpenCustomTabsViewCommand(url)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.openCustomTabsView(url)
    }
    mViewCommands.afterApply(command)
  }

  override fun openSignInScreen(url: String) {
    val command = OpenSignInScreenCommand(url)
    mViewCommands.beforeApply(command)
    if(hasNotView()) return
    for(view in mViews)
    {
      view.openSignInScreen(url)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Each command class holds one call's arguments plus a name and strategy for ViewCommand. Its
   * apply method repeats the call on a given view, which is how replay reaches views that attach
   * later.
   */
  inner class SetSaveButtonEnabledCommand(
    val isEnabled: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setSaveButtonEnabled", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setSaveButtonEnabled(isEnabled)
    }
  }

  /**
   * This keeps the FilterNews until a view has shown the snackbar, after which the strategy
   * removes the command.
   */
  inner class ShowDeletedFilterSnackbarCommand(
    val filterNews: FilterNews
  ) : ViewCommand<FeedNewsFilterMainView>("showDeletedFilterSnackbar",
    OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.showDeletedFilterSnackbar(filterNews)
    }
  }

  /**
   * The list stays referenced by this command for as long as it is the latest queued
   * setSavedFilters call.
   */
  inner class SetSavedFiltersCommand(
    val list: List<FilterAdapterItem>
  ) : ViewCommand<FeedNewsFilterMainView>("setSavedFilters", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setSavedFilters(list)
    }
  }

  inner class SetSavedFilterVisibilityCommand(
    val isVisible: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setSavedFilterVisibility", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setSavedFilterVisibility(isVisible)
    }
  }

  inner class SetSavedFiltersShowAllButtonVisibilityCommand(
    val isVisible: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setSavedFiltersShowAllButtonVisibility",
      AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setSavedFiltersShowAllButtonVisibility(isVisible)
    }
  }

  inner class SetSavedFiltersShowAllButtonTextCommand(
    val text: String
  ) : ViewCommand<FeedNewsFilterMainView>("setSavedFiltersShowAllButtonText",
      AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setSavedFiltersShowAllButtonText(text)
    }
  }

  /**
   * This has no fields, so every instance applies the same call.
   */
  inner class ShowFilterNameDialogCommand : ViewCommand<FeedNewsFilterMainView>("showFilterNameDialog",
      OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.showFilterNameDialog()
    }
  }

  /**
   * Queued under its own type, so the apply button's state is replayed independently of the save
   * button's.
   */
  inner class SetApplyButtonEnabledCommand(
    val isEnabled: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setApplyButtonEnabled", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setApplyButtonEnabled(isEnabled)
    }
  }

  /**
   * The text may be null, and apply forwards it without a check.
   */
  inner class SetDateFromTextCommand(
    val text: String?
  ) : ViewCommand<FeedNewsFilterMainView>("setDateFromText", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setDateFromText(text)
    }
  }

  inner class SetDateToTextCommand(
    val text: String?
  ) : ViewCommand<FeedNewsFilterMainView>("setDateToText", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setDateToText(text)
    }
  }

  /**
   * This replays the latest rubric list as a whole rather than applying changes item by item.
   */
  inner class UpdateRubricItemsCommand(
    val list: List<FilterItem>
  ) : ViewCommand<FeedNewsFilterMainView>("updateRubricItems", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.updateRubricItems(list)
    }
  }

  inner class UpdateVacancyItemsCommand(
    val list: List<FilterItem>
  ) : ViewCommand<FeedNewsFilterMainView>("updateVacancyItems", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.updateVacancyItems(list)
    }
  }

  /**
   * This class and the next two pass OneExecutionStateStrategy, matching the interface annotations
   * for the checkboxes.
   */
  inner class SetCommunityCheckboxStateCommand(
    val isChecked: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setCommunityCheckboxState",
    OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setCommunityCheckboxState(isChecked)
    }
  }

  inner class SetBlogCheckboxStateCommand(
    val isChecked: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setBlogCheckboxState", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setBlogCheckboxState(isChecked)
    }
  }

  inner class SetAppointmentCheckboxStateCommand(
    val isChecked: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setAppointmentCheckboxState",
    OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setAppointmentCheckboxState(isChecked)
    }
  }

  /**
   * Because it is kept queued, toolbar setup is replayed on every newly attached view.
   */
  inner class InitToolbarCommand : ViewCommand<FeedNewsFilterMainView>("initToolbar",
      AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.initToolbar()
    }
  }

  /**
   * Both the icon resource and the optional callback are replayed together, so a view always gets
   * them as one pair.
   */
  inner class InitToolbarBackButtonCommand(
    val iconRes: Int,
    val callback: (() -> Boolean)?
  ) : ViewCommand<FeedNewsFilterMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.initToolbarBackButton(iconRes, callback)
    }
  }

  /**
   * clearMenu and initMenu are separate command types, so both may stay queued and replay in the
   * order of their latest calls.
   */
  inner class ClearMenuCommand : ViewCommand<FeedNewsFilterMainView>("clearMenu",
      AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.clearMenu()
    }
  }

  inner class InitMenuCommand(
    val menuRes: Int
  ) : ViewCommand<FeedNewsFilterMainView>("initMenu", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.initMenu(menuRes)
    }
  }

  /**
   * This carries a resource id, while SetTitle1Command carries the text form. Only the name string
   * is shared.
   */
  inner class SetTitleCommand(
    val titleRes: Int
  ) : ViewCommand<FeedNewsFilterMainView>("setTitle", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setTitle(titleRes)
    }
  }

  inner class SetTitle1Command(
    val title: String
  ) : ViewCommand<FeedNewsFilterMainView>("setTitle", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setTitle(title)
    }
  }

  /**
   * Keeping only the latest value means a view that attaches after loading has finished is
   * replayed false rather than a stale true.
   */
  inner class SetProgressVisibilityCommand(
    val isVisible: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setProgressVisibility(isVisible)
    }
  }

  inner class SetErrorVisibilityCommand(
    val isVisible: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.setErrorVisibility(isVisible)
    }
  }

  /**
   * This is removed from the queue after its single run on a view.
   */
  inner class ShowMessageCommand(
    val message: String
  ) : ViewCommand<FeedNewsFilterMainView>("showMessage", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.showMessage(message)
    }
  }

  /**
   * This bottom-menu visibility is kept queued and reapplied to each view that attaches.
   */
  inner class InitBottomMenuVisibilityCommand(
    val isVisible: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.initBottomMenuVisibility(isVisible)
    }
  }

  inner class ShowAccentSnackbarCommand(
    val text: String,
    val isCountdown: Boolean
  ) : ViewCommand<FeedNewsFilterMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.showAccentSnackbar(text, isCountdown)
    }
  }

  inner class ShowBottomPopupCommand(
    val message: String
  ) : ViewCommand<FeedNewsFilterMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.showBottomPopup(message)
    }
  }

  /**
   * The Uri is held only until the command has run once.
   */
  inner class NavigateToBrowserCommand(
    val uri: Uri
  ) : ViewCommand<FeedNewsFilterMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.navigateToBrowser(uri)
    }
  }

  /**
   * Unlike the one-shot navigation commands, hiding the keyboard is repeated on each newly
   * attached view.
   */
  inner class HideKeyboardCommand : ViewCommand<FeedNewsFilterMainView>("hideKeyboard",
      AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.hideKeyboard()
    }
  }

  inner class ShowKeyboardCommand(
    val viewId: Int
  ) : ViewCommand<FeedNewsFilterMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.showKeyboard(viewId)
    }
  }

  /**
   * This holds the URL string until a view opens it once.
   */
  inner class OpenCustomTabsViewCommand(
    val url: String
  ) : ViewCommand<FeedNewsFilterMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.openCustomTabsView(url)
    }
  }

  /**
   * This holds the URL until a view runs it once, after which the command is removed from the
   * queue.
   */
  inner class OpenSignInScreenCommand(
    val url: String
  ) : ViewCommand<FeedNewsFilterMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: FeedNewsFilterMainView) {
      mvpView.openSignInScreen(url)
    }
  }
}
