/*
 * Hands the MVP library the fragment's single presenter field. It is named "presenter" and has no
 * tag. Its providePresenter creates a new ZniMainPagerPresenter, and bind stores the instance it
 * receives into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.main_pager

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `ZniMainPagerFragment$$PresentersBinder` :
    PresenterBinder<ZniMainPagerFragment>() {

    override fun getPresenterFields(): List<PresenterField<ZniMainPagerFragment>> {
        return ArrayList<PresenterField<ZniMainPagerFragment>>(1).apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder :
        PresenterField<ZniMainPagerFragment>(
            "presenter",
            null,
            ZniMainPagerPresenter::class.java,
        ) {
        override fun bind(target: ZniMainPagerFragment, presenter: MvpPresenter<*>?) {
            // A null or differently typed presenter makes this cast throw, because the target
            // field is non-null and of this exact type.
            target.presenter = presenter as ZniMainPagerPresenter
        }

        override fun providePresenter(delegated: ZniMainPagerFragment): MvpPresenter<*> {
            return ZniMainPagerPresenter()
        }
    }
}
