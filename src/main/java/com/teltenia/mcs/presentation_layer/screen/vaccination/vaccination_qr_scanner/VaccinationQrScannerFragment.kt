/*
 * Shows a QR scanner screen that first makes sure the app may use the camera. If permission is
 * missing, an info dialog explains why, and only its callback asks the system for it. Once
 * permission is granted, a CodeScanner starts and each decoded text goes to the presenter on the
 * UI thread. The callback given to getScreen is stored on the fragment and reaches the presenter
 * through providePresenter. The preview restarts in onResume and the camera is released in
 * onPause.
 */
package com.teltenia.mcs.presentation_layer.screen.vaccination.vaccination_qr_scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.request_body.CertificateRequest
import com.teltenia.mcs.presentation_layer.base.BaseView
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class VaccinationQrScannerFragment :
    CenterTitleFragment(),
    BaseView {

    companion object {

        /**
         * Matched in onRequestPermissionsResult to recognise the answer to this fragment's camera
         * request.
         */
        private const val CAMERA_STATE_REQUEST_CODE = 1

        /**
         * The callback is assigned right after construction, before the fragment is attached, so
         * it is already set when providePresenter runs.
         */
        fun getScreen(callback: ((CertificateRequest) -> Unit)?) =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = VaccinationQrScannerFragment()
                    fragment.callback = callback
                    return fragment
                }
            }
    }

    /**
     * Read only by providePresenter; if it is null, the presenter has nothing to invoke after a
     * scan.
     */
    private var callback: ((CertificateRequest) -> Unit)? = null

    @InjectPresenter
    lateinit var presenter: VaccinationQrScannerPresenter

    /**
     * Stays null until permission is granted and initScanner runs, so the ?. calls in onResume and
     * onPause do nothing before that.
     */
    private var codeScanner: CodeScanner? = null

    @ProvidePresenter
    fun providePresenter(): VaccinationQrScannerPresenter {
        return VaccinationQrScannerPresenter(callback)
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_qr_scanner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        checkPermissions()
    }

    private fun initScanner() {
        // The decode callback is wrapped in runOnUiThread, so the presenter's navigation and
        // callback run on the main thread.
        codeScanner = CodeScanner(requireActivity(), rootView.findViewById(R.id.scanner_view))
            .apply {
                decodeCallback = DecodeCallback { result ->
                    requireActivity().runOnUiThread {
                        presenter.processQrCode(result.text)
                    }
                }
            }
        // Tapping the scanner view starts the preview again if it has stopped.
        rootView.findViewById<CodeScannerView>(R.id.scanner_view)
            .setOnClickListener { codeScanner?.startPreview() }
        codeScanner?.startPreview()
    }

    private fun checkPermissions() {
        // Missing permission leads to dialog, then request, then onRequestPermissionsResult;
        // granted permission starts the scanner at once.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val infoDialog = InfoDialog(
                requireContext(),
                InfoDialog.Status.INFO,
                getString(R.string.workplaces_booking_qr_request_info_title),
                getString(R.string.vaccination_qr_request_info_message),
                callback = {
                    requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        CAMERA_STATE_REQUEST_CODE
                    )
                }
            )
            infoDialog.show()
        } else {
            initScanner()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CAMERA_STATE_REQUEST_CODE -> {
                // An empty grantResults array, as from an interrupted request, counts as a denial:
                // the failure dialog shows and the presenter leaves the screen.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    initScanner()
                } else {
                    InfoDialog(
                        requireContext(),
                        InfoDialog.Status.FAILED,
                        getString(R.string.error),
                        getString(R.string.workplaces_booking_qr_request_denied_message)
                    ).show()
                    presenter.onPermissionDenied()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        codeScanner?.startPreview()
    }

    override fun onPause() {
        // The camera is released before super.onPause; onResume restarts the preview on the same
        // scanner.
        codeScanner?.releaseResources()
        super.onPause()
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor
}
