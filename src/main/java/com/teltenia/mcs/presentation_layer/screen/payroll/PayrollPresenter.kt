/*
 * Drives the payroll screen. It holds the chosen month as epoch millis, starts it one month back,
 * and shows it as a capitalized month-and-year label. The document list loads once, when the
 * presenter is built, through threadWrapper and userManager. A picked date only changes the stored
 * month and the label. File taps and the request button navigate through router, and the request
 * screen receives the stored month.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.extension.capitalize
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.payroll_info_activity.PayrollInfoActivity
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@InjectViewState
class PayrollPresenter: BasePresenter<PayrollView>() {

    /** Текущая дата, выбранная пользователем */
    private var currentDate: Long
    /**
     * The pattern gives the standalone month name, the year, and a literal "г." suffix, in the
     * device locale.
     */
    private val dateFormat = SimpleDateFormat("LLLL y г.", Locale.getDefault())

    /**
     * Runs when the presenter is built, so these viewState calls happen before any view is
     * attached.
     */
    init {
        //Устанавливаем текущую дату как месяц назад
        val minusMonth = Calendar.getInstance()
        minusMonth.timeInMillis = System.currentTimeMillis()
        minusMonth.add(Calendar.MONTH, -1)
        currentDate = minusMonth.timeInMillis
        //обновляем вьюху
        val dateLabelViewStr = dateFormat.format(currentDate)
        viewState.updateDateView(dateLabelViewStr.capitalize())
        //Загружаем список документов
        loadDocuments()
    }

    private fun loadDocuments() {
        viewState.setProgressVisibility(true)
        threadWrapper {
            userManager.loadPayrollDocuments()
        }
            .subscribe(
                {
                    // A null value becomes an empty list, and the progress indicator is hidden
                    // after the list is updated.
                    viewState.updateDocumentsView(it.value ?: listOf())
                    viewState.setProgressVisibility(false)
                },
                {
                    viewState.setProgressVisibility(false)
                    viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
                })
            .run { addDisposable(this) }
    }

    /**
     * Обработчик выбора даты
     */
    fun onDateChanged(date: Long) {
        // Documents are not reloaded here; only the label changes.
        currentDate = date
        viewState.updateDateView(dateFormat.format(currentDate).capitalize())
    }

    /**
     * Обработчик выбора файла
     */
    fun onMediaFileClicked(mediaFile: MediaFile) {
        router.navigateTo(WebViewFragment.getScreen(mediaFile))
    }

    /**
     * Обработчик тапа по кнопке подачи заявки
     */
    fun onRequestButtonClicked() {
        router.navigateTo(PayrollInfoActivity.getScreen(currentDate))
    }
}
