/*
 * Lets Moxy find the fragment's single @InjectPresenter field. getPresenterFields returns one
 * PresenterField named "presenter". Its providePresenter asks the fragment to build the instance,
 * and its bind then assigns that instance to the field.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.filters

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ActsFiltersFragment$$PresentersBinder` : PresenterBinder<ActsFiltersFragment>() {

    override fun getPresenterFields(): List<PresenterField<ActsFiltersFragment>> {
        return ArrayList<PresenterField<ActsFiltersFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder : PresenterField<ActsFiltersFragment>(
        "presenter",
        null,
        ActsFiltersPresenter::class.java
    ) {
        override fun bind(target: ActsFiltersFragment, presenter: MvpPresenter<*>) {
            // If a presenter of a different type is passed in, the cast throws ClassCastException.
            target.presenter = presenter as ActsFiltersPresenter
        }

        override fun providePresenter(delegated: ActsFiltersFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
