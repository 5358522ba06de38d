/*
 * Shows the payroll screen: a list of payroll document tiles, a month-picker button and a request
 * button. Each user action goes straight to PayrollPresenter. A tile tap calls onMediaFileClicked,
 * a picked date calls onDateChanged, and the request button calls onRequestButtonClicked. The
 * presenter answers through the PayrollView methods, which put the month label on the date button
 * and the documents into the adapter. Leaving with back also asks for an app review.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewHelper
import com.teltenia.mcs.presentation_layer.adapter.PayrollMediaFilesAdapter
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.DatePickerDialog
import com.teltenia.mcs.presentation_layer.view_holder.PayrollMediaFileViewHolder

import java.util.Calendar

class PayrollFragment: LargeTitleFragment(), PayrollView {

    companion object {

        /**
         * Navigation entry for the screen; each createFragment call builds a new, argument-free
         * PayrollFragment.
         */
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return PayrollFragment()
                }
            }
        }
    }

    /**
     * Set by the Moxy binder class in the same package, which creates a PayrollPresenter and
     * assigns it here.
     */
    @InjectPresenter
    lateinit var presenter: PayrollPresenter

    /**
     * Made once per fragment instance and attached to the RecyclerView in onViewCreated, so a
     * rebuilt view gets the same adapter and its data.
     */
    private val adapter = PayrollMediaFilesAdapter()

    override fun getLayoutId() = R.layout.fragment_payroll

    /**
     * Runs on every view creation: toolbar, back icon, bottom menu and title come first, then the
     * list and button listeners are wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.payroll)
        //Подключаем обработчик кликов на плитки с документами
        adapter.setListener(object : PayrollMediaFileViewHolder.ViewHolderListener {
            override fun onMediaFileClicked(mediaFile: MediaFile) {
                presenter.onMediaFileClicked(mediaFile)
            }
        })
        //Подключаем список
        rootView.findViewById<RecyclerView>(R.id.documentsRecyclerView).layoutManager =
            SafeLinearLayoutManager(context)
        // Both lines look up the same RecyclerView; the layout manager is set before the adapter.
        rootView.findViewById<RecyclerView>(R.id.documentsRecyclerView).adapter = adapter
        //Готовим дату на месяц назад для календаря
        val minusMonth = Calendar.getInstance()
        // Calendar.add keeps the day within the target month. In January, it rolls back to
        // December of the previous year.
        minusMonth.timeInMillis = System.currentTimeMillis()
        // Computed once per view creation. Each time the dialog opens, it starts preset to this
        // same moment, not to the month last picked.
        minusMonth.add(Calendar.MONTH, -1)
        //На кнопку выбора даты подключаем вызов диалога для выбора даты
        rootView.findViewById<Button>(R.id.selectDateButton).setOnClickListener {
            // Month-only picker. The epoch-millis value it returns goes to the presenter, which
            // stores it and refreshes the label.
            DatePickerDialog(
                context,
                DatePickerDialog.DialogConfig(
                    title = getString(R.string.select_date),
                    isMonthPicker = true,
                    selectedDate = minusMonth.timeInMillis
                )
            ) { presenter.onDateChanged(it) }.show()
        }
        // The request uses the date the presenter currently holds, not anything read from the
        // view.
        rootView.findViewById<Button>(R.id.requestButton).setOnClickListener { presenter.onRequestButtonClicked() }
    }

    /**
     * A null string clears the button text.
     */
    override fun updateDateView(dateStr: String?) {
        rootView.findViewById<Button>(R.id.selectDateButton).text = dateStr
    }

    /**
     * Replaces the adapter's contents with the loaded documents; an empty list leaves no tiles.
     */
    override fun updateDocumentsView(payrollDocuments: List<Document>) {
        adapter.setData(payrollDocuments)
    }

    /**
     * Asks for an app review before the base back handling; the base class's result is returned
     * unchanged.
     */
    override fun onBackPressed(): Boolean {
        AppReviewHelper.triggerRequest()
        return super.onBackPressed()
    }

    /**
     * Colour resource for the window behind this screen.
     */
    override fun getWindowBackgroundColor() =
        R.color.bgLightColor
}
