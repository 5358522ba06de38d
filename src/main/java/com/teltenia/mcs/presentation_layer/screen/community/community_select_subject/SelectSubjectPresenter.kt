/*
 * Starts loading community subjects from feedManager as soon as it is constructed, and sends the
 * list, or an error text, to the view state, which keeps it until a view attaches. A subject click
 * hands the subject to the optional listener and then leaves the screen through the router.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_subject

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class SelectSubjectPresenter(
    private val listener: SelectSubjectListener?
) : BaseFragmentPresenter<SelectSubjectView>() {

    init {
        loadData()
    }


    private fun loadData() {
        addDisposable(
            threadWrapper { feedManager.getCommunitySubjects() }
                .subscribe(
                    { viewState.updateSubjects(it) },
                    { viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown)) }
                )
        )
    }

    fun onSubjectClicked(subject: CommunitySubject) {
        listener?.onSubjectSelect(subject)
        router.exit()
    }

}
