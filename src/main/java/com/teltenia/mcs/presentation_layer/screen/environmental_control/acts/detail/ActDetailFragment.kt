/*
 * Shows one environmental-control violation act in read-only detail and forwards user actions to
 * ActDetailPresenter. getScreenDetail stores the act through an argument delegate, and
 * providePresenter reads it back to build the presenter. The presenter then drives the screen
 * through the ActDetailView callbacks, such as showActDetailed, showActEditBtn, setErrorMessage
 * and goBack. Each attachment list becomes a set of inflated cards, and tapping a card hands its
 * attachment to the presenter together with a callback that restores the card. Storage permission
 * is requested behind an explanatory dialog, and the result is routed back to the presenter with
 * its request code.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.detail

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.data_layer.model.environmental_control.ActPhotoUrl
import com.teltenia.mcs.data_layer.model.environmental_control.status.ActStatus
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateTime
import com.teltenia.mcs.extension.formatIsoDateYearFull
import com.teltenia.mcs.extension.numberToFieldValue
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

/**
 * The three hooks below give the base CollapsingTitleFragment its content layout, error layout and
 * window colour. This class uses the base's initToolbar, setTitle, setErrorVisibility and
 * rootView.
 */
class ActDetailFragment : CollapsingTitleFragment(), ActDetailView {

    override fun getLayoutId(): Int? {
        return R.layout.fragment_environmental_control_act_detail
    }

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    /**
     * Must be assigned before providePresenter runs, because the presenter is built from it.
     * getScreenDetail assigns it right after constructing the fragment.
     */
    private var actModel: ActModel by argument()

    /**
     * Filled by the generated binder from providePresenter. Because it is lateinit, reading it
     * before the binder has run throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: ActDetailPresenter

    /**
     * Called through the binder whenever Moxy needs a new presenter, so each presenter starts from
     * the act passed to getScreenDetail.
     */
    @ProvidePresenter
    fun providePresenter(): ActDetailPresenter {
        return ActDetailPresenter(actModel)
    }

    companion object {
        /**
         * The Cicerone screen factory creates a fresh fragment on each call and stores act in it
         * before the fragment is attached.
         */
        fun getScreenDetail(act: ActModel) = FragmentScreen {
            ActDetailFragment().apply {
                actModel = act
            }
        }
    }

