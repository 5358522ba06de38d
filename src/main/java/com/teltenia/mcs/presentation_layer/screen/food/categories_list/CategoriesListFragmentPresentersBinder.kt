/*
 * Registers the fragment's single presenter field, named "presenter" and with no tag, with Moxy.
 * The provider creates a new CategoriesListPresenter, and bind casts it and stores it in the
 * fragment's field.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `CategoriesListFragment$$PresentersBinder` : PresenterBinder<CategoriesListFragment>() {

    inner class presenterBinder : PresenterField<CategoriesListFragment>(
        "presenter",
        null,
        CategoriesListPresenter::class.java
    ) {
        override fun bind(target: CategoriesListFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if Moxy passes a different presenter type.
            target.presenter = presenter as CategoriesListPresenter
        }

        override fun providePresenter(delegated: CategoriesListFragment): MvpPresenter<*> {
            return CategoriesListPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<CategoriesListFragment>> = listOf(
        presenterBinder()
    )
}
