/*
 * Records every call the presenter makes on VacationCalendarView and passes it on to the attached
 * views, so a view that attaches later can be brought up to date. Each method wraps its arguments
 * in a ViewCommand and queues it with beforeApply. It then calls the same method on each view in
 * mViews and finishes with afterApply. AddToEndSingleStrategy commands stay queued as the latest
 * state of their kind. OneExecutionStateStrategy commands leave the queue once a view has received
 * them. While no view is attached, a method only queues its command, and the queue replays it
 * through apply on attach.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_calendar

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.teltenia.mcs.data_layer.model.VPAdapterItem

class `VacationCalendarView$$State` :
    MvpViewState<VacationCalendarView>(),
    VacationCalendarView {

    /**
     * Holds the initial pages and the selected position so the queue can replay initView on a view
     * that attaches after the call; apply only passes on the stored values.
     */
    inner class InitViewCommand(val pages:List<VPAdapterItem>, val position:Int) : ViewCommand<VacationCalendarView>("initView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.initView(pages,position)
        }
    }

    /**
     * Every method below keeps this order: queue first, then deliver, then afterApply. The command
     * is queued before the hasNotView check, and that is what keeps the call while the fragment
     * has no view.
     */
    override fun initView(pages: List<VPAdapterItem>, position:Int) {
        val command = InitViewCommand(pages,position)
        // AddToEndSingleStrategy drops an earlier queued InitViewCommand and appends this one, so
        // a later attach sees only the newest pages and position.
        mViewCommands.beforeApply(command)
        // With no view attached the method returns here, so afterApply is skipped and the command
        // waits in the queue to be replayed.
        if (hasNotView()) {
            return
        }
        // The views are called directly, not through command.apply, but both paths pass the same
        // arguments.
        for (view in mViews){
            view.initView(pages,position)
        }
        // For this strategy afterApply leaves the queue as it is; it only matters for the one-shot
        // commands further down.
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest legend visibility is kept for replay, so a view that attaches after several
     * toggles gets just the last value.
     */
    inner class SetLegendVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationCalendarView>("setLegendVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.setLegendVisibility(isVisible)
        }
    }

    override fun setLegendVisibility(isVisible: Boolean) {
        val command = SetLegendVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.setLegendVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The list reference itself is stored in the command, so a replayed view receives the same
     * list object the presenter passed.
     */
    inner class SetListCommand(val list: List<VPAdapterItem>) : ViewCommand<VacationCalendarView>("setList", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.setList(list)
        }
    }

    override fun setList(list: List<VPAdapterItem>) {
        val command = SetListCommand(list)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.setList(list)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A second addNextPage removes the first from the queue and goes to the end. For example,
     * initView, addNextPage(A), setList(L), addNextPage(B) leaves initView, setList(L),
     * addNextPage(B), so replay delivers only page B, after L.
     */
    inner class AddNextPageCommand(val page: VPAdapterItem) : ViewCommand<VacationCalendarView>("addNextPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.addNextPage(page)
        }
    }

    override fun addNextPage(page: VPAdapterItem) {
        val command = AddNextPageCommand(page)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.addNextPage(page)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same rule for pages added before the current one: only the last queued addPrevPage is
     * replayed, at its place in the queue.
     */
    inner class AddPrevPageCommand(val page: VPAdapterItem) : ViewCommand<VacationCalendarView>("addPrevPage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.addPrevPage(page)
        }
    }

    override fun addPrevPage(page: VPAdapterItem) {
        val command = AddPrevPageCommand(page)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.addPrevPage(page)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The commands from here on cover the toolbar, menu, status and navigation methods
     * VacationCalendarView inherits from BaseFragmentView. initToolbar has no arguments, so its
     * queued command only records that the call was made.
     */
    inner class InitToolbarCommand() : ViewCommand<VacationCalendarView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.initToolbar()
        }
    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The callback lambda is held by the queued command until a newer one replaces it, so whatever
     * it captures stays reachable while this state keeps the command; a null callback is stored
     * and passed on as null.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) : ViewCommand<VacationCalendarView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * clearMenu and initMenu are separate commands, each kept once; replay runs them in the order
     * they were last queued, so a clearMenu called after initMenu is replayed after it.
     */
    inner class ClearMenuCommand() : ViewCommand<VacationCalendarView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.clearMenu()
        }
    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * menuRes is stored and passed on unchanged; nothing here checks that it names a menu
     * resource.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<VacationCalendarView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.initMenu(menuRes)
        }
    }

    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<VacationCalendarView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.setTitle(titleRes)
        }
    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The String overload has its own command class because Kotlin cannot declare two nested
     * classes with the same name; both commands report the method name setTitle.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<VacationCalendarView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Progress visibility keeps its last value for replay, so a view that attaches mid-load sees
     * whatever the presenter last set.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationCalendarView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Error visibility is a separate command from progress visibility, so showing the error does
     * not remove a queued progress command, and both last values are replayed.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationCalendarView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: a message already shown is not shown again when the view is re-created, and a
     * message sent while no view is attached waits and is shown once on attach.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<VacationCalendarView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.showMessage(message)
        }
        // For OneExecutionStateStrategy this removes the command just delivered; the early return
        // above skips it, which is what keeps an undelivered message queued.
        mViewCommands.afterApply(command)
    }

    /**
     * Bottom menu visibility is replayed like the other visibility states, with only the last
     * value kept.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<VacationCalendarView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The text and the isCountdown flag travel together in one one-shot command, so a delayed
     * delivery passes the pair exactly as given.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown:Boolean) : ViewCommand<VacationCalendarView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.showAccentSnackbar(text,isCountdown)
        }
    }

    override fun showAccentSnackbar(text: String, isCountdown:Boolean) {
        val command = ShowAccentSnackbarCommand(text,isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.showAccentSnackbar(text,isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, like showMessage, but this strategy never removes earlier entries: two calls made
     * with no view attached both stay queued and are shown in order once a view attaches.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<VacationCalendarView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Navigation is one-shot so that returning to the screen does not open the browser again; the
     * Uri is passed on as given.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<VacationCalendarView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keyboard hiding is kept as state and replayed on attach, so a re-created view applies the
     * last keyboard call again.
     */
    inner class HideKeyboardCommand() : ViewCommand<VacationCalendarView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard and showKeyboard are different command classes, so queuing one does not remove
     * the other; replay order follows the queue.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<VacationCalendarView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot, with the url string passed unchanged to each attached view.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<VacationCalendarView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot navigation: a sign-in request made while no view is attached is delivered once,
     * when a view next attaches.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<VacationCalendarView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: VacationCalendarView) {
            mvpView.openSignInScreen(url)
        }
    }

    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews){
            view.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }


}
