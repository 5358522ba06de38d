/*
 * Binds ProductDetailFragment to its presenter for the Moxy MVP framework. getPresenterFields
 * lists exactly one field. That field's providePresenter delegates creation to the fragment's
 * providePresenter, and bind stores the resulting instance into the fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.dialog.product_details_dialog

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ProductDetailFragment$$PresentersBinder` : PresenterBinder<ProductDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ProductDetailFragment>> {
        val presenterFields: ArrayList<PresenterField<ProductDetailFragment>> =
            ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<ProductDetailFragment>("presenter",  null, ProductDetailPresenter::class.java) {
        public override fun bind(target: ProductDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the framework hands over any other presenter
            // type.
            target.presenter = presenter as ProductDetailPresenter
        }

        public override fun providePresenter(delegated: ProductDetailFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
