/*
 * Supplies this presenter's view state: every call to getViewState returns a new
 * IdeasMyListView$$State instance.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class IdeasMyListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IdeasMyListView$$State();
    }
}
