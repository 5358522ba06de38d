/*
 * Queues and forwards every call the services-list presenter makes on ServicesListView, so that a
 * screen that is detached and reattached keeps its state. Each override wraps its arguments in a
 * matching inner ViewCommand and hands it to the inherited mViewCommands queue through
 * beforeApply. It then delivers the call to each view in mViews and finally calls afterApply. The
 * strategy class passed to each command's constructor decides what the queue keeps:
 * AddToEndSingleStrategy keeps the latest command of that kind for replay,
 * OneExecutionStateStrategy keeps it only until it has run, and SkipStrategy never stores it.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.enums.services.ServiceFilter
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.transition.TransitionModel
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

/**
 * Plays both roles at once. As MvpViewState it owns the command queue and the set of attached
 * views, and as ServicesListView it receives the presenter's calls and relays them.
 */
class `ServicesListView$$State` : MvpViewState<ServicesListView>(), ServicesListView {

    /**
     * The command is stored before delivery. AddToEndSingleStrategy drops any earlier command of
     * this kind and appends this one, so a view attached later gets only the last true or false
     * value.
     */
    override fun setSearchNoResultsMessageVisibility(isVisible: Boolean) {
        val command = SetSearchNoResultsMessageVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply. The queued command is then
        // the only thing that carries this call to the next view that attaches.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same call, because mViews may hold more than one view.
        for (view in mViews) {
            view.setSearchNoResultsMessageVisibility(isVisible)
        }

        // afterApply runs only after all views are updated. For AddToEndSingleStrategy it leaves
        // the command in the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * For example, updateFilter(A) followed by updateFilter(B) leaves only the B command queued. A
     * recreated screen therefore shows filter B directly, without passing through A.
     */
    override fun updateFilter(serviceFilter: ServiceFilter) {
        val command = UpdateFilterCommand(serviceFilter)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateFilter(serviceFilter)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Kept for replay, so a reattached view shows or hides the sorting layout as the last call set
     * it.
     */
    override fun setSortingLayoutVisibility(isVisible: Boolean) {
        val command = SetSortingLayoutVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.setSortingLayoutVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Index and list travel together in one command, and a later call replaces the stored one. For
     * example, updating index 2 and then index 5 leaves only the index 5 command to be replayed.
     */
    override fun updateServiceModelItem(
        adapterItemIndex: Int,
        adapterItemsList: List<ServicesListAdapterModel>
    ) {
        val command = UpdateServiceModelItemCommand(adapterItemIndex, adapterItemsList)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateServiceModelItem(adapterItemIndex, adapterItemsList)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This command has no arguments, yet one copy is still kept so a reattached view is reset
     * again. It is stored apart from UpdateFilterCommand, so both can sit in the queue and are
     * replayed in the order they were last issued.
     */
    override fun resetFilterView() {
        val command = ResetFilterViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.resetFilterView()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot: the command is appended, run once and removed in afterApply, so recreating the
     * screen does not show the tooltip again.
     */
    override fun showSortingServicesTooltip() {
        val command = ShowSortingServicesTooltipCommand()
        mViewCommands.beforeApply(command)

        // If no view is attached, the early return skips afterApply. The tooltip command then
        // waits in the queue and runs once when a view next attaches.
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSortingServicesTooltip()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same one-shot handling as the sorting tooltip, kept under its own command class.
     */
    override fun showServiceCategoriesTooltip() {
        val command = ShowServiceCategoriesTooltipCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showServiceCategoriesTooltip()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot as well. If all three tooltips are requested while detached, they wait in the queue
     * and appear in the order requested.
     */
    override fun showServiceFavoriteTooltip() {
        val command = ShowServiceFavoriteTooltipCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showServiceFavoriteTooltip()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The scroll to categoryId runs once, so a view attached after it has run is not scrolled
     * again.
     */
    override fun scrollToCategory(categoryId: Int) {
        val command = ScrollToCategoryCommand(categoryId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.scrollToCategory(categoryId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * This is a different command class from ScrollToCategoryCommand. If both are issued while
     * detached, both wait and run in the order issued.
     */
    override fun scrollToStartPosition() {
        val command = ScrollToStartPositionCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.scrollToStartPosition()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replaces any stored list command, so the queue holds at most one full list. Because replay
     * follows the order of last issue, an item update issued after this list is replayed after it.
     */
    override fun updateList(list: List<ServicesListAdapterModel>) {
        val command = UpdateListCommand(list)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.updateList(list)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * RequestLocationPermissionCommand uses SkipStrategy, so nothing is stored. When no view is
     * attached, the request is dropped and never replayed.
     */
    override fun requestLocationPermission(transition: TransitionModel) {
        val command = RequestLocationPermissionCommand(transition)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.requestLocationPermission(transition)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Implements the interface's default method with the same queue handling. The dialog for a
     * given ServiceModel opens once and is not reopened on reattach.
     */
    override fun openRemoveFromFavoritesDialog(service: ServiceModel) {
        val command = OpenRemoveFromFavoritesDialogCommand(service)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.openRemoveFromFavoritesDialog(service)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Toolbar setup is kept for replay, so a recreated view rebuilds its toolbar without the
     * presenter calling this again.
     */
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
     * The nullable callback is held inside the stored command. The lambda, and anything it
     * captures, stays referenced for as long as the command is queued.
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

    /**
     * ClearMenuCommand and InitMenuCommand are separate kinds, each kept once. Replay follows the
     * order of their last calls, so a clearMenu issued after initMenu also runs after it on
     * reattach.
     */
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

    /**
     * The resource-id overload of setTitle. It maps to SetTitleCommand, while the String overload
     * below maps to SetTitle1Command.
     */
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
     * This overload has its own command class. As a result, a resource title and a string title
     * can both be queued, and whichever was issued last is replayed last and shows.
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

    /**
     * Kept for replay, so a view recreated while loading shows the progress again until
     * setProgressVisibility(false) replaces the stored command.
     */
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

    /**
     * Error visibility is replayed in the same way, holding only its latest value.
     */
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
     * One-shot, so the message appears once and is not repeated on reattach.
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

    /**
     * Kept for replay, so the bottom menu visibility survives recreation.
     */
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

    /**
     * One-shot, with both text and isCountdown stored in the command until it runs.
     */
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

    /**
     * One-shot popup, shown once.
     */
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
     * One-shot, so reattaching does not open the browser a second time.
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

    /**
     * Unlike the navigation calls, the keyboard commands are kept for replay. hideKeyboard and
     * showKeyboard are stored separately, so after reattach both run in the order they were last
     * issued.
     */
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
     * Only the latest viewId is kept, so replay focuses the last requested view.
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

    /**
     * One-shot, so the custom tab opens once for url.
     */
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
     * One-shot, so the sign-in screen opens once for url.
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
     * Each inner command passes a tag naming the view method, plus a strategy class. The queue
     * calls apply to run or replay the stored arguments on a view.
     */
    inner class SetSearchNoResultsMessageVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ServicesListView>(
            "setSearchNoResultsMessageVisibility", AddToEndSingleStrategy::class.java
        ) {

        /**
         * apply only re-invokes the view method with the captured value, so replay repeats exactly
         * what the presenter sent.
         */
        override fun apply(mvpView: ServicesListView) {
            mvpView.setSearchNoResultsMessageVisibility(isVisible)
        }

    }

    inner class UpdateFilterCommand(val serviceFilter: ServiceFilter) :
        ViewCommand<ServicesListView>(
            "updateFilter", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.updateFilter(serviceFilter)
        }

    }

    inner class SetSortingLayoutVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ServicesListView>(
            "setSortingLayoutVisibility", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.setSortingLayoutVisibility(isVisible)
        }

    }

    /**
     * Both arguments are captured as they were passed. The list is stored by reference, not copied
     * here.
     */
    inner class UpdateServiceModelItemCommand(
        val adapterItemIndex: Int,
        val adapterItemsList: List<ServicesListAdapterModel>
    ) :
        ViewCommand<ServicesListView>(
            "updateServiceModelItem", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.updateServiceModelItem(adapterItemIndex, adapterItemsList)
        }

    }

    inner class ResetFilterViewCommand :
        ViewCommand<ServicesListView>(
            "resetFilterView", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.resetFilterView()
        }

    }

    /**
     * The first of the one-shot commands. Its strategy, not its tag, is what makes the queue
     * remove it after it runs.
     */
    inner class ShowSortingServicesTooltipCommand :
        ViewCommand<ServicesListView>(
            "showSortingServicesTooltip", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.showSortingServicesTooltip()
        }

    }

    inner class ShowServiceCategoriesTooltipCommand :
        ViewCommand<ServicesListView>(
            "showServiceCategoriesTooltip", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.showServiceCategoriesTooltip()
        }

    }

    inner class ShowServiceFavoriteTooltipCommand :
        ViewCommand<ServicesListView>(
            "showServiceFavoriteTooltip", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.showServiceFavoriteTooltip()
        }

    }

    inner class ScrollToCategoryCommand(val categoryId: Int) :
        ViewCommand<ServicesListView>(
            "scrollToCategory", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.scrollToCategory(categoryId)
        }

    }

    inner class ScrollToStartPositionCommand :
        ViewCommand<ServicesListView>(
            "scrollToStartPosition", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.scrollToStartPosition()
        }

    }

    inner class UpdateListCommand(val list: List<ServicesListAdapterModel>) :
        ViewCommand<ServicesListView>(
            "updateList", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.updateList(list)
        }

    }

    /**
     * Only a tag and SkipStrategy are given. The command is built and delivered but never kept in
     * the queue.
     */
    inner class RequestLocationPermissionCommand(val transition: TransitionModel) :
        ViewCommand<ServicesListView>("requestLocationPermission", SkipStrategy::class.java) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.requestLocationPermission(transition)
        }

    }

    inner class OpenRemoveFromFavoritesDialogCommand(val service: ServiceModel) :
        ViewCommand<ServicesListView>(
            "openRemoveFromFavoritesDialog", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.openRemoveFromFavoritesDialog(service)
        }

    }

    inner class InitToolbarCommand :
        ViewCommand<ServicesListView>(
            "initToolbar", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.initToolbar()
        }

    }

    /**
     * Holds the icon resource and the optional back callback. Replay hands the same callback
     * instance to the new view.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int, val callback: (() -> Boolean)?) :
        ViewCommand<ServicesListView>(
            "initToolbarBackButton", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }

    }

    inner class ClearMenuCommand :
        ViewCommand<ServicesListView>(
            "clearMenu", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.clearMenu()
        }

    }

    inner class InitMenuCommand(val menuRes: Int) :
        ViewCommand<ServicesListView>(
            "initMenu", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.initMenu(menuRes)
        }

    }

    inner class SetTitleCommand(val titleRes: Int) :
        ViewCommand<ServicesListView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.setTitle(titleRes)
        }

    }

    /**
     * Reuses the tag setTitle. Its separate class gives the String overload its own slot in the
     * queue beside SetTitleCommand.
     */
    inner class SetTitle1Command(val title: String) :
        ViewCommand<ServicesListView>(
            "setTitle", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.setTitle(title)
        }

    }

