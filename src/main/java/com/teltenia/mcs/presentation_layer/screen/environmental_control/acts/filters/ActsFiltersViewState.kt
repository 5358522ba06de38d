/*
 * Records each call a presenter makes on ActsFiltersView as a ViewCommand and forwards it to the
 * views currently attached, so a view that attaches later can be brought back to the same state.
 * Every override follows one pattern: build the command, pass it to mViewCommands.beforeApply so
 * its strategy can update the stored queue, stop if no view is attached, call the method on each
 * attached view, then call afterApply. The strategy given to each command decides what is kept.
 * AddToEndSingleStrategy keeps the latest call for replay, OneExecutionStateStrategy keeps one-off
 * events only until they run, and SkipStrategy keeps nothing.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.filters

import android.net.Uri

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.teltenia.mcs.data_layer.model.environmental_control.filters.ActsFilter

/**
 * Implements the view interface itself, so a presenter can treat this object as its view. mViews
 * and mViewCommands come from MvpViewState and hold the attached views and the replay queue.
 */
class `ActsFiltersView$$State`: MvpViewState<ActsFiltersView>(), ActsFiltersView {

    override fun showListPicker(
        selectedIndex: Int?,
        title: Int,
        values: List<String>,
        onSelect: (selectedIndex: Int) -> Unit
    ) {
        // The command is built and passed to beforeApply before checking for views. With
        // SkipStrategy nothing is stored, so a picker requested while no view is attached is
        // dropped and onSelect never fires.
        ShowListPickerCommand(selectedIndex, title, values, onSelect).apply {
            mViewCommands.beforeApply(this)

            // Because apply is inline, this return leaves showListPicker itself, not just the
            // apply block. afterApply is therefore skipped when there is no view.
            if (hasNotView()) return

            // Each attached view gets its own picker and the same onSelect lambda.
            mViews.forEach { it.showListPicker(selectedIndex, title, values, onSelect) }

            mViewCommands.afterApply(this)
        }
    }

