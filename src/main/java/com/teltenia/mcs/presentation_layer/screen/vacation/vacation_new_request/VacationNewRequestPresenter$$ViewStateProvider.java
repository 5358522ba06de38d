/*
 * Supplies the view state for VacationNewRequestPresenter by returning a new
 * VacationNewRequestView$$State object on each call to getViewState.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class VacationNewRequestPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VacationNewRequestView$$State();
    }
}
