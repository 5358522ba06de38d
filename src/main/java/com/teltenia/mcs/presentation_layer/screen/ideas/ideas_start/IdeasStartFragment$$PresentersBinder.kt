/*
 * Tells the MVP library that IdeasStartFragment has one presenter field, named presenter, how to
 * create its IdeasStartPresenter and how to assign it to the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * IdeasStartFragment$$PresentersBinder
 * Класс, привязывает презентер к фрагменту ideas_start
 */
class `IdeasStartFragment$$PresentersBinder` : PresenterBinder<IdeasStartFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IdeasStartFragment>> {
        val list: MutableList<PresenterField<IdeasStartFragment>> = ArrayList<PresenterField<IdeasStartFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<IdeasStartFragment>("presenter", null, IdeasStartPresenter::class.java) {
        override fun bind(target: IdeasStartFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library ever passes a presenter of any
            // other type.
            target.presenter = presenter as IdeasStartPresenter
        }

        override fun providePresenter(delegated: IdeasStartFragment): MvpPresenter<*> {
            // Returns a fresh presenter built with no arguments; the delegated fragment is not
            // used.
            return IdeasStartPresenter()
        }
    }
}
