/*
 * Lets Moxy create and attach this fragment's presenter. getPresenterFields reports the single
 * presenter field. Its binder asks the fragment's providePresenter for a new instance and then
 * writes the instance Moxy keeps back into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.staff_availability.filter_statuses

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Moxy presenter binder for [FilterStatusesFragment]; Moxy finds it by its class name.
 */
class `FilterStatusesFragment$$PresentersBinder` : PresenterBinder<FilterStatusesFragment?>() {

    override fun getPresenterFields(): List<PresenterField<FilterStatusesFragment?>> {
        val presenterBinders: MutableList<PresenterField<FilterStatusesFragment?>> = ArrayList(1)
        presenterBinders.add(presenterBinder())
        return presenterBinders
    }

    /**
     * The tag names the fragment field being filled, and the class is the presenter type stored
     * for it.
     */
    inner class presenterBinder : PresenterField<FilterStatusesFragment?>("presenter", null, FilterStatusesPresenter::class.java) {

        override fun bind(target: FilterStatusesFragment?, presenter: MvpPresenter<*>?) {
            // The cast holds because this field only ever receives instances made by
            // providePresenter below.
            target!!.presenter = presenter as FilterStatusesPresenter
        }

        override fun providePresenter(delegated: FilterStatusesFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }
}
