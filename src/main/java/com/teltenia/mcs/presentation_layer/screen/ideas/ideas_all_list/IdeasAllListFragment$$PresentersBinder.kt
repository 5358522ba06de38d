/*
 * Tells the MVP library how to fill the fragment's presenter field. getPresenterFields returns one
 * field descriptor: its providePresenter builds a fresh IdeasAllListPresenter, and its bind stores
 * the presenter it is given into the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_all_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeasAllListFragment$$PresentersBinder` : PresenterBinder<IdeasAllListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IdeasAllListFragment>> {
        return arrayListOf<PresenterField<IdeasAllListFragment>>(
            presenterBinder()
        )
    }

    //-----------------------------------------------------------
    // Presenter field definition for presenter with tag 'null'
    //-----------------------------------------------------------
    inner class presenterBinder constructor(
        ) : PresenterField<IdeasAllListFragment>(
            "presenter",null, IdeasAllListPresenter::class.java) {
        override fun bind(target: IdeasAllListFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if a presenter of any other type, or null, arrives here, because the
            // field type is non-null IdeasAllListPresenter.
            target.presenter = presenter as IdeasAllListPresenter
        }

        override fun providePresenter(delegated: IdeasAllListFragment): MvpPresenter<*> {
            return IdeasAllListPresenter()
        }
    }
}
