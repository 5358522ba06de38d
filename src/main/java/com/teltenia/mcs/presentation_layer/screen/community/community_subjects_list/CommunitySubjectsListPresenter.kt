/*
 * Loads community subjects once, when the presenter is constructed, and sends them to the view. It
 * also turns the view's row and search clicks into router navigation. Both loaded data and load
 * failures reach the view only through viewState.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_subjects_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.community.community_list.CommunityListFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchConfig
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchFragment

@InjectViewState
class CommunitySubjectsListPresenter : BaseFragmentPresenter<CommunitySubjectsListView>() {

    init {
        loadData()
    }

    private fun loadData() {
        // The subscription is registered through addDisposable. On error, the throwable's
        // localized message is shown, or err_unknown when that message is null.
        addDisposable(threadWrapper { feedManager.getCommunitySubjects() }
            .subscribe(
                {
                    viewState.updateSubjects(it)
                },
                {
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                }
            ))
    }

    fun onSubjectClicked(subject: CommunitySubject) {
        router.navigateTo(CommunityListFragment.getScreen(subject))
    }

    fun onSearchButtonClicked() {
        // Opens feed search in COMMUNITY mode.
        router.navigateTo(FeedSearchFragment.getScreen(FeedSearchConfig(FeedSearchScreenType.COMMUNITY, null)))
    }
}
