/*
 * Shows one month's payroll, chosen by a date in milliseconds passed through the fragment
 * arguments, and lets the user save a PDF payroll to the public Downloads folder. The presenter
 * loads the data and calls back either updatePayrollTextView or updatePayrollFileView. The file
 * path also adds the share menu, whose item asks the presenter for the file and its name and
 * receives them in onDownloadFile. Below Android 11, saving first needs write-storage permission:
 * the file and name are parked on the presenter, and onRequestPermissionsResult reads and clears
 * them once the user answers.
 */
package com.teltenia.mcs.presentation_layer.screen.payroll_info

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.barteksc.pdfviewer.PDFView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PayrollInfoFragment : BaseFragment(), PayrollInfoView {
    @InjectPresenter
    lateinit var presenter: PayrollInfoPresenter

    @ProvidePresenter
    fun providePresenter() = PayrollInfoPresenter(arguments?.getLong(DATE) ?: 0)

    override fun getLayoutId(): Int? = R.layout.fragment_payroll_info

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the share item is handled, and the presenter replies through onDownloadFile
            // only when a file payroll has loaded.
            R.id.navShare -> presenter.onDownloadFileButtonClicked()
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun updatePayrollTextView(text: String?) {
        rootView.findViewById<TextView>(R.id.categoryTextView).setVisibleOrGone(true)
        rootView.findViewById<TextView>(R.id.categoryTextView).text = text
    }

    override fun updatePayrollFileView(file: File?) {
        rootView.findViewById<PDFView>(R.id.pdfView).setVisibleOrGone(true)
        // Lets the user zoom the PDF from 1x to 15x.
        rootView.findViewById<PDFView>(R.id.pdfView).minZoom = 1.0f
        rootView.findViewById<PDFView>(R.id.pdfView).maxZoom = 15.0f
        rootView.findViewById<PDFView>(R.id.pdfView).fromFile(file).load()

        // The share menu appears only after a PDF loads, so a text payroll offers no download
        // action.
        initMenu(R.menu.share_menu)
    }

    override fun onDownloadFile(file: File, fileName: String) {
        if (!checkStoragePermissions()) {
            requestStoragePermission(file, fileName)
        } else {
            saveFileToDownloadsDirectory(file, fileName)
        }
    }

    private fun checkStoragePermissions(): Boolean {
        // On API 30 and above no runtime permission is checked, and true is returned straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission(file: File, fileName: String) {
        // Kept on the presenter because the permission answer arrives later in a separate
        // callback.
        presenter.fileToDownload = file
        presenter.fileNameToDownload = fileName
        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_STORAGE)
    }

    private fun saveFileToDownloadsDirectory(file: File, fileName: String) {
        val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        downloadsDir.mkdirs()

        val newFile = File(downloadsDir, fileName)
        try {
            // If a file with this name already exists, createNewFile leaves it in place and the
            // stream below overwrites its contents.
            newFile.createNewFile()

            FileOutputStream(newFile).use {
                // The whole source file is read into memory and written in one call.
                it.write(file.readBytes())
                it.flush()
                it.close()
            }
        } catch (e: IOException) {
            // Any IOException ends the save with an error message and skips the success message.
            showMessage(getString(R.string.file_download_error))
            return
        }

        showMessage(getString(R.string.file_download_success))
    }

    @Deprecated("Deprecated in Java")
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            REQUEST_CODE_STORAGE -> {
                val file = presenter.fileToDownload
                val fileName = presenter.fileNameToDownload
                // An empty grantResults, as when the request is interrupted, or a missing pending
                // file counts as failure.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && file != null && fileName != null) {
                    saveFileToDownloadsDirectory(file, fileName)
                } else {
                    showMessage(getString(R.string.file_download_error))
                }
                // The pending file is cleared whatever the outcome, so a later answer cannot reuse
                // it.
                presenter.fileToDownload = null
                presenter.fileNameToDownload = null
            }
        }
    }

    companion object {
        const val DATE = "date"
        /**
         * This request code is matched in onRequestPermissionsResult.
         */
        const val REQUEST_CODE_STORAGE = 104

        /**
         * Builds a navigation screen whose fragment carries the date under DATE, which
         * providePresenter reads back.
         */
        fun getScreen(date: Long) : FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                PayrollInfoFragment().apply {
                    arguments = Bundle().apply {
                        putLong(DATE, date)
                    }
                }
        }
    }
}
