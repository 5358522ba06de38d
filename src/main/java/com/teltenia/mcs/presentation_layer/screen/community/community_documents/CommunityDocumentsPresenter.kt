/*
 * Shows one folder level of a community's documents and lets the user open subfolders or files. On
 * first attach it shows the breadcrumb path, then loads the children of the current folder through
 * feedManager, or of the top level when no folder is given. Results, empty lists and errors go to
 * the view state. A click opens either another instance of the same screen, with an extended path
 * and the clicked folder, or the download screen for a file.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_documents

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile
import com.teltenia.mcs.data_layer.request_body.CommunityDocumentRequest
import com.teltenia.mcs.data_layer.response_body.CommunityDocumentResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.community.community_doc_download.CommunityDocDownloadFragment

@InjectViewState
class CommunityDocumentsPresenter(
    private val communityId: String,
    private val documentPath: String?,
    private val document: CommunityDocumentResponse?
) : BaseFragmentPresenter<CommunityDocumentsView>() {

    fun returnToMainScreen() {
        // Returns to the main documents screen, passing null to its screen factory.
        router.backTo(CommunityDocumentsMainFragment.getScreen(null))
    }

    // Items without a file are folders; items with a file open the download screen
    var clickListener: (CommunityDocumentResponse) -> Unit = {
        if (it.file == null) {
            openFolderScreen(it)
        } else {
            openDownloadFileScreen(it.file)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A null path is shown as an empty string.
        viewState.createDocumentPath(documentPath ?: "")
        // When the given document has a file, neither the load nor the toolbar title runs, and
        // only the path is set.
        if (document == null) {
            loadData()
            viewState.setToolbarTitle(resources?.getString(R.string.documents) ?: "")
        } else if (document.file == null) {
            loadData()
            viewState.setToolbarTitle(document.name ?: "")
        }
    }

    /**
     * A null search loads the plain folder listing. A non-empty search also puts the view into
     * search mode.
     */
    fun loadData(search: String? = null) {
        threadWrapper {
            feedManager.getCommunityDocuments(
                CommunityDocumentRequest(
                    entityId = communityId,
                    parentId = document?.id?.toString() ?: "",
                    search = search
                )
            )
        }
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .subscribe(
                { response ->
                    if (response.isSuccessful && response.value != null) {
                        // The search text decides the mode: null or "" gives false, "abc" gives
                        // true.
                        updateView(response.value, !(search.isNullOrEmpty()))
                    } else {
                        val error = response.error
                        // Extended API errors show their title, and other errors their display
                        // message. If that value is null, the unknown-error string is shown.
                        val title = if (error is ApiError.AppExtendedError) error.title else error?.displayMessage
                        viewState.setErrorMessage(title ?: getString(R.string.err_unknown))
                        viewState.setErrorVisibility(true)
                    }
                    // Progress is hidden only after the list or the error has been set.
                    viewState.setProgressVisibility(false)
                },
                {
                    viewState.setErrorMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                    viewState.setErrorVisibility(true)
                    viewState.setProgressVisibility(false)
                }
            ).apply { addDisposable(this) }
    }

    private fun updateView(data: List<CommunityDocumentResponse>, isSearchMode: Boolean) {
        // An empty result clears the list and shows the "nothing was found" text in the error
        // area.
        if (data.isEmpty()) {
            viewState.setErrorMessage(getString(R.string.nothing_was_found))
            viewState.updateDocumentsView(listOf(), isSearchMode)
            viewState.setErrorVisibility(true)
        } else {
            viewState.updateDocumentsView(data, isSearchMode)
            viewState.setErrorVisibility(false)
        }
    }

    /**
     * Adds the folder name to the current path. For example, "Docs" and "Reports" give
     * "Docs/Reports", a null path and "Reports" give "Reports", and a blank name keeps the path as
     * it is, or "" if it is null.
     */
    private fun createDocumentPath(document: CommunityDocumentResponse?): String {
        var path = ""
        documentPath?.let { path += it}
        if (documentPath != null && !document?.name.isNullOrBlank()) {
            path += "/"
        }
        if (!document?.name.isNullOrBlank()) {
            path += (document?.name ?: "")
        }
        return path
    }

    private fun openFolderScreen(document: CommunityDocumentResponse) {
        // The child screen gets this community, the longer path and the clicked folder, whose id
        // becomes the parentId of its next load.
        router.navigateTo(CommunityDocumentsFragment.getScreen(
            communityId = communityId,
            documentPath = createDocumentPath(document),
            document = document
        ))
    }

    private fun openDownloadFileScreen(file: DownloadedFile) {
        router.navigateTo(CommunityDocDownloadFragment.getScreen(file))
    }
}
