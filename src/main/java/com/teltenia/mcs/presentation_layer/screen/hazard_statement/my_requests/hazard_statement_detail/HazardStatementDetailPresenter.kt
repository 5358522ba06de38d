/*
 * Shows one hazard statement, chosen by the navigation data given to the constructor. A statement
 * passed in whole is displayed at once. An id, alone or with a push id, goes through loadData,
 * which fetches the statement off the caller's thread and sends it to the view through
 * dataReceived. hazardStatementLoaded is the state the handlers share: editApplication opens the
 * edit screen only once it is set. The revision dialog gets hazardStatementId, which is set only
 * when the screen was opened by id.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_detail

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.detailed_profile.DetailedProfileFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit.HazardStatementEditFragment
import com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.HazardStatementNavigationData

@InjectViewState
class HazardStatementDetailPresenter(navigationData: HazardStatementNavigationData?)
    : BaseFragmentPresenter<HazardStatementDetailView>() {

    /**
     * Stays null when a whole statement was passed in, so the revision dialog then receives null.
     */
    private var hazardStatementId: String? = null
    /**
     * A non-empty value sends loadData down the two-step path: push data first, then the
     * statement.
     */
    private var pushId: String? = null
    /**
     * Set from the navigation data or from a load response's value, which may be null on a failed
     * response.
     */
    private var hazardStatementLoaded: HazardStatement? = null
    private var isVisibilityResponsible: Boolean = true


    init {
        // Hidden first, so only a failing branch below shows the error.
        viewState.setErrorVisibility(false)
        when (navigationData) {
            is HazardStatementNavigationData.ByPushData -> {
                hazardStatementId = navigationData.id
                // Assigned before loadData runs, because loadData reads this field to choose its
                // path.
                pushId = navigationData.pushId
                loadData(hazardStatementId)
            }

            is HazardStatementNavigationData.ByStatement -> {
                hazardStatementLoaded = navigationData.hazardStatement
                displayData(navigationData.hazardStatement)
            }

            is HazardStatementNavigationData.ByStatementId -> {
                // Turned into a string here and parsed back into a Long by loadData.
                hazardStatementId = navigationData.id.toString()
                loadData(hazardStatementId)
            }

            else -> viewState.apply {
                setError(getString(R.string.err_unknown))
                setErrorVisibility(true)
            }
        }
    }

    fun onGuiltyCardClicked(user: EmployeeSearchModel) {
        router.navigateTo(DetailedProfileFragment.getScreen(user))
    }

    fun onMrdEditApplicationButtonClicked() {
        viewState.showEditConfirmDialog()
    }

    fun editApplication() {
        // This does nothing until a statement is held, either passed in directly or loaded.
        hazardStatementLoaded?.let {
            router.replaceScreen(HazardStatementEditFragment.getScreen(it))
        }
    }

    fun onSendForRevisionButtonClicked() {
        viewState.showRevisionDialog(hazardStatementId?.toInt())
    }

    private fun loadData(hazardStatementId: String?) {
        // For example, "42" becomes 42L, while "abc" or null becomes null and leads to the error
        // below.
        val id = hazardStatementId?.toLongOrNull()

        if (hazardStatementId == null || id == null) {
            viewState.apply {
                setError(getString(R.string.err_unknown))
                setErrorVisibility(true)
            }
            return
        }

        // Every completion handler below hides the progress again, either directly or through
        // dataReceived.
        viewState.setProgressVisibility(true)

        // A null or "" pushId loads the statement directly.
        if (pushId.isNullOrEmpty()) {
            addDisposable(
                threadWrapper {
                    hazardStatementManager.loadHazardStatement(id)
                }.subscribe(
                    {
                        // Stored before dataReceived checks isSuccessful, so a failed response
                        // with no value clears any statement held before.
                        hazardStatementLoaded = it.value
                        return@subscribe dataReceived(it)
                    },
                    {
                        viewState.apply {
                            setProgressVisibility(false)
                            // Falls back to the generic message when the throwable has no
                            // localized message.
                            setError(it.localizedMessage ?: getString(R.string.err_unknown))
                            setErrorVisibility(true)
                        }
                    }
                )
            )
        } else {
            // The push data is requested first, then the statement itself is loaded
            addDisposable(
                threadWrapper {
                    // The statement load starts only in this call's success handler, so a
                    // push-data failure skips it and shows the error.
                    pushManager.getPushData(pushId)
                }.subscribe(
                    {
                        addDisposable(
                            threadWrapper {
                                hazardStatementManager.loadHazardStatement(id)
                            }.subscribe(
                                {
                                    hazardStatementLoaded = it.value
                                    dataReceived(it)
                                },
                                {
                                    viewState.apply {
                                        setProgressVisibility(false)
                                        setError(it.localizedMessage ?: getString(R.string.err_unknown))
                                        setErrorVisibility(true)
                                    }
                                }
                            )
                        )
                    },
                    {
                        viewState.apply {
                            setProgressVisibility(false)
                            setError(it.localizedMessage ?: getString(R.string.err_unknown))
                            setErrorVisibility(true)
                        }
                    }
                )
            )
        }
    }

    /**
     * Displays the statement only when the response succeeded and carries a value; otherwise the
     * view gets the error's displayMessage, which may be null.
     */
    private fun dataReceived(response: ApiResponse<HazardStatement>) {
        viewState.setProgressVisibility(false)

        val value = response.value
        if (response.isSuccessful && value != null) {
            displayData(value)
            viewState.setErrorVisibility(false)
        } else {
            val error = response.error
            viewState.setError(error?.displayMessage)
            viewState.setErrorVisibility(true)
        }
    }

    /**
     * The one path to updateView, used for both passed-in and loaded statements.
     */
    private fun displayData(hazardStatement: HazardStatement) {
        viewState.updateView(hazardStatement)
    }

    fun onChangeVisibilityResponsibleButtonClick() {
        // Starts true, so the first click sends false to the view and the next sends true.
        isVisibilityResponsible = !isVisibilityResponsible
        viewState.changeVisibilityResponsible(isVisibilityResponsible)
    }
}