    /**
     * The toolbar, back button and title are set up first and the error layout is hidden. The
     * presenter is then asked to check the act status, and only after that is the edit button
     * wired to the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.environmental_control_violation_act)
        setErrorVisibility(false)
        presenter.checkActStatus()

        rootView.findViewById<Button>(R.id.editButton).setOnClickListener {
            presenter.onEditBtnClick()
        }
    }

    /**
     * Text fields go through checkFieldForNull even when act is null. The date and time fields
     * receive null text directly if either act or that date is missing, and attachments are added
     * only for a non-null act.
     */
    override fun showActDetailed(act: ActModel?) {
        requireView().findViewById<TextView>(R.id.subDivisionTextView).text =
            act?.area.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.eliminationMarkTextView).text =
            act?.comment.checkFieldForNull()
        // completeDate feeds both the elimination date field and the elimination time field, each
        // formatted by a different extension.
        requireView().findViewById<TextView>(R.id.eliminationDateTextView).text =
            act?.completeDate?.formatIsoDateYearFull()
        requireView().findViewById<TextView>(R.id.eliminationTimeTextView).text =
            act?.completeDate?.formatIsoDateTime()
        requireView().findViewById<TextView>(R.id.violationDetectionDateTextView).text =
            act?.date?.formatIsoDateYearFull()
        requireView().findViewById<TextView>(R.id.executionDateTextView).text =
            act?.deadline?.formatIsoDateYearFull()
        requireView().findViewById<TextView>(R.id.divisionTextView).text =
            act?.departmentName.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.eliminationNoteTextView).text =
            act?.eliminationNote.checkFieldForNull()
        act?.eliminationNote.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.prescriptionTextView).text =
            act?.injunction.checkFieldForNull()
        // With a null or empty inspector email, the button shows a single line of inspector text.
        // Otherwise the inspector text goes on the top line and the email on the bottom line.
        if (act?.inspectorEmail.isNullOrEmpty()) {
            requireView().findViewById<MiddleRadiusMenuButtonView>(R.id.inspectorText)
                .setText(act?.inspectorsText.checkFieldForNull())
        } else {
            requireView().findViewById<MiddleRadiusMenuButtonView>(R.id.inspectorText)
                .setTextTop(act?.inspectorsText.checkFieldForNull())
            requireView().findViewById<MiddleRadiusMenuButtonView>(R.id.inspectorText)
                .setTextBottom(act?.inspectorEmail)
        }
        // isDone is nullable here. true and false map to the yes and no strings, and a missing act
        // or missing value maps to the empty-field string.
        requireView().findViewById<TextView>(R.id.isDoneTextView).text =
            when (act?.isDone) {
                true -> getString(R.string.yes)
                false -> getString(R.string.no)
                else -> getString(R.string.empty_field)
            }
        requireView().findViewById<TextView>(R.id.violationCauseTextView).text =
            act?.reason.checkFieldForNull()
        requireView().findViewById<MiddleRadiusMenuButtonView>(R.id.divisionRepresentativeButton)
            .setText(act?.representative.checkFieldForNull())
        // The raw network status is mapped to an ActStatus. If fromNetworkValue yields null, the
        // safe-call let also yields null and the view gets null text; otherwise the status's
        // string resource is shown.
        requireView().findViewById<TextView>(R.id.actStatusTextView).text =
            ActStatus.fromNetworkValue(act?.status)?.let { getString(it.nameRes).checkFieldForNull() }

        requireView().findViewById<TextView>(R.id.violationsCountTextView).text =
            act?.violationCount.numberToFieldValue()
        requireView().findViewById<TextView>(R.id.violationContentTextView).text =
            act?.violationText.checkFieldForNull()
        // A null title becomes an empty string before joining, and trimming spaces removes the
        // leading space that this would otherwise leave in front of the type name.
        requireView().findViewById<TextView>(R.id.violationTypeTextView).text =
            ((act?.violationTypeTitle ?: "") + " " + act?.violationTypeName.checkFieldForNull())
                .trim(' ')
        requireView().findViewById<TextView>(R.id.actNameTextView).text =
            act?.title.checkFieldForNull()

        act?.let { setAttachments(it) }
    }

    /**
     * Title and message are passed straight to InfoDialog, including when they are null.
     */
    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(context = requireContext(), status = status, title = title, message = message)
            .show()
    }

    /**
     * The dialog explains the need for storage access first. The system prompt for
     * WRITE_EXTERNAL_STORAGE is launched only from the dialog's callback, and requestCode is
     * carried through so the presenter can match the result later.
     */
    override fun requestPermission(requestCode: Int) {
        InfoDialog(
            context = requireContext(),
            status = InfoDialog.Status.INFO,
            message = getString(R.string.hr_download_file_permission_request_info_message),
            callback = {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }
        )
            .show()
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("presenter.handlePermissionResult(requestCode, grantResults)")
    )
    /**
     * This overrides the deprecated Fragment permission callback. The permissions array is
     * ignored, and only requestCode and grantResults reach the presenter.
     */
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        presenter.handlePermissionResult(requestCode, grantResults)
    }

    /**
     * Lets the presenter start an activity from an Intent it has built, without the presenter
     * needing its own Context.
     */
    override fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Called by the presenter to show or hide the edit button that onViewCreated wires up.
     */
    override fun showActEditBtn(value: Boolean) {
        requireView().findViewById<Button>(R.id.editButton).setVisibleOrGone(value)
    }

    /**
     * The three photo groups are handled the same way. A null or empty list only reveals that
     * group's empty-state text; otherwise one card per entry is appended to the group's layout, in
     * list order.
     */
    private fun setAttachments(act: ActModel) {
        with(act) {
            if (beforePhotoUrl.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.violationPhotosEmptyText)
                    .setVisibleOrGone(true)
            } else {
                beforePhotoUrl?.forEach { photoUrl ->
                    inflateViolationPhotos(photoUrl)
                }
            }
            if (punishmentOrderPhotos.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.punishmentOrderPhotosEmptyText)
                    .setVisibleOrGone(true)
            } else {
                punishmentOrderPhotos?.forEach { photoUrl ->
                    inflatePunishmentOrderPhotos(photoUrl)
                }
            }
            if (afterPhotoUrl.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.afterEliminationPhotosEmptyText)
                    .setVisibleOrGone(true)
            } else {
                afterPhotoUrl?.forEach { photoUrl ->
                    inflateAfterEliminationPhotos(photoUrl)
                }
            }
        }
    }

    /**
     * The thumbnail address is a fixed API base with thumbUrl appended, so thumbUrl has to be a
     * path relative to that base. The layout is inflated with its parent only for layout
     * parameters (attachToRoot is false), and the card is added explicitly at the end.
     */
    private fun inflateViolationPhotos(attachment: ActPhotoUrl) {
        val fileName = attachment.name.checkFieldForNull()
        val imageUrl = "https://portal.example/apiv2" + attachment.thumbUrl
        val root = (
                layoutInflater.inflate(
                    R.layout.item_attachment_whith_image,
                    requireView().findViewById(R.id.violationPhotosLayout),
                    false
                ) as CardView
                ).apply {
                    findViewById<TextView>(R.id.file_name).text = fileName

                    App.photoManager.loadImage(
                        LoadPhotoConfig(
                            imageUrl,
                            R.dimen.applicantImageSize,
                            R.drawable.picture_placeholder
                        ),
                        imageView = findViewById(R.id.tv_thumb)
                    )

                    // While the presenter handles the tap, the thumbnail and name are hidden
                    // behind a progress bar. The lambda passed to onAttachmentClicked undoes this,
                    // so the card stays in its loading state until the presenter invokes it.
                    setOnClickListener {
                        findViewById<CardView>(R.id.imageCardView).visibility = View.GONE
                        findViewById<TextView>(R.id.file_name).visibility = View.GONE
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        presenter.onAttachmentClicked(attachment) {
                            findViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.file_name).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        }
                    }
                }
        requireView().findViewById<LinearLayout>(R.id.violationPhotosLayout).addView(root)
    }

    /**
     * Builds the same card as for violation photos, but for punishment-order attachments, using a
     * link placeholder while the thumbnail loads and adding the card to the punishment-order
     * layout.
     */
    private fun inflatePunishmentOrderPhotos(attachment: ActPhotoUrl) {
        val fileName = attachment.name.checkFieldForNull()
        val imageUrl = "https://portal.example/apiv2" + attachment.thumbUrl
        val root = (
                layoutInflater.inflate(
                    R.layout.item_attachment_whith_image,
                    requireView().findViewById(R.id.punishmentOrderPhotosLayout),
                    false
                ) as CardView
                ).apply {
                    App.photoManager.loadImage(
                        LoadPhotoConfig(
                            imageUrl,
                            R.dimen.applicantImageSize,
                            R.drawable.ic_link_placeholder
                        ),
                        imageView = findViewById(R.id.tv_thumb)
                    )
                    findViewById<TextView>(R.id.file_name).text = fileName
                    setOnClickListener {
                        findViewById<CardView>(R.id.imageCardView).visibility = View.GONE
                        findViewById<TextView>(R.id.file_name).visibility = View.GONE
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        presenter.onAttachmentClicked(attachment) {
                            findViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.file_name).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        }
                    }
                }
        requireView().findViewById<LinearLayout>(R.id.punishmentOrderPhotosLayout).addView(root)
    }

    /**
     * Builds the same card for entries of afterPhotoUrl, using the picture placeholder and
     * appending to the after-elimination layout.
     */
    private fun inflateAfterEliminationPhotos(attachment: ActPhotoUrl) {
        val fileName = attachment.name.checkFieldForNull()
        val imageUrl = "https://portal.example/apiv2" + attachment.thumbUrl
        val root = (
                layoutInflater.inflate(
                    R.layout.item_attachment_whith_image,
                    requireView().findViewById(R.id.afterEliminationPhotosLayout),
                    false
                ) as CardView
                ).apply {
                    App.photoManager.loadImage(
                        LoadPhotoConfig(
                            imageUrl,
                            R.dimen.applicantImageSize,
                            R.drawable.picture_placeholder
                        ),
                        imageView = findViewById(R.id.tv_thumb)
                    )
                    findViewById<TextView>(R.id.file_name).text = fileName
                    setOnClickListener {
                        findViewById<CardView>(R.id.imageCardView).visibility = View.GONE
                        findViewById<TextView>(R.id.file_name).visibility = View.GONE
                        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                        presenter.onAttachmentClicked(attachment) {
                            findViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.file_name).visibility = View.VISIBLE
                            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        }
                    }
                }
        requireView().findViewById<LinearLayout>(R.id.afterEliminationPhotosLayout).addView(root)
    }

    /**
     * Makes the error layout visible before writing the message into error_text_view, which is
     * found through rootView rather than requireView.
     */
    override fun setErrorMessage(message: String) {
        setErrorVisibility(true)
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
    }

    /**
     * Leaves this screen through the app-wide Cicerone router rather than the fragment manager.
     */
    override fun goBack() {
        App.router.exit()
    }
}
