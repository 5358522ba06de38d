/*
 * Shows one HR consultation request in detail and lets the user cancel it, rate it or open its
 * files. The presenter is built from the code in the fragment arguments and pushes data back
 * through the view callbacks. showHrConsultationDetailed fills the header, attachments, comments
 * and the status-dependent buttons, and updateStatus and updateRatingView later change parts of
 * that screen. Clicks go the other way, to presenter methods, with a confirmation or comment
 * dialog in between for cancelling and rating. Views are looked up by id on each use rather than
 * cached, so these callbacks need the fragment's view to exist.
 */
package com.teltenia.mcs.presentation_layer.screen.hr_consultations.hr_consultation_detailed

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.FileModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrAssessmentModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrCommentModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.data_layer.model.hr_consultations.HrExtraInfoModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.enableDisableViewGroup
import com.teltenia.mcs.extension.formatIsoDateYearFull
import com.teltenia.mcs.extension.formatIsoDateYearFullPlusTime
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.ConfirmationDialog
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.dialog.MessageInputDialog

class HrConsultationDetailedFragment : CenterTitleFragment(), HrConsultationDetailedView {


    @InjectPresenter
    lateinit var presenter: HrConsultationDetailedPresenter

    @ProvidePresenter
    fun providePresenter(): HrConsultationDetailedPresenter {
        // The arguments are absent when the fragment comes from the companion's screen property,
        // so the presenter then gets a null code; only showHrConsultation puts a code under
        // HR_CONSULTATION_CODE.
        return HrConsultationDetailedPresenter(arguments?.getString(HR_CONSULTATION_CODE, null))
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_hr_consultation_detailed
    }

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(false)

