package com.teltenia.mcs.presentation_layer.screen.employees.select_employees_main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `SelectEmployeesMainFragment$$PresentersBinder` : PresenterBinder<SelectEmployeesMainFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<SelectEmployeesMainFragment>> {
        val list: MutableList<PresenterField<SelectEmployeesMainFragment>> = ArrayList<PresenterField<SelectEmployeesMainFragment>>(1)
        list.add(presenterBinder())
        return list
    }

    inner class presenterBinder : PresenterField<SelectEmployeesMainFragment>(
        "presenter",
        null,
        SelectEmployeesMainPresenter::class.java
    ) {
        override fun bind(target: SelectEmployeesMainFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectEmployeesMainPresenter
        }

        override fun providePresenter(delegated: SelectEmployeesMainFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
