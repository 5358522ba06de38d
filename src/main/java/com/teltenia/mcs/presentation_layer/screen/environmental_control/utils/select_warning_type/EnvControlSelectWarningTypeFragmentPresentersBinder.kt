/*
 * Lets the MVP library fill the fragment's presenter field. It lists one PresenterField named
 * "presenter". Its bind casts the given presenter to EnvControlSelectWarningTypePresenter and
 * assigns it. Its providePresenter delegates to the fragment's own providePresenter, so the parent
 * id, clear flag and callback from getScreen reach the new presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_warning_type

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `EnvControlSelectWarningTypeFragment$$PresentersBinder` : PresenterBinder<EnvControlSelectWarningTypeFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<EnvControlSelectWarningTypeFragment>> {
        val result: MutableList<PresenterField<EnvControlSelectWarningTypeFragment>> = ArrayList(1)
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder: PresenterField<EnvControlSelectWarningTypeFragment>("presenter", null, EnvControlSelectWarningTypePresenter::class.java){
        override fun bind(target: EnvControlSelectWarningTypeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EnvControlSelectWarningTypePresenter
        }

        override fun providePresenter(delegated: EnvControlSelectWarningTypeFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
