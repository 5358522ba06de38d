/*
 * Connects IdeaEditFragment's presenter field to the MVP library. One PresenterField for
 * "presenter" gets the instance from the fragment's providePresenter, then bind casts it to
 * IdeaEditPresenter and assigns it.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `IdeaEditFragment$$PresentersBinder` : PresenterBinder<IdeaEditFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<IdeaEditFragment>> {
        // The list is sized for the one presenter field that the fragment declares.
        val list: MutableList<PresenterField<IdeaEditFragment>> = ArrayList(1)
        list.add(presenterBinder())
        return list }

    inner class presenterBinder() : PresenterField<IdeaEditFragment>(

            "presenter", null, IdeaEditPresenter::class.java) {
        override fun bind(target: IdeaEditFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as IdeaEditPresenter }
        override fun providePresenter(delegated: IdeaEditFragment): MvpPresenter<*> {
            return delegated.providePresenter() } } }