    /**
     * Holds the picker arguments, including the onSelect lambda, so apply can repeat the exact
     * call. title is an Int and is passed on unchanged.
     */
    inner class ShowListPickerCommand(
        val selectedIndex: Int?,
        val title: Int,
        val values: List<String>,
        val onSelect: (selectedIndex: Int) -> Unit
    ): ViewCommand<ActsFiltersView>(
        "showListPicker",
        SkipStrategy::class.java
    ) {
        /**
         * apply is what the view state uses to replay a stored command on a view that attaches
         * later. Under SkipStrategy this command is not stored, so replay never reaches it.
         */
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.showListPicker(selectedIndex, title, values, onSelect)
        }
    }

    /**
     * Same flow as showListPicker. selectedDate may be null and is forwarded as is, while the
     * chosen value comes back through onSelect as a non-null Long.
     */
    override fun showPeriodPicker(selectedDate: Long?, onSelect: (selectedDate: Long) -> Unit) {
        // SkipStrategy again, so a view that is not attached at the moment of the call never sees
        // this request.
        ShowPeriodPickerCommand(selectedDate, onSelect).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.showPeriodPicker(selectedDate, onSelect) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowPeriodPickerCommand(
        val selectedDate: Long?,
        val onSelect: (selectedDate: Long) -> Unit
    ): ViewCommand<ActsFiltersView>(
        "showPeriodPicker",
        SkipStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.showPeriodPicker(selectedDate, onSelect)
        }
    }

    /**
     * AddToEndSingleStrategy drops the earlier stored command of this kind and appends this one,
     * so a reattaching view receives only the newest start date. A null date is stored and
     * replayed like any other value.
     */
    override fun setStartPeriod(date: String?) {
        SetStartPeriodCommand(date).apply {
            mViewCommands.beforeApply(this)

            // Even with no view, beforeApply has already queued the command, so the start date is
            // applied once a view attaches.
            if (hasNotView()) return

            mViews.forEach { it.setStartPeriod(date) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetStartPeriodCommand(
        val date: String?
    ): ViewCommand<ActsFiltersView>(
        "setStartPeriod",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setStartPeriod(date)
        }
    }

    /**
     * Mirrors setStartPeriod. The two periods use separate command classes and tags, so storing
     * one never removes the other.
     */
    override fun setEndPeriod(date: String?) {
        SetEndPeriodCommand(date).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setEndPeriod(date) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetEndPeriodCommand(
        val date: String?
    ): ViewCommand<ActsFiltersView>(
        "setEndPeriod",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setEndPeriod(date)
        }
    }

    /**
     * Each filter label setter from here down to setInconsistencyFulfillment uses the same
     * store-latest-and-forward pattern. After reattach, the view shows the last value set for each
     * field, replayed in the order those last calls were made.
     */
    override fun setViolationType(type: String?) {
        SetViolationTypeCommand(type).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setViolationType(type) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetViolationTypeCommand(
        val type: String?
    ): ViewCommand<ActsFiltersView>(
        "setViolationType",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setViolationType(type)
        }
    }

    /**
     * A null status is stored and replayed too, so clearing a field is remembered just like
     * setting it.
     */
    override fun setStatus(status: String?) {
        SetStatusCommand(status).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setStatus(status) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetStatusCommand(
        val status: String?
    ): ViewCommand<ActsFiltersView>(
        "setStatus",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setStatus(status)
        }
    }

    override fun setInspector(inspectorName: String?) {
        SetInspectorCommand(inspectorName).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setInspector(inspectorName) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetInspectorCommand(
        val inspectorName: String?
    ): ViewCommand<ActsFiltersView>(
        "setInspector",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setInspector(inspectorName)
        }
    }

    override fun setDepartment(departmentName: String?) {
        SetDepartmentCommand(departmentName).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setDepartment(departmentName) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetDepartmentCommand(
        val departmentName: String?
    ): ViewCommand<ActsFiltersView>(
        "setDepartment",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setDepartment(departmentName)
        }
    }

    /**
     * value is nullable like the other label setters and follows the same replay rule.
     */
    override fun setInconsistencyFulfillment(value: String?) {
        SetInconsistencyFulfillmentCommand(value).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setInconsistencyFulfillment(value) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetInconsistencyFulfillmentCommand(
        val value: String?
    ): ViewCommand<ActsFiltersView>(
        "setInconsistencyFulfillment",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setInconsistencyFulfillment(value)
        }
    }

    /**
     * The list passed here is what a reattaching view will be shown; only the most recent
     * showFilters call is kept in the queue.
     */
    override fun showFilters(filters: List<ActsFilter>) {
        ShowFiltersCommand(filters).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.showFilters(filters) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowFiltersCommand(
        val filters: List<ActsFilter>
    ): ViewCommand<ActsFiltersView>(
        "showFilters",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.showFilters(filters)
        }
    }

    /**
     * Toolbar setup is stored as well, so initToolbar runs again on each view that attaches. Its
     * place among the other replayed commands depends on when it was last called.
     */
    override fun initToolbar() {
        InitToolbarCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.initToolbar() }

            mViewCommands.afterApply(this)
        }
    }

    inner class InitToolbarCommand: ViewCommand<ActsFiltersView>(
        "initToolbar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.initToolbar()
        }
    }

    /**
     * callback may be null. Whatever is given is kept in the command and handed, together with
     * iconRes, to every view on replay.
     */
    override fun initToolbarBackButton(iconRes: Int, callback: (() -> Boolean)?) {
        InitToolbarBackButtonCommand(iconRes, callback).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.initToolbarBackButton(iconRes, callback) }

            mViewCommands.afterApply(this)
        }
    }

    inner class InitToolbarBackButtonCommand(
        val iconRes: Int,
        val callback: (() -> Boolean)?
    ): ViewCommand<ActsFiltersView>(
        "initToolbarBackButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.initToolbarBackButton(iconRes, callback)
        }
    }

    /**
     * clearMenu and initMenu are separate commands, each keeping only its latest call. On replay
     * they run in the order they were last issued, so a clearMenu issued after initMenu is
     * replayed after it.
     */
    override fun clearMenu() {
        ClearMenuCommand().apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.clearMenu() }

            mViewCommands.afterApply(this)
        }
    }

    inner class ClearMenuCommand: ViewCommand<ActsFiltersView>(
        "clearMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.clearMenu()
        }
    }

    override fun initMenu(menuRes: Int) {
        InitMenuCommand(menuRes).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.initMenu(menuRes) }

            mViewCommands.afterApply(this)
        }
    }

    inner class InitMenuCommand(val menuRes: Int): ViewCommand<ActsFiltersView>(
        "initMenu",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.initMenu(menuRes)
        }
    }

    /**
     * setTitle has two overloads, one taking a resource Int and one a String. Each has its own
     * command class, SetTitleCommand and SetTitle1Command, although both carry the tag "setTitle".
     */
    override fun setTitle(titleRes: Int) {
        SetTitleCommand(titleRes).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setTitle(titleRes) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetTitleCommand(val titleRes: Int): ViewCommand<ActsFiltersView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setTitle(titleRes)
        }
    }

    /**
     * Routed through SetTitle1Command so that the replayed call resolves to the String overload.
     */
    override fun setTitle(title: String) {
        SetTitle1Command(title).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setTitle(title) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetTitle1Command(val title: String): ViewCommand<ActsFiltersView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setTitle(title)
        }
    }

    /**
     * Progress and error visibility are stored, so a view that attaches during loading is shown
     * the last visibility set for each.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        SetProgressVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setProgressVisibility(isVisible) }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetProgressVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<ActsFiltersView>(
        "setProgressVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setProgressVisibility(isVisible)
        }
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        SetErrorVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.setErrorVisibility(isVisible)  }

            mViewCommands.afterApply(this)
        }
    }

    inner class SetErrorVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<ActsFiltersView>(
        "setErrorVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.setErrorVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the message queued only until it has been shown once. If no
     * view is attached, it stays queued, because the return below skips afterApply, which is the
     * step that removes it.
     */
    override fun showMessage(message: String) {
        ShowMessageCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.showMessage(message) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ): ViewCommand<ActsFiltersView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.showMessage(message)
        }
    }

    /**
     * Bottom menu visibility is replayed as state, unlike the one-off popups and snackbars around
     * it.
     */
    override fun initBottomMenuVisibility(isVisible: Boolean) {
        InitBottomMenuVisibilityCommand(isVisible).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.initBottomMenuVisibility(isVisible) }

            mViewCommands.afterApply(this)
        }
    }

    inner class InitBottomMenuVisibilityCommand(
        val isVisible: Boolean
    ): ViewCommand<ActsFiltersView>(
        "initBottomMenuVisibility",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.initBottomMenuVisibility(isVisible)
        }
    }

    /**
     * A one-off event: isCountdown is passed along unchanged, and the snackbar is shown once,
     * either now or to the first view that attaches.
     */
    override fun showAccentSnackbar(text: String, isCountdown: Boolean) {
        ShowAccentSnackbarCommand(text, isCountdown).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.showAccentSnackbar(text, isCountdown) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowAccentSnackbarCommand(
        val text: String,
        val isCountdown: Boolean
    ): ViewCommand<ActsFiltersView>(
        "showAccentSnackbar",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.showAccentSnackbar(text, isCountdown)
        }
    }

    /**
     * Same one-shot handling as showMessage, so the popup is not shown again on later reattaches.
     */
    override fun showBottomPopup(message: String) {
        ShowBottomPopupCommand(message).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.showBottomPopup(message) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowBottomPopupCommand(
        val message: String
    ): ViewCommand<ActsFiltersView>(
        "showBottomPopup",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.showBottomPopup(message)
        }
    }

    /**
     * Navigation is one-shot, so reattaching views do not reopen the browser. A uri sent while no
     * view is attached opens once a view attaches.
     */
    override fun navigateToBrowser(uri: Uri) {
        NavigateToBrowserCommand(uri).apply {
            mViewCommands.beforeApply(this)

            if (hasNotView()) return

            mViews.forEach { it.navigateToBrowser(uri) }

            mViewCommands.afterApply(this)
        }
    }

    inner class NavigateToBrowserCommand(
        val uri: Uri
    ): ViewCommand<ActsFiltersView>(
        "navigateToBrowser",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.navigateToBrowser(uri)
        }
    }

    /**
     * hideKeyboard uses AddToEndSingleStrategy, so it is replayed to every view that attaches
     * rather than run only once.
     */
    override fun hideKeyboard() {
        HideKeyboardCommand().apply {
            mViewCommands.beforeApply(this)

            if(hasNotView()) return

            mViews.forEach { it.hideKeyboard() }

            mViewCommands.afterApply(this)
        }
    }

    inner class HideKeyboardCommand: ViewCommand<ActsFiltersView>(
            "hideKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.hideKeyboard()
        }
    }

    /**
     * Only the latest viewId is kept. It is replayed alongside hideKeyboard in the order the two
     * were last called.
     */
    override fun showKeyboard(viewId: Int) {
        ShowKeyboardCommand(viewId).apply {
            mViewCommands.beforeApply(this)

            if(hasNotView()) return

            mViews.forEach { it.showKeyboard(viewId) }

            mViewCommands.afterApply(this)
        }
    }

    inner class ShowKeyboardCommand(
            val viewId: Int
    ): ViewCommand<ActsFiltersView>(
            "showKeyboard",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.showKeyboard(viewId)
        }
    }

    /**
     * One-shot like navigateToBrowser; url is forwarded as a plain string.
     */
    override fun openCustomTabsView(url: String) {
        OpenCustomTabsViewCommand(url).apply {
            mViewCommands.beforeApply(this)

            if(hasNotView()) return

            mViews.forEach { it.openCustomTabsView(url) }

            mViewCommands.afterApply(this)
        }
    }

    inner class OpenCustomTabsViewCommand(
            val url: String
    ): ViewCommand<ActsFiltersView>(
            "openCustomTabsView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.openCustomTabsView(url)
        }
    }

    /**
     * Also one-shot, so the sign-in screen is not opened again when a view reattaches after the
     * call has been delivered.
     */
    override fun openSignInScreen(url: String) {
        OpenSignInScreenCommand(url).apply {
            mViewCommands.beforeApply(this)

            if(hasNotView()) return

            mViews.forEach { it.openSignInScreen(url) }

            mViewCommands.afterApply(this)
        }
    }

    inner class OpenSignInScreenCommand(
            val url: String
    ): ViewCommand<ActsFiltersView>(
            "openSignInScreen",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ActsFiltersView) {
            mvpView.openSignInScreen(url)
        }
    }
}
