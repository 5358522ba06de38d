/*
 * Builds the screen where a certificate request is created or edited, and is driven by a Moxy
 * presenter that is built from the optional certificate in the fragment arguments. The presenter
 * calls the view methods to show or hide loading blocks, set the selected values and open dialogs.
 * showAdditionalFields builds ViewField widgets from server models into additionalLayout, links
 * dependent fields to each other and routes file picking through startActivityForResult. Every
 * edit to a generated field or a selector button runs fieldsListener, which sends the field values
 * to the presenter and reports whether the required inputs are filled. generatedViewFields is the
 * state shared by the fill, file-code, activity-result and validation methods, and each of them
 * looks fields up by code.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.extension.afterTextChanged
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog
import com.teltenia.mcs.presentation_layer.dialog.PickerDialog
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.view_fields.FileViewField
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.view_fields.ViewField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlinx.android.synthetic.main.fragment_certificate_create_edit.view.*

/**
 * Экран с настройками запроса сертификата (заказа).
 * Позволяет
 * 1) настроить запрос при создании
 * 2) изменить запрос при редактировании
 * */
class CertificateCreateEditFragment : CenterTitleFragment(), CertificateCreateEditView {

    @InjectPresenter
    lateinit var presenter: CertificateCreateEditPresenter

    @ProvidePresenter
    fun providePresenter(): CertificateCreateEditPresenter {
        // Reads the certificate that getEditCertificateScreen puts in the arguments; when there
        // are no arguments, the presenter receives null.
        return CertificateCreateEditPresenter(arguments?.getParcelable(EXTRA_CERTIFICATE))
    }

    // Holds the fields built by showAdditionalFields, in display order. A field's index is also
    // its file request code, and clearAdditionalFields empties this list together with the layout.
    private val generatedViewFields: MutableList<ViewField> = mutableListOf()

    override fun getLayoutId(): Int? = R.layout.fragment_certificate_create_edit
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView.apply {
            btnSelectCopiesCount.setOnClickListener { presenter.onSelectCopiesCountButtonClick() }
            btnSelectReceivingAddress.setOnClickListener { presenter.onSelectReceivingAddressButtonClick() }
            btnRequest.setOnClickListener { presenter.onRequestButtonClick() }
        }
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun showAdditionalFields(additionalFields: List<CertificateAdditionalModel>) {
        // Clearing first stops a second call from leaving duplicate views or stale entries in
        // generatedViewFields.
        clearAdditionalFields()

        additionalFields.forEach {
            generatedViewFields.add(ViewField.from(requireContext(), it, rootView.additionalLayout))
        }

        // Linking starts only after every field is built, so a field can find a parent that comes
        // later in the list.
        generatedViewFields.forEachIndexed { index, viewField ->
            // link the field with the field it depends on
            if (viewField.field.related != null) {
                // If no field has the related code, parent is null and the field is still shown,
                // only without a link.
                val parent = findViewField(viewField.field.related.code)

                parent?.addRelatedView(viewField)
                viewField.parentView = parent
            }

            // Any edit to a single field re-checks the whole form.
            viewField.onModifyListener = { fieldsListener() }

            if (viewField is FileViewField) {
                // the field index serves as the request code for picking a file
                viewField.getFileRequestCode = index
                // The fragment starts the picker itself, so its onActivityResult gets the result
                // back and forwards it by the index above.
                viewField.startActivityCallback = { intent, requestCode ->
                    startActivityForResult(intent, requestCode)
                }
                // Selection and removal are reported to the presenter under the field's code, not
                // its index.
                viewField.onFileSelectCallback = { file ->
                   presenter.onFileSelect(viewField.code, file)
                }
                viewField.onFileRemoveCallback = {
                    presenter.onFileRemove(viewField.code)
                }
            }

            rootView.additionalLayout.addView(viewField.view)
        }
        // A change in the text of any of the three selector buttons also re-runs validation, so
        // the request button follows them too.
        rootView.btnSelectCertificateType.afterTextChanged { fieldsListener() }
        rootView.btnSelectCopiesCount.afterTextChanged { fieldsListener() }
        rootView.btnSelectReceivingAddress.afterTextChanged { fieldsListener() }
    }

