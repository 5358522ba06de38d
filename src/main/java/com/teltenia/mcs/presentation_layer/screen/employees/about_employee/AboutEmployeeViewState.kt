/*
 * Receives every AboutEmployeeView call on behalf of the attached views. Each call is wrapped in a
 * command object, handed to the command queue inherited from MvpViewState, and then forwarded to
 * all views in mViews. The command's strategy decides what a view attaching later gets:
 * AddToEndSingleStrategy keeps only the newest command per tag, and OneExecutionStateStrategy
 * keeps a command only until it has been delivered once. Every method runs the same sequence of
 * beforeApply, delivery and afterApply. The inner command classes hold the arguments so that apply
 * can repeat the call on a late view.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.about_employee

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.entity.Employee

// Records each view call as a command so it can be replayed to views attached later.
class `AboutEmployeeView$$State`() : MvpViewState<AboutEmployeeView>(),
    AboutEmployeeView {
    override fun updateView(employee: Employee) {

        // The command keeps the same Employee reference, not a copy, and a later attach replays
        // the call with that reference.
        val command: ViewCommand<AboutEmployeeView> =
            UpdateViewCommand(employee)
        // beforeApply must come first. With AddToEndSingleStrategy it drops any earlier updateView
        // command and appends this one, so the queue holds at most one of them even when no view
        // is attached.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here and skips afterApply, which leaves the
        // command queued for replay once a view attaches.
        if (hasNotView()) return
        // Every attached view receives the call, in the iteration order of mViews.
        for (view in mViews) {
            view.updateView(
                employee
            )
        }
        // For AddToEndSingleStrategy the command stays queued after this, so a view attached later
        // is restored to the latest employee.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest call is kept and replayed to a view attached later.
     */
    override fun setSkypeButtonVisible(isVisible: Boolean) {

        // Example: calling true and then false leaves only the false command queued, because
        // beforeApply discards the older one with the same tag.
        val command: ViewCommand<AboutEmployeeView> =
            SetSkypeButtonVisibleCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setSkypeButtonVisible(
                isVisible
            )
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, beforeApply queues the command and afterApply removes it
     * once views have received it. If no view is attached, the early return keeps it queued, so
     * the next view to attach still opens the screen.
     */
    override fun openSkypeScreen(phoneNubmer: String?) {

        val command: ViewCommand<AboutEmployeeView> =
            OpenSkypeScreenCommand(
                phoneNubmer
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSkypeScreen(
                phoneNubmer
            )
        }
        // Removing the command here is what keeps a re-attached view from opening the Skype screen
        // a second time.
        mViewCommands.afterApply(command)
    }

    /**
     * Both numbers are nullable and are stored and forwarded exactly as given, with no check in
     * this class. The call is one-execution, like openSkypeScreen.
     */
    override fun openCallChooserDialog(workNumber: String?, corporateNumber: String?) {

        val command: ViewCommand<AboutEmployeeView> =
            OpenCallChooserDialogCommand(
                workNumber,
                corporateNumber
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCallChooserDialog(
                workNumber,
                corporateNumber
            )
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This command has no arguments, so repeated calls leave a single entry that initializes the
     * toolbar of any view attaching later.
     */
    override fun initToolbar() {

        val command: ViewCommand<AboutEmployeeView> =
            InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is stored in the command and stays reachable for as long as the command
     * is queued, until a later initToolbarBackButton call replaces it.
     */
    override fun initToolbarBackButton(
        iconRes: Int,
        callback: (() -> Boolean)?
    ) {

        val command: ViewCommand<AboutEmployeeView> =
            InitToolbarBackButtonCommand(
                iconRes,
                callback
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initToolbarBackButton(
                iconRes,
                callback
            )
        }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu use different tags, so both can sit in the queue, and replay follows
     * the order of their latest calls. Example: initMenu then clearMenu leaves a late view with an
     * empty menu, while the reverse leaves it with the menu.
     */
    override fun clearMenu() {

        val command: ViewCommand<AboutEmployeeView> =
            ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun initMenu(menuRes: Int) {

        val command: ViewCommand<AboutEmployeeView> =
            InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both setTitle overloads share the tag setTitle under AddToEndSingleStrategy, so a title
     * given as a resource id and one given as a string replace each other.
     */
    override fun setTitle(titleRes: Int) {

        val command: ViewCommand<AboutEmployeeView> =
            SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: setTitle(resId) followed by setTitle("Name") leaves only SetTitle1Command queued,
     * so a late view shows the string title.
     */
    override fun setTitle(title: String) {

        val command: ViewCommand<AboutEmployeeView> =
            SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress and error visibility use separate tags, so a late view receives the latest value of
     * each on its own, for example progress true and error false.
     */
    override fun setProgressVisibility(isVisible: Boolean) {

        val command: ViewCommand<AboutEmployeeView> =
            SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setErrorVisibility(isVisible: Boolean) {

        val command: ViewCommand<AboutEmployeeView> =
            SetErrorVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.setErrorVisibility(
                isVisible
            )
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This is one-execution, as are the snackbar, popup and navigation calls below. A message sent
     * while no view is attached is delivered to the next view and then dropped.
     */
    override fun showMessage(message: String) {

        val command: ViewCommand<AboutEmployeeView> =
            ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {

        val command: ViewCommand<AboutEmployeeView> =
            InitBottomMenuVisibilityCommand(
                isVisible
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.initBottomMenuVisibility(
                isVisible
            )
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The text and the countdown flag travel together in one command, so a delayed delivery shows
     * the same snackbar that was requested.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {

        val command: ViewCommand<AboutEmployeeView> =
            ShowAccentSnackbarCommand(
                text,
                isCountdown
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showAccentSnackbar(
                text,
                isCountdown
            )
        }
        mViewCommands.afterApply(command)
    }

    override fun showBottomPopup(message: String) {

        val command: ViewCommand<AboutEmployeeView> =
            ShowBottomPopupCommand(
                message
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Uri is held until delivery, so a navigation requested while no view is attached still
     * happens once on the next attach.
     */
    override fun navigateToBrowser(uri: Uri) {

        val command: ViewCommand<AboutEmployeeView> =
            NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard have separate tags under AddToEndSingleStrategy, so both stay
     * queued and replay in the order of their latest calls. Example: hide then show gives a late
     * view hide followed by show.
     */
    override fun hideKeyboard() {

        val command: ViewCommand<AboutEmployeeView> =
            HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The viewId is replayed unchanged, so a view attaching later receives the same id.
     */
    override fun showKeyboard(viewId: Int) {

        val command: ViewCommand<AboutEmployeeView> =
            ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The url is forwarded without any check; the command is dropped once it has been delivered.
     */
    override fun openCustomTabsView(url: String) {

        val command: ViewCommand<AboutEmployeeView> =
            OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    override fun openSignInScreen(url: String) {

        val command: ViewCommand<AboutEmployeeView> =
            OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in mViews) {
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * This class holds the arguments of one call. The tag string passed to ViewCommand is what
     * AddToEndSingleStrategy matches when it drops older commands of the same kind.
     */
    inner class UpdateViewCommand internal constructor(
        val employee: Employee
    ) :
        ViewCommand<AboutEmployeeView>(
            "updateView",
            AddToEndSingleStrategy::class.java
        ) {
        /**
         * The queue calls this when a view attaches later, repeating the original call on that
         * view.
         */
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.updateView(
                employee
            )
        }

    }

    inner class SetSkypeButtonVisibleCommand internal constructor(
        val isVisible: Boolean
    ) :
        ViewCommand<AboutEmployeeView>(
            "setSkypeButtonVisible",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.setSkypeButtonVisible(
                isVisible
            )
        }

    }

    /**
     * Keeps the nullable phone argument, so apply repeats openSkypeScreen with it on a view that
     * receives the command late.
     */
    inner class OpenSkypeScreenCommand internal constructor(
        val phoneNubmer: String?
    ) :
        ViewCommand<AboutEmployeeView>(
            "openSkypeScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.openSkypeScreen(
                phoneNubmer
            )
        }

    }

    inner class OpenCallChooserDialogCommand internal constructor(
        val workNumber: String?,
        val corporateNumber: String?
    ) :
        ViewCommand<AboutEmployeeView>(
            "openCallChooserDialog",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.openCallChooserDialog(
                workNumber,
                corporateNumber
            )
        }

    }

    inner class InitToolbarCommand internal constructor() :
        ViewCommand<AboutEmployeeView>(
            "initToolbar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.initToolbar()
        }
    }

    /**
     * Keeps the callback reference itself, so a late view receives the very lambda that was passed
     * in.
     */
    inner class InitToolbarBackButtonCommand internal constructor(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ) :
        ViewCommand<AboutEmployeeView>(
            "initToolbarBackButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.initToolbarBackButton(
                iconRes,
                callback
            )
        }
    }

    inner class ClearMenuCommand internal constructor() :
        ViewCommand<AboutEmployeeView>(
            "clearMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.clearMenu()
        }
    }

    inner class InitMenuCommand internal constructor(
        val menuRes: Int
    ) :
        ViewCommand<AboutEmployeeView>(
            "initMenu",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * This uses the same tag, setTitle, as SetTitle1Command; the tag, not the class, decides which
     * command replaces which.
     */
    inner class SetTitleCommand internal constructor(
        val titleRes: Int
    ) :
        ViewCommand<AboutEmployeeView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.setTitle(
                titleRes
            )
        }
    }

    /**
     * Carries the String overload of setTitle under the shared setTitle tag.
     */
    inner class SetTitle1Command internal constructor(
        val title: String
    ) :
        ViewCommand<AboutEmployeeView>(
            "setTitle",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.setTitle(
                title
            )
        }
    }

    inner class SetProgressVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) :
        ViewCommand<AboutEmployeeView>(
            "setProgressVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.setProgressVisibility(
                isVisible
            )
        }

    }

    inner class SetErrorVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) :
        ViewCommand<AboutEmployeeView>(
            "setErrorVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.setErrorVisibility(
                isVisible
            )
        }

    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes this command from the queue once it has
     * been delivered.
     */
    inner class ShowMessageCommand internal constructor(
        val message: String
    ) :
        ViewCommand<AboutEmployeeView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.showMessage(message)
        }
    }

    inner class InitBottomMenuVisibilityCommand internal constructor(
        val isVisible: Boolean
    ) :
        ViewCommand<AboutEmployeeView>(
            "initBottomMenuVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.initBottomMenuVisibility(
                isVisible
            )
        }
    }

    inner class ShowAccentSnackbarCommand internal constructor(
        val text: String,
        val isCountdown: Boolean
    ) :
        ViewCommand<AboutEmployeeView>(
            "showAccentSnackbar",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.showAccentSnackbar(
                text,
                isCountdown
            )
        }

    }

    inner class ShowBottomPopupCommand internal constructor(
        val message: String
    ) :
        ViewCommand<AboutEmployeeView>(
            "showBottomPopup",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.showBottomPopup(message)
        }

    }

    inner class NavigateToBrowserCommand internal constructor(
        val uri: Uri
    ) :
        ViewCommand<AboutEmployeeView>(
            "navigateToBrowser",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.navigateToBrowser(uri)
        }

    }

    /**
     * With no arguments the tag alone identifies this command, so repeated hideKeyboard calls keep
     * one entry.
     */
    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<AboutEmployeeView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowKeyboardCommand internal constructor(
        val viewId: Int
    ) :
        ViewCommand<AboutEmployeeView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.showKeyboard(viewId)
        }
    }

    inner class OpenCustomTabsViewCommand internal constructor(
        val url: String
    ) :
        ViewCommand<AboutEmployeeView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.openCustomTabsView(url)
        }

    }

    inner class OpenSignInScreenCommand internal constructor(
        val url: String
    ) :
        ViewCommand<AboutEmployeeView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
        ) {
        /**
         * Forwards the same url to a view that attaches after the call was made, and only while
         * the command is still queued.
         */
        override fun apply(mvpView: AboutEmployeeView) {
            mvpView.openSignInScreen(url)
        }

    }
}
