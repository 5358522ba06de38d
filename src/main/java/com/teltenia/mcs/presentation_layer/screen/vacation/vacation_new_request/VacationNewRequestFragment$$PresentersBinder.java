/*
 * Tells the MVP library how to create and attach the fragment's single presenter.
 * getPresenterFields returns one field descriptor: its providePresenter builds a new
 * VacationNewRequestPresenter, and its bind writes the presenter the library hands back into the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_new_request;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class VacationNewRequestFragment$$PresentersBinder extends PresenterBinder<VacationNewRequestFragment> {
    @Override
    public List<PresenterField<VacationNewRequestFragment>> getPresenterFields() {
        List<PresenterField<VacationNewRequestFragment>> presenters = new ArrayList<>(1);
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<VacationNewRequestFragment> {
        public presenterBinder() {
            super("presenter", null, VacationNewRequestPresenter.class);
        }

        @Override
        public void bind(VacationNewRequestFragment target, MvpPresenter presenter) {
            // The cast holds for anything made by providePresenter below; a presenter of another
            // type would throw ClassCastException.
            target.presenter = (VacationNewRequestPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VacationNewRequestFragment delegated) {
            return new VacationNewRequestPresenter();
        }
    }
}
