/*
 * Loads the payroll for one date as soon as it is constructed, sets the screen title from that
 * date, and hands the result to the view as either text or a PDF file. The file is remembered so
 * that a later share request can produce a download name. fileToDownload and fileNameToDownload
 * are plain slots that the fragment writes before asking for storage permission and clears
 * afterward.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.PayrollResponse
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.capitalize
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

@InjectViewState
class PayrollInfoPresenter(private val date: Long) : BasePresenter<PayrollInfoView>() {
    private val dateFormat = SimpleDateFormat("MM.yy", Locale.getDefault())
    private var payrollFileName = "payroll"
    private var payrollFile: File? = null
    /**
     * "LLLL y" gives the standalone month name and the year, for example "March 2024" in an
     * English locale.
     */
    private val fileNameDateFormat = SimpleDateFormat("LLLL y", Locale.getDefault())
    var fileToDownload: File? = null
    var fileNameToDownload: String? = null

    init {
        // "MM.yy" turns a date in March 2024 into "03.24", which fills the title template.
        val formattedDate = dateFormat.format(date)
        val title = getString(R.string.payroll_x_date)
        payrollFileName = dateFormat.format(date).capitalize()
        viewState.setTitle(title.format(formattedDate))

        loadPayroll()
    }

    fun onDownloadFileButtonClicked() {
        // Does nothing until a file payroll has loaded.
        payrollFile?.let { file ->
            val payrollName = getString(R.string.payroll).split(" ") + "${fileNameDateFormat.format(date).capitalize()}.pdf"
            viewState.onDownloadFile(file, payrollName.joinToString(" "))
        }
    }

    private fun loadPayroll() {
        viewState.setProgressVisibility(true)
        threadWrapper {
            userManager.loadPayroll(date)
        }.subscribe(
            {
                viewState.setProgressVisibility(false)
                val payroll = it.value
                // A successful result with a null value is handled as an error.
                if (it.isSuccessful && payroll != null) {
                    onPayrollSuccess(payroll)
                } else {
                    onPayrollError(it.error)
                }
            },
            {
                viewState.setProgressVisibility(false)
                // Falls back to a default message when the throwable has no localized message.
                viewState.showMessage(it.localizedMessage ?: getString(R.string.default_error_message))
            }
        ).also { addDisposable(it) }
    }

    private fun onPayrollSuccess(response: PayrollResponse) {
        when (response) {
            is PayrollResponse.TextResponse -> {
                viewState.updatePayrollTextView(response.result)
            }

            is PayrollResponse.FileResponse -> {
                payrollFile = response.result
                viewState.updatePayrollFileView(response.result)
            }
        }
    }

    private fun onPayrollError(error: ApiError?) {
        viewState.showMessage(error?.displayMessage)
    }
}
