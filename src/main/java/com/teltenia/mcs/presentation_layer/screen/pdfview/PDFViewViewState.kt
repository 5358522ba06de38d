/*
 * Sits between a presenter and any attached PDF screens, presenting the same PDFViewView
 * interface. Each call is wrapped in a ViewCommand and recorded in the inherited mViewCommands
 * queue. It is then forwarded to every view in mViews, and replayed through apply() when a view
 * attaches later. Every override keeps the same order: build the command, beforeApply, return if
 * no view is attached, call each view, afterApply. AddToEndSingleStrategy commands keep only the
 * newest of their class, so the latest screen state survives re-attachment.
 * OneExecutionStateStrategy commands are dropped once they have been delivered.
 */
package com.teltenia.mcs.presentation_layer.screen.pdfview

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements PDFViewView itself so a presenter can treat it as its view; because each method
 * records a command first, calls made while no view is attached are kept rather than lost.
 */
class `PDFViewView$$State` : MvpViewState<PDFViewView>(), PDFViewView{

    /**
     * Carries the asset name so loading the PDF can be repeated on a re-attached view; with
     * AddToEndSingleStrategy a second call drops the first, so only the last asset name is
     * replayed.
     */
    inner class ProcessPDFFromAssetCommand(val assetName: String) : ViewCommand<PDFViewView>(
        "processPDFFromAsset", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.processPDFFromAsset(assetName)
        }

    }

    override fun processPDFFromAsset(assetName: String) {
        val command = ProcessPDFFromAssetCommand(assetName)
        // Queued before the view check: with no view attached the command still waits in the queue
        // and reaches a view through apply() once one attaches.
        mViewCommands.beforeApply(command)

        // hasNotView is true when mViews is empty; returning here skips afterApply, so even
        // one-shot commands stay queued until a view can receive them.
        if(hasNotView()){
            return
        }

        // Each attached view gets the same call, so with two attached views the asset is processed
        // twice, once per view.
        for (view : PDFViewView in mViews) {
            view.processPDFFromAsset(assetName)
        }

        // afterApply lets the strategy finish: an AddToEndSingle command stays queued for replay,
        // while a OneExecution command is removed now that it has been delivered.
        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so replay simply repeats initToolbar; calling again replaces the earlier
     * queued copy instead of adding a second one.
     */
    inner class InitToolbarCommand : ViewCommand<PDFViewView>(
        "initToolbar", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.initToolbar()
        }

    }

    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.initToolbar()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the nullable callback exactly as given, so a null callback is passed through unchanged
     * on replay; the lambda stays referenced by the queue until a newer back-button command
     * replaces it.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int,val callback: (() -> Boolean)?) : ViewCommand<PDFViewView>(
        "initToolbarBackButton", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }

    }

    override fun initToolbarBackButton(iconRes: Int,callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.initToolbarBackButton(iconRes, callback)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * ClearMenuCommand and InitMenuCommand are separate classes, so each keeps its own latest
     * entry; after initMenu(a) then clearMenu() the queue holds init then clear, and a re-attached
     * view ends with a cleared menu.
     */
    inner class ClearMenuCommand : ViewCommand<PDFViewView>(
        "clearMenu", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.clearMenu()
        }

    }

    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.clearMenu()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the menu resource id; only the most recent initMenu value is replayed.
     */
    inner class InitMenuCommand(val menuRes: Int) : ViewCommand<PDFViewView>(
        "initMenu", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.initMenu(menuRes)
        }

    }

    override fun initMenu(menuRes: Int){
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.initMenu(menuRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Resource-id title variant; a newer setTitle(Int) replaces an older one in the queue.
     */
    inner class SetTitleCommand(val titleRes: Int) : ViewCommand<PDFViewView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.setTitle(titleRes)
        }

    }

    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.setTitle(titleRes)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the "setTitle" tag with SetTitleCommand but is a separate class;
     * AddToEndSingleStrategy compares command classes, so a string title replaces only an earlier
     * string title, and both kinds can sit in the queue and are replayed in the order they were
     * last set.
     */
    inner class SetTitle1Command(val title: String) : ViewCommand<PDFViewView>(
        "setTitle", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.setTitle(title)
        }

    }

    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest flag is kept: setProgressVisibility(true) followed by
     * setProgressVisibility(false) leaves one command carrying false, so a re-attached view does
     * not get a stale spinner.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean) : ViewCommand<PDFViewView>(
        "setProgressVisibility", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.setProgressVisibility(isVisible)
        }

    }

    override fun setProgressVisibility(isVisible: Boolean){
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.setProgressVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same single-latest rule as progress visibility; the replayed value is whatever
     * setErrorVisibility last received.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean) : ViewCommand<PDFViewView>(
        "setErrorVisibility", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.setErrorVisibility(isVisible)
        }

    }

    override fun setErrorVisibility(isVisible: Boolean){
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.setErrorVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A message reaches a view once: if a view is attached, afterApply removes it right away; if
     * none is attached, it waits, is delivered on the next attach, and is then removed, so a later
     * re-attach does not repeat it.
     */
    inner class ShowMessageCommand(val message: String) : ViewCommand<PDFViewView>(
        "showMessage", OneExecutionStateStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.showMessage(message)
        }

    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps only the latest bottom-menu visibility so a re-attached view is restored to it.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean) : ViewCommand<PDFViewView>(
        "initBottomMenuVisibility", AddToEndSingleStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }

    }

    override fun initBottomMenuVisibility(isVisible: Boolean){
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.initBottomMenuVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Captures both text and isCountdown for a single delivery; this strategy does not merge
     * repeats, so three calls while detached queue three snackbars, shown in call order on attach.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean) : ViewCommand<PDFViewView>(
        "showAccentSnackbar", OneExecutionStateStrategy::class.java
    ){
        override fun apply(mvpView: PDFViewView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }

    }

    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.showAccentSnackbar(text, isCountdown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like showMessage: the popup text is delivered once and then removed from the queue.
     */
    inner class ShowBottomPopupCommand(val message: String) : ViewCommand<PDFViewView>(
        "showBottomPopup", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PDFViewView) {
            mvpView.showBottomPopup(message)
        }
    }

    override fun showBottomPopup(message: String){
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.showBottomPopup(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the Uri until a view can act on it; after one delivery the navigation is not replayed.
     */
    inner class NavigateToBrowserCommand(val uri: Uri) : ViewCommand<PDFViewView>(
        "navigateToBrowser", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: PDFViewView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    override fun navigateToBrowser(uri: Uri){
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.navigateToBrowser(uri)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Hide and show keyboard commands are different classes, so each keeps one latest entry and
     * both may be replayed; their relative order follows which was called last.
     */
    inner class HideKeyboardCommand : ViewCommand<PDFViewView>(
        "hideKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PDFViewView) {
            mvpView.hideKeyboard()
        }
    }

    override fun hideKeyboard(){
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the id of the view meant to receive focus; only the newest showKeyboard id survives
     * in the queue.
     */
    inner class ShowKeyboardCommand(val viewId: Int) : ViewCommand<PDFViewView>(
        "showKeyboard", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: PDFViewView) {
            mvpView.showKeyboard(viewId)
        }
    }

    override fun showKeyboard(viewId: Int){
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)

        if(hasNotView()){
            return
        }

        for (view : PDFViewView in mViews) {
            view.showKeyboard(viewId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot command: the url is opened once, either immediately or on the next attach, then the
     * command is discarded.
     */
    inner class OpenCustomTabsViewCommand(val url: String) : ViewCommand<PDFViewView>(
        "openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PDFViewView) {
            mvpView.openCustomTabsView(url)
        }
    }

    override fun openCustomTabsView(url: String) {

        // Создаём экземпляр команды
        val command = OpenCustomTabsViewCommand(url)

        // Помещаем команду в очередь
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Вызываем метод в привязанных вьюшках
        for (view: PDFViewView in mViews) {
            view.openCustomTabsView(url)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * One-shot like the custom-tabs command, so the sign-in screen is not reopened on every
     * re-attach.
     */
    inner class OpenSignInScreenCommand(val url: String) : ViewCommand<PDFViewView>(
        "openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: PDFViewView) {
            mvpView.openSignInScreen(url)
        }
    }

    /**
     * Follows the same order as every other override; a sign-in request made while detached waits
     * in the queue for the next attached view.
     */
    override fun openSignInScreen(url: String) {

        // Создаём экземпляр команды
        val command = OpenSignInScreenCommand(url)

        // Помещаем команду в очередь
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Вызываем метод в привязанных вьюшках
        for (view: PDFViewView in mViews) {
            view.openSignInScreen(url)
        }

        mViewCommands.afterApply(command)
    }
}
