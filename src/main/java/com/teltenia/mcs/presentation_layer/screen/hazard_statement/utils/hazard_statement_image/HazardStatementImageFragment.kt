/*
 * Shows one image from a URL passed in through getFragment and, on tap, asks the presenter to
 * download and open that file. The presenter sets up the screen through the view methods:
 * updateImageView on first attach, setProgressBarVisibility around the download, then
 * openUrlBrowserIntent or showInfoDialog. The onImageClick lambda is shared by the tap handler and
 * the permission-result callback. A tap stores it first, so it can be run right away or after the
 * user grants storage permission.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.utils.hazard_statement_image

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.fadeTo
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.include.base.IncludeFragment

import kotlinx.android.synthetic.main.inc_hazard_statement_image.view.*

class HazardStatementImageFragment : IncludeFragment(), HazardStatementImageView {

    // Filled in by the presenter binder from providePresenter, so it must not be read before the
    // MVP library has bound it.
    @InjectPresenter
    lateinit var presenter: HazardStatementImagePresenter

    // The URL comes from the arguments that getFragment sets, and is null if the fragment was
    // created without them.
    @ProvidePresenter
    fun providePresenter(): HazardStatementImagePresenter =
            HazardStatementImagePresenter(arguments?.getString(URL))

    override val layoutId: Int = R.layout.inc_hazard_statement_image

    // The presenter calls this on first attach; each call loads the image again and replaces the
    // previous click listener.
    override fun updateImageView(url: String?) {
        App.photoManager.loadImage(
                LoadPhotoConfig(
                        url = url,
                        size = R.dimen.postLargeImageSize,
                        placeholder = R.drawable.news_preview_image_bg),
                rootView.hazardStatementImageView
        )
        rootView.hazardStatementImageView.setOnClickListener {
            // Stored before checkPermission because, when a permission request is needed, the
            // download has to run later from onRequestPermissionsResult.
            onImageClick = { presenter.onHazardStatementImageClicked(url) }
            checkPermission()
        }
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        // The image and the progress bar always get opposite visibility, so the image is faded out
        // while the bar shows.
        rootView.hazardStatementImageView.fadeTo(!isVisible)
        rootView.hsiProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Results for any other request code are ignored.
        if (requestCode == WRITE_STORAGE_REQUEST_PERMISSION_CODE)
            when {
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> onImageClick?.invoke()
                // An empty result array, as after a cancelled request, is treated as a denial.
                grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED ->
                    showInfoDialog(InfoDialog.Status.FAILED, message = getString(R.string.hr_download_file_permission_request_denied_message))
            }
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    // Null until the first tap; if it is still null when a grant arrives, nothing happens.
    private var onImageClick: (() -> Unit)? = null

    private fun checkPermission() {
        // On Android R and above the write permission is not checked, and the download starts at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission()
        } else onImageClick?.invoke()
    }

    private fun requestPermission() {
        // The system permission prompt is only requested once this explanation dialog is
        // dismissed.
        val infoDialog = InfoDialog(
                context = requireContext(),
                status = InfoDialog.Status.INFO,
                message = getString(R.string.hr_download_file_permission_request_info_message),
                onDismiss = {
                    requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            WRITE_STORAGE_REQUEST_PERMISSION_CODE
                    )
                }
        )
        infoDialog.show()
    }

    companion object {

        private const val URL = "url"

        private const val WRITE_STORAGE_REQUEST_PERMISSION_CODE = 10

        /**
         * The URL is kept in the fragment arguments, so the fragment can still pass it to the
         * presenter after it is recreated.
         */
        fun getFragment(url: String?) = HazardStatementImageFragment().apply {
            val bundle = Bundle()
            bundle.putString(URL, url)
            arguments = bundle
        }
    }
}
