/*
 * Records every QrWorkConfirmView call as a Moxy command so that screen state survives a view
 * being detached and recreated. Each override builds a matching inner command and lets the queue's
 * strategy record it. It then forwards the call to every attached view and finally lets the
 * strategy trim the queue. AddToEndSingleStrategy commands keep only their latest instance per
 * command class for replay, while OneExecutionStateStrategy commands stay queued only until they
 * have run once.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_confirm

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

/**
 * Acts as the view handed to the presenter; mViews holds the currently attached views and
 * mViewCommands the queue replayed to a view when it attaches.
 */
open class `QrWorkConfirmView$$State`: MvpViewState<QrWorkConfirmView>(), QrWorkConfirmView {

override fun initToolbar()
{this.InitToolbarCommand().apply {
// beforeApply runs first, even with no view attached, so the command is queued for later replay;
// the AddToEndSingle strategy drops any earlier InitToolbarCommand before appending this one.
mViewCommands.beforeApply(this)
// With no view attached nothing is forwarded and afterApply is skipped, so the command waits in
// the queue until a view attaches.
if(hasNotView()){}else{mViews.forEach{it.initToolbar()}
// afterApply runs only after the call reached the attached views; for this strategy it leaves the
// queue unchanged.
mViewCommands.afterApply(this)
}}}

/**
 * Replays initToolbar on a newly attached view; its class is what AddToEndSingleStrategy compares,
 * so repeated calls collapse into one queued entry.
 */
inner class InitToolbarCommand: ViewCommand<QrWorkConfirmView>("initToolbar",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.initToolbar()}}

override fun initToolbarBackButton(iconRes: Int,callback: (()->Boolean)?)
{this.InitToolbarBackButtonCommand(iconRes,callback).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.initToolbarBackButton(
iconRes,callback)}
mViewCommands.afterApply(this)
}}}

/**
 * Captures the icon resource and the optional back callback so a recreated view gets the same back
 * button; a null callback is passed through as null.
 */
inner class InitToolbarBackButtonCommand(public val iconRes: Int,public val callback: (()->Boolean)?): ViewCommand<QrWorkConfirmView>("initToolbarBackButton",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.initToolbarBackButton(iconRes,callback)}}

override fun clearMenu()
{this.ClearMenuCommand().apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.clearMenu()}
mViewCommands.afterApply(this)
}}}

inner class ClearMenuCommand: ViewCommand<QrWorkConfirmView>("clearMenu",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.clearMenu()}}

override fun initMenu(menuRes: Int)
{this.InitMenuCommand(menuRes).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.initMenu(
menuRes)}
mViewCommands.afterApply(this)
}}}

/**
 * Only the latest menu resource is replayed: initMenu(A) then initMenu(B) leaves just B in the
 * queue.
 */
inner class InitMenuCommand(public val menuRes: Int): ViewCommand<QrWorkConfirmView>("initMenu",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.initMenu(menuRes)}}

override fun setTitle(titleRes: Int)
{this.SetTitleCommand(titleRes).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.setTitle(
titleRes)}
mViewCommands.afterApply(this)
}}}

inner class SetTitleCommand(public val titleRes: Int): ViewCommand<QrWorkConfirmView>("setTitle",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.setTitle(titleRes)}}

/**
 * This overload uses SetTitle1Command, a different class from SetTitleCommand, so the strategy
 * never lets one title command replace the other.
 */
override fun setTitle(title: String)
{this.SetTitle1Command(title).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.setTitle(
title)}
mViewCommands.afterApply(this)
}}}

/**
 * Both title commands can sit in the queue, so replay order decides the title: queue [res, text]
 * restores the text, but a new setTitle(res) removes the old resource entry and appends after the
 * text, giving [text, res], so the resource title wins.
 */
inner class SetTitle1Command(public val title: String): ViewCommand<QrWorkConfirmView>("setTitle",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.setTitle(title)}}

override fun setProgressVisibility(isVisible: Boolean)
{this.SetProgressVisibilityCommand(isVisible).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.setProgressVisibility(
isVisible)}
mViewCommands.afterApply(this)
}}}

/**
 * Only the last visibility value survives, so calling true then false restores a hidden progress
 * indicator.
 */
inner class SetProgressVisibilityCommand(public val isVisible: Boolean): ViewCommand<QrWorkConfirmView>("setProgressVisibility",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.setProgressVisibility(isVisible)}}

override fun setErrorVisibility(isVisible: Boolean)
{this.SetErrorVisibilityCommand(isVisible).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.setErrorVisibility(
isVisible)}
mViewCommands.afterApply(this)
}}}

