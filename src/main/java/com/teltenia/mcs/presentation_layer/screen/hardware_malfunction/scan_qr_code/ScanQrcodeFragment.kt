/*
 * Shows a camera QR scanner and hands each decoded text, together with the key from the fragment
 * arguments, to ScanQrcodePresenter. Camera permission is checked first: if it is missing, an info
 * dialog asks for it, and the scanner is created only once permission is granted. The presenter
 * either navigates away or calls invalidQrCode, which shows a popup and restarts the preview after
 * three seconds if the fragment is still resumed. The preview starts on resume; on pause the
 * scanner's resources are released and any pending restart timer is cancelled.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.scan_qr_code

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ScanQrcodeFragment : BaseFragment(), ScanQrcodeView {

    companion object {
        private const val CAMERA_STATE_REQUEST_CODE = 1
        private const val KEY = "KEY"
        /**
         * Milliseconds that invalidQrCode waits before restarting the preview.
         */
        private const val SCANNER_DELAY = 3000L

        /**
         * The key is stored in the arguments and read back in onViewCreated. The empty default
         * matches neither ScanQrCodeType name, so scans go to the presenter's fallback branch.
         */
        fun getScreen(key: String = "") = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                val fragment = ScanQrcodeFragment()
                fragment.arguments = bundleOf(KEY to key)
                return fragment
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: ScanQrcodePresenter

    override fun getLayoutId(): Int? = R.layout.fragment_scan_qrcode

    @ProvidePresenter
    fun providePresenter(): ScanQrcodePresenter {
        return ScanQrcodePresenter()
    }

    /**
     * Stays null until initScanner runs after permission is granted, which is why the lifecycle
     * methods use safe calls.
     */
    private var codeScanner: CodeScanner? = null
    private var key: String = ""
    /**
     * Holds at most one pending preview-restart timer.
     */
    private var scannerDelayDisposable: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)

        // Must be set before scanning starts, because the decode callback reads this field for
        // each result.
        key = arguments?.getString(KEY) ?: ""
        checkPermissions()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            CAMERA_STATE_REQUEST_CODE -> {
                // An empty grantResults, as when the request is interrupted, is treated as a
                // denial and shows the failure dialog.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    initScanner()
                } else {
                    InfoDialog(
                        requireContext(),
                        InfoDialog.Status.FAILED,
                        getString(R.string.error),
                        getString(R.string.workplaces_booking_qr_request_denied_message)
                    ).show()
                }
            }
        }
    }

    private fun checkPermissions() {
        // With permission already granted, the scanner starts at once. Otherwise the dialog's
        // action sends the request, whose answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            InfoDialog(
                requireContext(),
                InfoDialog.Status.INFO,
                getString(R.string.workplaces_booking_qr_request_info_title),
                getString(R.string.workplaces_booking_qr_request_info_message)
            ) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_STATE_REQUEST_CODE)
            }.show()
        } else {
            initScanner()
        }
    }

    private fun initScanner() {
        codeScanner = CodeScanner(
            requireActivity(),
            rootView.findViewById(R.id.scanner_view)
        ).apply {
            // Routes each decoded result to the UI thread before calling the presenter, because
            // the presenter navigates or updates the view.
            decodeCallback = DecodeCallback { result ->
                requireActivity().runOnUiThread {
                    presenter.processQrCode(result.text, key)
                }
            }
        }

        // Tapping the scanner view starts the preview again, for example after a decode has
        // stopped it.
        rootView.findViewById<CodeScannerView>(R.id.scanner_view)
            .setOnClickListener { codeScanner?.startPreview() }

        codeScanner?.startPreview()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing before permission is granted, since codeScanner is still null then.
        codeScanner?.startPreview()
    }

    override fun onPause() {
        // The timer is disposed before the resources are released, so a restart cannot fire into a
        // released scanner.
        scannerDelayDisposable?.dispose()
        codeScanner?.releaseResources()
        super.onPause()
    }

    override fun invalidQrCode() {

        val msg = getString(R.string.invalid_qr_code)

        showBottomPopup(msg)

        // Cancels any earlier timer, so two quick invalid scans give one restart, three seconds
        // after the latest.
        scannerDelayDisposable?.dispose()
        scannerDelayDisposable = Observable.timer(SCANNER_DELAY, TimeUnit.MILLISECONDS)
            .subscribe({
                // The timer emits off the main thread, so it posts back to the UI thread. The
                // isResumed check keeps the preview from restarting after the fragment has been
                // paused.
                activity?.runOnUiThread { if (isResumed) codeScanner?.startPreview() }
            }, {
                showBottomPopup(it.localizedMessage ?: getString(R.string.err_unknown))
            })
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
