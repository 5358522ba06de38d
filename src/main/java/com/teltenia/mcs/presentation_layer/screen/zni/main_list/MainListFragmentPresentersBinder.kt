/*
 * Lets the MVP framework bind MainListFragment's single presenter field: it builds the presenter
 * through the fragment's providePresenter and assigns it to the fragment's presenter property with
 * a cast to MainListPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `MainListFragment$$PresentersBinder` : PresenterBinder<MainListFragment>() {

    inner class presenterBinder : PresenterField<MainListFragment>("presenter", null, MainListPresenter::class.java) {
        override fun bind(target: MainListFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as MainListPresenter
        }

        override fun providePresenter(delegated: MainListFragment): MvpPresenter<*> = delegated.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<MainListFragment>> = mutableListOf(presenterBinder())

}
