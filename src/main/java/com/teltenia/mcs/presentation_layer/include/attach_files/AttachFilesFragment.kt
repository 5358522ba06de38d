/*
 * Lets the user attach files from the camera, gallery, video or document pickers and shows them in
 * a list, acting as the Moxy view of AttachFilesPresenter. The presenter is built from a copy of
 * attachedFiles, the serialized config in arguments and the listener, so getFragment or getScreen
 * must set these before the presenter is created. The attach button opens a chooser whose item id
 * picks one of two paths. One is the camera path: permission check, then a temp-file URI, then
 * TakePicture. The other is a GetContent picker with a MIME filter. Both paths end in
 * presenter.onChangePhotoUri, and the AttachFilesView overrides update the list, button, hint and
 * dialogs.
 */
package com.teltenia.mcs.presentation_layer.include.attach_files

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.databinding.IncAttachFilesBinding
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.AttachedFilesAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.AttachFilesDialog
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.attach_files_vb.AttachFilesVBDialog
import com.teltenia.mcs.presentation_layer.view_holder.AttachedFilesViewHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AttachFilesFragment : BaseVBFragment<IncAttachFilesBinding>(), AttachFilesView {

    @InjectPresenter
    lateinit var presenter: AttachFilesPresenter

    /**
     * Read once, when the presenter is created, and set to null in onDestroyView.
     */
    var listener: AttachFilesListener? = null

    private var adapter: AttachedFilesAdapter? = null

    /**
     * Initial files set by the factory methods; providePresenter copies it, so later changes here
     * never reach the presenter.
     */
    val attachedFiles: MutableList<MediaFile> = mutableListOf()

    /**
     * URI of the temp file last handed to the camera; TakePicture reports only a success flag, so
     * this field is how the result is found.
     */
    private var fileUri: Uri? = null

    // launchers
    private val requestPermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            // Continues only when every requested permission was granted; a single denial drops
            // the request without any message.
            takePhoto()
        }
    }

    /**
     * A cancelled pick yields null and does nothing; an exception from the presenter is shown as a
     * failed info dialog, with the localized message as title and the raw message as body.
     */
    private val getContent = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let { try { presenter.onChangePhotoUri(it) } catch (e: Exception) {showInfoDialog(InfoDialog.Status.FAILED, e.localizedMessage, e.message)} }
    }
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // The camera wrote into fileUri, which takePhoto stored before launching.
                fileUri?.let { try { presenter.onChangePhotoUri(it) } catch (e: Exception) {showInfoDialog(InfoDialog.Status.FAILED, e.localizedMessage, e.message)} }
            }
        }

    @ProvidePresenter
    fun providePresenter(): AttachFilesPresenter {
        // The config must be in arguments; without it the cast of null to a non-null type throws
        // here.
        return AttachFilesPresenter(
            attachedFiles.toMutableList(),
            arguments?.getSerializable(CONFIG) as AttachFilesConfig,
            listener
        )
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> IncAttachFilesBinding =
        IncAttachFilesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delete clicks in the list go straight to the presenter; the rows appear only once
        // updateAttachedFiles is called.
        adapter = AttachedFilesAdapter(
            AttachedFilesViewHolder.ViewHolderListener(presenter::onDeleteFileButtonClick)
        )
        contentBinding.attachedFilesRecyclerView.layoutManager = SafeLinearLayoutManager(context)
        contentBinding.attachedFilesRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the adapter is null, later updateAttachedFiles calls are ignored through the safe
        // call.
        attachedFiles.clear()
        adapter = null
        listener = null
    }

    override fun showFilesSizeHint(maxFilesSize: Int, units: String) {
        contentBinding.filesSizeHint.setVisibleOrGone(true)
        contentBinding.filesSizeHint.text =
            getString(R.string.max_files_size_hint, maxFilesSize.toString(), units)
    }

    override fun updateAttachedFiles(files: List<MediaFile>) {
        // Submits a copy, so later changes to the caller's list do not alter what the adapter
        // holds.
        adapter?.submitList(files.toList())
    }

    override fun updateAddButtonVisible(isVisible: Boolean) {
        contentBinding.attachFileButton.setVisibleOrGone(isVisible)
    }

    override fun updateButtonText(textRes: Int) {
        contentBinding.attachFileButton.textButton = getString(textRes)
    }

    override fun showInfoDialog(
        status: InfoDialog.Status, title: String?,
        message: String?
    ) {
        InfoDialog(
            context = requireContext(),
            status = status,
            title = title,
            message = message
        ).show()
    }

    override fun setAllowedFileTypes(types: List<AttachFilesDialog.DataItem>) {
        // Until the presenter calls this, the attach button has no click action.
        contentBinding.attachFileButton.setOnClickListener {
            showAttachFileDialog(types)
        }
    }

    override fun deleteFileDialog(mediaFile: MediaFile) {
        ConfirmationDialog(
            context = requireContext(),
            title = getString(R.string.confirm_action),
            buttonText = getString(R.string.hr_consultation_delete_file),
            callback = {
                presenter.onFileDeleted(mediaFile)
            }
        ).show()
    }

    private fun showAttachFileDialog(
        values: List<AttachFilesDialog.DataItem>
    ) {
        // Item ids map to actions; an id other than the four listed is ignored.
        AttachFilesVBDialog(
            context = requireContext(),
            titleRes = R.string.add_file,
            values = values,
            callback = {
                when (it.id) {
                    "camera" -> openCamera()
                    "gallery" -> pickFile(AttachFileType.IMAGE)
                    "video" -> pickFile(AttachFileType.VIDEO)
                    "document" -> pickFile(AttachFileType.DOCUMENT)
                }
            }
        ).show()
    }

    private fun openCamera() {
        // With all PERMISSIONS granted the photo starts at once; otherwise the permission
        // launcher's callback calls takePhoto after approval.
        if (hasPermissions(activity as Context))
            takePhoto()
        else
            requestPermissions.launch(PERMISSIONS)
    }

    private fun hasPermissions(context: Context) = PERMISSIONS.all {
        ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Names the file IMG_<yyyyMMdd>_<HHmmss>.jpg in cacheDir/temp, so two photos in the same
     * second get the same name. The authority must match a FileProvider entry that exposes that
     * directory.
     */
    private fun getFileUri(): Uri {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val filepath = File(context?.cacheDir?.absolutePath + "/temp")
        // mkdir creates only the last level, which is enough because cacheDir already exists.
        if (!filepath.exists()) {
            filepath.mkdir()
        }
        val path = "IMG_$timeStamp.jpg"
        val file = File(filepath, path)
        return FileProvider.getUriForFile(
            requireContext(),
            "com.teltenia.mcs.provider", file
        )
    }

    private fun takePhoto() {
        // fileUri must be stored before launch, because the TakePicture callback reads it.
        getFileUri().also {
            fileUri = it
            takePicture.launch(it)
        }
    }

    private fun pickFile(type: AttachFileType) {
        getContent.launch(
            when (type) {
                AttachFileType.IMAGE -> "image/*"
                AttachFileType.VIDEO -> "video/*"
                // Documents accept any MIME type; IMAGE and VIDEO narrow the picker.
                AttachFileType.DOCUMENT -> "*/*"
                else -> null
            }
        )
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun setBgColor(color: Int) {
        contentBinding.attachFilesRootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    companion object {

        /**
         * Up to API 28 the camera path also asks for WRITE_EXTERNAL_STORAGE; newer versions
         * request only CAMERA.
         */
        private val PERMISSIONS = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) else arrayOf(
            Manifest.permission.CAMERA
        )

        /**
         * Key that Cicerone uses to identify this screen.
         */
        private const val SCREEN_KEY = "attach_files_screen"

        private const val CONFIG = "config"
        /**
         * The files are also written into arguments under this key.
         */
        private const val ATTACH_FILES_KEY = "attach_files_key"

        /**
         * attachedFiles and listener are plain fields, not bundle entries, so they exist only on
         * this instance; only the config and the file list go into arguments.
         */
        fun getFragment(
            files: List<MediaFile>,
            config: AttachFilesConfig,
            listener: AttachFilesListener?
        ): AttachFilesFragment {
            val f = AttachFilesFragment()
            Bundle().apply {
                f.attachedFiles.clear()
                f.attachedFiles.addAll(files)
                putSerializable(CONFIG, config)
                putParcelableArrayList(ATTACH_FILES_KEY, ArrayList(files))
                f.arguments = this
                f.listener = listener
            }
            return f
        }

        /**
         * Defers the same setup as getFragment to createFragment, so each call builds a new
         * fragment with the captured files, config and listener.
         */
        fun getScreen(
            files: List<MediaFile>,
            config: AttachFilesConfig,
            listener: AttachFilesListener?
        ) = object : FragmentScreen {
            override val screenKey = SCREEN_KEY
            override fun createFragment(factory: FragmentFactory): Fragment {
                return AttachFilesFragment().apply {
                    attachedFiles.clear()
                    attachedFiles.addAll(files)
                    val bundle = Bundle()
                    bundle.putSerializable(CONFIG, config)
                    bundle.putParcelableArrayList(ATTACH_FILES_KEY, ArrayList(files))
                    this.arguments = bundle
                    this.listener = listener
                }
            }

        }

    }

}
