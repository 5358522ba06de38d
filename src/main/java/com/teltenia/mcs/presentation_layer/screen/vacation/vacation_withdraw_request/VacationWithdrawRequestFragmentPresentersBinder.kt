/*
 * Lets the MVP library create the fragment's presenter and inject it: getPresenterFields lists one
 * field, whose providePresenter asks the fragment for an instance and whose bind stores it in the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_withdraw_request

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VacationWithdrawRequestFragment$$PresentersBinder` :
    PresenterBinder<VacationWithdrawRequestFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<VacationWithdrawRequestFragment>> {
        return mutableListOf<PresenterField<VacationWithdrawRequestFragment>>(presenterBinder())
    }

    /**
     * Describes the field tagged "presenter", with a null presenter id, typed as
     * VacationWithdrawRequestPresenter.
     */
    inner class presenterBinder :
        PresenterField<VacationWithdrawRequestFragment>("presenter", null, VacationWithdrawRequestPresenter::class.java) {
        override fun bind(
            target: VacationWithdrawRequestFragment,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as VacationWithdrawRequestPresenter
        }

        /**
         * Delegates to the fragment's own factory method, so the presenter gets the fragment's
         * callback.
         */
        override fun providePresenter(delegated: VacationWithdrawRequestFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
