/*
 * Connects BlogMainFragment's presenter field to Moxy. Its one PresenterField creates the
 * presenter through the fragment's providePresenter, and bind casts that presenter and assigns it
 * to the lateinit field, which stays unset until Moxy calls bind. getPresenterFields returns a
 * list holding just this field.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

import java.util.ArrayList

class `BlogMainFragment$$PresentersBinder` : PresenterBinder<BlogMainFragment>() {
    inner class presenterBinder : PresenterField<BlogMainFragment>(
        "presenter",
        null,
        BlogMainPresenter::class.java
    ) {
        override fun bind(target: BlogMainFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BlogMainPresenter
        }

        override fun providePresenter(delegated: BlogMainFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<BlogMainFragment>> =
        ArrayList<PresenterField<BlogMainFragment>>(1).apply {
            add(presenterBinder())
        }
}
