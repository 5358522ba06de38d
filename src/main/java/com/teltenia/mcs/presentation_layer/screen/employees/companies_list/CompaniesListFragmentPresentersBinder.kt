/*
 * Tells the MVP library how to fill CompaniesListFragment's presenter field. It declares one field
 * entry, named "presenter", typed CompaniesListPresenter. New instances come from the fragment's
 * own providePresenter, and bind casts and assigns the instance back to that field.
 */
package com.teltenia.mcs.presentation_layer.screen.employees.companies_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CompaniesListFragment$$PresentersBinder` : PresenterBinder<CompaniesListFragment>() {

    /**
     * The capacity of 1 matches the single presenter field declared below.
     */
    override fun getPresenterFields(): MutableList<PresenterField<CompaniesListFragment>> =
        ArrayList<PresenterField<CompaniesListFragment>>(1).apply {
            add(presenterBinder())
        }
    
    inner class presenterBinder : PresenterField<CompaniesListFragment>(
        "presenter", null, CompaniesListPresenter::class.java) {
        override fun bind(target: CompaniesListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CompaniesListPresenter
        }
        
        override fun providePresenter(delegated: CompaniesListFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
