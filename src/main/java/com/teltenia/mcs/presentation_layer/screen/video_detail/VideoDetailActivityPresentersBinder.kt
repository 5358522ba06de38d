/*
 * Connects the activity's presenter field to Moxy through a single presenter field, tagged
 * "presenter" and typed VideoDetailPresenter. Its providePresenter delegates to the activity's own
 * factory method, so the presenter receives the intent URI, and bind casts the created instance
 * and assigns it to target.presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.video_detail

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `VideoDetailActivity$$PresentersBinder` : PresenterBinder<VideoDetailActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<VideoDetailActivity>> {
        return mutableListOf<PresenterField<VideoDetailActivity>>().apply {
            add(presenterBinder())
        }
    }

    inner class presenterBinder :
        PresenterField<VideoDetailActivity>("presenter", null, VideoDetailPresenter::class.java) {
        override fun bind(target: VideoDetailActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as VideoDetailPresenter
        }

        override fun providePresenter(delegated: VideoDetailActivity): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
