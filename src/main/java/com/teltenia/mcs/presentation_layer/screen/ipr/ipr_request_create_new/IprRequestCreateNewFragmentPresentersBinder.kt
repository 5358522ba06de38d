/*
 * Links the fragment's presenter field to a presenter instance. getPresenterFields gives one field
 * descriptor, providePresenter makes a new presenter, and bind stores it in the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_request_create_new

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IprRequestCreateNewFragment$$PresentersBinder` :
    PresenterBinder<IprRequestCreateNewFragment>() {

    /**
     * Describes the field named presenter with a null tag.
     */
    inner class presenterBinder : PresenterField<IprRequestCreateNewFragment>(
        "presenter",
        null,
        IprRequestCreateNewPresenter::class.java
    ) {
        override fun bind(target: IprRequestCreateNewFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter passed in is of any other type.
            target.presenter = presenter as IprRequestCreateNewPresenter
        }

        override fun providePresenter(delegated: IprRequestCreateNewFragment): MvpPresenter<*> =
            IprRequestCreateNewPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<IprRequestCreateNewFragment>> =
        ArrayList<PresenterField<IprRequestCreateNewFragment>>(1).apply {
            add(presenterBinder())
        }
}
