/*
 * Shows a camera QR scanner for workplace booking and passes each decoded text to the presenter,
 * which then drives the dialogs and the progress bar through the view callbacks. After the view is
 * created, the fragment checks the camera permission. If it is missing, an info dialog explains
 * why it is needed and the request is made when that dialog is dismissed. Once the permission is
 * granted, initScanner builds the CodeScanner. After that, onResume starts the preview and onPause
 * releases the camera.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.qr_scanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class QrScannerFragment : CenterTitleFragment(), QrScannerView {

    @InjectPresenter
    lateinit var presenter: QrScannerPresenter
    /**
     * Stays null until the permission is granted and initScanner runs, so the lifecycle hooks use
     * safe calls and do nothing before then.
     */
    private var codeScanner: CodeScanner? = null

    companion object {
        /**
         * Links the permission result to this request in onRequestPermissionsResult, which ignores
         * results with any other code.
         */
        private const val CAMERA_STATE_REQUEST_CODE = 1

        fun getScreen(): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = QrScannerFragment()
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_qr_scanner

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        checkPermissions()
    }

    override fun onResume() {
        super.onResume()
        codeScanner?.startPreview()
    }

    override fun onPause() {
        // Frees the camera whenever the fragment leaves the foreground, and onResume starts the
        // preview again.
        codeScanner?.releaseResources()
        super.onPause()
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    override fun showBookingConfirmDialog(confirmationDetails: String) {
        // Pressing the confirm button calls presenter.confirmBooking, which finishes the
        // scan-then-confirm flow.
        ConfirmationDialog(
            requireContext(),
            confirmationDetails,
            getString(R.string.workplaces_booking_qr_scanning_confirm_booking),
            callback = { presenter.confirmBooking() },
            buttonColor = R.color.primary_button_tint_color
        ).show()
    }

    override fun showProgressBar() {
        // The view is looked up on every call, so requireView throws if this runs after the
        // fragment's view is destroyed.
        requireView().findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(true)
    }

    override fun hideProgressBar() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(false)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == CAMERA_STATE_REQUEST_CODE) {
            // An empty results array counts as a denial, just like a non-granted first entry. Only
            // the camera was requested, so the first entry is always the camera.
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

    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The request waits until the dialog is dismissed, so the user reads the explanation
            // before the system prompt appears.
            InfoDialog(
                requireContext(),
                InfoDialog.Status.INFO,
                getString(R.string.workplaces_booking_qr_request_info_title),
                getString(R.string.workplaces_booking_qr_request_info_message),
                onDismiss = {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_STATE_REQUEST_CODE)
                }
            ).show()
        } else {
            initScanner()
        }
    }

    private fun initScanner() {
        codeScanner = CodeScanner(requireActivity(), rootView.findViewById(R.id.scanner_view)).apply {
            decodeCallback = DecodeCallback {
                // The decode callback is not assumed to run on the main thread, so the presenter
                // call is posted to the UI thread, where it can update the view.
                requireActivity().runOnUiThread {
                    presenter.processQrCode(it.text)
                }
            }
        }

        // Lets the user restart the preview by tapping the scanner view.
        rootView.findViewById<CodeScannerView>(R.id.scanner_view).setOnClickListener {
            codeScanner?.startPreview()
        }
        // Starts the preview now instead of waiting for the next onResume.
        codeScanner?.startPreview()
    }
}
