/*
 * Shows one environmental-control discrepancy and the user who declared it, acting as the passive
 * view of DiscrepancyDetailPresenter. The presenter is built from navigation data that one of two
 * screen factories stores in the fragment arguments. The presenter then drives the screen through
 * the view methods: it switches progress, error and button visibility, and pushes the discrepancy
 * model into showDiscrepancyDetailed and the user into updateDeclarerView. Button taps and
 * attachment taps go back to the presenter, and an attachment tap hides its card behind a progress
 * bar until the presenter calls back. Storage permission is requested only after an info dialog
 * closes, and the result is handed to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.discrepancies.detail

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.environmental_control.ActPhotoUrl
import com.teltenia.mcs.data_layer.model.environmental_control.DiscrepancyModel
import com.teltenia.mcs.data_layer.model.environmental_control.status.DiscrepancyStatus
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateYearFullPlusTime
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

import de.hdodenhof.circleimageview.CircleImageView

class DiscrepancyDetailFragment : CollapsingTitleFragment(), DiscrepancyDetailView {

    companion object {
        /**
         * Bundle key shared by both screen factories and by providePresenter; all three must use
         * the same key or the presenter gets null navigation data.
         */
        private const val NAVIGATION_DATA_EXTRA = "navigationDataExtra"

        /**
         * Screen for callers that already hold the full model; it travels inside the
         * ByDiscrepancyModel variant of DiscrepancyNavigationData.
         */
        fun getDiscrepancyDetailScreen(discrepancy: DiscrepancyModel): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): DiscrepancyDetailFragment {
                    return DiscrepancyDetailFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(NAVIGATION_DATA_EXTRA, DiscrepancyNavigationData.ByDiscrepancyModel(discrepancy))
                        }
                    }
                }
            }
        }

        /**
         * Screen for callers that only have an identifier; pushId defaults to null, and both
         * values travel inside the ByPushData variant.
         */
        fun getDiscrepancyDetailScreen(discrepancyId: String, pushId: String? = null): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): DiscrepancyDetailFragment {
                    return DiscrepancyDetailFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable(NAVIGATION_DATA_EXTRA, DiscrepancyNavigationData.ByPushData(discrepancyId, pushId))
                        }
                    }
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: DiscrepancyDetailPresenter

    /**
     * Moxy calls this to build the presenter from the fragment arguments. If the arguments or the
     * key are missing, getParcelable returns null and the presenter receives null.
     */
    @ProvidePresenter
    fun providePresenter(): DiscrepancyDetailPresenter {
        return DiscrepancyDetailPresenter(
            arguments?.getParcelable(NAVIGATION_DATA_EXTRA)
        )
    }

    override fun getLayoutId(): Int? = R.layout.fragment_environmental_control_discrepancy_detail

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.environmental_control_inconsistency)

        // The error layout starts hidden. Only setErrorMessage turns it on, and nothing in this
        // class hides it again.
        setErrorVisibility(false)

        // Both buttons only forward taps; whether they are shown at all is set by the presenter
        // through isEditBtnVisible and isRepeatBtnVisible.
        rootView.findViewById<Button>(R.id.discrepancyEditButton).setOnClickListener {
            presenter.onDiscrepancyEditBtnClick()
        }

        rootView.findViewById<Button>(R.id.discrepancyRepeatButton).setOnClickListener {
            presenter.onDiscrepancyRepeatBtnClick()
        }
    }

    override fun setErrorMessage(message: String) {
        setErrorVisibility(true)
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
    }

    override fun showDiscrepancyDetailed(discrepancy: DiscrepancyModel?) {
        // The toolbar title and the header text view read the same title field.
        setTitle(discrepancy?.discrepancyWarningTitle.checkFieldForNull())
        requireView().findViewById<TextView>(R.id.discrepancyTitleTextView).text =
            discrepancy?.discrepancyWarningTitle.checkFieldForNull()
        // The raw status is mapped through fromNetworkValue to an entry whose nameRes is resolved
        // here. If the fragment has no context, context?.getString yields null and the text view
        // is cleared.
        requireView().findViewById<TextView>(R.id.discrepancyStatusTextView).text = context?.getString(
            DiscrepancyStatus.fromNetworkValue(discrepancy?.discrepancyWarningStatus).nameRes
        )
        // Unlike the other fields, the date skips checkFieldForNull, so a null date or model
        // leaves this text null.
        requireView().findViewById<TextView>(R.id.discrepancyWarningDateTextView).text =
            discrepancy?.discrepancyWarningDate?.formatIsoDateYearFullPlusTime()
        requireView().findViewById<TextView>(R.id.discrepancyWarningTypeTextView).text =
            discrepancy?.discrepancyWarningType.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.discrepancyWarningCommentProposalTextView).text =
            discrepancy?.discrepancyWarningComment.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.discrepancyDivisionTextView).text =
            discrepancy?.discrepancyWarningDepartmentName.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.discrepancyPhoneEditText).text =
            discrepancy?.discrepancyWarningPhoneNumber.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.discrepancyFixCommentTextView).text =
            discrepancy?.discrepancyWarningFixComment.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.discrepancyReAddedCommentTextView).text =
            discrepancy?.discrepancyWarningReAddedComment.checkFieldForNull()
        // The text is built in Y-then-X order. For example, Y "55.75" and X "37.61" give "55.75,
        // 37.61". If either value is an empty string, the text falls back to the empty_field
        // string.
        requireView().findViewById<TextView>(R.id.discrepancyCoordinatesTextView).text =
            if (discrepancy?.warningYCoords != "" && discrepancy?.warningXCoords != "") {
                "${discrepancy?.warningYCoords}, ${discrepancy?.warningXCoords}"
            } else {
                getString(R.string.empty_field)
            }
        // This layout is only made visible when there is text. With no else branch, an empty
        // comment leaves the layout as it was inflated or as an earlier call left it.
        if (!discrepancy?.discrepancyWarningCustomComment.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.discrepancyCustomCommentLayout).setVisibleOrGone(true)
            requireView().findViewById<TextView>(R.id.discrepancyWarningCustomCommentTextView).text =
                discrepancy?.discrepancyWarningCustomComment
        }
        // Attachments are built only when a model is present; a null model shows none of the three
        // photo groups.
        discrepancy?.let {
            setAttachments(it)
        }
    }

    /**
     * Makes the same call as isEditBtnVisible. Here "enabled" means shown or gone, not
     * View.setEnabled.
     */
    override fun setEditButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.discrepancyEditButton).setVisibleOrGone(isEnabled)
    }

    override fun isEditBtnVisible(value: Boolean) {
        rootView.findViewById<Button>(R.id.discrepancyEditButton).setVisibleOrGone(value)
    }

    override fun isRepeatBtnVisible(value: Boolean) {
        rootView.findViewById<Button>(R.id.discrepancyRepeatButton).setVisibleOrGone(value)
    }

    /**
     * The avatar goes through the shared App.photoManager with a profile placeholder. With a null
     * user the config carries a null url.
     */
    override fun updateDeclarerView(user: User?) {
        App.photoManager.loadImage(
            LoadPhotoConfig(
                url = user?.getFullImageUrl(),
                size = R.dimen.applicantImageSize,
                placeholder = R.drawable.profile_placeholder
            ),
            rootView.findViewById<CircleImageView>(R.id.declarerImageView)
        )
        // Name, position and personnel number all pass through checkFieldForNull, the same as the
        // discrepancy fields.
        rootView.findViewById<TextView>(R.id.declarerNameTextView).text = user?.getFullName().checkFieldForNull()
        rootView.findViewById<MiddleRadiusMenuButtonView>(R.id.declarerPositionButton).apply {
            setTextBottom(user?.positionName.checkFieldForNull())
        }
        rootView.findViewById<MiddleRadiusMenuButtonView>(R.id.declarerNumberButton).apply {
            setTextBottom(user?.personnelNumber.checkFieldForNull())
        }
    }

    /**
     * An explanation dialog is shown first, and the system permission request fires from
     * onDismiss. However the dialog is closed, the prompt follows, carrying the presenter's
     * requestCode.
     */
    override fun requestPermission(requestCode: Int) {
        InfoDialog(
            context = requireContext(),
            status = InfoDialog.Status.INFO,
            message = getString(R.string.hr_download_file_permission_request_info_message),
            onDismiss = {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }
        ).show()
    }

    // override deprecated method
    @Deprecated("Deprecated in Java", ReplaceWith("presenter.handlePermissionResult(requestCode, grantResults)"))
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only the request code and grant results reach the presenter, which can match the code to
        // the request it started; the permissions array is dropped.
        presenter.handlePermissionResult(requestCode, grantResults)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    /**
     * Starts whatever intent the presenter built. startActivity throws ActivityNotFoundException
     * when no activity can handle it.
     */
    override fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun setDeclarerInfoLayerVisibility(value: Boolean) {
        rootView.findViewById<LinearLayout>(R.id.declarerInfoLayout).setVisibleOrGone(value)
    }

    /**
     * Progress and content are set to opposite states: true shows the progress bar and removes the
     * content, and false does the reverse.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<ProgressBar>(R.id.discrepancyProgress).setVisibleOrGone(isVisible)
        rootView.findViewById<LinearLayout>(R.id.contentLayout).setVisibleOrGone(!isVisible)
    }

    /**
     * The three photo groups are handled the same way. A null or empty list shows that group's
     * placeholder text, and otherwise one card is added per photo in list order. Cards are
     * appended without removing existing children, so each call adds another full set.
     */
    private fun setAttachments(item: DiscrepancyModel) {
        val warningPhotosNullCheck = item.discrepancyWarningPhotos
        if (warningPhotosNullCheck.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.discrepancyPhotosTextView).setVisibleOrGone(true)
        } else {
            warningPhotosNullCheck.forEach { attachment ->
                inflateWarningPhotos(attachment)
            }
        }
        val completePhotosNullCheck = item.discrepancyWarningCompletePhotos
        if (completePhotosNullCheck.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.discrepancyCompletePhotosTextView).setVisibleOrGone(true)
        } else {
            completePhotosNullCheck.forEach { attachment ->
                inflateCompletePhotos(attachment)
            }
        }

        val reAddedPhotosNullCheck = item.discrepancyWarningReAddedPhotos
        if (reAddedPhotosNullCheck.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.discrepancyReAddedPhotosTextView).setVisibleOrGone(true)
        } else {
            reAddedPhotosNullCheck.forEach { attachment ->
                inflateReAddedPhotos(attachment)
            }
        }
    }

    /**
     * Builds one photo card. The thumbnail URL is a fixed base prefix with thumbUrl appended as
     * is, so thumbUrl must be a path that continues that prefix. The card is inflated with its
     * container so it gets matching layout params, but with attachToRoot set to false, so it is
     * attached only by the addView at the end.
     */
    private fun inflateWarningPhotos(attachment: ActPhotoUrl) {
        val name = attachment.name.checkFieldForNull()
        val thumb = "https://portal.example/apiv2" + attachment.thumbUrl
        val inflater = layoutInflater.inflate(
            R.layout.item_attachment_whith_image,
            requireView().findViewById<LinearLayout>(R.id.discrepancyWarningPhotosLayout),
            false
        ) as CardView

        inflater.findViewById<TextView>(R.id.file_name).text = name

        App.photoManager.loadImage(
            LoadPhotoConfig(
                url = thumb,
                size = R.dimen.applicantImageSize,
                placeholder = R.drawable.picture_placeholder
            ),
            inflater.findViewById(R.id.tv_thumb)
        )

        // A tap hides the image and name and shows the card's own progress bar. The lambda passed
        // to onAttachmentClicked restores the three views once the presenter invokes it.
        inflater.setOnClickListener {
            it.findViewById<CardView>(R.id.imageCardView).visibility = View.GONE
            it.findViewById<TextView>(R.id.file_name).visibility = View.GONE
            it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            presenter.onAttachmentClicked(attachment) {
                it.findViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.file_name).visibility = View.VISIBLE
                it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
        requireView().findViewById<LinearLayout>(R.id.discrepancyWarningPhotosLayout).addView(inflater)
    }

    /**
     * Builds cards the same way as inflateWarningPhotos but adds them to the complete-photos
     * container. Here the name is set after the image request, which does not change the result.
     */
    private fun inflateCompletePhotos(attachment: ActPhotoUrl) {
        val name = attachment.name.checkFieldForNull()
        val thumb = "https://portal.example/apiv2" + attachment.thumbUrl
        val inflater = layoutInflater.inflate(
            R.layout.item_attachment_whith_image,
            requireView().findViewById<LinearLayout>(R.id.discrepancyCompletePhotosLayout),
            false
        ) as CardView

        App.photoManager.loadImage(
            LoadPhotoConfig(
                url = thumb,
                size = R.dimen.applicantImageSize,
                placeholder = R.drawable.picture_placeholder
            ),
            inflater.findViewById(R.id.tv_thumb)
        )

        inflater.findViewById<TextView>(R.id.file_name).text = name

        // Same tap flow as the warning photos: the card swaps to its progress bar until the
        // presenter's callback restores it.
        inflater.setOnClickListener {
            it.findViewById<CardView>(R.id.imageCardView).visibility = View.GONE
            it.findViewById<TextView>(R.id.file_name).visibility = View.GONE
            it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            presenter.onAttachmentClicked(attachment) {
                it.findViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.file_name).visibility = View.VISIBLE
                it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
        requireView().findViewById<LinearLayout>(R.id.discrepancyCompletePhotosLayout).addView(inflater)
    }

    /**
     * Third copy of the card builder, for re-added photos. Any change to the card layout, the URL
     * prefix or the tap behaviour has to be made in all three builders.
     */
    private fun inflateReAddedPhotos(attachment: ActPhotoUrl) {
        val name = attachment.name.checkFieldForNull()
        val thumb = "https://portal.example/apiv2" + attachment.thumbUrl
        val inflater = layoutInflater.inflate(
            R.layout.item_attachment_whith_image,
            requireView().findViewById<LinearLayout>(R.id.discrepancyReAddedPhotosLayout),
            false
        ) as CardView

        App.photoManager.loadImage(
            LoadPhotoConfig(
                url = thumb,
                size = R.dimen.applicantImageSize,
                placeholder = R.drawable.picture_placeholder
            ),
            inflater.findViewById(R.id.tv_thumb)
        )

        inflater.findViewById<TextView>(R.id.file_name).text = name

        // Same hide, show-progress and restore sequence as the other two groups, keyed to this
        // card's own child views.
        inflater.setOnClickListener {
            it.findViewById<CardView>(R.id.imageCardView).visibility = View.GONE
            it.findViewById<TextView>(R.id.file_name).visibility = View.GONE
            it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            presenter.onAttachmentClicked(attachment) {
                it.findViewById<CardView>(R.id.imageCardView).visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.file_name).visibility = View.VISIBLE
                it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
        requireView().findViewById<LinearLayout>(R.id.discrepancyReAddedPhotosLayout).addView(inflater)
    }

    /**
     * Returns a color resource id, not a resolved color, as the ColorRes annotation marks.
     */
    @ColorRes
    override fun getWindowBackgroundColor() = R.color.bgLightColor

}
