/*
 * Records every call a presenter makes on IdeasFilterSavedView as a Moxy ViewCommand and forwards
 * it to each attached view, so a view that attaches later can be brought up to date by replaying
 * the stored commands. Each override follows the same order: build a command, pass it to
 * mViewCommands.beforeApply so its strategy can update the stored queue, return early if no view
 * is attached, call the method on every view in mViews, then call afterApply. The inner command
 * classes hold the call's arguments and name a strategy. AddToEndSingleStrategy keeps only the
 * latest command of its class for replay, while OneExecutionStateStrategy keeps a command only
 * until it has been delivered once.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_filter.ideas_filter_saved

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem

/**
 * Implements the view interface itself, so a presenter can call it in place of a real view; the
 * shared state is the inherited command queue mViewCommands and the set of attached views mViews.
 */
class `IdeasFilterSavedView$$State` : MvpViewState<IdeasFilterSavedView>(), IdeasFilterSavedView {
    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        // The command is built even when no view is attached, because storing it is what lets a
        // view that attaches later receive this state.
        val command = SetSaveButtonEnabledCommand(isEnabled)

        // beforeApply runs before the view check, so the queue is updated on every call; under
        // AddToEndSingleStrategy an earlier SetSaveButtonEnabledCommand is dropped, so calling
        // with true and then false while detached leaves only false to replay.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so with no attached view the command simply waits in
        // the queue.
        if (hasNotView()) return

