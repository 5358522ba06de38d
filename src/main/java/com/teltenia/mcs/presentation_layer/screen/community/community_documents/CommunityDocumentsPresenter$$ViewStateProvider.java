/*
 * Supplies the MVP library with a new CommunityDocumentsView$$State on every request, as the view
 * state for CommunityDocumentsPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_documents;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CommunityDocumentsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommunityDocumentsView$$State();
    }
}
