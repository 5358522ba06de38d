/*
 * Screen for composing an HR consultation request: it collects a parent topic, an optional
 * subtopic, a description, a phone number and file attachments. It sends each user action to
 * HrRequestPresenter, which calls back through the HrRequestView methods to fill in topic names,
 * add attachment rows, toggle progress bars and show dialogs. Each text or attachment-list change
 * reruns onFieldsChanged, which tells the presenter whether the form is complete. Picked files
 * come back through onActivityResult, are turned into File objects and passed to the presenter.
 * The activity's soft input mode is switched to adjust-pan in onViewCreated and the earlier mode
 * is put back in onDestroy.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_request

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.daimajia.swipe.SwipeLayout
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addLayoutChangeListener
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.convertToFile
import com.teltenia.mcs.extension.removeFromParentWithAnimation
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.ListPickerDialog
import com.teltenia.mcs.presentation_layer.screen.hr_consultations.HrConsultationsFragment
import kotlinx.android.synthetic.main.fragment_hr_consultation_create_new.view.*
import kotlinx.android.synthetic.main.inc_error_base.view.*
import kotlinx.android.synthetic.main.item_attached_file_swipable.view.*
import java.io.File
import java.io.IOException
import java.text.DecimalFormat

class HrRequestFragment : CenterTitleFragment(), HrRequestView {

    /**
     * Assigned by HrRequestFragment$$PresentersBinder, which creates the HrRequestPresenter.
     */
    @InjectPresenter
    lateinit var presenter: HrRequestPresenter

    /**
     * The activity window's soft input mode from before this screen changed it. It stays null if
     * there was no activity or window, and then onDestroy leaves the mode alone.
     */
    private var oldSoftInputMode: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.hr_consultation_ask_question)
        setErrorVisibility(false)

        // Saved before the override because the window belongs to the activity and outlives this
        // fragment.
        oldSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        rootView.apply {
            btnSelectParentTheme.setOnClickListener {
                presenter.onSelectParentThemeButtonClick()
            }
            btnSelectTheme.setOnClickListener {
                presenter.onSelectThemeButtonClick()
            }
            btnAttachFile.setOnClickListener { presenter.onAttachFileButtonClick() }
            // If the masked phone field has no raw text, the click is dropped and the presenter is
            // not called.
            btnRequest.setOnClickListener {
                presenter.onRequestButtonClick(
                    metPhone.rawText ?: return@setOnClickListener,
                    etDescription.text.toString(),
                )
            }

            // Row additions and removals in llAttachments fire a layout change, so attachments
            // re-check completeness just like the text inputs do.
            btnSelectParentTheme.addTextListener { onFieldsChanged() }
            btnSelectTheme.addTextListener { onFieldsChanged() }
            etDescription.addTextListener { onFieldsChanged() }
            metPhone.addTextListener { onFieldsChanged() }
            llAttachments.addLayoutChangeListener { onFieldsChanged() }
        }
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    override fun setSelectedParentThemeName(name: String) {
        rootView.btnSelectParentTheme.setText(name)
    }

    override fun setSelectedThemeName(name: String) {
        rootView.btnSelectTheme.setText(name)
    }

    /**
     * Inflated with attachToRoot false so the row itself is returned and can be set up before it
     * is appended to the end of llAttachments.
     */
    override fun addSelectedFile(file: File) {
        val attachedFileLayout = layoutInflater.inflate(
            R.layout.item_attached_file_swipable,
            rootView.llAttachments,
            false
        )
        attachedFileLayout.apply {
            tvFileName.text = file.name
            tvFileSize.text = getFormattedFileSize(file.length())
            tvFileExtension.text = file.extension

            slAttachedFile.apply {
                showMode = SwipeLayout.ShowMode.PullOut
                isClickToClose = true
                // Only a swipe from the right edge reveals llBottomWrapper, which holds the remove
                // button. The left edge gets no view.
                addDrag(SwipeLayout.DragEdge.Right, attachedFileLayout.llBottomWrapper)
                addDrag(SwipeLayout.DragEdge.Left, null)
                addSwipeListener(object : SwipeLayout.SwipeListener {
                    // Puts back the fully rounded background, undoing the left-only rounding
                    // applied in onStartOpen.
                    override fun onClose(layout: SwipeLayout?) {
                        with(attachedFileLayout.fileLayout) {
                            background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.button_bg_radius_middle,
                            )
                        }
                    }

                    override fun onUpdate(layout: SwipeLayout?, x: Int, y: Int) {

                    }

                    override fun onStartOpen(layout: SwipeLayout?) {
                        with(attachedFileLayout.fileLayout) {
                            background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.button_bg_left_radius_middle,
                            )
                        }

                        // close the other opened attachments
                        val parentLayout = this@HrRequestFragment.rootView.llAttachments
                        // Keeps at most one row open. Every other child of llAttachments is
                        // treated as an attachment row and closed with animation.
                        for (view in parentLayout.children) {
                            if (view != attachedFileLayout) {
                                view.slAttachedFile.close(true)
                            }
                        }
                    }

                    override fun onOpen(layout: SwipeLayout?) {

                    }

                    override fun onStartClose(layout: SwipeLayout?) {

                    }

                    override fun onHandRelease(
                        layout: SwipeLayout?,
                        xvel: Float,
                        yvel: Float,
                    ) {

                    }
                })

                attachedFileLayout.btnRemove.setOnClickListener {
                    // The callback receives an index, which the presenter gets as the file's
                    // position. Rows are appended in the same order that addSelectedFile is
                    // called.
                    attachedFileLayout.removeFromParentWithAnimation { index: Int ->
                        presenter.onFileRemove(index)
                    }
                }
            }
        }

        rootView.llAttachments.addView(attachedFileLayout)
    }

    override fun setFilesErrorAlertVisibility(isVisible: Boolean) {
        // The same TextView serves as both hint and error. true shows the files error in red, and
        // false shows the size hint in the disabled colour.
        if (isVisible) {
            rootView.apply {
                tvFilesErrorAlert.setText(R.string.hr_consultation_files_error_alert)
                tvFilesErrorAlert.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red)
                )
            }
        } else {
            rootView.apply {
                tvFilesErrorAlert.setText(R.string.hr_consultation_size_hint)
                tvFilesErrorAlert.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.fontBlackDisable)
                )
            }
        }
    }

    override fun setThemeSelectBlockVisibility(isVisible: Boolean) {
        // Hiding the block also stops onFieldsChanged from requiring a subtopic, because that
        // check only applies while llTheme is VISIBLE.
        rootView.llTheme.setVisibleOrGone(isVisible)
        // Clears any earlier subtopic so that a stale name is never shown for a new parent topic.
        rootView.btnSelectTheme.setText("")
    }

    override fun setRequestProgressBarVisibility(isVisible: Boolean) {
        rootView.pbRequest.setVisibleOrGone(isVisible)
        rootView.btnRequest.setVisibleOrGone(!isVisible)
    }

    override fun setSelectThemeProgressBarVisibility(isVisible: Boolean) {
        // Shows the block even while only the spinner is visible. The spinner and the button swap
        // visibility, and the old subtopic is cleared.
        rootView.llTheme.setVisibleOrGone(true)
        rootView.pbSelectTheme.setVisibleOrGone(isVisible)
        rootView.btnSelectTheme.setVisibleOrGone(!isVisible)
        rootView.btnSelectTheme.setText("")
    }

    override fun getLayoutId(): Int = R.layout.fragment_hr_consultation_create_new

    override fun getErrorLayoutId(): Int = R.layout.inc_error_base

    override fun showError(message: String) {
        // Hides the base progress indicator first, so the error layout is not shown alongside a
        // spinner.
        setProgressVisibility(false)
        setErrorVisibility(true)

        rootView.errorTextView.text = message
    }

    /**
     * selectedIndex preselects an item. The presenter receives the picked position, not the name.
     */
    override fun showParentThemePickerDialog(topics: List<String>, selectedIndex: Int) {
        ListPickerDialog(
            requireContext(),
            R.string.hr_consultation_select_request_category,
            topics,
            callback = { index ->
                presenter.onParentThemeSelect(index)
            },
            selectedIndex = selectedIndex
        ).show()
    }

    override fun showThemePickerDialog(subTopics: List<String>, selectedIndex: Int) {
        ListPickerDialog(
            requireContext(),
            R.string.hr_consultation_select_request_subtopic,
            subTopics,
            callback = { index ->
                presenter.onThemeSelect(index)
            },
            selectedIndex = selectedIndex
        ).show()
    }

    override fun showFileBrowser() {
        val intent = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(android.content.Intent.EXTRA_MIME_TYPES, MIME_TYPES);
        startActivityForResult(intent, GET_FILE_REQUEST_CODE)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    override fun setRequestButtonActivity(isActive: Boolean) {
        rootView.btnRequest.isEnabled = isActive
    }

    /**
     * Always returns true, so the press is consumed here. If anything was entered or attached,
     * leaving requires confirming that the data will be lost.
     */
    override fun onBackPressed(): Boolean {
        if (hasFilledFields()) {
            ConfirmationDialog(
                context = requireContext(),
                title = getString(R.string.info_will_not_save),
                buttonText = getString(R.string.close),
                buttonColor = R.color.red,
                callback = {
                    goBack()
                },
            ).show()
        } else {
            goBack()
        }

        return true
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros. For example, 500 gives "500
     * bytes", 1536 gives 1.5 and so "1.5 kb", and 3145728 gives "3 mb". The decimal separator
     * follows the default locale.
     */
    private fun getFormattedFileSize(bytes: Long): String {
        val decimalFormat = DecimalFormat("#.##")
        return if (bytes < 1024) {
            "$bytes bytes"
        } else if (bytes < 1024 * 1024) {
            "${decimalFormat.format(bytes / 1024f)} kb"
        } else {
            "${decimalFormat.format(bytes / 1024f / 1024f)} mb"
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A different request code, a cancelled pick or a null URI leaves the presenter untouched.
        if (requestCode == GET_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            if (uri != null) {
                try {
                    presenter.onFileSelect(uri.convertToFile(requireContext()))
                } catch (e: IOException) {
                    // a file that can't be read is skipped
                }
            }
        }
    }

    private fun goBack() {
        // Pops back to the consultations screen in the app-wide router, which also drops any
        // screens above it.
        App.router.backTo(HrConsultationsFragment.screen)
    }

    /**
     * Checks run in order and stop at the first failure: parent topic, then subtopic (only while
     * its block is visible), description, phone, and finally the presenter's attachment check. A
     * null raw phone text counts as filled here, because null == true is false.
     */
    private fun onFieldsChanged() {
        if (rootView.btnSelectParentTheme.getText().isEmpty()) {
            presenter.onViewFieldsFilled(false)
            return
        }

        if (
            rootView.llTheme.visibility == View.VISIBLE &&
            rootView.btnSelectTheme.getText().isEmpty()
        ) {
            presenter.onViewFieldsFilled(false)
            return
        }
        if (rootView.etDescription.text.isEmpty()) {
            presenter.onViewFieldsFilled(false)
            return
        }

        if (rootView.metPhone.rawText?.isEmpty() == true) {
            presenter.onViewFieldsFilled(false)
            return
        }

        if (!presenter.isAttachedFilesAllowed()) {
            presenter.onViewFieldsFilled(false)
            return
        }

        presenter.onViewFieldsFilled(true)
    }

    /**
     * True when anything at all was entered or attached. Unlike onFieldsChanged, it looks at the
     * subtopic text whether or not its block is visible.
     */
    private fun hasFilledFields(): Boolean {
        return view!!.btnSelectParentTheme.getText().isNotEmpty() ||
            view!!.btnSelectTheme.getText().isNotEmpty() ||
            view!!.etDescription.text.isNotEmpty() ||
            view!!.metPhone.rawText?.isNotEmpty() == true ||
            view!!.llAttachments.childCount > 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the window mode saved in onViewCreated, so other screens get their own input
        // behaviour back.
        if (oldSoftInputMode != null) {
            activity?.window?.setSoftInputMode(oldSoftInputMode!!)
        }
    }

    companion object {
        /**
         * Each access builds a new screen object for router navigation, and that object creates a
         * fresh HrRequestFragment.
         */
        val screen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = HrRequestFragment()
            }
        /**
         * Matched in onActivityResult to recognise the file picker's result.
         */
        private const val GET_FILE_REQUEST_CODE = 1
        private const val DOC_MIME_TYPE = "application/msword"
        private const val DOCX_MIME_TYPE = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        private const val PDF_MIME_TYPE = "application/pdf"
        private const val TXT_MIME_TYPE = "text/plain"
        private const val IMAGE_MIME_TYPE = "image/*"

        private val MIME_TYPES = arrayOf(
            DOC_MIME_TYPE,
            DOCX_MIME_TYPE,
            PDF_MIME_TYPE,
            TXT_MIME_TYPE,
            IMAGE_MIME_TYPE
        )
    }
}
