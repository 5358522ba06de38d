/*
 * A bottom-sheet dialog, always opened fully expanded, where the user attaches one gallery image
 * and sends it. A Moxy presenter holds the state and the callback that receives the
 * CertificateRequest. An AttachFilesFragment in a child container reports attachment changes. The
 * dialog turns the first file into an ML Kit InputImage and passes it to the presenter together
 * with the file list. The presenter drives the view back through setSendButtonEnabled and
 * setResultText, and it closes the dialog through hide.
 */
package com.teltenia.mcs.presentation_layer.dialog.vaccination_file_picker_dialog

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.mlkit.vision.common.InputImage
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.request_body.CertificateRequest
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesConfig
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesFragment
import com.teltenia.mcs.presentation_layer.include.attach_files.AttachFilesListener

import java.io.File
import java.io.IOException

/**
 * The callback is read only in providePresenter. It is not saved, so an instance the system makes
 * again gets the default null.
 */
class VaccinationFilePickerDialog(
    private val callback: ((CertificateRequest) -> Unit)? = null,
) : MvpAppCompatDialogFragment(), VaccinationFilePickerDialogView {

    @InjectPresenter
    lateinit var presenter: VaccinationFilePickerDialogPresenter

    private var dialogView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style set here comes back as theme in onCreateDialog, which passes it to the
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // The presenter kept over a configuration change keeps the callback. One made anew after
        // the system ended the app has none to send to, so the dialog closes.
        if (presenter.callback == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // When the dialog is shown, this looks up the Material sheet container and sets it to
            // STATE_EXPANDED, so the sheet opens at full height instead of its collapsed peek
            // height.
            setOnShowListener { dialogInterface ->
                val view = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(view)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent and kept in dialogView, and that same view is
        // returned to the fragment.
        dialogView =
            LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_vaccination_file_picker, null, false)
        return dialogView as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialogView != null) {
            val buttonCloseCross = requireView().findViewById<ImageButton>(R.id.buttonCloseCross)
            buttonCloseCross?.setOnClickListener {
                hide()
            }
            val btnSend = requireView().findViewById<Button>(R.id.btnSend)
            btnSend?.setOnClickListener {
                presenter.onBtnSendClicked()
            }
        }
        // This runs on each view creation. replace swaps out any earlier child fragment in the
        // container instead of stacking a second one.
        attachFiles()
    }

    private fun attachFiles() {
        // Starts empty and allows one gallery image.
        val attachFilesFragment = AttachFilesFragment.getFragment(
            emptyList(),
            AttachFilesConfig(
                buttonTextRes = R.string.attach_photo,
                maxFilesCount = MAX_ATTACHED_FILES_COUNT,
                allowedTypes = arrayOf(AttachFileType.GALLERY_IMAGE),
            ),
            object : AttachFilesListener {

                // Example: one MediaFile with a null fileFullUrl leaves the mapped list empty, so
                // firstFile is null and the presenter gets that list with a null image.
                override fun onAttachedFilesChanged(attachedFiles: List<MediaFile>) {
                    if (attachedFiles.isNotEmpty()) {
                        // This keeps a File only for entries that have a fileFullUrl. Only the
                        // first one is turned into an image.
                        val bitmaps = attachedFiles.mapNotNull { mediaFile ->
                            mediaFile.fileFullUrl?.let { filePath ->
                                File(filePath)
                            }
                        }
                        val firstFile = bitmaps.firstOrNull()
                        if (firstFile == null) {
                            presenter.onAttachedFileChanged(attachedFiles, null)
                            return
                        }
                        // InputImage.fromFilePath needs a Uri, so the path is wrapped as a file
                        // Uri.
                        val uri = Uri.fromFile(firstFile)
                        // With no context the presenter is not told and the send state is left
                        // as it was. When reading the file throws IOException, the presenter is
                        // told of no attachment, so sending stays off.
                        try {
                            context?.let {
                                presenter.onAttachedFileChanged(
                                    attachedFiles,
                                    InputImage.fromFilePath(it, uri)
                                )
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            presenter.onAttachedFileChanged(emptyList(), null)
                        }
                    } else {
                        presenter.onAttachedFileChanged(attachedFiles, null)
                    }
                }
            }
        )

        // commit is asynchronous, so the child fragment is added on a later main-thread pass.
        childFragmentManager.beginTransaction().replace(
            R.id.attachFilesContainer,
            attachFilesFragment
        ).commit()
    }

    /**
     * The presenter is built with the constructor callback, which receives the CertificateRequest.
     * Moxy calls this only for a new presenter; a dialog the system makes again has no callback.
     */
    @ProvidePresenter
    fun providePresenter(): VaccinationFilePickerDialogPresenter {
        return VaccinationFilePickerDialogPresenter(callback)
    }

    /**
     * Shows the dialog under the tag built from the class name.
     */
    fun show(fm: FragmentManager) = show(fm, TAG)

    /**
     * requireView throws IllegalStateException when no view exists, so the presenter may call this
     * only while the view is created.
     */
    override fun setSendButtonEnabled(isEnabled: Boolean) {
        requireView().findViewById<Button>(R.id.btnSend).isEnabled = isEnabled
    }

    /**
     * The colour (red for a failure, light gray otherwise) is applied only when a context exists.
     * The text is set in either case.
     */
    override fun setResultText(text: String?, isFailure: Boolean) {
        context?.let {
            if (isFailure) {
                requireView().findViewById<TextView>(R.id.actionResultTextView)
                    .setTextColor(ContextCompat.getColor(it, R.color.red))
            } else {
                requireView().findViewById<TextView>(R.id.actionResultTextView)
                    .setTextColor(ContextCompat.getColor(it, R.color.lightGray))
            }
        }
        requireView().findViewById<TextView>(R.id.actionResultTextView).text = text
    }

    override fun openSignInScreen(url: String) {
    }

    override fun openCustomTabsView(url: String) {
    }

    /**
     * The presenter's hide and the close cross both end in dismiss.
     */
    override fun hide() = dismiss()

    override fun hideKeyboard() {
    }

    override fun showKeyboard(viewId: Int) {
    }

    companion object {
        private val TAG: String = VaccinationFilePickerDialog::class.java.name
        /**
         * Passed to AttachFilesConfig, so at most one image can be attached.
         */
        private const val MAX_ATTACHED_FILES_COUNT = 1
    }
}
