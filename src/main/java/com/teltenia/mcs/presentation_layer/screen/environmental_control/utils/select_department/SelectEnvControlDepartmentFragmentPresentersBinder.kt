/*
 * Connects the department-selection fragment's presenter field to the MVP library's presenter
 * handling. getPresenterFields reports a single field. Its bind method stores the presenter in the
 * fragment. Its providePresenter method asks the fragment to build the presenter, so the presenter
 * is made with the fragment's flag and callback.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectEnvControlDepartmentFragment$$PresentersBinder`: PresenterBinder<SelectEnvControlDepartmentFragment>() {
    override fun getPresenterFields(): List<PresenterField<SelectEnvControlDepartmentFragment>> {
        val presenters: MutableList<PresenterField<SelectEnvControlDepartmentFragment>> =
            ArrayList(1)

        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * The string "presenter" names the fragment property that bind assigns, and the class argument
     * is the presenter type expected there.
     */
    inner class presenterBinder : PresenterField<SelectEnvControlDepartmentFragment>(
        "presenter",
        null,
        com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department.SelectEnvControlDepartmentPresenter::class.java
    ) {

        override fun bind(target: SelectEnvControlDepartmentFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as com.teltenia.mcs.presentation_layer.screen.environmental_control.utils.select_department.SelectEnvControlDepartmentPresenter
        }

        override fun providePresenter(delegated: SelectEnvControlDepartmentFragment): MvpPresenter<*> {
            // Delegating here means the presenter is built by the fragment's providePresenter, not
            // with a no-argument constructor.
            return delegated.providePresenter()
        }
    }
}
