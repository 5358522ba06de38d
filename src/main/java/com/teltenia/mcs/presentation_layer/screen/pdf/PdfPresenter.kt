/*
 * Downloads an attachment by id as soon as the presenter is created and passes the file to the
 * view. Progress shows while the request runs and is hidden once it ends, whether it succeeds or
 * fails. A failed result or a thrown error ends in a message instead of a file.
 */
package com.teltenia.mcs.presentation_layer.screen.pdf

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class PdfPresenter(private val fileId: Int?, private val mimeType: String?) :
    BaseFragmentPresenter<PdfView>() {

    init {
        // A null id is requested as 0.
        loadFile(fileId ?: 0)
    }

    private fun loadFile(fileId: Int) {
        // The subscription goes to addDisposable. Results are observed on the main thread, so
        // showFile, showMessage and hiding the progress all run there.
        addDisposable(
            singleWrapper {
                photoManager
                    .loadFile("https://portal.example/api/v1/doc/attachment/download/${fileId}")
            }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ file ->
                    if (file.isSuccessful && file.value != null) {
                        file.value?.also {
                            if (mimeType == "docx") {
                                // docx files are shown the same way as pdf
                            }
                            viewState.showFile(it)
                        }
                    } else {
                        viewState.showMessage(getHandledMessage(file.error))
                    }
                }) {
                    // If the throwable has no message, the generic unknown-error string is shown
                    // instead.
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
        )
    }

}
