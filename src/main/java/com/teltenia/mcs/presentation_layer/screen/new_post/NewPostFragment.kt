/*
 * Fragment screen for composing a post: the user edits the text and subject, sets a main photo and
 * attaches employees and files. Each edit goes to NewPostPresenter, which pushes state back
 * through the NewPostView overrides. The CreatePostRequest placed in the arguments by getScreen
 * seeds the presenter. Camera and gallery picks leave through startActivityForResult under one of
 * four request codes, and onActivityResult sends each code to either the main-photo or the
 * attached-file handler. tempFile holds the camera output path across recreation, so onCreate must
 * restore it before a camera result is handled.
 */
package com.teltenia.mcs.presentation_layer.screen.new_post

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.flexbox.FlexboxLayoutManager
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.AttachFileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployee
import com.teltenia.mcs.data_layer.model.attach_employee.AttachEmployeeItem
import com.teltenia.mcs.data_layer.request_body.CreatePostRequest
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.getProviderUri
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.AttachEmployeeItemsAdapter
import com.teltenia.mcs.presentation_layer.adapter.MediaFilesAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.AskDialog
import com.teltenia.mcs.presentation_layer.dialog.AttachFilesDialog
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.AttachEmployeeVH
import com.teltenia.mcs.presentation_layer.view_holder.MediaFileViewHolder
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import java.io.File

@Suppress("DEPRECATION")
class NewPostFragment : BaseFragment(), NewPostView {

    @InjectPresenter
    lateinit var presenter: NewPostPresenter

    private val employeesAdapter = AttachEmployeeItemsAdapter()
    private val adapter = MediaFilesAdapter()
    private var tempFile: File? = null

    @ProvidePresenter
    fun providePresenter(): NewPostPresenter {
        // Expects the fragment to have been built by getScreen: if the argument is absent, the
        // cast to the non-null CreatePostRequest throws when the presenter is created.
        val request = arguments?.getSerializable(REQUEST) as CreatePostRequest
        return NewPostPresenter(request)
    }

    override fun getLayoutId() = R.layout.fragment_new_post

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Brings back the camera output path saved in onSaveInstanceState. Without it, a camera
        // result that arrives after the fragment is recreated would find tempFile null, and
        // onActivityResult would return without passing the photo on.
        savedInstanceState?.getString(TEMP_FILE_PATH)?.let { tempFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only an absolute path is stored, because a Bundle cannot hold the File itself; onCreate
        // rebuilds the File from it.
        tempFile?.let { outState.putString(TEMP_FILE_PATH, it.absolutePath) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.create_post_menu)

        rootView.apply {
            // Текст поста.
            findViewById<EditText>(R.id.editText).addTextListener { text ->
                presenter.onTextChanged(text)
            }

            // Основное фото.
            findViewById<ImageButton>(R.id.mainImageDeleteButton).setOnClickListener {
                presenter.onDeleteMainPhotoClicked()
            }

            // Кнопка отправки.
            findViewById<Button>(R.id.postButton).isEnabled = false // по умолчанию выключена.
            findViewById<Button>(R.id.postButton).setOnClickListener {
                presenter.onPublishPostButtonClicked()
            }

            // Тема поста.
            this@NewPostFragment.rootView.findViewById<EditText>(R.id.subjectEditText)
                .addTextListener { text ->
                    presenter.onSubjectChanged(text)
                }

            // Прикрепленные сотрудники.
            employeesAdapter.setListener(object : AttachEmployeeVH.Listener {
                override fun onEmployeeClicked(employee: AttachEmployee) {
                    // Removing an employee needs confirmation; only the wrapped employee.employee
                    // value is handed to the presenter, not the AttachEmployee item.
                    AskDialog(this@NewPostFragment.context, R.string.ask_delete_employee) {
                        presenter.onEmployeeDeleted(employee.employee)
                    }.show()
                }

                override fun onSearchChanged(text: String) {
                    // nothing to do.
                }

                override fun onMoreButtonClicked() {
                    presenter.onEmployeesMoreButtonClicked()
                }
            })
            findViewById<RecyclerView>(R.id.employees_recycler_view).apply {
                // Flexbox wraps the employee items onto as many rows as they need instead of a
                // single scrolling line.
                layoutManager = FlexboxLayoutManager(context)
                adapter = employeesAdapter
            }

            // Прикрепленные файлы.
            this@NewPostFragment.rootView.findViewById<RecyclerView>(R.id.attached_files_recycler_view).apply {
                // Uses the fragment's context because inside this apply block the name context
                // would resolve to the RecyclerView's own context.
                layoutManager = SafeLinearLayoutManager(this@NewPostFragment.context)
                adapter = this@NewPostFragment.adapter
            }
        }
    }

