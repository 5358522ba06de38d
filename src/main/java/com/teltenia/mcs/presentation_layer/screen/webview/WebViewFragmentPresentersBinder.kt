package com.teltenia.mcs.presentation_layer.screen.webview

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

/**
 * Links WebViewFragment to Moxy by declaring its single presenter field, assigning the
 * WebViewPresenter to fragment.presenter and building it through the fragment's providePresenter
 * so the bundle arguments reach the constructor.
 */
class `WebViewFragment$$PresentersBinder` : PresenterBinder<WebViewFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<WebViewFragment>> {
        val presenterFields: MutableList<PresenterField<WebViewFragment>> = java.util.ArrayList(1)
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    inner class presenterBinder : PresenterField<WebViewFragment>(
        "presenter",
        null,
        WebViewPresenter::class.java
    ) {
        /**
         * The cast holds because the field is declared with WebViewPresenter::class.java.
         */
        override fun bind(target: WebViewFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WebViewPresenter
        }

        override fun providePresenter(delegated: WebViewFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
