/*
 * Renders the detail screen for one ZNI or user story item as the passive view of
 * ZniDetailPresenter. getScreen stores the status id and ZniType in the fragment arguments, and
 * providePresenter reads them back to build the presenter. The presenter pushes data through the
 * view callbacks. These fill text fields, switch sections on or off by type, and feed three
 * RecyclerView adapters whose click handlers call presenter methods. Every callback reaches views
 * through requireView or rootView, so it must run while the fragment's view exists.
 */
package com.teltenia.mcs.presentation_layer.screen.zni.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.popup.message.PopupMessage
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniLinkedTask
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniProjectData
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniRoleModel
import com.teltenia.mcs.data_layer.model.zni_statuses.ratings.ZniShowRatingModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateFullOrEmpty
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.zni_statuses.ZniAccessRequestAdapter
import com.teltenia.mcs.presentation_layer.adapter.zni_statuses.ZniLinkedTasksAdapter
import com.teltenia.mcs.presentation_layer.adapter.zni_statuses.ZniRatingAdapter
import com.teltenia.mcs.presentation_layer.base.LiftableTitleFragment
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.ZniChooseRoleForRatingDialog
import com.teltenia.mcs.presentation_layer.dialog.zni_dialog.send_message.ZniSendMessageDialogFragment
import com.teltenia.mcs.presentation_layer.utils.showPopupMessage

class ZniDetailFragment : LiftableTitleFragment(), ZniDetailView {
    companion object {

        private const val SCREEN_KEY = "zni_about_project_screen_key"
        private const val ZNI_STATUS_ID_KEY = "zni_status_id_key"
        private const val ZNI_TYPE_KEY = "zni_type_key"
        private const val SEND_MESSAGE_DIALOG_TAG = "zni.detail.send_message_dialog_tag"

        /**
         * A null status id is stored as is, and zniType defaults to ZNI. providePresenter reads
         * both back under the same keys, so any key change must be made in both places.
         */
        fun getScreen(zniStatusId: String?, zniType: ZniType = ZniType.ZNI): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = ZniDetailFragment()
                .apply {
                    arguments = bundleOf(
                        ZNI_STATUS_ID_KEY to zniStatusId,
                        ZNI_TYPE_KEY to zniType,
                    )
                }
        }

        /**
         * With no arguments set, providePresenter receives a null status id and falls back to
         * ZniType.ZNI.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = ZniDetailFragment()
        }

        fun getScreenKey() = SCREEN_KEY
    }

    override fun getLayoutId() = R.layout.fragment_zni_detail

    override fun getErrorLayoutId() = R.layout.inc_error_base

    @InjectPresenter
    lateinit var presenter: ZniDetailPresenter

    /**
     * Moxy calls this through the presenter binder to create the presenter. For example, if
     * arguments are missing entirely, the presenter is built with (null, ZniType.ZNI).
     */
    @ProvidePresenter
    fun providePresenter(): ZniDetailPresenter {
        val zniStatusId = arguments?.getString(ZNI_STATUS_ID_KEY)
        val zniType = arguments
            ?.let {
                @Suppress("DEPRECATION")
                when {
                    // API 33 and later use the typed getParcelable. Older versions use the untyped
                    // call with a safe cast, so a stored value of another type yields null and
                    // falls back to ZNI.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        it.getParcelable(ZNI_TYPE_KEY, ZniType::class.java)
                    }
                    else -> {
                        it.getParcelable(ZNI_TYPE_KEY) as? ZniType
                    }
                }
            }
            ?: ZniType.ZNI

