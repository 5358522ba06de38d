/*
 * Presents download status for one community document. When the first view attaches, it asks the
 * shared downloading manager for the file's state. It also listens to manager-wide state updates
 * and forwards only those for its own file. It starts downloads on request. The presenter
 * registers as a listener when constructed and unregisters in onDestroy, so it hears updates for
 * its whole lifetime, even while no view is attached; calls made then are queued by the view
 * state.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_doc_download

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingListener
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class CommunityDocDownloadPresenter(private val file: DownloadedFile?) : BaseFragmentPresenter<CommunityDocDownloadView>(),
    DownloadingListener {
    /**
     * Registered at construction, before any view exists, and paired with the removal in
     * onDestroy.
     */
    init {
        App.downloadingManager.addDownloadingListener(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter rather than per attach; a recreated view gets the finished flag
        // from the replayed view state.
        checkFileState()
    }

    override fun onDestroy() {
        App.downloadingManager.removeDownloadingListener(this)
        super.onDestroy()
    }

    private fun checkFileState() {
        addDisposable(
            threadWrapper {
                // Both arguments are empty when the presenter was built without a file.
                App.downloadingManager.getFileState(
                    file?.originalName.orEmpty(),
                    file?.contentType.orEmpty()
                )
            }.subscribe(
                { state -> viewState.isDownloadingFinished(state is DownloadingState.Finished) },
                { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) }
            )
        )
    }

    /**
     * Updates for every file arrive here; a null fileName never matches because the right-hand
     * side is never null.
     */
    override fun onDownloadingStateUpdated(fileName: String?, state: DownloadingState) {
        if (fileName != file?.originalName.orEmpty()) return
        // Failed only shows a message and leaves any earlier progress flag queued; states other
        // than these three are ignored.
        when (state) {
            is DownloadingState.Failed -> viewState.showMessage(getString(R.string.file_download_error))
            is DownloadingState.Finished -> {
                viewState.showMessage(getString(R.string.download_сompleted))
                viewState.isDownloadingFinished(true)
            }
            is DownloadingState.InProgress -> {
                viewState.isDownloadingInProgress(true, state.progress)
            }
            else -> {}
        }
    }

    /**
     * Downloads the argument, not the constructor's file, so progress reaches the view only when
     * both share the same original name.
     */
    fun downloadFile(file: DownloadedFile) {
        addDisposable(
            threadWrapper {
                App.downloadingManager.startDownloadingFiles(
                    file.originalName.orEmpty(),
                    file.link.orEmpty(),
                    file.contentType.orEmpty()
                )
            }.subscribe(
                { },
                { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) }
            )

        )
    }
}
