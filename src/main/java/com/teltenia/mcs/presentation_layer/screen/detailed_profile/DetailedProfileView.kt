package com.teltenia.mcs.presentation_layer.screen.detailed_profile

import android.content.ContentValues

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleTagStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.presentation_layer.base.BaseFragmentView

import java.util.ArrayList

/**
 * View контракт для экрана Подробно о сотруднике
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface DetailedProfileView : BaseFragmentView {

    /**
     *  Отображение ошибки
     */
    fun setError(error: String);

    /**
     * Сделать видимым/невидимым заголовок
     * @param isVisible видимость
     */
    fun setTitleVisibility(isVisible: Boolean, skipAnimation: Boolean = false)

    /**
     * Отображение деталей профиля
     */
    fun showProfileInfo(employee: EmployeeSearchModel)

    /**
     *  Отображение крошек
     */
    fun setBreadCrumbs(breadcrumbs: List<String>?)

    /**
     *  Отображение руководителя отдела
     */
    fun setDepartmentManager(employee: EmployeeSearchModel?)

    /**
     *  Изменение доступности кнопки Показать отдел
     */
    fun setShowDepartmentButtonEnabled(isEnabled : Boolean)

    /**
     * Скрыть(Показать) все крошки
     */
    fun setBreadCrumbsVisibility(isVisible : Boolean)

    /**
     *  Скопировать текст
     */
    @StateStrategyType(SkipStrategy::class)
    fun clipText(text: String?)

    /**
     *  Сделать звонок
     */
    @StateStrategyType(SkipStrategy::class)
    fun makeCall(phoneNumber: String?)

    /**
     *  Добавить в контакты
     */
    @StateStrategyType(SkipStrategy::class)
    fun addToContacts(name: String, contactData: ArrayList<ContentValues>)
}
