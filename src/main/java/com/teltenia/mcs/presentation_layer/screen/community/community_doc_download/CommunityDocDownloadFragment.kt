/*
 * Shows one downloaded file: an image file as a large picture, and any other file as its name,
 * size and an extension badge. getScreen puts the file and a bottom-navigation flag into the
 * fragment arguments, and the getters read them back on each access. The presenter is built from
 * the same file. The Download menu item runs the base-class permission check, whose callback
 * starts presenter.downloadFile. The presenter then reports progress and completion through the
 * view callbacks, which swap the toolbar menu between downloading and opening the file.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_doc_download

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile
import com.teltenia.mcs.databinding.FragmentCommunityDocDownloadBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.utils.getFileUriFromDownloads
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.extension.getCompatDrawable

class CommunityDocDownloadFragment : BaseVBFragment<FragmentCommunityDocDownloadBinding>(),
    CommunityDocDownloadView {

    companion object {
        private const val SCREEN_KEY = "community_doc_download_screen_key"
        private const val FILE_KEY = "file_key"
        private const val WITH_BOTTOM_NAV_KEY = "with_bottom_nav_key"
        /**
         * withBottomNav defaults to true, so callers that leave it out keep the bottom menu. A
         * null file is stored as given and later shows an empty name with a blank grey extension
         * badge.
         */
        fun getScreen(file: DownloadedFile?, withBottomNav: Boolean = true) =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    CommunityDocDownloadFragment().apply {
                        arguments = bundleOf(
                            FILE_KEY to file,
                            WITH_BOTTOM_NAV_KEY to withBottomNav
                        )
                    }
            }

        val screenKey: String
            get() = SCREEN_KEY
    }

    /**
     * Read from the arguments on each access instead of being cached. It is null when there are no
     * arguments or no file under FILE_KEY.
     */
    private val file: DownloadedFile?
        get() = arguments?.getParcelable(FILE_KEY)

    @InjectPresenter
    lateinit var presenter: CommunityDocDownloadPresenter

    @ProvidePresenter
    fun providePresenter(): CommunityDocDownloadPresenter = CommunityDocDownloadPresenter(file)

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunityDocDownloadBinding =
        FragmentCommunityDocDownloadBinding::inflate

    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()

    private val withBottomNav: Boolean
        get() = arguments?.getBoolean(WITH_BOTTOM_NAV_KEY, true) ?: true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(withBottomNav)
        updateView()
    }

    /**
     * Clones the inflater with the Nlmk theme wrapper, so the views inflated for this fragment use
     * that theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper =  ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(contextThemeWrapper)
    }

    private fun updateView() {
        // Comparing with true turns a null file or null result into false, so only a file known to
        // be an image takes the image path.
        when (file?.isImageFile() == true) {
            true -> showImageContent()
            else -> setDocumentInfoView()
        }
    }

    private fun setDocumentInfoView() {
        with(contentBinding) {
            documentNameTextView.text = file?.originalName
            documentSizeTextView.text = file?.getDisplayFileSize()

            if (file?.isImageFile() == true) {
                documentExtensionTextView.isGone = true
                App.photoManager.loadImage(
                    LoadPhotoConfig(
                        url = file?.fileFullUrl,
                        placeholder = R.drawable.bg_document_grey,
                        onLoadError = { setExtensionView() }
                    ),
                    imageView
                )
            } else {
                setExtensionView()
            }
        }
    }

    /**
     * An unknown extension gives an empty label on the grey document background, and the image
     * view is hidden so only the badge shows.
     */
    private fun setExtensionView() {
        contentBinding.documentExtensionTextView.apply {
            isVisible = true
            text = file?.extension ?: ""
            background = requireContext().getCompatDrawable(
                file?.getDrawableResByFileExtension() ?: R.drawable.bg_document_grey
            )
        }
        contentBinding.imageView.isGone = true
    }

    /**
     * Hides the document info block. If loading fails, the error text takes the place of the
     * image, so no empty image area is left.
     */
    private fun showImageContent() {
        with(contentBinding) {
            layoutDocumentInfo.isGone = true
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    url = file?.fileFullUrl,
                    size = R.dimen.postLargeImageSize,
                    onLoadError = {
                        errorTextView.isVisible = true
                        imageView.isGone = true
                    }
                ),
                imageView
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // With no file, the handler returns false at once and skips the super call. Otherwise
            // the download starts only from the permission callback.
            R.id.navDownload -> checkPermissions(file ?: return false)
            R.id.navOpenFile -> openFile()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the download as the callback of the base-class permission check, so
     * presenter.downloadFile runs from there and not directly.
     */
    private fun checkPermissions(file: DownloadedFile) {
        super.checkPermissions(
            listOf(WRITE_EXTERNAL_STORAGE),
            callback = { presenter.downloadFile(file) }
        )
    }

    /**
     * Each call clears the menu and then inflates exactly one menu: open_file_menu when finished,
     * download_file_menu otherwise. The progress indicator is visible only while not finished.
     */
    override fun isDownloadingFinished(isFinished: Boolean) {
        contentBinding.progressIndicator.isVisible = !isFinished
        clearMenu()
        when (isFinished) {
            true -> initMenu(R.menu.open_file_menu)
            false -> initMenu(R.menu.download_file_menu)
        }
    }

    /**
     * Only a true inProgress updates the indicator. False leaves it as it is, so hiding it is left
     * to isDownloadingFinished.
     */
    override fun isDownloadingInProgress(inProgress: Boolean, progress: Int) {
        if (inProgress) {
            contentBinding.progressIndicator.run {
                isVisible = true
                setProgress(progress)
            }
        }
    }

    private fun openFile() {
        // Looks the file up in Downloads by its original name. If no URI is found, the method
        // returns and nothing is opened.
        val uri = getFileUriFromDownloads(requireContext(), file?.originalName) ?: return
        startActivity(
            IntentScreen.openDocument(
                uri = uri,
                contentType = file?.contentType ?: ""
            )
        )
    }
}
