/*
 * Shows one certificate request in detail as the passive view of CertificateDetailedPresenter. The
 * presenter is built from the certificate code in the fragment arguments, which showCertificate
 * fills in. The presenter then calls back into the view methods to fill labels, toggle buttons,
 * show dialogs and ask for storage permission. Clicks on cancel and edit go to the presenter
 * first, and it answers with a confirmation dialog whose callback calls the matching presenter
 * action. Additional fields and attachment cards are inflated in list order into one LinearLayout,
 * and taps on attachment cards are forwarded to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_detailed

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.certificate.CertificateStatus
import com.teltenia.mcs.data_layer.model.FileModel
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.data_layer.model.certificates.CertificateStatusModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateYearFull
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class CertificateDetailedFragment : CenterTitleFragment(), CertificateDetailedView {
    @InjectPresenter
    lateinit var presenter: CertificateDetailedPresenter

    @ProvidePresenter
    fun providePresenter(): CertificateDetailedPresenter {
        // Moxy calls this to create the presenter. When the fragment was made through screen there
        // are no arguments, so the code passed is null.
        return CertificateDetailedPresenter(arguments?.getString(CERTIFICATE_CODE))
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun getLayoutId(): Int?
        = R.layout.fragment_certificate_detailed
    override fun getErrorLayoutId(): Int?
        = R.layout.inc_error_base

    /**
     * The button listeners only forward to the presenter. The cancel and edit buttons are made
     * visible only by showCertificateDetailed, and only for an AWAITING status.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(iconRes = R.drawable.back)
        initBottomMenuVisibility(isVisible = false)
        rootView.findViewById<TextView>(R.id.certificate_cancel_text_button_text_view).setOnClickListener {
            presenter.onCancelCertificateRequestClick()
        }
        rootView.findViewById<TextView>(R.id.certificate_edit_button_text_view).setOnClickListener {
            presenter.onEditCertificateRequestClick()
        }
    }

    /**
     * Fills every label from the model and passes each optional value through checkFieldForNull.
     * It then appends the additional-field rows. The status color and the visibility of the cancel
     * and edit buttons both come from getStatusType(), while the status text comes from
     * status?.name.
     */
    override fun showCertificateDetailed(certificate: CertificateModel) {
        setTitle(
            getString(R.string.application_number) + certificate.order.toString().checkFieldForNull())
        requireView().findViewById<TextView>(R.id.certificate_status_text_view).text =
            certificate.status?.name.checkFieldForNull()
        setStatusColor(certificate.getStatusType())
        requireView().findViewById<TextView>(R.id.certificate_type_text_view).text =
            certificate.kind?.name.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.certificate_application_date_text_view).text =
            certificate.dateCreate?.formatIsoDateYearFull().checkFieldForNull()
        requireView().findViewById<TextView>(R.id.certificate_update_date_text_view).text =
            certificate.dateUpdate?.formatIsoDateYearFull().checkFieldForNull()
        val copyValue = certificate.count.toString().checkFieldForNull()
        // Example: count 5 gives "5 " followed by the word form that getValidCopyWordForm(5)
        // picks.
        val copies = "$copyValue ${getValidCopyWordForm(certificate.count)}"

        requireView().findViewById<TextView>(R.id.certificate_copies_text_view).text = copies
        processAdditionalFields(certificate)
        requireView().findViewById<TextView>(R.id.certificate_receipt_address_text_view)
            .text = certificate.address?.value.checkFieldForNull()
        setCancelButton(certificate.getStatusType())
        setEditButton(certificate.getStatusType())
    }

    /**
     * The system permission prompt appears only after the user dismisses the explanatory dialog.
     * requestCode is passed through unchanged, so the result can be matched later.
     */
    override fun requestPermission(requestCode: Int) {
        InfoDialog(
            context = requireContext(),
            status = InfoDialog.Status.INFO,
            message = getString(R.string.hr_download_file_permission_request_info_message),
            onDismiss = {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }
        ).show()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("presenter.handlePermissionResult(requestCode, grantResults)")
    )
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the raw result with its requestCode, so the presenter can match it against the
        // code it used for requestPermission.
        presenter.handlePermissionResult(requestCode, grantResults)
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(
            context = requireContext(),
            status = status,
            title = title,
            message = message
        ).show()
    }

    /**
     * The cancel button is hidden before the presenter call, so a second cancel cannot be started
     * from it.
     */
    override fun showCancelConfirmDialog() {
        ConfirmationDialog(
            context = requireContext(),
            title = getString(R.string.confirm_action),
            buttonText = getString(R.string.cancel_request),
            buttonColor = R.color.primary_button_tint_color,
            callback = {
                setCancelButtonVisibility(false)
                presenter.cancelCertificateRequest()
            }
        ).show()
    }

    override fun showEditConfirmDialog() {
        ConfirmationDialog(
            context = requireContext(),
            title = getString(R.string.confirm_action),
            buttonText = getString(R.string.edit_request),
            buttonColor = R.color.primary_button_tint_color,
            callback = {
                setCancelButtonVisibility(false)
                presenter.editCertificateRequest()
            }
        ).show()
    }

    override fun setCancelButtonVisibility(visibility: Boolean) {
        requireView().findViewById<TextView>(R.id.certificate_cancel_text_button_text_view)
            .setVisibleOrGone(visibility)
    }

    override fun setEditButtonVisibility(visibility: Boolean) {
        rootView.findViewById<TextView>(R.id.certificate_edit_button_text_view)
            .setVisibleOrGone(visibility)
    }

    /**
     * Changes only the status label and its color. Every other field keeps what
     * showCertificateDetailed set.
     */
    override fun updateStatus(status: CertificateStatusModel) {
        setStatusColor(status.getStatusType())
        requireView().findViewById<TextView>(R.id.certificate_status_text_view).text =
            status.status?.name.checkFieldForNull()
    }

    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    /**
     * Entries with a null value are skipped entirely, FILE entries included, even though a FILE
     * row shows only the attached file. CHECKBOX values are translated to yes or no text, and all
     * other types show the raw value under the field name.
     */
    private fun processAdditionalFields(certificate: CertificateModel) {
        val fields = certificate.fields?.filterNotNull()

        fields?.let { list ->
            list.forEach {
                val value = it.value ?: return@forEach
                val name = it.name.checkFieldForNull()
                when (it.fieldType) {
                    CertificateAdditionalModel.Type.CHECKBOX -> {
                        inflateAdditionalField(name, translateIfBoolean(value))
                    }
                    CertificateAdditionalModel.Type.FILE -> {
                        inflateFileField(it.file)
                    }
                    else -> {
                        inflateAdditionalField(name, value)
                    }
                }
            }
        }
    }

    /**
     * Accepts both "Y"/"N" and "true"/"false". Any other string, for example "maybe", is shown
     * unchanged.
     */
    private fun translateIfBoolean(value: String): String {
        return when (value) {
            "Y", "true" -> getString(R.string.yes)
            "N", "false" -> getString(R.string.no)
            else -> return value
        }
    }

    // Picks the word form for the number of copies
    private fun getValidCopyWordForm(quantity: Long?): String {
        val wordForms = arrayOf(
            getString(R.string.one_copy),
            getString(R.string.eleven_to_nineteen_copies),
            getString(R.string.else_copies)
        )

        // When quantity is null, both remainders are null, no branch matches and the last branch
        // returns wordForms[1]. Examples: 112 gives last2 12 and returns wordForms[1]; 21 gives
        // last2 21 and last 1 and returns wordForms[0]; 23 returns wordForms[2].
        val last2 = quantity?.rem(100)?.toInt()
        val last = quantity?.rem(10)?.toInt()

        // The 11..19 check comes first, so that for example 11 is not taken by the last == 1
        // branch.
        return when {
            last2 in 11..19 -> wordForms[1]
            last == 1 -> wordForms[0]
            last == 2 || last == 3 || last == 4 -> wordForms[2]
            else -> wordForms[1]
        }
    }

    private fun inflateAdditionalField(name: String, value: String) {
        inflateTextView(R.layout.item_certificate_detailed_additional_field_title, name)
        inflateTextView(R.layout.item_field_value, value)
    }

    /**
     * Passing the container as parent with attachToRoot false lets the item's layout parameters
     * resolve against the LinearLayout. The view is then added explicitly, at the end of the
     * container.
     */
    private fun inflateTextView(layoutName: Int, value: String) {
        val dynamicValueTextView =
            layoutInflater.inflate(
                layoutName,
                requireView().findViewById(R.id.certificate_additional_fields_layout),
                false
            ) as TextView
        dynamicValueTextView.text = value
        requireView().findViewById<LinearLayout>(R.id.certificate_additional_fields_layout)
            .addView(dynamicValueTextView)
    }

    /**
     * Builds an attachment card. Tapping it swaps the icon and file name for a progress bar until
     * the presenter invokes the completion callback, which swaps them back. A null file still
     * produces a card, with its name from checkFieldForNull and an empty extension, and the null
     * is passed to onAttachmentClicked.
     */
    private fun inflateFileField(file: FileModel?) {
        val fileName = file?.originalName.checkFieldForNull()
        val fileExtension = file?.extension
        val dynamicView =
            layoutInflater.inflate(
                R.layout.item_attachement,
                requireView().findViewById(R.id.certificate_additional_fields_layout),
                false
            ) as CardView
        dynamicView.findViewById<TextView>(R.id.file_name).text = fileName
        dynamicView.findViewById<TextView>(R.id.tv_fileExtension).text = fileExtension
        dynamicView.setOnClickListener {
            it.findViewById<CardView>(R.id.imageCardView).isVisible = false
            it.findViewById<TextView>(R.id.file_name).isVisible = false
            it.findViewById<ProgressBar>(R.id.progressBar).isVisible = true
            presenter.onAttachmentClicked(file) {
                it.findViewById<CardView>(R.id.imageCardView).isVisible = true
                it.findViewById<TextView>(R.id.file_name).isVisible = true
                it.findViewById<ProgressBar>(R.id.progressBar).isVisible = false
            }
        }
        requireView().findViewById<LinearLayout>(R.id.certificate_additional_fields_layout)
            .addView(dynamicView)
    }

    /**
     * Only turns the button on. For any other status, null included, the visibility is left as it
     * was; setEditButton follows the same rule.
     */
    private fun setCancelButton(status: CertificateStatus?) {
        if (status == CertificateStatus.AWAITING) {
            setCancelButtonVisibility(true)
        }
    }

    private fun setEditButton(status: CertificateStatus?) {
        if (status == CertificateStatus.AWAITING) {
            setEditButtonVisibility(true)
        }
    }

    /**
     * AWAITING, ACCEPTED and REJECTED/CANCELED each get a fixed color. Null or any other status
     * falls back to lightGray.
     */
    private fun setStatusColor(status: CertificateStatus?) {
        when (status) {
            CertificateStatus.AWAITING -> {
                requireView().findViewById<TextView>(R.id.certificate_status_text_view)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.extraLightBlue))
            }
            CertificateStatus.ACCEPTED -> {
                requireView().findViewById<TextView>(R.id.certificate_status_text_view).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.primary_button_tint_color)
                )
            }
            CertificateStatus.REJECTED, CertificateStatus.CANCELED -> {
                requireView().findViewById<TextView>(R.id.certificate_status_text_view)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            }
            else -> {
                requireView().findViewById<TextView>(R.id.certificate_status_text_view)
                    .setTextColor(ContextCompat.getColor(requireContext(), R.color.lightGray))
            }
        }
    }

    companion object {
        const val CERTIFICATE_CODE = "CERTIFICATE_CODE"

        /**
         * Creates the fragment with no arguments, so its presenter receives a null certificate
         * code.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) =
                    CertificateDetailedFragment()
            }

        /**
         * Stores code under CERTIFICATE_CODE, where providePresenter reads it when Moxy creates
         * the presenter. A null code is stored as null.
         */
        fun showCertificate(code: String?): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val result = CertificateDetailedFragment()
                    val arguments = Bundle()
                    arguments.putString(CERTIFICATE_CODE, code)
                    result.arguments = arguments

                    return result
                }
            }
        }
    }
}
