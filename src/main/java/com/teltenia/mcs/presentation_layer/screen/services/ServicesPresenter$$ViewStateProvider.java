/*
 * Supplies the generated ServicesView$$State as the view state for ServicesPresenter, so calls to
 * that presenter's view are kept and replayed.
 */
package com.teltenia.mcs.presentation_layer.screen.services;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ServicesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ServicesView$$State();
    }
}
