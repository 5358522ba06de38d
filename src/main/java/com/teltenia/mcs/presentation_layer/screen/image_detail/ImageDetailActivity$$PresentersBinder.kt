/*
 * Tells the MVP library how to fill ImageDetailActivity's presenter field. One PresenterField
 * names that field, asks the activity to build the presenter, and assigns the resulting instance
 * back into the activity.
 */
package com.teltenia.mcs.presentation_layer.screen.image_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ImageDetailActivity$$PresentersBinder` : PresenterBinder<ImageDetailActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<ImageDetailActivity>> {
        val presenters = ArrayList<PresenterField<ImageDetailActivity>>(1)
        presenters.add(presenterBinder())
        return presenters
    }

    inner class presenterBinder : PresenterField<ImageDetailActivity>("presenter", null, ImageDetailPresenter::class.java) {

        override fun bind(target: ImageDetailActivity, presenter: MvpPresenter<*>) {
            // The cast relies on providePresenter returning an ImageDetailPresenter; any other
            // type would throw ClassCastException here.
            target.presenter = presenter as ImageDetailPresenter
        }

        override fun providePresenter(delegated: ImageDetailActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
