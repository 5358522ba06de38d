/*
 * Validates the comment typed on AddCommentFragment and closes the document task with it.
 * checkComment runs first and stores the comment in the config that the confirm dialog reads. The
 * dialog passes that comment to confirmTask, which sends it along with the config's work,
 * sub-work, task and disposition values.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.add_comment

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.details.AddCommentConfig
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment

import io.reactivex.android.schedulers.AndroidSchedulers

@InjectViewState
class AddCommentPresenter(
    private val config: AddCommentConfig
) : BaseFragmentPresenter<AddCommentView>() {

    fun confirmTask(comment: String) {
        // Shows progress on subscribe and hides it after either outcome; results are observed on
        // the main thread before they reach viewState.
        addDisposable(
            singleWrapper {
                docManager.taskClose(
                    config.workId,
                    config.subWorkId,
                    config.taskId,
                    config.disposition,
                    comment
                )
            }.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setProgressVisibility(true) }
                .doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ resp ->
                    if (resp.isSuccessful && resp.value != null) {
                        // A reply counts as success only when it is marked successful and carries
                        // a value; the user then sees a success snackbar, and the router returns
                        // to the document list screen.
                        viewState.showSnackbar(
                            type = DocListFragment.Companion.DocSnackbarType.SUCCESS,
                            text = getString(R.string.doc_success_task_snackbar_text),
                            icon = R.drawable.check_outlined_24
                        )
                        router.backTo(DocListFragment.getScreen())
                    } else {
                        // Other replies show getHandledMessage of the reply's error; thrown errors
                        // show their localized message, or err_unknown when it is null.
                        viewState.showMessage(getHandledMessage(resp.error))
                    }
                }, { error ->
                    viewState.showMessage(error.localizedMessage ?: getString(R.string.err_unknown))
                })
        )
    }

    fun checkComment(comment: String) {
        // Whitespace-only text is rejected, but accepted text is stored untrimmed, so leading and
        // trailing spaces reach taskClose.
        if (comment.trim().isNotEmpty()) {
            config.comment = comment
            viewState.showConfirmDialog(config)
        } else {
            viewState.showErrorCommentLength()
        }

    }
}