        return ZniDetailPresenter(zniStatusId, zniType)
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    /**
     * The bound reference presenter::onZniRatingClick reads presenter when the adapter is first
     * created. That happens in onViewCreated, after Moxy has injected the lateinit presenter.
     */
    private val ratingAdapter: ZniRatingAdapter by lazy {
        ZniRatingAdapter(presenter::onZniRatingClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initToolbarBackgroundColor(R.color.bgLightColor)
        // The lift-on-scroll target is the same NestedScrollView that showError hides.
        initLiftOnScrollTargetView(R.id.nestedScrollView)
        initMenu(R.menu.zni_certificates_menu)

        requireView().findViewById<RecyclerView>(R.id.ratingsList)
            .apply {
                isNestedScrollingEnabled = true
                layoutManager = LinearLayoutManager(requireContext())
                adapter = ratingAdapter
            }

        requireView().findViewById<RecyclerView>(R.id.linkedListRecyclerView)
            .apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = linkedListAdapter
            }

        requireView().findViewById<RecyclerView>(R.id.accessRequestList)
            .apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = requestAccessAdapter
            }
    }

    /**
     * Wraps the default inflater in a fixed theme style, so the layout inflates with that theme
     * whatever the host activity's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                R.style.Theme_Nlmk
            )
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.certificateService -> presenter.onCertificateButtonClick()
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The message buttons start from their layout state, and this method only ever switches them
     * to visible and attaches their listeners.
     */
    override fun showInfo(
        zniModel: ZniModel,
        currentUserLogin: String?,
        zniType: ZniType
    ) {
        // The status type gives a color resource id, which is then resolved to an actual color int
        // for setTextColor.
        val color = zniModel.zniFields.getStatusType().getColorResource()
            .let { ContextCompat.getColor(requireContext(), it) }

        requireView().findViewById<TextView>(R.id.nameTaskText).apply {
            text = zniModel.key.checkFieldForNull()
            setOnClickListener { presenter.onZniKeyClick(zniModel.url) }
        }
        requireView().findViewById<TextView>(R.id.descriptionTaskText).text =
            zniModel.zniFields.title.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.statusText).text = zniModel.zniFields.status.checkFieldForNull()
        requireView().findViewById<TextView>(R.id.statusText).setTextColor(color)
        requireView().findViewById<TextView>(R.id.createdData).text =
            zniModel.zniFields.createdDate.formatIsoDateFullOrEmpty()
        requireView().findViewById<TextView>(R.id.planData).text =
            zniModel.zniFields.planedDate.formatIsoDateFullOrEmpty()
        requireView().findViewById<TextView>(R.id.predictiveData).text =
            zniModel.zniFields.predictiveDate.formatIsoDateFullOrEmpty()
        requireView().findViewById<TextView>(R.id.actualData).text =
            zniModel.zniFields.completeDate.formatIsoDateFullOrEmpty()
        requireView().findViewById<TextView>(R.id.laborIntensity).text =
            convertTimeToString(R.string.people_days, zniModel.zniFields.laborIntensity)
        requireView().findViewById<TextView>(R.id.durationTime).text =
            convertTimeToString(R.string.work_days, zniModel.zniFields.durationTime)

        val assignee = zniModel.zniFields.assigneeRole
        val mbr = zniModel.zniFields.mbrRole
        // Both sides may be null, and null == null is true. An absent assignee with a null current
        // login therefore counts as a match, but the check below also needs a non-null assignee
        // login, so no button appears.
        val isCurrentUserAssignee = assignee?.login == currentUserLogin
        val isCurrentUserMbr = mbr?.login == currentUserLogin

        requireView().findViewById<TextView>(R.id.assigneeTextView).text =
            assignee?.fullName ?: getString(R.string.not_assigned)

        requireView().findViewById<TextView>(R.id.mbrTextView).text =
            mbr?.fullName ?: getString(R.string.not_assigned)

        // The button shows only when the assignee has a login that differs from the current user.
        // For example, assignee login "a" with current login "a" leaves it untouched.
        if (assignee?.login != null && isCurrentUserAssignee.not()) {
            requireView().findViewById<ImageButton>(R.id.assigneeMessageButton).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.assigneeMessageButton)
                .setOnClickListener { presenter.onAssigneeMessageButtonClick() }
        }

        if (mbr?.login != null && isCurrentUserMbr.not()) {
            requireView().findViewById<ImageButton>(R.id.mbrMessageButton).visibility = View.VISIBLE
            requireView().findViewById<ImageButton>(R.id.mbrMessageButton)
                .setOnClickListener { presenter.onMbrMessageButtonClick() }
        }

        requireView().findViewById<ImageView>(R.id.typeImage).setImageDrawable(
            requireContext().getCompatDrawable(zniModel.zniFields.zniType?.getLargeIconRes())
        )

        // Visibility follows the zniType passed by the presenter, not zniModel.zniFields.zniType.
        updateViewVisibility(zniType, zniModel)
    }

    private fun updateViewVisibility(zniType: ZniType, zniModel: ZniModel) {
        // Прогнозная дата доступна только для ЗНИ
        requireView().findViewById<TextView>(R.id.predictiveDataText).visibility =
            if (zniType == ZniType.ZNI) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.predictiveData).visibility =
            if (zniType == ZniType.ZNI) View.VISIBLE else View.GONE

        // Плановая дата - всегда, кроме пользовательской истории; для неё - только если дата указана
        val shouldShowPlanDate = zniModel.zniFields.planedDate.isNullOrEmpty().not() ||
                zniType != ZniType.USER_STORY

        // For example, a USER_STORY with planedDate "" hides the row, while a ZNI with a null date
        // still shows it with empty text.
        requireView().findViewById<TextView>(R.id.planDataText).visibility =
            if (shouldShowPlanDate) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.planData).visibility =
            if (shouldShowPlanDate) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.laborIntensityText).visibility =
            if (zniType == ZniType.ZNI) View.VISIBLE else View.GONE

        requireView().findViewById<TextView>(R.id.laborIntensity).visibility =
            if (zniType == ZniType.ZNI) View.VISIBLE else View.GONE
    }

    /**
     * A null value gives the empty-field string. Otherwise stringId is formatted with the number
     * and its plural "days" form. For example, 3 gives getString(stringId, 3, quantity string for
     * 3), so stringId must accept two format arguments.
     */
    private fun convertTimeToString(stringId: Int, time: Int?): String {
        return when (time == null) {
            true -> getString(R.string.empty_field)
            false -> getString(
                stringId,
                time,
                resources.getQuantityString(R.plurals.days, time, time),
            )
        }
    }

    /**
     * The dialog is shown in the child fragment manager under a fixed tag.
     */
    override fun showMessageInputDialog(recipient: ZniRoleModel, issueKey: String, zniId: String) {
        ZniSendMessageDialogFragment.getInstance(recipient, issueKey, zniId)
            .show(childFragmentManager, SEND_MESSAGE_DIALOG_TAG)
    }

    /**
     * The ratings header is made visible and the container padding is cleared even when values is
     * empty.
     */
    override fun showRatings(values: List<ZniShowRatingModel>) {
        ratingAdapter.setData(values)
        requireView().findViewById<TextView>(R.id.ratingText).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.constraint_id).setPadding(0, 0, 0, 0)
    }

    /**
     * The NONE lazy mode skips locking, so these adapters must only be touched from the main
     * thread.
     */
    private val linkedListAdapter: ZniLinkedTasksAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ZniLinkedTasksAdapter(presenter::onLinkedTaskClick)
    }

    private val requestAccessAdapter: ZniAccessRequestAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ZniAccessRequestAdapter(presenter::onAccessRequestClick)
    }

    /**
     * On an empty list the adapter is not resubmitted; it keeps any earlier items, but the hidden
     * group conceals them.
     */
    override fun updateLinkedTasks(tasks: List<ZniLinkedTask>, currentZniType: ZniType) {
        if (tasks.isEmpty()) {
            setLinkedListVisibility(isVisible = false)
            requireView().findViewById<TextView>(R.id.emptyLinkedListText).text = getEmptyDataMessage(currentZniType)
        } else {
            setLinkedListVisibility(isVisible = true)
            requireView().findViewById<TextView>(R.id.linkedListTitle).text = getLinkedListTitle(currentZniType)
            linkedListAdapter.submitList(tasks)
        }
    }

    /**
     * The section is only ever switched to visible here. Any type other than ZNI gets the message
     * about related ZNI items.
     */
    override fun showAccessRequestSection(projects: List<ZniProjectData>, currentZniType: ZniType) {
        requireView().findViewById<Group>(R.id.accessRequestGroup).visibility = View.VISIBLE
        val messageId = if (currentZniType == ZniType.ZNI) {
            R.string.request_access_to_see_all_user_story_related_this_zni
        } else {
            R.string.request_access_to_see_all_zni_related_this_user_story
        }
        requireView().findViewById<TextView>(R.id.accessRequestText).text = getString(messageId)
        requestAccessAdapter.submitList(projects)
    }

    /**
     * Both this when and the one in getEmptyDataMessage have no else branch, so they list every
     * ZniType value. Adding a value fails compilation in both until it is handled.
     */
    private fun getLinkedListTitle(zniType: ZniType): String = when (zniType) {
        ZniType.ZNI -> getString(R.string.included_in_user_story)
        ZniType.USER_STORY -> getString(R.string.incoming_zni)
    }

    private fun getEmptyDataMessage(zniType: ZniType): String = when (zniType) {
        ZniType.ZNI -> getString(R.string.no_related_user_story)
        ZniType.USER_STORY -> getString(R.string.no_related_zni)
    }

    /**
     * The list group and the empty-state text are always set to opposite visibilities.
     */
    private fun setLinkedListVisibility(isVisible: Boolean) {
        requireView().findViewById<Group>(R.id.linkedListGroup).visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<TextView>(R.id.emptyLinkedListText).visibility = if (isVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Hides the scrolling content and writes the message into the error text, which is looked up
     * from rootView rather than requireView.
     */
    override fun showError(message: String) {
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
    }

    /**
     * The content container and the progress bar are toggled as opposites, so content is hidden
     * while loading.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.contentContainer).setVisibleOrGone(isVisible.not())
        rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
    }

    /**
     * The role picked in the dialog is forwarded to presenter.openZniEstimateAdapter.
     */
    override fun onRatingButtonClick(zniModel: ZniModel) {
        ZniChooseRoleForRatingDialog(
            context = requireContext(),
            openRatingScreen = presenter::openZniEstimateAdapter,
            statusModel = zniModel,
        ).show()
    }

    /**
     * The popup is anchored to rootView and tied to this fragment's lifecycle.
     */
    override fun showPopup(message: String, status: PopupMessage.Status) {
        showPopupMessage(
            anchor = rootView,
            lifecycle = lifecycle,
            message = message,
            status = status,
        )
    }
}
