/*
 * Records each call made on the FAQ detail content view so it can be replayed to fragments that
 * attach later, and forwards it at once to any view already attached. Each method wraps its
 * arguments in a command object and hands it to the command queue's strategy. It returns early
 * when no view is attached; otherwise it calls the same method on every attached view and then
 * lets the strategy react to the finished delivery. AddToEndSingleStrategy commands keep only
 * their newest call queued; OneExecutionStateStrategy commands are dropped after one delivery.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_content

import android.net.Uri
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import kotlin.jvm.functions.Function0

/**
 * The presenter gets this object as its view state, so its calls land in these overrides and are
 * queued here as well as reaching the fragment.
 */
class `FaqDetailContentView$$State` : MvpViewState<FaqDetailContentView>(), FaqDetailContentView {
    /**
     * Holds the title argument so the call can be re-run on a view that attaches after the call
     * was made; the queue calls apply during that replay.
     */
    inner class SetTitleTextCommand(val text: String?)  : ViewCommand<FaqDetailContentView>("setTitleText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.setTitleText(text)
        }
    }
    /**
     * Example: when this is called from the presenter's constructor with no fragment attached, the
     * command is queued and the loop is skipped, so only a later attach delivers the title.
     */
    override fun setTitleText(text: String?) {
        val command = SetTitleTextCommand(text)
        // Must run before the view check so the call is recorded even when no view is listening;
        // under AddToEndSingleStrategy an earlier queued title command is removed, so replay sets
        // the title once, to the latest value.
        mViewCommands.beforeApply(command)
        // With no view attached the method stops here, so afterApply is not reached and the queued
        // command waits for the next attach.
        if (hasNotView()) {
            return
        }
        // mViews may hold several attached views, and each receives the same call in iteration
        // order.
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            // The iterator is untyped, so each element is cast back; an element that is not a
            // FaqDetailContentView would throw ClassCastException here.
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.setTitleText(text)
        }
        // Reached only after every attached view has been updated; one-execution commands are
        // removed from the queue at this point, while AddToEndSingleStrategy commands stay queued
        // for later attaches.
        mViewCommands.afterApply(command)
    }

    /**
     * Same record-and-forward shape as the title command; a null text is passed through unchanged,
     * and only the fragment turns it into an empty string.
     */
    inner class SetContentTextCommand(val text: String?): ViewCommand<FaqDetailContentView>("setContentText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.setContentText(text)
        }
    }
    /**
     * The latest content call replaces any earlier queued one, so a fragment that attaches again
     * renders only the newest HTML text.
     */
    override fun setContentText(text: String?) {
        val command = SetContentTextCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.setContentText(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Has no arguments, so a queued instance only records that the toolbar must be set up again on
     * replay.
     */
    inner class InitToolbarCommand: ViewCommand<FaqDetailContentView>("initToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.initToolbar()
        }
    }
    /**
     * Repeated calls leave a single toolbar command in the queue rather than one per call.
     */
    override fun initToolbar() {
        val command = InitToolbarCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.initToolbar()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the callback reference as given, so replay hands the same lambda to the new view and
     * anything it captured stays reachable while the command is queued.
     */
    inner class InitToolbarBackButtonCommand(val iconRes: Int,val callback: (() -> Boolean)?) : ViewCommand<FaqDetailContentView>("initToolbarBackButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }
    /**
     * A later call with another icon or callback replaces the queued one, so replay uses only the
     * last icon and callback pair.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        val command = InitToolbarBackButtonCommand(iconRes, callback)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.initToolbarBackButton(iconRes, callback)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A separate command from initMenu, so both can sit in the queue at once; each new call moves
     * its command to the end, so replay follows the order of the latest calls.
     */
    inner class ClearMenuCommand: ViewCommand<FaqDetailContentView>("clearMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.clearMenu()
        }
    }
    /**
     * Repeated calls keep one clear-menu command queued, placed after whatever was queued before
     * the newest call.
     */
    override fun clearMenu() {
        val command = ClearMenuCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.clearMenu()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the menu resource id so the same menu can be set up again on every replay.
     */
    inner class InitMenuCommand(val menuRes: Int): ViewCommand<FaqDetailContentView>("initMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.initMenu(menuRes)
        }
    }
    /**
     * Example: calling initMenu with one id and then another leaves only the second id queued, so
     * a newly attached view sets up just that menu.
     */
    override fun initMenu(menuRes: Int) {
        val command = InitMenuCommand(menuRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.initMenu(menuRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The resource-id and string overloads of setTitle get separate command classes,
     * SetTitleCommand and SetTitle1Command, but both use the setTitle tag.
     */
    inner class SetTitleCommand(val titleRes: Int): ViewCommand<FaqDetailContentView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.setTitle(titleRes)
        }
    }
    /**
     * Takes a string resource id; the string overload below records its own command.
     */
    override fun setTitle(titleRes: Int) {
        val command = SetTitleCommand(titleRes)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.setTitle(titleRes)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds a ready string title, the counterpart of SetTitleCommand's resource id.
     */
    inner class SetTitle1Command(val title: String): ViewCommand<FaqDetailContentView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.setTitle(title)
        }
    }
    /**
     * Delivers an already built title string; a view that attaches later gets it from the queue.
     */
    override fun setTitle(title: String) {
        val command = SetTitle1Command(title)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last visibility flag stays queued, so replay shows or hides the progress indicator
     * according to the most recent call alone.
     */
    inner class SetProgressVisibilityCommand(val isVisible: Boolean): ViewCommand<FaqDetailContentView>("setProgressVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }
    /**
     * Example: after a true call with no later false call, a view that attaches mid-load receives
     * true and shows progress; a later false call replaces it in the queue.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        val command = SetProgressVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.setProgressVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps only the newest error visibility flag, in the same way as the progress flag.
     */
    inner class SetErrorVisibilityCommand(val isVisible: Boolean): ViewCommand<FaqDetailContentView>("setErrorVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }
    /**
     * A view that attaches after an error was shown and then hidden receives only the final false
     * value.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        val command = SetErrorVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.setErrorVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy, so the message is shown once and is not repeated when a view
     * attaches again.
     */
    inner class ShowMessageCommand(val message: String): ViewCommand<FaqDetailContentView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.showMessage(message)
        }
    }
    /**
     * Example: when called with no view attached, the command stays queued because the early
     * return skips afterApply; the next attached view shows the message, and the command is then
     * removed.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        // Returning here leaves the message queued instead of losing it.
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.showMessage(message)
        }
        // For this one-execution command, afterApply removes it, so later attaches never see this
        // message.
        mViewCommands.afterApply(command)
    }

    /**
     * Bottom menu visibility keeps only its newest flag in the queue, like the progress and error
     * flags.
     */
    inner class InitBottomMenuVisibilityCommand(val isVisible: Boolean): ViewCommand<FaqDetailContentView>("initBottomMenuVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }
    /**
     * Repeated calls overwrite the queued flag rather than adding more commands.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        val command = InitBottomMenuVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.initBottomMenuVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores both the text and the countdown flag; as a one-execution command, the snackbar is not
     * shown again after a view attaches anew.
     */
    inner class ShowAccentSnackbarCommand(val text: String, val isCountdown: Boolean): ViewCommand<FaqDetailContentView>("showAccentSnackbar", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }
    /**
     * If no view is attached, the snackbar waits in the queue and appears once on the next attach.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        val command = ShowAccentSnackbarCommand(text, isCountdown)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.showAccentSnackbar(text, isCountdown)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the popup message for a single delivery.
     */
    inner class ShowBottomPopupCommand(val message: String): ViewCommand<FaqDetailContentView>("showBottomPopup", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.showBottomPopup(message)
        }
    }
    /**
     * Behaves like showMessage: delivered to the attached views now, or once to the next view to
     * attach, then dropped.
     */
    override fun showBottomPopup(message: String) {
        val command = ShowBottomPopupCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.showBottomPopup(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds an android.net.Uri; as a one-execution command, a view that attaches again does not
     * open the browser a second time.
     */
    inner class NavigateToBrowserCommand(val uri: Uri): ViewCommand<FaqDetailContentView>("navigateToBrowser", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.navigateToBrowser(uri)
        }
    }
    /**
     * If no view is attached, the navigation waits in the queue and runs once when a view
     * attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        val command = NavigateToBrowserCommand(uri)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.navigateToBrowser(uri)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Kept separate from showKeyboard, so the queue can hold one of each; replay follows the order
     * of their latest calls.
     */
    inner class HideKeyboardCommand: ViewCommand<FaqDetailContentView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.hideKeyboard()
        }
    }
    /**
     * Example: a call to showKeyboard followed by hideKeyboard leaves show before hide in the
     * queue, so a new view ends with the keyboard hidden.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the id of the view that should receive keyboard input, for replay.
     */
    inner class ShowKeyboardCommand(val viewId: Int): ViewCommand<FaqDetailContentView>("showKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.showKeyboard(viewId)
        }
    }
    /**
     * A newer showKeyboard call replaces the queued one, so replay targets only the latest view
     * id.
     */
    override fun showKeyboard(viewId: Int) {
        val command = ShowKeyboardCommand(viewId)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.showKeyboard(viewId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the URL as a plain string; as a one-execution command it opens once and is not
     * reopened on a later attach.
     */
    inner class OpenCustomTabsViewCommand(val url: String): ViewCommand<FaqDetailContentView>("openCustomTabsView", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.openCustomTabsView(url)
        }
    }
    /**
     * Delivered now to attached views, or once to the next attached view, after which afterApply
     * drops it.
     */
    override fun openCustomTabsView(url: String) {
        val command = OpenCustomTabsViewCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.openCustomTabsView(url)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the URL for the sign-in screen; as a one-execution command, the screen is not opened
     * again after the view is recreated.
     */
    inner class OpenSignInScreenCommand(val url: String): ViewCommand<FaqDetailContentView>("openSignInScreen", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: FaqDetailContentView) {
            mvpView.openSignInScreen(url)
        }
    }
    /**
     * Follows the same one-shot path as openCustomTabsView: queued when no view is attached,
     * delivered once, then removed.
     */
    override fun openSignInScreen(url: String) {
        val command = OpenSignInScreenCommand(url)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        val iterator: Iterator<*> = mViews.iterator()
        while (iterator.hasNext()) {
            val v: FaqDetailContentView = iterator.next() as FaqDetailContentView
            v.openSignInScreen(url)
        }
        mViewCommands.afterApply(command)
    }
}
