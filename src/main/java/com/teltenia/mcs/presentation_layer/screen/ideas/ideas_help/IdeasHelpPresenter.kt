/*
 * Starts loading FAQ entries as soon as the presenter is constructed and hands them to the view.
 * Taps on entries and on the guide button become router navigation. The loaded list is kept so the
 * detail screen receives the whole list together with the tapped index.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_help

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.faq.FaqDetailConfig
import com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main.FaqDetailMainFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide.IdeasGuideFragment

@InjectViewState
class IdeasHelpPresenter : BaseFragmentPresenter<IdeasHelpView>() {

    private lateinit var FAQList: List<FAQModel>

    init {
        loadData()
    }

    /**
     * The index is the adapter position from the fragment. It fits FAQList because the adapter
     * shows that same list.
     */
    fun onFAQItemClick(index: Int) {
        router.navigateTo(FaqDetailMainFragment.getScreen(FaqDetailConfig(FAQList, index)))
    }

    fun onGuideButtonClicked() {
        router.navigateTo(IdeasGuideFragment.getScreen())
    }

    private fun loadData() {

        // A null response value is stored as an empty list. On errors, the view shows the
        // exception's localized message, or the default error string if there is none.
        val disposable = threadWrapper { ideasManager.loadFAQModels() }
            .subscribe(
                { response: ApiResponse<List<FAQModel>> ->
                    FAQList = response.value ?: emptyList()
                    viewState.updateFAQView(FAQList)
                },
                { e: Throwable ->
                    viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
                }
            )
        addDisposable(disposable)
    }
}
