/*
 * Connects ActsViewPagerFragment to its presenter for Moxy. getPresenterFields returns one field
 * descriptor, which creates an ActsViewPagerPresenter through providePresenter and writes it into
 * the fragment's presenter property in bind.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy resolves this binder by its class name
class `ActsViewPagerFragment$$PresentersBinder` : PresenterBinder<ActsViewPagerFragment>() {

    override fun getPresenterFields(): List<PresenterField<ActsViewPagerFragment>> {
        val presenters: MutableList<PresenterField<ActsViewPagerFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ActsViewPagerFragment>("presenter", null, ActsViewPagerPresenter::class.java) {
        override fun bind(target: ActsViewPagerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field only provides ActsViewPagerPresenter instances.
            target.presenter = presenter as ActsViewPagerPresenter
        }

        override fun providePresenter(delegated: ActsViewPagerFragment): MvpPresenter<*> {
            return ActsViewPagerPresenter()
        }
    }
}
