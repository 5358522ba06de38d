/*
 * Lets the MVP library create and inject the fragment's presenter. getPresenterFields returns a
 * list with a single field descriptor. When the library needs a new instance, providePresenter
 * delegates to the fragment's own providePresenter; the resulting instance is then passed to bind,
 * which stores it in the fragment's lateinit field.
 */
package com.teltenia.mcs.presentation_layer.screen.food.complex_content

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ComplexContentFragment$$PresentersBinder` :
    PresenterBinder<ComplexContentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ComplexContentFragment>> {
        val list: MutableList<PresenterField<ComplexContentFragment>> = ArrayList(1)
        list.add(presenterBinder())
        return list
    }

    /**
     * Describes the field named presenter with a null tag and ComplexContentPresenter as its
     * class.
     */
    inner class presenterBinder : PresenterField<ComplexContentFragment>(
        "presenter",
        null,
        ComplexContentPresenter::class.java
    ) {
        override fun bind(
            target: ComplexContentFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast succeeds only because providePresenter always returns a
            // ComplexContentPresenter.
            target.presenter = presenter as ComplexContentPresenter
        }

        override fun providePresenter(delegated: ComplexContentFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
