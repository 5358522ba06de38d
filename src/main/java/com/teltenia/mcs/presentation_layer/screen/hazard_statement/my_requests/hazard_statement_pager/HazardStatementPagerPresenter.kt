/*
 * Keeps a presenter-owned list of hazard types and uses it to drive the flow for creating a hazard
 * statement. The list is filled once when the view first attaches, and it can be replaced by a
 * network reload. The add button reads the help-tooltip flag and passes it, with the current list,
 * to the type-selection dialog. Picking a type routes to the new-statement screen for that type.
 * Every subscription is registered through addDisposable, and errors are shown as messages.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_pager

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new.HazardStatementNewFragment

import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class HazardStatementPagerPresenter : BaseFragmentPresenter<HazardStatementPagerView>() {
    private var selectedTab = 0
    /**
     * The dialog receives this same list instance, so it sees whatever the most recent load left
     * in it.
     */
    private val types = mutableListOf<HazardType>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTypes()
    }

    fun onAddStatementButtonClicked() {
        addDisposable(
                singleWrapper {
                    // The boolean produced here reaches the dialog as its second argument.
                    return@singleWrapper tooltipManager.isHelpHazardTooltipActive()
                }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { viewState.showSelectTypeDialog(this.types, it) },
                                { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) }
                        )
        )
    }

    fun onTypeSelected(type: HazardType) = router
            .navigateTo(HazardStatementNewFragment.getScreen(type))

    fun changeSelectedTab(tabIndex: Int) {
        this.selectedTab = tabIndex
    }

    fun onHelpTooltipDismiss() {
        addDisposable(
                singleWrapper { tooltipManager.setHelpHazardTooltipActivity(false) }
                        .subscribe(
                                { },
                                { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) }
                        )
        )
    }

    fun onImageButtonClicked() {
        viewState.showHelpDialog()
    }

    fun loadTypesFromNetwork() {
        addDisposable(
                singleWrapper { hazardStatementManager.loadHazardTypes() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { viewState.setProgressVisibility(true) }
                        .doAfterTerminate { viewState.setProgressVisibility(false) }
                        .subscribe(
                                {
                                    // On a failed or empty result, the previous list is kept
                                    // unchanged and only the error is shown.
                                    if (it.isSuccessful && it.value != null) {
                                        this.types.apply {
                                            // Clearing before adding makes a reload replace the
                                            // types rather than append duplicates.
                                            clear()
                                            addAll(it.value)
                                        }
                                    } else
                                        viewState.showMessage(it.error.getHandledMessage())
                                },
                                { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) }
                        )
        )
    }


    private fun loadTypes() {
        addDisposable(
                singleWrapper { hazardStatementManager.getHazardTypes() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { types -> this.types.addAll(types) },
                                { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) })

        )
    }
}
