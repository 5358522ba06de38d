/*
 * Shows a community's documents in a list, with a debounced search mode and a breadcrumb of the
 * current folder path. The presenter is built from the fragment arguments set in getScreen. It
 * sends lists back through updateDocumentsView, which keeps the browse list and the search results
 * in separate fields. updateView switches between the two modes: it toggles the toolbar, path row
 * and cancel button, and gives the adapter the list that belongs to the mode. The inSearchMode
 * flag is shared by both methods, so search results that arrive after the user has cancelled are
 * dropped.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_documents

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.binaryfork.spanny.Spanny
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.databinding.FragmentCommunityDocumentsBinding
import com.teltenia.mcs.databinding.IncErrorBaseBinding
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.CommunityDocumentsAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import kotlin.LazyThreadSafetyMode

class CommunityDocumentsFragment :
    BaseVBFragment<FragmentCommunityDocumentsBinding>(), CommunityDocumentsView {

    @InjectPresenter
    lateinit var presenter: CommunityDocumentsPresenter

    /**
     * Метод созданиея презентера чтобы прокинуть собственный конструктор.(потому что стандартный можно создать только с пустым конструктор)
     */
    @ProvidePresenter
    fun providePresenter(): CommunityDocumentsPresenter {
        // A missing argument yields an empty id rather than null, while documentPath and document
        // stay nullable.
        val communityId = arguments?.getString(COMMUNITY_ID) ?: ""
        val documentPath: String? = arguments?.getString(DOCUMENT_PATH)
        return CommunityDocumentsPresenter(communityId, documentPath, document)
    }

    /**
     * Created on first use in initRecyclerView, and it reads presenter.clickListener there, so the
     * presenter must already be injected by then. NONE skips locking, which relies on every access
     * happening on one thread.
     */
    private val adapter: CommunityDocumentsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CommunityDocumentsAdapter().apply {
            listener = presenter.clickListener
        }
    }

    /**
     * Set when createErrorView inflates the error layout; until then setErrorMessage does nothing.
     */
    private var errorBinding: IncErrorBaseBinding? = null

    /**
     * The last browse list from the presenter, restored when search mode ends.
     */
    private var documents: List<CommunityDocumentResponse> = emptyList()
    /**
     * The last search results. They are cleared on leaving search, so the next time search opens
     * it starts with an empty list.
     */
    private var searchedDocuments: List<CommunityDocumentResponse> = emptyList()
    private var inSearchMode = false
    /**
     * Read from the arguments on every access, so each use deserializes again; a missing or
     * differently typed value gives null.
     */
    private val document: CommunityDocumentResponse?
        get() = arguments?.getSerializable(DOCUMENT) as? CommunityDocumentResponse
    private val emptyText = ""

    companion object {
        private const val COMMUNITY_ID = "communityId"
        private const val DOCUMENT_PATH = "documentPath"
        private const val DOCUMENT = "document"
        /**
         * Milliseconds the typed query must stay unchanged before a search is sent.
         */
        private const val SEARCH_DELAY = 500L

        fun getScreen(
            communityId: String,
            documentPath: String?,
            document: CommunityDocumentResponse?
        ): FragmentScreen =
            FragmentScreen {
                CommunityDocumentsFragment().apply {
                    arguments = bundleOf(
                        COMMUNITY_ID to communityId,
                        DOCUMENT_PATH to documentPath,
                        DOCUMENT to document,
                    )
                }
            }
    }

    override fun getContentBindingInflate(): (
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) -> FragmentCommunityDocumentsBinding =
        { inflater, container, attachToParent ->
            FragmentCommunityDocumentsBinding.inflate(inflater, container, attachToParent)
        }

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun createErrorView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        isAttach: Boolean
    ): View {
        val errorBindingInstance = IncErrorBaseBinding.inflate(inflater, container, isAttach)
        errorBinding = errorBindingInstance
        return errorBindingInstance.root
    }

    /**
     * Wraps the inflater's context in the app theme, so every view of this fragment is inflated
     * with that theme whatever the host activity uses.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(
            requireContext(),
            R.style.Theme_Nlmk
        )
        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(true)

        initRecyclerView()
        initSearchView()
    }

    private fun initRecyclerView() {
        contentBinding.documentsRecyclerView.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = this@CommunityDocumentsFragment.adapter
        }
    }

    private fun initSearchView() {
        // Without a root view there is nothing to bind, so search stays inactive.
        val rootView = this@CommunityDocumentsFragment.rootView ?: return
        // Stops another text listener from being added each time the field regains focus. These
        // locals live on in the closures for as long as the views do.
        var isTextListenerAdded = false
        var pendingSearch: Runnable? = null

        rootView.findViewById<EditText>(R.id.searchEditText)
            ?.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    updateView(isSearchMode = true)

                    if (isTextListenerAdded) return@setOnFocusChangeListener
                    isTextListenerAdded = true
                    rootView.findViewById<EditText>(R.id.searchEditText)?.addTextListener { query ->
                        rootView.findViewById<ImageButton>(R.id.clearSearchButton)
                            ?.setVisibleOrGone(query.isNotEmpty())
                        // Debounce: each change cancels the previous pending search, so typing "a"
                        // and then "ab" within 500 ms sends only "ab".
                        pendingSearch?.let { rootView.handler.removeCallbacks(it) }
                        val search = Runnable {
                            // An empty query loads nothing, and the older search was already
                            // cancelled above, so clearing the field means no pending search is
                            // sent.
                            if (query.isNotEmpty())
                                presenter.loadData(query)
                        }
                        pendingSearch = search
                        rootView.handler.postDelayed(search, SEARCH_DELAY)

                        // The clear button empties the field and keeps focus on it, so the user
                        // stays in search mode.
                        rootView.findViewById<ImageButton>(R.id.clearSearchButton)
                            ?.setOnClickListener {
                                rootView.findViewById<EditText>(R.id.searchEditText)?.setText(
                                    emptyText
                                )
                                rootView.findViewById<EditText>(R.id.searchEditText)
                                    ?.requestFocus()
                            }
                    }
                }
            }
        // Cancel leaves search mode and brings back the browse list.
        rootView.findViewById<Button>(R.id.cancelButton)
            ?.setOnClickListener { updateView(isSearchMode = false) }
    }

    private fun updateView(isSearchMode: Boolean) {
        inSearchMode = isSearchMode

        contentBinding.pathGroup.visibility = if (isSearchMode) View.GONE else View.VISIBLE
        rootView?.findViewById<Toolbar>(R.id.toolbar)?.visibility =
            if (isSearchMode) View.GONE else View.VISIBLE
        rootView?.findViewById<Button>(R.id.cancelButton)?.visibility =
            if (isSearchMode) View.VISIBLE else View.GONE

        // Entering search shows the results kept from before; after a cancel they were cleared, so
        // the list starts empty.
        if (isSearchMode) {
            adapter.setData(searchedDocuments)
        } else {
            // Leaving search resets the keyboard, query, focus and results before the browse list
            // comes back.
            hideKeyboard()
            rootView?.findViewById<EditText>(R.id.searchEditText)?.setText(emptyText)
            rootView?.findViewById<EditText>(R.id.searchEditText)?.clearFocus()
            searchedDocuments = emptyList()
            adapter.setData(documents)
        }
    }

    override fun updateDocumentsView(
        list: List<CommunityDocumentResponse>,
        isSearchMode: Boolean
    ) {
        // A search response that arrives after the user cancelled would overwrite the restored
        // browse list, so it is ignored.
        if (isSearchMode && !inSearchMode) return
        adapter.setData(list)
        if (!isSearchMode) {
            documents = list
        } else {
            searchedDocuments = list
        }
    }

    override fun setErrorMessage(message: String) {
        errorBinding?.errorTextView?.text = message
    }

    override fun setToolbarTitle(title: String) {
        setTitle(title)
    }

    override fun createDocumentPath(path: String) {
        // The breadcrumb is shown only when this screen's document has no file; otherwise the row
        // is hidden.
        if (document?.file == null) {
            // An empty path such as "" splits into [""], which gives an empty span and hides the
            // row.
            contentBinding.pathGroup.visibility =
                if (getSpannablePath(path).isNotEmpty()) View.VISIBLE else View.GONE
            contentBinding.pathTextView.text = getSpannablePath(path)
            contentBinding.returnHomeButton.setOnClickListener { presenter.returnToMainScreen() }
        } else {
            contentBinding.pathGroup.visibility = View.GONE
        }
    }

    private fun getSpannablePath(documentPath: String?): CharSequence {
        // split always returns at least one element, so size 0 happens only for a null path.
        val pathSplit = documentPath?.split("/") ?: emptyList()
        return when (pathSplit.size) {
            0 -> emptyText
            1 -> Spanny.spanText(pathSplit.first(), foregroundBaseColor)
            // For example, "a/b" is shown as "a/b" with only "b" coloured.
            2 -> getTwoFoldersPath(pathSplit)
            else -> getManyFoldersPath(pathSplit)
        }
    }

    private fun getTwoFoldersPath(pathSplit: List<String>): CharSequence =
        Spanny()
            .append(pathSplit.first())
            .append("/")
            .append(pathSplit.last(), foregroundBaseColor)

    /**
     * Only the last two segments are kept: "a/b/c/d" becomes ".../c/d" with "d" coloured.
     */
    private fun getManyFoldersPath(pathSplit: List<String>): CharSequence =
        Spanny()
            .append(".../")
            .append(pathSplit[pathSplit.lastIndex - 1])
            .append("/")
            .append(pathSplit.last(), foregroundBaseColor)

    /**
     * Builds a new span on each access, so each path string gets its own span instance; it needs
     * an attached context to resolve the color.
     */
    private val foregroundBaseColor: ForegroundColorSpan
        get() =
            ForegroundColorSpan(
                requireContext().getCompatColor(R.color.baseTextColor)
            )
}
