/*
 * Loads the current user and the FAQ list in the background as soon as the presenter is built. It
 * then pushes the city and list, or an error, to the view state. The user and list fields are
 * written inside threadWrapper and read later by the success callback and by onFAQItemClick. A
 * click hands the whole list plus the index to the FAQ detail screen.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_help

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.faq.FaqDetailConfig
import com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main.FaqDetailMainFragment

@InjectViewState
class IPRHelpPresenter: BaseFragmentPresenter<IPRHelpView>() {

    private var user: User? = null
    private var list: List<FAQModel> = listOf()

    /**
     * Loading runs from init, so it happens once per presenter instance.
     */
    init {
        loadData()
    }

    /**
     * If this runs before loading finishes, the list is still empty.
     */
    fun onFAQItemClick(index: Int) {
        router.navigateTo(
            FaqDetailMainFragment.getScreen(
                FaqDetailConfig(
                    list,
                    index
                )
            )
        )
    }

    private fun loadData() {
        // Clears any earlier error and shows progress before the request starts.
        viewState.setErrorVisibility(false)
        viewState.setProgressVisibility(true)
        addDisposable(
                threadWrapper {
                    user = userManager.me.value
                    val response = ppeManager.loadFAQModels()
                    // Set even on failure, falling back to an empty list when there is no value.
                    list = response.value ?: emptyList()
                    response
                }.subscribe(
                        { response: ApiResponse<List<FAQModel>> ->
                            viewState.setProgressVisibility(false)
                            // A successful flag with a null value still takes the error branch.
                            if (response.isSuccessful && response.value != null) {
                                viewState.updateCityView(user?.city)
                                viewState.updateFAQView(list)
                            } else {
                                // Uses the server message when present, otherwise the default
                                // string.
                                viewState.setError(response.error?.displayMessage
                                        ?: getString(R.string.default_error_message))
                                viewState.setErrorVisibility(true)
                            }
                        },
                        { throwable: Throwable ->
                            viewState.setProgressVisibility(false)
                            // A thrown error also hides progress, shows the error area and prefers
                            // the exception's localized message.
                            viewState.setErrorVisibility(true)
                            viewState.setError(throwable.localizedMessage ?: getString(R.string.default_error_message))
                        }
                )
        )
    }
}
