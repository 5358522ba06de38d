/*
 * Moxy view state for the new-request screen: each view call is wrapped in a command object,
 * queued, and forwarded to every attached view. Each method follows the same order. It builds the
 * command, passes it to mViewCommands.beforeApply, and returns early if no view is attached.
 * Otherwise it calls each view and then afterApply. Because queuing happens before the attachment
 * check, calls made while no view is attached are kept, and a view that attaches later receives
 * them through the command's apply. AddToEndSingleStrategy commands stay queued for replay, while
 * OneExecutionStateStrategy commands are dropped once they have run.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_create_new

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.ppe.PPEItem
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialogCalendar
import com.teltenia.mcs.presentation_layer.dialog.StringPickerDialog

// Moxy resolves the view state class by this exact name
class `IprRequestCreateNewView$$State` : MvpViewState<IprRequestCreateNewView>(), IprRequestCreateNewView {

    /**
     * apply calls the same view method again with the stored list. This is the path Moxy uses to
     * bring a newly attached view up to date without the presenter calling again.
     */
    inner class UpdatePpeItemsListCommand(val list: List<PPEItem>) :
        ViewCommand<IprRequestCreateNewView>("updatePpeItemsList", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.updatePpeItemsList(list)
            }
        }

    override fun updatePpeItemsList(list: List<PPEItem>) {
        val command = UpdatePpeItemsListCommand(list)
        // The command is queued before the attachment check so the list is not lost when no view
        // is attached yet. Under AddToEndSingleStrategy, a newer call displaces the earlier queued
        // command of this kind.
        mViewCommands.beforeApply(command)

        // With no view attached, the method stops here. The command waits in the queue, and
        // afterApply is not reached.
        if (hasNotView()) return

        // mViews may hold more than one view. Each one is called directly here, not through the
        // command.
        for (view in mViews) view.updatePpeItemsList(list)
        // afterApply runs only after every attached view has been updated. For this strategy, the
        // command stays queued for later attaches.
        mViewCommands.afterApply(command)
    }

    inner class SetDesiredDateConfigCommand(val config: DatePickerDialogCalendar.DialogConfig) :
        ViewCommand<IprRequestCreateNewView>("setDesiredDateConfig", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.setDesiredDateConfig(config)
            }
        }

    override fun setDesiredDateConfig(config: DatePickerDialogCalendar.DialogConfig) {
        val command = SetDesiredDateConfigCommand(config)
        // The date-picker config is kept for replay, so a view that attaches again gets its picker
        // set up without the presenter sending the config again.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setDesiredDateConfig(config)
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command. If no view is attached, it waits in the queue, shows the dialog on the
     * next attach, and is then removed.
     */
    inner class ShowDesiredTimePickerDialogCommand(val config: StringPickerDialog.DialogConfig) :
        ViewCommand<IprRequestCreateNewView>("showDesiredTimePickerDialog", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.showDesiredTimePickerDialog(config)
            }
        }

    override fun showDesiredTimePickerDialog(config: StringPickerDialog.DialogConfig) {
        val command = ShowDesiredTimePickerDialogCommand(config)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showDesiredTimePickerDialog(config)
        // For this strategy, afterApply removes the command, so the time picker is not reopened
        // when a view attaches again.
        mViewCommands.afterApply(command)

    }

    /**
     * text may be null. It is passed unchanged to every view and to any replay, and the view
     * decides how null is displayed.
     */
    inner class UpdateDesiredDateViewCommand(val text: String?) :
        ViewCommand<IprRequestCreateNewView>("updateDesiredDateView", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.updateDesiredDateView(text)
            }
        }

    override fun updateDesiredDateView(text: String?) {
        val command = UpdateDesiredDateViewCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.updateDesiredDateView(text)
        mViewCommands.afterApply(command)
    }

    inner class UpdateDesiredTimeViewCommand(val text: String) :
        ViewCommand<IprRequestCreateNewView>("updateDesiredTimeView", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.updateDesiredTimeView(text)
            }
        }

    /**
     * Unlike the date label, the time label text cannot be null.
     */
    override fun updateDesiredTimeView(text: String) {
        val command = UpdateDesiredTimeViewCommand(text)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.updateDesiredTimeView(text)
        mViewCommands.afterApply(command)
    }

    inner class SetButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<IprRequestCreateNewView>("setButtonEnabled", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.setButtonEnabled(isEnabled)
            }
        }

    /**
     * Only the latest enabled state is replayed, so a re-attached view shows the button as the
     * presenter last set it.
     */
    override fun setButtonEnabled(isEnabled: Boolean) {
        val command = SetButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setButtonEnabled(isEnabled)
        mViewCommands.afterApply(command)
    }

    /**
     * From here on, the commands forward BaseFragmentView methods. They keep the same
     * queue-then-dispatch order, each with the strategy named in its constructor.
     */
    inner class InitToolbarCommand :
        ViewCommand<IprRequestCreateNewView>("initToolbar", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.initToolbar()
            }
        }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbar()
        mViewCommands.afterApply(command)
    }

    /**
     * The command stores the callback lambda itself, which may be null. Replay gives the same
     * lambda to later views, so anything it captures stays reachable while the command is queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<IprRequestCreateNewView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.initToolbarBackButton(iconRes, callback)
            }
        }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initToolbarBackButton(iconRes, callback)
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate queued commands. On replay they are applied in queue
     * order, so the order in which the presenter last called them decides the menu's final state.
     */
    inner class ClearMenuCommand :
        ViewCommand<IprRequestCreateNewView>("clearMenu", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.clearMenu()
            }
        }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.clearMenu()
        mViewCommands.afterApply(command)
    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<IprRequestCreateNewView>("initMenu", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.initMenu(menuRes)
            }
        }

    /**
     * menuRes is passed as-is. Replay hands the same resource id to each newly attached view.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initMenu(menuRes)
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<IprRequestCreateNewView>("setTitle", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.setTitle(titleRes)
            }
        }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(titleRes)
        mViewCommands.afterApply(command)
    }

    /**
     * This second setTitle overload is named SetTitle1Command to keep it apart from the Int
     * version. Both pass the same "setTitle" string to ViewCommand.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<IprRequestCreateNewView>("setTitle", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.setTitle(title)
            }
        }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setTitle(title)
        mViewCommands.afterApply(command)
    }

    /**
     * The progress indicator's last visibility is replayed, so a view attaching mid-load still
     * shows it.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IprRequestCreateNewView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.setProgressVisibility(isVisible)
            }
        }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setProgressVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IprRequestCreateNewView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.setErrorVisibility(isVisible)
            }
        }

    /**
     * Error visibility is replayed the same way, so an attaching view shows the last state the
     * presenter set.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.setErrorVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * Messages are one-shot, so the same message does not appear again when a view re-attaches.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<IprRequestCreateNewView>("showMessage", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.showMessage(message)
            }
        }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showMessage(message)
        mViewCommands.afterApply(command)
    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<IprRequestCreateNewView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.initBottomMenuVisibility(isVisible)
            }
        }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.initBottomMenuVisibility(isVisible)
        mViewCommands.afterApply(command)
    }

    /**
     * text and isCountdown travel in one command, so a delayed delivery shows the snackbar with
     * the flag it was requested with.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<IprRequestCreateNewView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.showAccentSnackbar(text, isCountdown)
            }
        }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showAccentSnackbar(text, isCountdown)
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot popup. If it is requested while no view is attached, it appears once on the next
     * attach.
     */
    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<IprRequestCreateNewView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.showBottomPopup(message)
            }
        }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showBottomPopup(message)
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot. The Uri is handed to a view once and is not opened again on later
     * attaches.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<IprRequestCreateNewView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.navigateToBrowser(uri)
            }
        }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.navigateToBrowser(uri)
        mViewCommands.afterApply(command)
    }

    /**
     * Unlike the navigation commands, the keyboard commands use AddToEndSingleStrategy. A queued
     * hide or show is therefore applied again when a view attaches.
     */
    inner class HideKeyboardCommand :
        ViewCommand<IprRequestCreateNewView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.hideKeyboard()
            }
        }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.hideKeyboard()
        mViewCommands.afterApply(command)
    }

    /**
     * viewId is stored as-is and given unchanged to each view that receives the command, including
     * on replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<IprRequestCreateNewView>("showKeyboard", AddToEndSingleStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.showKeyboard(viewId)
            }
        }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.showKeyboard(viewId)
        mViewCommands.afterApply(command)
    }

    /**
     * The url is opened once. A queued request runs on the next attach and is then removed.
     */
    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<IprRequestCreateNewView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.openCustomTabsView(url)
            }
        }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openCustomTabsView(url)
        mViewCommands.afterApply(command)
    }

    /**
     * The sign-in screen is also one-shot, so it is not reopened when a view attaches again.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<IprRequestCreateNewView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
            override fun apply(mvpView: IprRequestCreateNewView) {
                mvpView.openSignInScreen(url)
            }
        }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) view.openSignInScreen(url)
        // afterApply drops this one-shot command from the queue once every attached view has been
        // called.
        mViewCommands.afterApply(command)
    }
}
