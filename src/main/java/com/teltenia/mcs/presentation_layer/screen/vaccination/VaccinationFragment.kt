/*
 * Shows the vaccination-certificate screen, forwards its button taps to VaccinationPresenter and
 * redraws itself when the presenter calls the VaccinationView methods. setState maps each of four
 * certificate states to one set of status views through initStatus. In every such set, the
 * progress bar shows exactly when the two action buttons are hidden. The add-from-file dialog
 * hands its CertificateRequest to the presenter's onQrCodeValueReceived, the same method the
 * scanner screen's callback calls. Views are looked up on rootView on each call rather than kept
 * in fields.
 */
package com.teltenia.mcs.presentation_layer.screen.vaccination

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.VaccinationCertificateState
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.vaccination_file_picker_dialog.VaccinationFilePickerDialog

class VaccinationFragment : LargeTitleFragment(), VaccinationView {

    /**
     * Set through the generated presenters binder, which must happen before the click listeners
     * below run.
     */
    @InjectPresenter
    lateinit var presenter: VaccinationPresenter

    /**
     * Replaced by a new dialog on each call to showAddFromFileDialog.
     */
    private var vaccinationFilePickerDialog: VaccinationFilePickerDialog? = null

    override fun getLayoutId(): Int? = R.layout.fragment_vaccination

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    companion object {
        /**
         * Each navigation to this screen builds a new VaccinationFragment.
         */
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = VaccinationFragment()
            }
        }
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.vaccination_certificate)

        rootView.apply {
            findViewById<Button>(R.id.btnAddFromFile).setOnClickListener {
                presenter.onBtnAddFromFileClicked()
            }
            // Despite its id, this button starts the QR scanner flow, not an upload.
            findViewById<Button>(R.id.btnSend).setOnClickListener {
                presenter.onBtnScanClicked()
            }
        }
    }

    /**
     * Any state other than these four leaves the status views as they were.
     */
    override fun setState(state: VaccinationCertificateState) {
        when (state) {
            VaccinationCertificateState.LOADING -> {
                // LOADING and UPLOADING differ only in the value text, which tells the user
                // whether the app is checking for a certificate or sending one.
                initStatus(
                    isProgressActive = true,
                    imageResource = null,
                    title = R.string.wait_header,
                    titleColor = R.color.baseTextDarkColor,
                    value = R.string.checking_for_certificate
                )
            }

            VaccinationCertificateState.NOT_ADDED -> {
                // Only this state colours the title red, to flag that no certificate is stored.
                initStatus(
                    isProgressActive = false,
                    imageResource = R.drawable.red_indicator,
                    title = R.string.no_certificate_title,
                    titleColor = R.color.red,
                    value = R.string.no_certificate_value
                )
            }

            VaccinationCertificateState.UPLOADING -> {
                initStatus(
                    isProgressActive = true,
                    imageResource = null,
                    title = R.string.wait_header,
                    titleColor = R.color.baseTextDarkColor,
                    value = R.string.loading_certificate_value
                )
            }

            VaccinationCertificateState.ADDED -> {
                initStatus(
                    isProgressActive = false,
                    imageResource = R.drawable.green_indicator,
                    title = R.string.certificate_added_title,
                    titleColor = R.color.baseTextDarkColor,
                    value = R.string.certificate_added_value
                )
            }

            else -> {
            }
        }
    }

    /**
     * title, titleColor and value are resource ids. For example, isProgressActive = true shows the
     * spinner, makes the image invisible and removes both buttons, so the user can't start a
     * second request while one is running.
     */
    private fun initStatus(
        isProgressActive: Boolean,
        imageResource: Int?,
        title: Int,
        titleColor: Int,
        value: Int
    ) {
        rootView.apply {
            findViewById<ProgressBar>(R.id.pbStatus).setVisibleOrGone(isProgressActive)
            // Invisible rather than gone, so the image keeps its space in the layout while the
            // spinner shows.
            findViewById<ImageView>(R.id.ivStatus).setVisibleOrInvisible(!isProgressActive)
            // A null imageResource keeps the old image; in the states above it is null only while
            // the image is hidden.
            imageResource?.let { findViewById<ImageView>(R.id.ivStatus).setImageResource(it) }
            findViewById<TextView>(R.id.tvStatusHeader).setText(title)
            findViewById<TextView>(R.id.tvStatusHeader).setTextColor(
                ContextCompat.getColor(context, titleColor)
            )
            findViewById<TextView>(R.id.tvStatusValue).setText(value)
            findViewById<Button>(R.id.btnAddFromFile).setVisibleOrGone(!isProgressActive)
            findViewById<Button>(R.id.btnSend).setVisibleOrGone(!isProgressActive)
        }
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    override fun showAddFromFileDialog() {
        // Whatever the picker produces follows the same upload path as a scanned QR code.
        vaccinationFilePickerDialog = VaccinationFilePickerDialog { presenter.onQrCodeValueReceived(it) }
        vaccinationFilePickerDialog?.show(parentFragmentManager)
    }

    override fun setError(error: String?) {
        // Only sets the text; the presenter shows or hides the error layout separately through
        // setErrorVisibility.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

}