    // Matches server values to the built fields by code, so it must run after
    // showAdditionalFields. Values with no matching field are ignored, and a null value becomes an
    // empty string, which isAtLeastOneFieldFilled counts as unfilled.
    override fun fillAdditionalFields(additionalFields: List<CertificateAdditionalModel>) {
            additionalFields.forEach {
                generatedViewFields.firstOrNull { viewField ->
                    viewField.code == it.code
                }?.serverData = it.value ?: ""
            }
    }

    // Updates every file field with this code and passes a null fileCode on unchanged.
    override fun onFileCodeChanged(code: String, fileCode: String?) {
        generatedViewFields.forEach {
            if (it is FileViewField && it.code == code)
                it.setFileCode(fileCode)
        }
    }

    // Returns the first field whose code matches, or null when there is none.
    private fun findViewField(code: String?): ViewField? {
        return generatedViewFields.firstOrNull { it.code == code }
    }

    override fun clearAdditionalFields() {
        rootView.additionalLayout.removeAllViews()
        generatedViewFields.clear()
    }

    // In edit mode the end drawable is removed from the type selector and no click listener is set
    // on it, so the type cannot be changed here.
    override fun setupEditFragment() {
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.edit_request)
        // view!! needs the fragment view to exist and throws if this runs before it is created.
        view!!.btnSelectCertificateType.setDrawableEnd(null)
        view!!.btnRequest.text = getString(R.string.save_changes)
    }

    override fun setupCreateFragment() {
        // Only create mode lets the user pick the certificate type.
        view!!.btnSelectCertificateType.setOnClickListener { presenter.onSelectTypeButtonClick() }
    }

    override fun showListPickerDialog(
        values: List<String>,
        selectedIndex: Int,
        callback: (index: Int) -> Unit,
        @StringRes titleRes: Int
    ) {
        // Passes the index the user picks straight to the presenter's callback.
        ListPickerDialog(requireContext(), titleRes, values, selectedIndex = selectedIndex) {
            callback(it)
        }.show()
    }

    override fun showPickerDialog(
        values: List<String>,
        selectedIndex: Int,
        callback: (index: Int) -> Unit,
        @StringRes titleRes: Int
    ) {
        // Works like showListPickerDialog, but uses PickerDialog and passes its settings through a
        // DialogConfig.
        PickerDialog(requireContext(), PickerDialog.DialogConfig(
            titleRes,
            values,
            selectedIndex
        )) {
            callback(it)
        }.show()
    }

    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        message: String?,
        onDismiss: (() -> Unit)?
    ) {
        InfoDialog(
            requireContext(),
            status,
            title,
            message,
            onDismiss = onDismiss
        ).show()
    }

    override fun showConfirmationDialog(title: String, buttonText: String, callback: () -> Unit) {
        // The dialog's button uses the red color resource, and the callback is handed to the
        // dialog unchanged.
        ConfirmationDialog(requireContext(), title, buttonText, callback = callback, buttonColor = R.color.red).show()
    }

    override fun setSelectedTypeName(name: String) {
        rootView.btnSelectCertificateType.setText(name)
    }

    override fun setSelectedCopiesCountValue(count: String) {
        rootView.btnSelectCopiesCount.setText(count)
    }

    override fun setSelectedReceivingAddressName(name: String) {
        view!!.btnSelectReceivingAddress.setText(name)
    }

    // The count text is reset with setText() every time, whether the block is being shown or
    // hidden.
    override fun setCopiesCountBlockVisibility(isVisible: Boolean) {
        rootView.btnSelectCopiesCount.setText()
        rootView.llCopiesCount.setVisibleOrGone(isVisible)
    }

    override fun setAddressesBlockVisibility(isVisible: Boolean) {
        rootView.llReceivingAddress.setVisibleOrGone(isVisible)
        rootView.btnSelectReceivingAddress.setText()
    }

    // The button and its progress bar swap places, so the button is gone while a request is
    // running.
    override fun setRequestProgressBarVisibility(isVisible: Boolean) {
        rootView.btnRequest.setVisibleOrGone(!isVisible)
        rootView.pbRequest.setVisibleOrGone(isVisible)
    }

    // The type block is made visible the first time, then the selector and progress bar swap and
    // the selected text is reset.
    override fun setTypeProgressBarVisibility(isVisible: Boolean) {
        if (rootView.llType.visibility != View.VISIBLE)
            rootView.llType.setVisibleOrGone(true)

        rootView.pbCertificateType.setVisibleOrGone(isVisible)
        rootView.btnSelectCertificateType.setVisibleOrGone(!isVisible)
        rootView.btnSelectCertificateType.setText()
    }

    // Works like setTypeProgressBarVisibility, except that the selected address text is kept.
    override fun setAddressesProgressBarVisibility(isVisible: Boolean) {
        if (rootView.llReceivingAddress.visibility != View.VISIBLE)
            rootView.llReceivingAddress.setVisibleOrGone(true)

        rootView.pbSelectReceivingAddress.setVisibleOrGone(isVisible)
        rootView.btnSelectReceivingAddress.setVisibleOrGone(!isVisible)
    }

    override fun setRequestButtonActivity(isActive: Boolean) {
        rootView.btnRequest.isEnabled = isActive
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only file fields whose index equals requestCode get the result, and a result whose code
        // matches no field is dropped.
        generatedViewFields.forEach {
            if (it is FileViewField && it.getFileRequestCode == requestCode) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    // Returns true if the address or copies count has text, or if any generated field has
    // non-empty serverData. The certificate type is not checked.
    fun isAtLeastOneFieldFilled(): Boolean {
        rootView.apply {
            if (btnSelectReceivingAddress.getText().isNotEmpty()) return true
            if (btnSelectCopiesCount.getText().isNotEmpty()) return true
        }

        generatedViewFields.forEach { if (it.serverData.isNotEmpty()) return true }

        return false
    }

    // The three selectors are checked first, and then the generated fields in order. Each field's
    // value is sent with addFieldValue before its required check. For example, with fields A
    // (filled), B (required, empty) and C, the values of A and B are sent, then
    // onFieldsFilled(false) is called and C is never sent.
    private fun fieldsListener() {
        rootView.apply {
            if (btnSelectCertificateType.getText().isEmpty()) {
                presenter.onFieldsFilled(false); return }
            if (btnSelectReceivingAddress.getText().isEmpty()) {
                presenter.onFieldsFilled(false); return }
            if (btnSelectCopiesCount.getText().isEmpty()) {
                presenter.onFieldsFilled(false); return }
        }

        generatedViewFields.forEach {
            presenter.addFieldValue(it.code, it.serverData)
            if (!it.isFilled() && it.isNecessary()) {
                presenter.onFieldsFilled(false); return }
        }

        presenter.onFieldsFilled(true)
    }

    companion object {
        /**
         * This argument key is shared by getEditCertificateScreen, which writes it, and
         * providePresenter, which reads it.
         */
        const val EXTRA_CERTIFICATE = "extraCertificate"

        /**
         * Builds a Cicerone screen for edit mode, in which the new fragment gets the certificate
         * in its arguments.
         */
        fun getEditCertificateScreen(certificate: CertificateModel): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    CertificateCreateEditFragment().apply { arguments =
                        Bundle().apply { putParcelable(EXTRA_CERTIFICATE, certificate) } }
            }
        }
    }
}