    override fun updatePublishButtonState() {
        // Uses view!!, so it may only be called while the view exists, between onViewCreated and
        // onDestroyView; otherwise it throws. The enabled flag is always read from the presenter
        // rather than taken as a parameter.
        view!!.findViewById<Button>(R.id.postButton).isEnabled =
            presenter.isPublishButtonEnabled()
    }

    /** Переопределяем layoutInflater, чтобы применить тему Theme_Nlmk. */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // cloneInContext keeps the inflater's existing setup but resolves theme attributes against
        // the wrapped context, so every view inflated for this fragment gets Theme_Nlmk.
        val originInflater = super.onGetLayoutInflater(savedInstanceState)
        val themedContext = ContextThemeWrapper(
            requireContext(),
            R.style.Theme_Nlmk
        )
        return originInflater.cloneInContext(themedContext)
    }

    override fun updateEmployees(list: List<AttachEmployeeItem>) {
        employeesAdapter.setData(list)
    }

    override fun setDraftButtonVisible(isVisible: Boolean) {
        // findItem returns null when the menu has no navDraft item yet; the ?. then skips the
        // change.
        rootView.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.navDraft)?.isVisible =
            isVisible
    }

    override fun updateAddFileButtonVisible(isVisible: Boolean) {
    }

    override fun updateMainPhoto(file: MediaFile?) {
        // A null file gives a null URL in the config, and the placeholder drawable and size
        // resource go along with it to the photo manager.
        App.photoManager.loadImage(
            LoadPhotoConfig(
                file?.fileFullUrl,
                R.dimen.postLargeImageSize,
                R.drawable.post_content_image_bg,
            ),
            rootView.findViewById(R.id.mainImageView)
        )
    }


    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's attach item opens the main-image source dialog, not the attached-files
        // one. True is returned for every item, so all selections count as handled.
        when (item.itemId) {
            R.id.attach -> onAttachMainImageButtonClicked()
            R.id.navDraft -> presenter.onDraftPostButtonClicked()
        }
        return true
    }

    override fun setDeleteButtonVisibility(isVisible: Boolean) {
        // Switches between two delete modes. With the delete button shown, its tap removes the
        // file at once. With it hidden, tapping the file itself asks for confirmation first. The
        // listener is replaced on every call, so only the latest mode is active.
        adapter.setDeleteButtonVisibility(isVisible)
        if (isVisible) {
            adapter.setListener(object : MediaFileViewHolder.ViewHolderListener {
                override fun onMediaFileClicked(mediaFile: MediaFile) {}
                override fun onDeleteFileClicked(mediaFile: MediaFile) {
                    presenter.onAttachedFileDeleted(mediaFile)
                }
            })
        } else {
            adapter.setListener(object : MediaFileViewHolder.ViewHolderListener {
                override fun onMediaFileClicked(mediaFile: MediaFile) {
                    AskDialog(context, R.string.ask_delete_file) {
                        presenter.onAttachedFileDeleted(mediaFile)
                    }.show()
                }

                override fun onDeleteFileClicked(mediaFile: MediaFile) {}
            })
        }
    }

    override fun setMainPhotoVisibility(isVisible: Boolean) {
        rootView.findViewById<ConstraintLayout>(R.id.mainImageLayout).setVisibleOrGone(isVisible)
    }

    /** Диалог выбора типа добавляемого файла. */
    private fun onAttachFileButtonClicked() {
        val items = listOf(
            AttachFilesDialog.DataItem("camera", R.string.camera),
            AttachFilesDialog.DataItem("gallery", R.string.gallery),
        )
        AttachFilesDialog(
            requireContext(),
            R.string.attach_file,
            items
        ) { selectedItem ->
            when (selectedItem.id) {
                "camera" -> openCamera(ATTACHED_FILE_CAPTURE_IMAGES_CODE)
                "gallery" -> pickFile(AttachFileType.IMAGE, ATTACHED_FILE_PICK_FILES_CODE)
                "video" -> pickFile(AttachFileType.VIDEO, ATTACHED_FILE_PICK_FILES_CODE)
                "document" -> pickFile(AttachFileType.DOCUMENT, ATTACHED_FILE_PICK_FILES_CODE)
            }
        }.show()
    }

    /** Диалог выбора типа добавляемого файла. */
    private fun onAttachMainImageButtonClicked() {
        val items = listOf(
            AttachFilesDialog.DataItem("camera", R.string.camera),
            AttachFilesDialog.DataItem("gallery", R.string.gallery),
        )
        AttachFilesDialog(
            requireContext(),
            R.string.add_file,
            items
        ) { selectedItem ->
            when (selectedItem.id) {
                "camera" -> openCamera(MAIN_IMAGE_CAPTURE_IMAGES_CODE)
                "gallery" -> pickFile(AttachFileType.IMAGE, MAIN_IMAGE_PICK_FILES_CODE)
                "video" -> pickFile(AttachFileType.VIDEO, MAIN_IMAGE_PICK_FILES_CODE)
                "document" -> pickFile(AttachFileType.DOCUMENT, MAIN_IMAGE_PICK_FILES_CODE)
            }
        }.show()
    }

    /** Открыть выбор файла. */
    private fun pickFile(type: AttachFileType, code: Int) {
        // Any AttachFileType other than these three gives null, and then no activity is started.
        val intent = when (type) {
            AttachFileType.IMAGE -> IntentScreen.pickPhoto()
            AttachFileType.VIDEO -> IntentScreen.pickVideo()
            AttachFileType.DOCUMENT -> IntentScreen.pickDocument()
            else -> null
        }
        if (intent != null) startActivityForResult(intent, code)
    }

    /** Открыть камеру. */
    private fun openCamera(code: Int) {
        // The file must exist before the camera starts because the capture intent is pointed at
        // it; the result carries no data of its own, so onActivityResult rebuilds the URI from
        // this saved file.
        tempFile = IntentScreen.createTempImageFile(context)
        val intent = IntentScreen.capturePhoto(context, tempFile)
        startActivityForResult(intent, code)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 1 and 3 feed the attached-file list, and 8401 and 8402 feed the main
        // photo. Pick results carry the chosen URI in data.data. A cancelled result or a missing
        // URI changes nothing.
        if (requestCode == ATTACHED_FILE_PICK_FILES_CODE && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                // Если взяли фото из галереи.
                presenter.onChangeAttachedFileUri(uri)
            }
        }
        if (requestCode == ATTACHED_FILE_CAPTURE_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            // Если сделали фото.
            val providerUri = tempFile?.getProviderUri(context ?: return) ?: return
            // The file is passed as a content URI from getProviderUri, not as a raw path.
            presenter.onChangeAttachedFileUri(providerUri)
        }

        if (requestCode == MAIN_IMAGE_PICK_FILES_CODE && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                // Если взяли фото из галереи.
                presenter.onChangeMainPhotoUri(uri)
            }
        }
        if (requestCode == MAIN_IMAGE_CAPTURE_IMAGES_CODE && resultCode == Activity.RESULT_OK) {
            // Если сделали фото.
            val providerUri = tempFile?.getProviderUri(context ?: return) ?: return
            presenter.onChangeMainPhotoUri(providerUri)
        }

    }

    override fun updateAttachedFiles(files: List<MediaFile>) {
        // The card is hidden while the list is empty and shown as soon as there is at least one
        // file.
        rootView.findViewById<CardView>(R.id.attached_files_card_view)
            .setVisibleOrGone(files.isNotEmpty())
        adapter.setData(files)
    }

    /**
     * The request codes must stay distinct from one another, because onActivityResult tells the
     * four flows apart only by the code.
     */
    companion object {
        private const val REQUEST = "request"
        private const val TEMP_FILE_PATH = "temp_file_path"
        private const val ATTACHED_FILE_PICK_FILES_CODE = 1
        private const val ATTACHED_FILE_CAPTURE_IMAGES_CODE = 3
        private const val MAIN_IMAGE_PICK_FILES_CODE = 8401
        private const val MAIN_IMAGE_CAPTURE_IMAGES_CODE = 8402
        /**
         * Builds the navigation screen. The request is stored under REQUEST and read back with
         * getSerializable in providePresenter, so it has to be Serializable.
         */
        fun getScreen(request: CreatePostRequest) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                NewPostFragment().apply {
                    arguments = bundleOf(
                        REQUEST to request,
                    )
                }
        }
    }
}