    inner class SetProgressVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ServicesListView>(
            "setProgressVisibility", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    inner class SetErrorVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ServicesListView>(
            "setErrorVisibility", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.setErrorVisibility(isVisible)
        }

    }

    /**
     * One-shot, like the snackbar and popup commands below.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ServicesListView>(
            "showMessage", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.showMessage(message)
        }

    }

    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ServicesListView>(
            "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

    }

    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) :
        ViewCommand<ServicesListView>(
            "showAccentSnackbar", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

    }

    inner class ShowBottomPopupCommand(val message: String) :
        ViewCommand<ServicesListView>(
            "showBottomPopup", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.showBottomPopup(message)
        }

    }

    inner class NavigateToBrowserCommand(val uri: Uri) :
        ViewCommand<ServicesListView>(
            "navigateToBrowser", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.navigateToBrowser(uri)
        }

    }

    /**
     * Although it takes no arguments, this command is kept under AddToEndSingleStrategy and so is
     * replayed.
     */
    inner class HideKeyboardCommand :
        ViewCommand<ServicesListView>(
            "hideKeyboard", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.hideKeyboard()
        }

    }

    inner class ShowKeyboardCommand(val viewId: Int) :
        ViewCommand<ServicesListView>(
            "showKeyboard", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.showKeyboard(viewId)
        }

    }

    inner class OpenCustomTabsViewCommand(val url: String) :
        ViewCommand<ServicesListView>(
            "openCustomTabsView", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.openCustomTabsView(url)
        }

    }

    /**
     * The last one-shot command. Like the other commands, apply passes the stored value straight
     * to the view.
     */
    inner class OpenSignInScreenCommand(val url: String) :
        ViewCommand<ServicesListView>(
            "openSignInScreen", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: ServicesListView) {
            mvpView.openSignInScreen(url)
        }

    }
}
