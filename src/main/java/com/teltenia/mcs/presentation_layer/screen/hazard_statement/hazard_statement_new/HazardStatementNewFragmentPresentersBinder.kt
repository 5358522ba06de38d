/*
 * Registers the fragment's single presenter field with Moxy, so it can assign and create
 * HazardStatementNewPresenter instances.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.hazard_statement_new

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `HazardStatementNewFragment$$PresentersBinder` :
    PresenterBinder<HazardStatementNewFragment>() {
    override fun getPresenterFields(): List<PresenterField<HazardStatementNewFragment>> {
        val arrayList = ArrayList<PresenterField<HazardStatementNewFragment>>(1)
        arrayList.add(presenterBinder())
        return arrayList
    }

    /**
     * The field is tagged "presenter". providePresenter defers to the fragment so the type from
     * its arguments reaches the new presenter, and bind casts the given presenter into the field.
     */
    inner class presenterBinder : PresenterField<HazardStatementNewFragment>(
        "presenter", null, HazardStatementNewPresenter::class.java
    ) {
        override fun bind(fragment: HazardStatementNewFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as HazardStatementNewPresenter
        }

        override fun providePresenter(fragment: HazardStatementNewFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }
    }

}
