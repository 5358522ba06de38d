/*
 * Shows a community's documents in a list with a delayed search field, and talks to
 * CommunityDocumentsPresenter through the CommunityDocumentsView callbacks. The presenter is built
 * from the communityId argument, and clicks in the adapter go to presenter.clickListener.
 * Non-empty search text is sent to the presenter after a pause in typing. Results come back
 * through updateDocumentsView, which keeps them either as the full list or as search results.
 * updateView switches between the two lists, and the inSearchMode flag it sets decides whether
 * late search results are still shown.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.databinding.FragmentCommunityDocumentsBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.CommunityDocumentsAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

/**
 * Фрагмент документов сообщества
 */
class CommunityDocumentsMainFragment : CollapsingTitleVBFragment<FragmentCommunityDocumentsBinding>(),
    CommunityDocumentsView {

    companion object {
        /**
         * Milliseconds to wait after the last text change before a search is sent to the
         * presenter.
         */
        private const val SEARCH_DELAY = 500L
        private const val COMMUNITY_ID = "communityId"
        private const val SCREEN_KEY = "community_documents_main_screen_key"
        val screenKey: String
            get() = SCREEN_KEY

        /**
         * The communityId may be null. It is stored as given and becomes an empty string when
         * providePresenter builds the presenter.
         */
        fun getScreen(communityId: String?): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                CommunityDocumentsMainFragment().apply {
                    arguments = Bundle().apply { putString(COMMUNITY_ID, communityId) }
                }
        }
    }

    @InjectPresenter
    lateinit var presenter: CommunityDocumentsPresenter

    @ProvidePresenter
    fun providePresenter() =
        CommunityDocumentsPresenter(arguments?.getString(COMMUNITY_ID) ?: "", null, null)

    /**
     * Creating the adapter reads presenter, so the adapter must not be used before the presenter
     * is injected. NONE skips synchronization, so access must stay on one thread.
     */
    private val adapter: CommunityDocumentsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CommunityDocumentsAdapter().apply { listener = presenter.clickListener }
    }

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    override fun getContentBindingInflate(): (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> FragmentCommunityDocumentsBinding =
        FragmentCommunityDocumentsBinding::inflate

    private var errorBinding: IncErrorBaseBinding? = null

    override fun createErrorView(
        inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean,
    ): View? {
        errorBinding = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        return errorBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(true)
        initRecyclerView()
        initSearchView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                R.style.Theme_Nlmk
            )
        )
    }

    private fun initRecyclerView() = with(contentBinding.documentsRecyclerView) {
        layoutManager = SafeLinearLayoutManager(context)
        adapter = this@CommunityDocumentsMainFragment.adapter
    }

    /**
     * These hold the last full list and the last search result, and the adapter shows one of them
     * depending on inSearchMode.
     */
    private var documents = listOf<CommunityDocumentResponse>()
    private var searchedDocuments = listOf<CommunityDocumentResponse>()
    private var inSearchMode = false
    private val emptyText = ""

    private fun initSearchView() {
        rootView?.apply {
            // The field can gain focus many times, and this flag stops the text listener from
            // being added more than once.
            var isTextListenerAdded = false
            var pendingSearch: Runnable? = null
            findViewById<EditText>(R.id.searchEditText)?.setOnFocusChangeListener { _, isFocused ->
                if (isFocused) {
                    updateView(true)
                    if (isTextListenerAdded) return@setOnFocusChangeListener
                    isTextListenerAdded = true
                    findViewById<EditText>(R.id.searchEditText)?.addTextListener { text ->
                        findViewById<ImageButton>(R.id.clearSearchButton)?.setVisibleOrGone(text.isNotEmpty())
                        // Each change cancels the pending search and schedules a new one. With the
                        // 500 ms delay, typing "abc" quickly sends only "abc". Empty text cancels
                        // the pending search and sends nothing.
                        pendingSearch?.let { handler.removeCallbacks(it) }
                        val search = Runnable { if (text.isNotEmpty()) presenter.loadData(text) }
                        pendingSearch = search
                        handler.postDelayed(search, SEARCH_DELAY)
                        // The clear button's listener is set again on every change. Clearing the
                        // text fires this listener with empty text, so no search follows.
                        findViewById<ImageButton>(R.id.clearSearchButton)?.setOnClickListener {
                            findViewById<EditText>(R.id.searchEditText)?.setText(emptyText)
                            findViewById<EditText>(R.id.searchEditText)?.requestFocus()
                        }
                    }
                }
            }

            // Cancel leaves search mode and shows the full list again.
            findViewById<Button>(R.id.cancelButton)?.setOnClickListener {
                updateView(false)
            }
        }
    }

    /**
     * Entering search mode shows the last search results. Leaving it hides the keyboard, empties
     * and unfocuses the field, drops the search results and shows the full list again.
     */
    private fun updateView(isSearchMode: Boolean) {
        inSearchMode = isSearchMode
        rootView?.findViewById<Button>(R.id.cancelButton)?.visibility =
            if (isSearchMode) View.VISIBLE else View.GONE
        if (isSearchMode) {
            adapter.setData(searchedDocuments)
        } else {
            hideKeyboard()
            rootView?.findViewById<EditText>(R.id.searchEditText)?.setText(emptyText)
            rootView?.findViewById<EditText>(R.id.searchEditText)?.clearFocus()
            searchedDocuments = listOf()
            adapter.setData(documents)
        }
    }

    override fun updateDocumentsView(
        list: List<CommunityDocumentResponse>,
        isSearchMode: Boolean,
    ) {
        // Search results that arrive after the user has cancelled are dropped, so they cannot
        // replace the full list on screen.
        if (isSearchMode && !inSearchMode) return
        adapter.setData(list)
        if (!isSearchMode) {
            documents = list
        } else {
            searchedDocuments = list
        }
    }

    /**
     * This works only after createErrorView has inflated the error layout. Before that the binding
     * is null and the message is lost.
     */
    override fun setErrorMessage(message: String) {
        errorBinding?.errorTextView?.text = message
    }

    override fun setToolbarTitle(title: String) {
        setTitle(title)
    }

    override fun createDocumentPath(path: String) {
        contentBinding.pathGroup.visibility = View.GONE
    }
}
