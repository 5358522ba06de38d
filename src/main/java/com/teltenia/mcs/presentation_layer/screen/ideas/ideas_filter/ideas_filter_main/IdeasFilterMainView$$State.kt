/*
 * Records each call the presenter makes on the ideas filter screen's view as a ViewCommand and
 * forwards it to the views that are attached, so a view that attaches later or is recreated can be
 * brought back to the same state. Each override follows the same path. It builds a command and
 * lets the command queue apply that command's strategy. It returns early if no view is attached;
 * otherwise it calls the same method on every attached view and then tells the queue the command
 * ran. Commands built with AddToEndSingleStrategy keep only the newest instance of their class and
 * are replayed on reattach. Commands built with OneExecutionStateStrategy wait in the queue until
 * a view runs them once, and are then dropped. The strategy passed to each inner command class
 * matches the annotation on the corresponding IdeasFilterMainView method.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_main

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.FilterIdeas
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.adapter.filter.FilterAdapterItem

// Moxy resolves the view state by the "<View>$$State" class name
class `IdeasFilterMainView$$State` : MvpViewState<IdeasFilterMainView>(), IdeasFilterMainView{

    /**
     * All overrides below repeat this sequence, which is why the order of beforeApply, the view
     * check and afterApply matters. For example, setSaveButtonEnabled(true) followed by
     * setSaveButtonEnabled(false) while no view is attached leaves only the false command in the
     * queue. AddToEndSingleStrategy removes the earlier instance of the same command class, so the
     * next view to attach receives false exactly once.
     */
    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        val command = SetSaveButtonEnabledCommand(isEnabled)
        // beforeApply runs before the view check so the command is recorded even when nothing is
        // attached; this queue is the only place a detached screen's state survives.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. A one-execution command therefore stays queued until
        // some view attaches and runs it. A state command stays stored either way.
        if (hasNotView()) return

        // Every attached view gets the live call, but the command is recorded only once however
        // many views are attached.
        mViews.forEach { it.setSaveButtonEnabled(isEnabled) }

        // afterApply lets the strategy react after the views have run the command. Under
        // AddToEndSingleStrategy the command is kept for replay, while under
        // OneExecutionStateStrategy it is removed here.
        mViewCommands.afterApply(command)
    }

    /**
     * This call is one-shot. A snackbar requested while detached is shown when a view next
     * attaches, and it is not shown again if the view is recreated after that.
     */
    override fun showDeletedFilterSnackbar(filterIdeas: FilterIdeas) {
        val command = ShowDeletedFilterSnackbarCommand(filterIdeas)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showDeletedFilterSnackbar(filterIdeas) }

        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the list object it was given, and a replay passes that same object to the
     * view. Only the newest saved-filters list remains queued.
     */
    override fun setSavedFilters(list: List<FilterAdapterItem>) {
        val command = SetSavedFiltersCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setSavedFilters(list) }

        mViewCommands.afterApply(command)
    }

    override fun setSavedFilterVisibility(isVisible: Boolean) {
        val command = SetSavedFilterVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setSavedFilterVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * The visibility and the text of the show-all button are separate command classes. Each keeps
     * its own latest value, so changing one never drops the other from the queue.
     */
    override fun setSavedFiltersShowAllButtonVisibility(isVisible: Boolean) {
        val command = SetSavedFiltersShowAllButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setSavedFiltersShowAllButtonVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    override fun setSavedFiltersShowAllButtonText(text: String) {
        val command = SetSavedFiltersShowAllButtonTextCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setSavedFiltersShowAllButtonText(text) }

        mViewCommands.afterApply(command)
    }

    /**
     * The name dialog request is one-shot. If it arrives while detached, it opens on the next
     * attach, but a view recreated later does not get it from this state.
     */
    override fun showFilterNameDialog() {
        val command = ShowFilterNameDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showFilterNameDialog() }

        mViewCommands.afterApply(command)
    }

    override fun setApplyButtonEnabled(isEnabled: Boolean) {
        val command = SetApplyButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setApplyButtonEnabled(isEnabled) }

        mViewCommands.afterApply(command)
    }

    /**
     * The from and to date texts are stored independently. Setting only the from text leaves the
     * last to-text command in place for replay.
     */
    override fun setDateFromText(text: String) {
        val command = SetDateFromTextCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setDateFromText(text) }

        mViewCommands.afterApply(command)
    }

    override fun setDateToText(text: String) {
        val command = SetDateToTextCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setDateToText(text) }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the other setters here, the checkbox state is one-shot. A value set while detached is
     * delivered once on attach, and a recreated view is not told the checkbox state again by this
     * class.
     */
    override fun setIdeaNameCheckboxState(isChecked: Boolean) {
        val command = SetIdeaNameCheckboxStateCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setIdeaNameCheckboxState(isChecked) }

        mViewCommands.afterApply(command)
    }

    override fun setIdeaDescriptionCheckboxState(isChecked: Boolean) {
        val command = SetIdeaDescriptionCheckboxStateCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setIdeaDescriptionCheckboxState(isChecked) }

        mViewCommands.afterApply(command)
    }

    /**
     * Source items and effect-type items use different command classes, so each list is replayed
     * with its own latest value.
     */
    override fun updateSourceItems(list: List<FilterItem>) {
        val command = UpdateSourceItemsCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.updateSourceItems(list) }

        mViewCommands.afterApply(command)
    }

    override fun updateEffectTypeItems(list: List<FilterItem>) {
        val command = UpdateEffectTypeItemsCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.updateEffectTypeItems(list) }

        mViewCommands.afterApply(command)
    }

    /**
     * The company argument may be null. The command stores null as given, and a replay passes null
     * to the view, replacing any earlier facility value in the queue.
     */
    override fun setFacility(company: IdNameModel?) {
        val command = SetFacilityCommand(company)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setFacility(company) }

        mViewCommands.afterApply(command)
    }

    override fun setWorkshop(company: IdNameModel?) {
        val command = SetWorkshopCommand(company)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setWorkshop(company) }

        mViewCommands.afterApply(command)
    }

    override fun setPlot(company: IdNameModel?) {
        val command = SetPlotCommand(company)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setPlot(company) }

        mViewCommands.afterApply(command)
    }

    /**
     * The workshop and place choice buttons keep separate enabled flags in the queue, each
     * replayed with the value from its last call.
     */
    override fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean) {
        val command = SetChoiceWorkshopButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setChoiceWorkshopButtonEnabled(isEnabled) }

        mViewCommands.afterApply(command)
    }

    override fun setChoicePlaceButtonEnabled(isEnabled: Boolean) {
        val command = SetChoicePlaceButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setChoicePlaceButtonEnabled(isEnabled) }

        mViewCommands.afterApply(command)
    }

    /**
     * initToolbar and the methods after it override members IdeasFilterMainView takes from
     * BaseFragmentView, and the command classes that record them name the strategies they use.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbar() }

        mViewCommands.afterApply(command)
    }

    /**
     * The callback, which may be null, is held inside the command together with iconRes. It stays
     * referenced for as long as the command is queued, so that the back button can be set up again
     * on replay.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are different classes, so both can be queued at once.
     * They are replayed in the order of their most recent calls, not necessarily clear first.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.clearMenu() }

        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initMenu(menuRes) }

        mViewCommands.afterApply(command)
    }

    /**
     * The two setTitle overloads map to SetTitleCommand and SetTitle1Command. Deduplication works
     * by command class, so one resource-title command and one string-title command can be queued
     * at the same time. For example, after setTitle(res) and then setTitle("A"), replay applies
     * res and then "A", so "A" is what remains shown. Calling them in the reverse order leaves res
     * on top, because re-adding a command moves it to the end of the queue.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(titleRes) }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setTitle(title) }

        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility are stored separately. A view that reattaches gets the last
     * value of each, even if both were left true.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setProgressVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.setErrorVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    /**
     * Messages, the accent snackbar and the bottom popup are one-shot. Each call queued while
     * detached is delivered once, in call order, on the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showMessage(message) }

        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.initBottomMenuVisibility(isVisible) }

        mViewCommands.afterApply(command)
    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showBottomPopup(message) }

        mViewCommands.afterApply(command)
    }

    /**
     * Navigation calls are one-shot so that a recreated view does not open the browser again when
     * it replays the queue.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.navigateToBrowser(uri) }

        mViewCommands.afterApply(command)
    }

    /**
     * HideKeyboardCommand and ShowKeyboardCommand are distinct classes. Each keeps its latest
     * entry, and both may be replayed, in the order they were last called.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.hideKeyboard() }

        mViewCommands.afterApply(command)
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.showKeyboard(viewId) }

        mViewCommands.afterApply(command)
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openCustomTabsView(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * Opening the sign-in screen is one-shot. The url passed here reaches the view exactly once,
     * on this call if a view is attached or on the next attach if not.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        mViews.forEach { it.openSignInScreen(url) }

        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command stores the call's arguments and reissues that same call in apply. The
     * first constructor argument is the tag string, and the second is the strategy that
     * beforeApply and afterApply consult.
     */
    inner class SetSaveButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<IdeasFilterMainView>("setSaveButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setSaveButtonEnabled(isEnabled)
        }
    }

    inner class ShowDeletedFilterSnackbarCommand(val filterIdeas: FilterIdeas) : ViewCommand<IdeasFilterMainView>("showDeletedFilterSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.showDeletedFilterSnackbar(filterIdeas)
        }
    }

    inner class SetSavedFiltersCommand(val list: List<FilterAdapterItem>) : ViewCommand<IdeasFilterMainView>("setSavedFilters", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setSavedFilters(list)
        }
    }

    inner class SetSavedFilterVisibilityCommand(val isVisible: Boolean) : ViewCommand<IdeasFilterMainView>("setSavedFilterVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setSavedFilterVisibility(isVisible)
        }
    }

    inner class SetSavedFiltersShowAllButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<IdeasFilterMainView>("setSavedFiltersShowAllButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setSavedFiltersShowAllButtonVisibility(isVisible)
        }
    }

    inner class SetSavedFiltersShowAllButtonTextCommand(val text: String) : ViewCommand<IdeasFilterMainView>("setSavedFiltersShowAllButtonText", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setSavedFiltersShowAllButtonText(text)
        }
    }

    inner class ShowFilterNameDialogCommand : ViewCommand<IdeasFilterMainView>("showFilterNameDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.showFilterNameDialog()
        }
    }

    inner class SetApplyButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<IdeasFilterMainView>("setApplyButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setApplyButtonEnabled(isEnabled)
        }
    }

    inner class SetDateFromTextCommand(val text: String) : ViewCommand<IdeasFilterMainView>("setDateFromText", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setDateFromText(text)
        }
    }

    inner class SetDateToTextCommand(val text: String) : ViewCommand<IdeasFilterMainView>("setDateToText", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setDateToText(text)
        }
    }

    /**
     * The strategy here matches the OneExecutionStateStrategy annotation on
     * setIdeaNameCheckboxState, so the command is dropped after it runs once.
     */
    inner class SetIdeaNameCheckboxStateCommand(val isChecked: Boolean) : ViewCommand<IdeasFilterMainView>("setIdeaNameCheckboxState", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setIdeaNameCheckboxState(isChecked)
        }
    }

    inner class SetIdeaDescriptionCheckboxStateCommand(val isChecked: Boolean) : ViewCommand<IdeasFilterMainView>("setIdeaDescriptionCheckboxState", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setIdeaDescriptionCheckboxState(isChecked)
        }
    }

    inner class UpdateSourceItemsCommand(val list: List<FilterItem>) : ViewCommand<IdeasFilterMainView>("updateSourceItems", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.updateSourceItems(list)
        }
    }

    inner class UpdateEffectTypeItemsCommand(val list: List<FilterItem>) : ViewCommand<IdeasFilterMainView>("updateEffectTypeItems", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.updateEffectTypeItems(list)
        }
    }

    /**
     * The nullable company field is forwarded unchanged, so a queued null clears the facility on
     * replay just as the live call does.
     */
    inner class SetFacilityCommand(val company: IdNameModel?) : ViewCommand<IdeasFilterMainView>("setFacility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setFacility(company)
        }
    }

    inner class SetWorkshopCommand(val company: IdNameModel?) : ViewCommand<IdeasFilterMainView>("setWorkshop", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setWorkshop(company)
        }
    }

    inner class SetPlotCommand(val company: IdNameModel?) : ViewCommand<IdeasFilterMainView>("setPlot", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setPlot(company)
        }
    }

    inner class SetChoiceWorkshopButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<IdeasFilterMainView>("setChoiceWorkshopButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setChoiceWorkshopButtonEnabled(isEnabled)
        }
    }

    inner class SetChoicePlaceButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<IdeasFilterMainView>("setChoicePlaceButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setChoicePlaceButtonEnabled(isEnabled)
        }
    }

    inner class InitToolbarCommand : ViewCommand<IdeasFilterMainView>("initToolbar", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Both the icon resource and the optional callback are fields of the command, so the back
     * button is rebuilt with the same handler each time the command is applied.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<IdeasFilterMainView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand : ViewCommand<IdeasFilterMainView>("clearMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<IdeasFilterMainView>("initMenu", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<IdeasFilterMainView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * This command shares the "setTitle" tag with SetTitleCommand but is a separate class, which
     * is what lets the two overloads coexist in the queue.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<IdeasFilterMainView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<IdeasFilterMainView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<IdeasFilterMainView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<IdeasFilterMainView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<IdeasFilterMainView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<IdeasFilterMainView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<IdeasFilterMainView>("showBottomPopup", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<IdeasFilterMainView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * The command has no arguments; its apply only re-runs hideKeyboard on the view it is given.
     */
    inner class HideKeyboardCommand : ViewCommand<IdeasFilterMainView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * viewId is kept so that a replay asks the view to focus the same view id as the original
     * call.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<IdeasFilterMainView>("showKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<IdeasFilterMainView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Like the other navigation commands, this one uses OneExecutionStateStrategy and keeps the
     * url only until a view has applied it once.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<IdeasFilterMainView>("openSignInScreen", OneExecutionStateStrategy::class.java) {

        override fun apply(mvpView: IdeasFilterMainView) {
            mvpView.openSignInScreen(url)
        }
    }
}