inner class SetErrorVisibilityCommand(public val isVisible: Boolean): ViewCommand<QrWorkConfirmView>("setErrorVisibility",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.setErrorVisibility(isVisible)}}

override fun showMessage(message: String)
{this.ShowMessageCommand(message).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.showMessage(
message)}
mViewCommands.afterApply(this)
}}}

/**
 * OneExecutionStateStrategy removes this command in afterApply once it reaches an attached view,
 * so the message is not shown again on recreation; a message sent while no view is attached stays
 * queued and is shown when one attaches.
 */
inner class ShowMessageCommand(public val message: String): ViewCommand<QrWorkConfirmView>("showMessage",OneExecutionStateStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.showMessage(message)}}

override fun initBottomMenuVisibility(isVisible: Boolean)
{this.InitBottomMenuVisibilityCommand(isVisible).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.initBottomMenuVisibility(
isVisible)}
mViewCommands.afterApply(this)
}}}

inner class InitBottomMenuVisibilityCommand(public val isVisible: Boolean): ViewCommand<QrWorkConfirmView>("initBottomMenuVisibility",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.initBottomMenuVisibility(isVisible)}}

override fun showAccentSnackbar(text: String,isCountdown: Boolean)
{this.ShowAccentSnackbarCommand(text,isCountdown).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.showAccentSnackbar(
text,isCountdown)}
mViewCommands.afterApply(this)
}}}

/**
 * Keeps the text and countdown flag together so a snackbar delivered late appears with the same
 * settings.
 */
inner class ShowAccentSnackbarCommand(public val text: String,public val isCountdown: Boolean): ViewCommand<QrWorkConfirmView>("showAccentSnackbar",OneExecutionStateStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.showAccentSnackbar(text,isCountdown)}}

override fun showBottomPopup(message: String)
{this.ShowBottomPopupCommand(message).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.showBottomPopup(
message)}
mViewCommands.afterApply(this)
}}}

inner class ShowBottomPopupCommand(public val message: String): ViewCommand<QrWorkConfirmView>("showBottomPopup",OneExecutionStateStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.showBottomPopup(message)}}

override fun navigateToBrowser(uri: Uri)
{this.NavigateToBrowserCommand(uri).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.navigateToBrowser(
uri)}
mViewCommands.afterApply(this)
}}}

/**
 * Runs once per call; with a replaying strategy a recreated view would reopen the browser on every
 * attach.
 */
inner class NavigateToBrowserCommand(public val uri: Uri): ViewCommand<QrWorkConfirmView>("navigateToBrowser",OneExecutionStateStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.navigateToBrowser(uri)}}

override fun hideKeyboard()
{this.HideKeyboardCommand().apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.hideKeyboard()}
mViewCommands.afterApply(this)
}}}

/**
 * hideKeyboard and showKeyboard are separate command classes, so each keeps its own latest entry:
 * hide, show, hide leaves [show, hide], replayed in the order last issued.
 */
inner class HideKeyboardCommand: ViewCommand<QrWorkConfirmView>("hideKeyboard",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.hideKeyboard()}}

override fun showKeyboard(viewId: Int)
{this.ShowKeyboardCommand(viewId).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.showKeyboard(
viewId)}
mViewCommands.afterApply(this)
}}}

/**
 * Only the latest view id is kept; showKeyboard(5) then showKeyboard(7) replays just 7.
 */
inner class ShowKeyboardCommand(public val viewId: Int): ViewCommand<QrWorkConfirmView>("showKeyboard",AddToEndSingleStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.showKeyboard(viewId)}}

override fun openCustomTabsView(url: String)
{this.OpenCustomTabsViewCommand(url).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.openCustomTabsView(
url)}
mViewCommands.afterApply(this)
}}}

inner class OpenCustomTabsViewCommand(public val url: String): ViewCommand<QrWorkConfirmView>("openCustomTabsView",OneExecutionStateStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.openCustomTabsView(url)}}

override fun openSignInScreen(url: String)
{this.OpenSignInScreenCommand(url).apply {
mViewCommands.beforeApply(this)
if(hasNotView()){}else{mViews.forEach{it.openSignInScreen(
url)}
mViewCommands.afterApply(this)
}}}

/**
 * Each call is queued separately, so two sign-in requests made while detached both stay queued and
 * both run when a view attaches.
 */
inner class OpenSignInScreenCommand(public val url: String): ViewCommand<QrWorkConfirmView>("openSignInScreen",OneExecutionStateStrategy::class.java){
override fun apply(mvpView: QrWorkConfirmView){mvpView.openSignInScreen(url)}}

}
