/*
 * Loads the elimination reasons for the picker and reports the chosen one. The first view attach
 * reads them through getEliminationReasons, while a swipe refresh calls loadEliminationReasons,
 * whose result carries a success flag, a value and an error. Both chains deliver on the main
 * thread, hide the error and show progress on subscribe, hide progress once they end, and register
 * their disposable through addDisposable. A selection exits the router and then invokes the
 * callback.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.select_reason_elimination

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardEliminationReason
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class HazardSelectedReasonEliminationPresenter(
    private val callback: ((HazardEliminationReason) -> Unit)?,
) : BaseFragmentPresenter<HazardSelectedReasonEliminationView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadEliminationReasons()
    }

    fun onLocationClicked(eliminationReason: HazardEliminationReason) {
        // Exit is requested before the callback runs; with a null callback a selection only closes
        // the screen.
        router.exit()
        callback?.invoke(eliminationReason)
    }

    fun onSwipeRefresh() {
        loadEliminationReasonsFromNetwork()
    }

    /**
     * Used only for swipe refresh, so the first load never comes from this path.
     */
    private fun loadEliminationReasonsFromNetwork() {
        singleWrapper {
            hazardStatementManager.loadEliminationReasons()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(isVisible = false)
                viewState.setProgressVisibility(isVisible = true)
            }
            .doAfterTerminate {
                viewState.setProgressVisibility(isVisible = false)
            }
            .subscribe({
                // A successful result with a null value counts as a failure and shows
                // no_data_error, while a failed result shows its error message if it has one.
                when {
                    it.isSuccessful && it.value != null -> viewState.updateList(it.value)
                    else -> {
                        viewState.setError(
                            it.error?.localizedMessage
                                ?: getString(R.string.no_data_error),
                        )
                        viewState.setErrorVisibility(isVisible = true)
                    }
                }
            }, {
                viewState.setError(
                    it.localizedMessage
                        ?: getString(R.string.default_error_message),
                )
                viewState.setErrorVisibility(isVisible = true)
            }).also(::addDisposable)
    }

    /**
     * Runs once on the first view attach, and an empty list is shown as the no_data_error message
     * rather than as an empty list.
     */
    private fun loadEliminationReasons() {
        singleWrapper {
            hazardStatementManager.getEliminationReasons()
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setErrorVisibility(isVisible = false)
                viewState.setProgressVisibility(isVisible = true)
            }
            .doAfterTerminate {
                viewState.setProgressVisibility(isVisible = false)
            }
            .subscribe({
                when {
                    it.isNotEmpty() -> viewState.updateList(it)
                    else -> {
                        viewState.setError(
                            getString(R.string.no_data_error),
                        )
                        viewState.setErrorVisibility(isVisible = true)
                    }
                }
            }, {
                viewState.setError(
                    it.localizedMessage
                        ?: getString(R.string.default_error_message),
                )
                viewState.setErrorVisibility(isVisible = true)
            }).also(::addDisposable)
    }
}
