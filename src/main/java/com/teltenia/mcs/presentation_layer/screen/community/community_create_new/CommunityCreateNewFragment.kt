/*
 * Form screen for creating a community, built as the passive view half of a Moxy MVP pair.
 * onViewCreated attaches three list adapters and a set of click and text listeners, and each of
 * them only forwards the event to the presenter. The presenter then calls back through the
 * CommunityCreateNewView methods to redraw the owner row, the lists, the labels, the subject card
 * and the create button. Dialogs for the community type and invite type show localized labels for
 * the enum values and turn the chosen index back into an enum for the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_create_new

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.binaryfork.spanny.Spanny
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.data_layer.enums.CommunityInviteType
import com.teltenia.mcs.data_layer.enums.CommunityType
import com.teltenia.mcs.data_layer.model.Feature
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.EmployeesAvatarClosingAdapter
import com.teltenia.mcs.presentation_layer.adapter.FeaturesClosingAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceDialog
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesAvatarClosingViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.FeaturesClosingViewHolder
import kotlinx.android.synthetic.main.fragment_community_create_new.*
import kotlinx.android.synthetic.main.fragment_community_create_new.view.*
import kotlinx.android.synthetic.main.item_employee_avatar_closing_last.view.*

class CommunityCreateNewFragment : CollapsingTitleFragment(), CommunityCreateNewView {

    // Set through the generated binder; reading this lateinit property before it is assigned
    // throws UninitializedPropertyAccessException.
    @InjectPresenter
    lateinit var presenter: CommunityCreateNewPresenter

    override fun getLayoutId() = R.layout.fragment_community_create_new

    // Each list has its own adapter instance, so a delete tap reaches the presenter method for
    // that list only.
    private val invitedEmployeesAdapter = EmployeesAvatarClosingAdapter()
    private val moderatorsAdapter = EmployeesAvatarClosingAdapter()
    private val featuresAdapter = FeaturesClosingAdapter()

    companion object {
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                CommunityCreateNewFragment()
        }
    }

    // The toolbar and labels are set up before the lists and listeners. Every listener reads
    // presenter lazily at event time, so the field only needs to be bound before the first user
    // action.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.close)
        setTitle(R.string.new_community)
        initSpanViews()
        //Инвайт участники
        invitedEmployeesAdapter.setListener(
            object : EmployeesAvatarClosingViewHolder.ViewHolderListener {
                override fun onItemDelete(employee: Employee) {
                    presenter.onInvitedEmployeeDeleteButtonClicked(employee)
                }

                // Taps on an invited employee's avatar do nothing; only the delete action is
                // forwarded.
                override fun onItemClicked(employee: Employee) {

                }

            }
        )
        // SafeLinearLayoutManager is used for all three lists; its behaviour lives in the custom
        // view class.
        rootView.invitedEmployeesRecyclerView.layoutManager =
            SafeLinearLayoutManager(context)
        rootView.invitedEmployeesRecyclerView.adapter = invitedEmployeesAdapter
        //Модераторы
        moderatorsAdapter.setListener(
            object : EmployeesAvatarClosingViewHolder.ViewHolderListener {
                override fun onItemDelete(employee: Employee) {
                    presenter.onModeratorDeleteButtonClicked(employee)
                }

                override fun onItemClicked(employee: Employee) {

                }

            }
        )
        rootView.moderatorsRecyclerView.layoutManager =
            SafeLinearLayoutManager(context)
        rootView.moderatorsRecyclerView.adapter = moderatorsAdapter
        //Темы сообщества
        featuresAdapter.setListener(
            object : FeaturesClosingViewHolder.ViewHolderListener {
                override fun onItemDelete(feature: Feature) {
                    presenter.onFeatureDeleteButtonClicked(feature)
                }

                override fun onItemClicked(feature: Feature) {

                }
            }
        )
        rootView.featuresRecyclerView.layoutManager =
            SafeLinearLayoutManager(context)
        rootView.featuresRecyclerView.adapter = featuresAdapter

        // Forwards the value the text extension hands over on every edit, so the presenter keeps
        // the latest name without reading the field itself.
        rootView.edCommunityName.addTextListener {
            presenter.onCommunityNameChanged(it)
        }
        rootView.communityTypeButton.setOnClickListener {
            presenter.onCommunityTypeButtonCLicked()
        }
        rootView.communityInviteTypeButton.setOnClickListener {
            presenter.onCommunityInviteTypeButtonClicked()
        }
        rootView.communitySubjectButton.setOnClickListener {
            presenter.onCommunitySubjectButtonCLicked()
        }
        // The subject button and the whole subject layout lead to the same presenter action, so an
        // already chosen subject can be tapped to change it.
        rootView.subjectMainLayout.setOnClickListener {
            presenter.onCommunitySubjectButtonCLicked()
        }
        rootView.addFeaturesButton.setOnClickListener {
            presenter.onCommunityFeaturesButtonCLicked()
        }
        rootView.selectOwnerButton.setOnClickListener {
            presenter.onOwnerButtonClicked()
        }
        rootView.addModeratorsButton.setOnClickListener {
            presenter.onAddModeratorsButtonClicked()
        }
        rootView.inviteEmployeesButton.setOnClickListener {
            presenter.onAddInvitedEmployeesButtonClicked()
        }
        rootView.createCommunityButton.setOnClickListener {
            presenter.onCreateButtonClicked()
        }
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    // The four mandatory field labels get the star after their text. The legend line gets it in
    // front, so it reads as an explanation of the marker.
    private fun initSpanViews() {
        rootView.communityTypeTextView.text = getSpannyText(R.string.community_type)
        rootView.communityNameTextView.text = getSpannyText(R.string.community_name)
        rootView.communityOwnerTextView.text = getSpannyText(R.string.community_owner)
        rootView.communitySubjectsTextView.text = getSpannyText(R.string.community_subjects)
        rootView.requiredFieldTextView.text = getSpannyText(R.string.required_fields, false)
    }

    // Builds a two-part span in which only the required_field_star string is coloured red. For
    // example, the label "Name" with the default true gives "Name" followed by the red star, while
    // false gives the red star followed by "Name".
    private fun getSpannyText(@StringRes text: Int, isStarAtTheEnd: Boolean = true): Spanny {

        return if (isStarAtTheEnd) Spanny(getString(text))
            .append(
                getString(R.string.required_field_star),
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
            )
        else Spanny(
            getString(R.string.required_field_star),
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        ).append(getString(text))
    }

    // The values array is read once and reused in the callback, so a chosen index maps to the same
    // enum order as the displayed labels. getOrNull sends null to the presenter for any index
    // outside 0 until size.
    override fun showCommunityTypeChoiceDialog() {
        val allVariants = CommunityType.values()
        SingleChoiceDialog(
            context = context,
            titleRes = R.string.community_type,
            values = allVariants.map { getString(it.getStringRes()) },
            callback = { index ->
                presenter.onCommunityTypeChanged(allVariants.getOrNull(index))
            }
        ).show()
    }

    // Same index-to-enum mapping as the type dialog, applied to CommunityInviteType.
    override fun showCommunityInviteTypeChoiceDialog() {
        val allVariants = CommunityInviteType.values()
        SingleChoiceDialog(
            context = context,
            titleRes = R.string.invite_to_community,
            values = allVariants.map { getString(it.getStringRes()) },
            callback = { index ->
                presenter.onCommunityInviteTypeChanged(allVariants.getOrNull(index))
            }
        ).show()
    }

    // A null owner shows only the select button. A non-null owner hides the button, and
    // removeAllViews drops the previous row first, so repeated calls never stack two owner rows.
    // Tapping the row reopens owner selection through the same presenter call as the button.
    override fun updateOwner(employee: Employee?) {
        with(rootView) {
            selectOwnerButton.setVisibleOrGone(employee == null)
            ownerLayout.setVisibleOrGone(employee != null)
            if (employee != null) {
                ownerLayout.removeAllViews()
                val employeeItemView = layoutInflater.inflate(
                    R.layout.item_employee_avatar_closing_last, ownerLayout, false
                )
                employeeItemView.employeeNameTextView.text = employee.getFullName()
                employeeItemView.employeeRoleTextView.text = employee.positionName
                employeeItemView.setOnClickListener { presenter.onOwnerButtonClicked() }
                ownerLayout.addView(employeeItemView)
            }
        }
    }

    // The card is hidden for an empty list, but the adapter still receives that list, so items
    // from earlier calls are cleared.
    override fun updateInvitedEmployees(employees: List<Employee>) {
        rootView.invitedEmployeesCardView.setVisibleOrGone(employees.isNotEmpty())
        invitedEmployeesAdapter.setData(employees)
    }

    // Same visibility rule as the invited list: the moderators card is shown only while at least
    // one moderator exists.
    override fun updateModerators(employees: List<Employee>) {
        rootView.moderatorsCardView.setVisibleOrGone(employees.isNotEmpty())
        moderatorsAdapter.setData(employees)
    }

    override fun setCommunitySubjectCardViewVisibleOrGone(visible: Boolean) {
        subjectCardView.setVisibleOrGone(visible)
    }

    override fun setCommunitySubjectButtonVisibleOrGone(visible: Boolean) {
        communitySubjectButton.setVisibleOrGone(visible)
    }

    override fun setCommunityTypeText(text: String) {
        rootView.communityTypeButton.text = text
    }

    override fun setCommunityInviteTypeText(text: String) {
        rootView.communityInviteTypeButton.text = text
    }

    // Only the subject's name is shown; the presenter keeps the subject object itself.
    override fun setSubject(subject: CommunitySubject) {
        rootView.subjectButtonView.setText(subject.name)
    }

    // Replaces the feature chips with the given list; removals come back here after
    // onFeatureDeleteButtonClicked.
    override fun updateFeatures(features: List<Feature>) {
        featuresAdapter.setData(features)

    }

    // The presenter decides when creation is allowed; the fragment only applies the flag to the
    // button.
    override fun setCreateButtonEnabled(isEnabled: Boolean) {
        rootView.createCommunityButton.isEnabled = isEnabled
    }
}