        // Each attached view receives the argument directly; the command object is not used for
        // this live call, only for later replay through its apply method.
        for (view in mViews) {
            view.setSaveButtonEnabled(isEnabled)
        }
        // afterApply lets the strategy act once delivery is done; AddToEndSingleStrategy leaves
        // the command stored, while the one-shot commands further down are removed at this point.
        mViewCommands.afterApply(command)
    }

    override fun setDateFromText(text: String) {
        // The date-from and date-to texts use separate command classes, so setting one never
        // removes the stored value of the other.
        val command = SetDateFromTextCommand(text)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setDateFromText(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun setDateToText(text: String) {
        val command = SetDateToTextCommand(text)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setDateToText(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun setIdeaNameCheckboxState(isChecked: Boolean) {
        // Once delivered, this one-shot command is removed, so a view that attaches afterwards is
        // not given this value again; if no view is attached when it is called, the early return
        // leaves it queued, and it is delivered to the next view that attaches and then dropped.
        val command = SetIdeaNameCheckboxStateCommand(isChecked)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setIdeaNameCheckboxState(isChecked)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the same one-shot handling as the idea name checkbox, and is tracked independently of
     * it.
     */
    override fun setIdeaDescriptionCheckboxState(isChecked: Boolean) {
        val command = SetIdeaDescriptionCheckboxStateCommand(isChecked)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setIdeaDescriptionCheckboxState(isChecked)
        }
        mViewCommands.afterApply(command)
    }

    override fun updateSourceItems(list: List<FilterItem>) {
        // The command stores the same list reference it was given, and a later call replaces this
        // command in the queue, so only the newest list is replayed.
        val command = UpdateSourceItemsCommand(list)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.updateSourceItems(list)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Effect type items have their own command class, so updating them never removes the stored
     * source items list, and the reverse also holds.
     */
    override fun updateEffectTypeItems(list: List<FilterItem>) {
        val command = UpdateEffectTypeItemsCommand(list)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.updateEffectTypeItems(list)
        }
        mViewCommands.afterApply(command)
    }

    override fun setFacility(company: IdNameModel?) {
        // A null company is stored and replayed as null, so clearing the facility is remembered in
        // the same way as setting it.
        val command = SetFacilityCommand(company)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setFacility(company)
        }
        mViewCommands.afterApply(command)
    }

    override fun setWorkshop(company: IdNameModel?) {
        // Facility, workshop and plot each have their own command, and each call moves its command
        // to the end of the queue, so a replayed view receives all three latest values in the
        // order they were last set.
        val command = SetWorkshopCommand(company)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setWorkshop(company)
        }
        mViewCommands.afterApply(command)
    }

    override fun setPlot(company: IdNameModel?) {
        val command = SetPlotCommand(company)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setPlot(company)
        }
        mViewCommands.afterApply(command)
    }

    override fun setChoiceWorkshopButtonEnabled(isEnabled: Boolean) {
        // The workshop and place choice buttons keep their enabled states apart from the save
        // button, and each keeps only its newest value.
        val command = SetChoiceWorkshopButtonEnabledCommand(isEnabled)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setChoiceWorkshopButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    override fun setChoicePlaceButtonEnabled(isEnabled: Boolean) {
        val command = SetChoicePlaceButtonEnabledCommand(isEnabled)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setChoicePlaceButtonEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * From here on, the methods implement members that IdeasFilterSavedView inherits from
     * BaseFragmentView, and they go through the same store-then-forward steps.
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

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        // The stored command holds the callback, so the lambda and anything it captures stay
        // referenced until a newer back-button command replaces it.
        val command = InitToolbarBackButtonCommand(iconRes, callback)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearMenu() {
        // clearMenu and initMenu are separate commands, and each is moved to the end of the queue
        // when called, so replay keeps the order of their latest calls; calling initMenu and then
        // clearMenu replays a cleared menu.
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
        // Both setTitle overloads pass the tag setTitle but build different command classes,
        // SetTitleCommand for the resource form and SetTitle1Command for the string form.
        val command = SetTitle1Command(title)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // Progress and error visibility are stored independently, so replay restores both flags,
        // each with its last value.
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
        // This call is one-shot: two messages sent while detached are both queued, each is shown
        // once when a view attaches, and then both are removed, so a view recreated later does not
        // show them again.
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

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        // Like showMessage, the snackbar text and countdown flag are delivered once and then
        // dropped from the queue.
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
        // Navigation is one-shot, so replaying state to a new view does not open the browser a
        // second time.
        val command = NavigateToBrowserCommand(uri)

        mViewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        // hideKeyboard and showKeyboard are different command classes, so both can sit in the
        // queue and replay in the order they were last called; a newer showKeyboard replaces the
        // earlier viewId.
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
        // The custom tabs and sign-in openings are one-shot like the other navigation calls, so
        // each URL is acted on at most once per queued command.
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
     * Each command class passes its tag and strategy class to ViewCommand; beforeApply and
     * afterApply consult that strategy, and apply is what runs when the stored queue is replayed
     * to a newly attached view.
     */
    inner class SetSaveButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<IdeasFilterSavedView>("setSaveButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setSaveButtonEnabled(isEnabled)
        }
    }

    inner class SetDateFromTextCommand(val text: String) :
        ViewCommand<IdeasFilterSavedView>("setDateFromText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setDateFromText(text)
        }
    }

    inner class SetDateToTextCommand(val text: String) :
        ViewCommand<IdeasFilterSavedView>("setDateToText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setDateToText(text)
        }
    }

    inner class SetIdeaNameCheckboxStateCommand(val isChecked: Boolean) :
        ViewCommand<IdeasFilterSavedView>("setIdeaNameCheckboxState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setIdeaNameCheckboxState(isChecked)
        }
    }

    inner class SetIdeaDescriptionCheckboxStateCommand(val isChecked: Boolean) :
        ViewCommand<IdeasFilterSavedView>("setIdeaDescriptionCheckboxState", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setIdeaDescriptionCheckboxState(isChecked)
        }
    }

    inner class UpdateSourceItemsCommand(val list: List<FilterItem>) :
        ViewCommand<IdeasFilterSavedView>("updateSourceItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.updateSourceItems(list)
        }
    }

    inner class UpdateEffectTypeItemsCommand(val list: List<FilterItem>) :
        ViewCommand<IdeasFilterSavedView>("updateEffectTypeItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.updateEffectTypeItems(list)
        }
    }

    inner class SetFacilityCommand(val company: IdNameModel?) :
        ViewCommand<IdeasFilterSavedView>("setFacility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setFacility(company)
        }
    }

    inner class SetWorkshopCommand(val company: IdNameModel?) :
        ViewCommand<IdeasFilterSavedView>("setWorkshop", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setWorkshop(company)
        }
    }

    inner class SetPlotCommand(val company: IdNameModel?) :
        ViewCommand<IdeasFilterSavedView>("setPlot", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setPlot(company)
        }
    }

    inner class SetChoiceWorkshopButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<IdeasFilterSavedView>("setChoiceWorkshopButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setChoiceWorkshopButtonEnabled(isEnabled)
        }
    }

    inner class SetChoicePlaceButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<IdeasFilterSavedView>("setChoicePlaceButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setChoicePlaceButtonEnabled(isEnabled)
        }
    }

    inner class InitToolbarCommand() :
        ViewCommand<IdeasFilterSavedView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.initToolbar()
        }
    }

    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IdeasFilterSavedView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    inner class ClearMenuCommand() :
        ViewCommand<IdeasFilterSavedView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IdeasFilterSavedView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.initMenu(menuRes)
        }
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IdeasFilterSavedView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setTitle(titleRes)
        }
    }

    inner class SetTitle1Command(val title: String) :
        ViewCommand<IdeasFilterSavedView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setTitle(title)
        }
    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasFilterSavedView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasFilterSavedView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IdeasFilterSavedView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IdeasFilterSavedView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IdeasFilterSavedView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IdeasFilterSavedView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.showBottomPopup(message)
        }
    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IdeasFilterSavedView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    inner class HideKeyboardCommand() :
        ViewCommand<IdeasFilterSavedView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IdeasFilterSavedView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IdeasFilterSavedView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.openCustomTabsView(url)
        }
    }

    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IdeasFilterSavedView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: IdeasFilterSavedView) {
            mvpView.openSignInScreen(url)
        }
    }

}
