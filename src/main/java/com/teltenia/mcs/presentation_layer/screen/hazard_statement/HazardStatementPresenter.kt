/*
 * Drives the hazard statement screen: button handlers route to other screens through router, open
 * dialogs or start a call through viewState, or run background work. The presenter keeps a list of
 * hazard types that is filled by the two loaders and read by the add-request dialog. Each Rx
 * subscription is handed to addDisposable, and failures are shown as messages with a fallback
 * text.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new.HazardStatementNewFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager.HazardStatementPagerFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.requests_for_responsible.responsible_hazard_statement_pager.ResponsibleHazardStatementPagerFragment
import com.teltenia.mcs.presentation_layer.screen.hot_line.HotLineFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@InjectViewState
class HazardStatementPresenter : BaseFragmentPresenter<HazardStatementView>() {

    private val hotLinePhoneNumber: String = "8 (800) 555 01 23"
    /**
     * Passed to the select-type dialog as it is at click time, so it may be empty until a load has
     * delivered items.
     */
    private val types: MutableList<HazardType> = mutableListOf<HazardType>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTypes()
    }

    fun onMyRequestsButtonClicked() {
        viewState.showChooseStatementDialog()
    }

    fun onPersonalRequestButtonClicked() {
        router.navigateTo(HazardStatementPagerFragment.getScreen())
    }

    fun onRequestsForResponsibleButtonClicked() {
        router.navigateTo(ResponsibleHazardStatementPagerFragment.getScreen())
    }

    fun onAddRequestButtonClicked() {
        // Reads the help-tooltip flag through threadWrapper on Schedulers.io(), then passes the
        // current types and that flag to the dialog.
        addDisposable(threadWrapper(Schedulers.io()) {
            tooltipManager.isHelpHazardTooltipActive()
        }.subscribe(
            {
                viewState.showSelectTypeDialog(types, it)
            },
            {
                // Falls back to the err_unknown string when the throwable has no localized
                // message.
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }
        ))
    }

    fun onHelpTooltipDismiss() {
        addDisposable(threadWrapper(Schedulers.io()) {
            // Clears the help-tooltip flag; success needs no screen update, so the success handler
            // is empty.
            tooltipManager.setHelpHazardTooltipActivity(false)
        }.subscribe(
            {
            },
            {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }

    fun onEmergencyServiceButtonClicked() {
        router.navigateTo(HotLineFragment.getScreen())
    }

    fun onAnonymousHotlineButtonClicked() {
        viewState.makeCall(hotLinePhoneNumber)
    }

    fun onTypeSelected(type: HazardType) {
        router.navigateTo(HazardStatementNewFragment.getScreen(type))

    }

    fun onImageButtonClicked() {
        viewState.showHelpDialog()
    }

    fun loadTypesFromNetwork() {
        // Progress is shown on subscribe and hidden after both success and error, because
        // doAfterTerminate runs in either case.
        val loadTypesDisposable: Disposable = singleWrapper { hazardStatementManager.loadHazardTypes() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doAfterTerminate { viewState.setProgressVisibility(false) }
            .subscribe(
                { response ->
                    val value = response.value
                    // A successful response whose value is null still takes the error branch and
                    // shows the handled message for response.error.
                    if (response.isSuccessful && value != null) {
                        // Clearing first makes the network result replace the held types instead
                        // of adding to them.
                        types.apply {
                            clear()
                            addAll(value)
                        }
                    } else {
                        viewState.showMessage(getHandledMessage(response.error))
                    }
                },
                { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) }
            )
        addDisposable(loadTypesDisposable)
    }

    private fun loadTypes() {
        // Unlike loadTypesFromNetwork, this adds without clearing and shows no progress.
        val loadDisposable: Disposable =
            threadWrapper { hazardStatementManager.getHazardTypes() }
                .subscribe(
                    { types.addAll(it) },
                    { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) }
                )
        addDisposable(loadDisposable)
    }

}
