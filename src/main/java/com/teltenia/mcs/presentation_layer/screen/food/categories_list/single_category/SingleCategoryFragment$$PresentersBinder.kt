/*
 * Gives Moxy a single presenter field for SingleCategoryFragment, called "presenter". Moxy creates
 * the presenter by calling the fragment's providePresenter, then bind assigns it back to the
 * fragment's presenter property.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

// Moxy locates this binder by its class name
class `SingleCategoryFragment$$PresentersBinder` : PresenterBinder<SingleCategoryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SingleCategoryFragment>> {
        val presenters: MutableList<PresenterField<SingleCategoryFragment>> = ArrayList(1)
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Both overrides assert a non-null fragment with !!, so a null target throws
     * NullPointerException. The cast in bind throws ClassCastException for any presenter that is
     * not a SingleCategoryPresenter.
     */
    inner class presenterBinder : PresenterField<SingleCategoryFragment>("presenter", null, SingleCategoryPresenter::class.java) {
        override fun bind(target: SingleCategoryFragment?, presenter: MvpPresenter<*>?) {
            target!!.presenter = presenter as SingleCategoryPresenter
        }

        override fun providePresenter(delegated: SingleCategoryFragment?): MvpPresenter<*> {
            return delegated!!.providePresenter()
        }
    }
}