        rootView.apply {

            // This only notifies the presenter; the actual cancelRequest call is made from the
            // confirmation dialog built in showCancelConfirmDialog.
            findViewById<TextView>(R.id.hrCancelRequestButtonTextView).setOnClickListener {
                presenter.onCancelRequestClick()
            }

            // Each rating icon first collects a comment, and its rating constant reaches
            // rateConsultation together with the entered text only from the dialog's callback.
            findViewById<ImageView>(R.id.hrRatingButtonBadImageView).setOnClickListener {
                showEnterCommentDialog {
                    presenter.rateConsultation(BAD_RATING, it)
                }
            }

            findViewById<ImageView>(R.id.hrRatingButtonOkImageView).setOnClickListener {
                showEnterCommentDialog {
                    presenter.rateConsultation(OK_RATING, it)
                }
            }

            findViewById<ImageView>(R.id.hrRatingButtonGoodImageView).setOnClickListener {
                showEnterCommentDialog {
                    presenter.rateConsultation(GOOD_RATING, it)
                }
            }
        }
    }

    /**
     * Shared by the three rating icons so they show the same dialog texts; the callback receives
     * the text the user entered.
     */
    private fun showEnterCommentDialog(callback: (String) -> Unit) {
        MessageInputDialog(
            requireContext(),
            MessageInputDialog.Config(
                getString(R.string.hr_comment),
                getString(R.string.hr_post_comment_to_answer),
                buttonText = getString(R.string.hr_consultation_rate)
            ),
            callback = {
                callback.invoke(it)
            }
        ).show()
    }

    /**
     * Attachment and comment views are added to their containers with addView, and this method
     * does not remove views that are already there.
     */
    override fun showHrConsultationDetailed(hrConsulation: HrConsultationModel) {
        setTitle(getString(R.string.hr_consultation_request_number) + hrConsulation.code.toString().checkFieldForNull())
        setStatusColor(hrConsulation.statusType)
        requireView().findViewById<TextView>(R.id.hrStatusTextView).text =
            hrConsulation.status?.name.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.hrDateTextView).text =
            hrConsulation.dateCreate?.formatIsoDateYearFull().checkFieldForNull()
        requireView().findViewById<TextView>(R.id.hrTopicTextView).text =
            hrConsulation.theme?.name.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.hrDescriptionTextView).text =
            hrConsulation.text.checkFieldForNull()
        setAttachments(hrConsulation)
        setBottomButtons(hrConsulation)
    }

    private fun setAttachments(hrConsultation: HrConsultationModel) {
        hrConsultation.files?.forEach { inflateAttachment(it) }
    }

    private fun inflateAttachment(attachment: FileModel) {
        val fileName = attachment.originalName.checkFieldForNull()
        val extension = attachment.extension
        // Inflated with the container only for layout parameters (attachToRoot false) and added to
        // it explicitly at the end; the cast expects the item layout's root to be a CardView.
        val view = layoutInflater.inflate(
            R.layout.item_attachement,
            requireView().findViewById<LinearLayout>(R.id.hrAttachementsLinearLayout),
            false
        ) as CardView
        view.apply {
            findViewById<TextView>(R.id.file_name).text = fileName
            findViewById<TextView>(R.id.tv_fileExtension).text = extension
            // While the presenter handles the file, the card swaps its icon and name for its own
            // spinner; the callback passed to onAttachmentClicked swaps them back, so a card stays
            // in the loading state until that callback runs.
            setOnClickListener {
                it.findViewById<CardView>(R.id.imageCardView).visibility = View.GONE
                it.findViewById<TextView>(R.id.file_name).visibility = View.GONE
                it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                presenter.onAttachmentClicked(attachment) {
                    it.findViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.file_name).visibility = View.VISIBLE
                    it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.hrAttachementsLinearLayout).addView(view)
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Comments are added for every status; the status only chooses which actions appear.
     */
    private fun setBottomButtons(hrConsultation: HrConsultationModel) {
        setComments(hrConsultation)

        when (hrConsultation.statusType) {
            // Only a request still waiting for an answer offers cancelling.
            HrConsultationModel.Status.AWAIT -> requireView().findViewById<TextView>(R.id.hrCancelRequestButtonTextView).setVisibleOrGone(
                true
            )
            // Both answered states show the rating prompt and icons, and an assessment that
            // already exists marks its icon at once through updateRatingView.
            HrConsultationModel.Status.DONE, HrConsultationModel.Status.DONE_PHONE -> {
                requireView().findViewById<TextView>(R.id.hrReplyRateTextView).setVisibleOrGone(true)
                requireView().findViewById<LinearLayout>(R.id.hrRateButtonsLinearLayout).setVisibleOrGone(true)
                hrConsultation.assessment?.let { updateRatingView(it) }
            }
            else -> {}
        }
    }

    private fun setComments(hrConsultation: HrConsultationModel) {
        hrConsultation.comments?.forEach { inflateComment(it) }
    }

    private fun inflateComment(comment: HrCommentModel) {
        // Same inflate-then-add pattern as for attachments; the item root is expected to be a
        // LinearLayout holding the reply text and date.
        val commentView = layoutInflater.inflate(
            R.layout.item_hr_consulattion_detailed_comment,
            requireView().findViewById<LinearLayout>(R.id.hrCommentsLinearLayout),
            false
        ) as LinearLayout
        requireView().findViewById<LinearLayout>(R.id.hrCommentsLinearLayout).addView(commentView)
        commentView.findViewById<TextView>(R.id.hrReplyTextView).text =
            comment.text.checkFieldForNull()
        commentView.findViewById<TextView>(R.id.hrReplyDateTextView).text =
            comment.dateUpdate?.formatIsoDateYearFullPlusTime().checkFieldForNull()

        // Files of every comment go into the one hrCommentsAttachementsLinearLayout looked up from
        // the fragment's view, not into commentView, so all comments' files share that container.
        comment.files?.forEach { inflateCommentFiles(it) }
    }

    private fun inflateCommentFiles(file: FileModel) {
        val fileName = file.originalName.checkFieldForNull()
        val extension = file.extension
        val layout = layoutInflater.inflate(
            R.layout.item_attachement,
            requireView().findViewById<LinearLayout>(R.id.hrCommentsAttachementsLinearLayout),
            false
        ) as CardView
        layout.apply {
            findViewById<TextView>(R.id.file_name).text = fileName
            findViewById<TextView>(R.id.tv_fileExtension).text = extension
            // Same loading swap as for request attachments: icon and name hidden and spinner shown
            // until the presenter's callback restores them.
            setOnClickListener {
                it.findViewById<CardView>(R.id.imageCardView).visibility = View.GONE
                it.findViewById<TextView>(R.id.file_name).visibility = View.GONE
                it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                presenter.onAttachmentClicked(file) {
                    it.findViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
                    it.findViewById<TextView>(R.id.file_name).visibility = View.VISIBLE
                    it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.hrCommentsAttachementsLinearLayout).addView(layout)
    }

    override fun requestPermission(requestCode: Int) {
        // The explanation dialog comes first; the storage permission is requested only from its
        // callback, with the presenter's requestCode so the result can be matched in
        // onRequestPermissionsResult.
        InfoDialog(
            requireContext(),
            InfoDialog.Status.INFO,
            message = getString(R.string.hr_download_file_permission_request_info_message),
            callback = {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), requestCode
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
        // Only the code and grant results are forwarded; the permission names are not used.
        presenter.handlePermissionResult(requestCode, grantResults)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(
            requireContext(),
            status,
            title = title,
            message = message
        ).show()
    }

    override fun showCancelConfirmDialog() {
        // Confirming is the only path to presenter.cancelRequest.
        ConfirmationDialog(requireContext(),
            getString(R.string.confirm_action),
            getString(R.string.hr_consultation_request_cancel),
            buttonColor = R.color.primary_button_tint_color,
            callback = { presenter.cancelRequest() }
        ).show()
    }

    /**
     * A status without a type gets the default colour. Only CANCEL changes the
     * buttons, hiding the cancel action; other types leave them as they are.
     */
    override fun updateStatus(status: HrExtraInfoModel) {
        setStatusColor(status?.type_2)
        requireView().findViewById<TextView>(R.id.hrStatusTextView).text = status?.name.checkFieldForNull()
        when (status?.type_2) {
            HrConsultationModel.Status.CANCEL -> {
                requireView().findViewById<TextView>(R.id.hrCancelRequestButtonTextView).setVisibleOrGone(false)
            }
            else -> {}
        }
    }

    /**
     * Example: AWAIT gives the light blue colour, DONE and DONE_PHONE share the primary button
     * tint, CANCEL is red, and any other value, including null, falls back to the default black.
     */
    private fun setStatusColor(status: HrConsultationModel.Status?) {
        when (status) {
            HrConsultationModel.Status.AWAIT -> setStatusTextColor(R.color.lightBlueTextColor)

            HrConsultationModel.Status.DONE, HrConsultationModel.Status.DONE_PHONE ->
                setStatusTextColor(R.color.primary_button_tint_color)

            HrConsultationModel.Status.CANCEL -> setStatusTextColor(R.color.red)

            else -> setStatusTextColor(R.color.fontBlackEnable)
        }
    }

    private fun setStatusTextColor(@ColorRes colorRes: Int) {
        // The colour resource is resolved against the current context before being applied.
        requireView().findViewById<TextView>(R.id.hrStatusTextView).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                colorRes
            )
        )
    }

    /**
     * Does nothing when the assessment code is null.
     */
    override fun updateRatingView(assessment: HrAssessmentModel) {

        assessment?.code?.let {
            // Example: code 2 gives rating 2, OK_RATING, so only the OK icon gets its selected
            // drawable and the good and bad icons are set back to their plain ones; a value
            // outside 1 to 3 leaves the icons unchanged but still fills the comment fields and
            // shows the gratitude text.
            val rating = it.toInt()
            rootView.apply {
                findViewById<TextView>(R.id.applicantCommentTextView).text = assessment.text.checkFieldForNull()
                findViewById<TextView>(R.id.applicantCommentDateTextView).text = assessment.date?.formatIsoDateYearFull()

                // Reveals the applicant comment block; the check skips the call when it is already
                // visible.
                if (findViewById<LinearLayout>(R.id.applicantCommentLayout).visibility != View.VISIBLE) findViewById<LinearLayout>(R.id.applicantCommentLayout).setVisibleOrGone(
                    true
                )

                // Every branch sets all three icons, so a later rating replaces an earlier
                // selection rather than adding to it.
                when (rating) {
                    GOOD_RATING -> {
                        findViewById<ImageView>(R.id.hrRatingButtonGoodImageView).setImageResource(R.drawable.rating_good_selected)
                        findViewById<ImageView>(R.id.hrRatingButtonOkImageView).setImageResource(R.drawable.rating_ok)
                        findViewById<ImageView>(R.id.hrRatingButtonBadImageView).setImageResource(R.drawable.rating_bad)
                    }
                    OK_RATING -> {
                        findViewById<ImageView>(R.id.hrRatingButtonGoodImageView).setImageResource(R.drawable.rating_good)
                        findViewById<ImageView>(R.id.hrRatingButtonOkImageView).setImageResource(R.drawable.rating_ok_selected)
                        findViewById<ImageView>(R.id.hrRatingButtonBadImageView).setImageResource(R.drawable.rating_bad)
                    }
                    BAD_RATING -> {
                        findViewById<ImageView>(R.id.hrRatingButtonGoodImageView).setImageResource(R.drawable.rating_good)
                        findViewById<ImageView>(R.id.hrRatingButtonOkImageView).setImageResource(R.drawable.rating_ok)
                        findViewById<ImageView>(R.id.hrRatingButtonBadImageView).setImageResource(R.drawable.rating_bad_selected)
                    }
                }
                findViewById<TextView>(R.id.hrReplyGratitudeTextView).setVisibleOrGone(true)
            }
        }
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // The error container is hidden only when loading starts; hiding the spinner leaves it as
        // it was, so an error set during loading stays visible.
        rootView.apply {
            if (isVisible) {
                findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(!isVisible)
            }
            findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
            // The scroll view's content is disabled while loading and enabled again afterwards.
            findViewById<ScrollView>(R.id.detailScrollView).enableDisableViewGroup(!isVisible)
        }
    }

    override fun setError(error: String) {
        rootView.apply {
            // Only sets the text; the error container's visibility is not changed here.
            findViewById<TextView>(R.id.error_text_view).text = error
        }
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    companion object {
        /**
         * Argument key shared by showHrConsultation, which writes the code, and providePresenter,
         * which reads it.
         */
        const val HR_CONSULTATION_CODE = "HR_CONSULTATION_CODE"

        /**
         * Rating values sent to rateConsultation and matched against the assessment code in
         * updateRatingView: 1 good, 2 ok, 3 bad.
         */
        const val GOOD_RATING = 1
        const val OK_RATING = 2
        const val BAD_RATING = 3

        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment =
                    HrConsultationDetailedFragment()
            }

        /**
         * Puts the given code, which may be null, in the arguments before the presenter is
         * provided.
         */
        fun showHrConsultation(code: String?): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                HrConsultationDetailedFragment().apply {
                    arguments = Bundle().apply {
                        putString(HR_CONSULTATION_CODE, code)
                    }
                }
        }
    }
}
