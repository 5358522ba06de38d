/*
 * Tells the MVP library which RedesignServicesFragment field holds a presenter and how to fill it.
 * The list has one PresenterField named "presenter", of type RedesignServicesPresenter. That
 * presenter is created through the fragment's providePresenter and assigned in bind.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

@Suppress("unused")
class `RedesignServicesFragment$$PresentersBinder` : PresenterBinder<RedesignServicesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<RedesignServicesFragment>> {
        val presenters = ArrayList<PresenterField<RedesignServicesFragment>>(1)
        presenters.add(presenterBinder())
        return presenters
   }


    inner class presenterBinder : PresenterField<RedesignServicesFragment>(
        "presenter",
        null,
        RedesignServicesPresenter::class.java)
    {
        override fun bind(target: RedesignServicesFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the library passing in the instance built by providePresenter
            // below.
            target.presenter = presenter as RedesignServicesPresenter
        }

        override fun providePresenter(delegated: RedesignServicesFragment): MvpPresenter<*>
            = delegated.providePresenter()
        }
}
