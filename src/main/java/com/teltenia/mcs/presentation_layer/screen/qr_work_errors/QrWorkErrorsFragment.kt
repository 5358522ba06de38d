/*
 * Shows the reject reasons for one QR scan type and hands the chosen one back to the screen that
 * opened it. When the view is created, the presenter loads the reasons for the type held in the
 * arguments and passes them to setErrors, which fills the adapter. A tap on a row goes through
 * onErrorClick to setError. setError posts a fragment result with the reason's description and
 * code, and only then asks the presenter to leave the screen.
 */
package com.teltenia.mcs.presentation_layer.screen.qr_work_errors

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.qr_work_models.RejectReason
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.QrStatusType
import com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code.ScanQrCodeType
import com.teltenia.mcs.presentation_layer.screen.qr_work_errors.adapter.QrWorkErrorsAdapter
import com.teltenia.mcs.presentation_layer.screen.qr_work_errors.adapter.QrWorkErrorsListener

/**
 * The scan type travels in the arguments, so a screen the system makes again still loads the
 * reasons of its type. getScreen builds the fragment itself rather than through the supplied
 * FragmentFactory.
 */
class QrWorkErrorsFragment :
    BaseFragment(),
    QrWorkErrorsView,
    QrWorkErrorsListener {

    /**
     * Assigned by QrWorkErrorsFragment$$PresentersBinder, which gets the instance from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: QrWorkErrorsPresenter

    /**
     * Read from the arguments on every access. It throws if the arguments are absent, and the cast
     * fails if the key is missing.
     */
    private val scanQrCodeType: ScanQrCodeType
        get() = requireArguments().getSerializable(KEY_SCAN_QR_CODE_TYPE) as ScanQrCodeType

    /**
     * Created on first use with no locking. The fragment itself is the row-click listener.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        QrWorkErrorsAdapter(this)
    }

    override fun getLayoutId() = R.layout.fragment_qr_work_errors

    @ProvidePresenter
    fun providePresenter(): QrWorkErrorsPresenter = QrWorkErrorsPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)

        // The adapter is attached before the reasons are requested, so setErrors always has a list
        // to fill.
        rootView.findViewById<RecyclerView>(R.id.errors_rv).adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.errors_rv).layoutManager =
            SafeLinearLayoutManager(requireContext())

        // Runs on each view creation, so the reasons are requested again whenever the view is
        // rebuilt.
        presenter.getErrors(scanQrCodeType)
    }

    /**
     * The result key and the bundle keys are QrStatusType names, and the receiving screen must
     * read them under the same names. The text or the code may be null. The result is set before
     * the presenter exits, so it is waiting when the earlier screen comes back.
     */
    private fun setError(text: String?, code: String?) {
        setFragmentResult(
            QrStatusType.SEND_ERROR.name,
            bundleOf(
                QrStatusType.ERROR.name to text,
                QrStatusType.CODE.name to code
            )
        )
        presenter.sendError()
    }

    companion object {
        private const val KEY_SCAN_QR_CODE_TYPE = "KEY_SCAN_QR_CODE_TYPE"

        /**
         * Gives the router a screen that carries the scan type, for example QR_INSPECTION, into
         * the new fragment's arguments.
         */
        fun getScreen(scanQrCodeType: ScanQrCodeType): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return QrWorkErrorsFragment().apply {
                        arguments = bundleOf(KEY_SCAN_QR_CODE_TYPE to scanQrCodeType)
                    }
                }
            }
        }
    }

    override fun setErrors(errors: List<RejectReason>) {
        adapter.submitList(errors)
    }

    /**
     * Passes the reason's description as the error text and its code as the code.
     */
    override fun onErrorClick(error: RejectReason) {
        setError(error.description, error.code)
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
