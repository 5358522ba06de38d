/*
 * Shows a read-only "about" screen for one community. getScreen stores the CommunityDetail in the
 * fragment's arguments, and providePresenter builds the presenter from those arguments. The
 * presenter then pushes the owner and the community details back through updateOwner and
 * updateCommunityView. Those two methods fill views under rootView, and the toolbar offers an edit
 * action that is forwarded to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Person
import com.teltenia.mcs.data_layer.model.feed.CommunityDetail
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

import kotlinx.android.synthetic.main.fragment_community_about.view.*
import kotlinx.android.synthetic.main.item_employee_avatar_last.view.*

import java.text.SimpleDateFormat
import java.util.Locale

class CommunityAboutFragment : CollapsingTitleFragment(), CommunityAboutView {
    @InjectPresenter
    lateinit var presenter: CommunityAboutPresenter

    /**
     * Formats dates as a two-digit day, the full month name and a four-digit year, with month
     * names in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    @ProvidePresenter
    fun providePresenter() = CommunityAboutPresenter(arguments?.getSerializable(COMMUNITY) as CommunityDetail)

    override fun getLayoutId(): Int? = R.layout.fragment_community_about

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initBottomMenuVisibility(true)
        setTitle(R.string.about_community)
    }

    // Inflate this screen's views with the Nlmk theme
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Cloning keeps the inherited inflater's setup but swaps in a themed context, so the Nlmk
        // theme applies only to views this fragment inflates.
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    override fun updateCommunityView(community: CommunityDetail) {
        rootView.communityTitleTextView.text = community.name
        // The count is passed twice: once to choose the plural form and once as the format
        // argument. A null count falls back to 0 and shows the zero form.
        rootView.communitySubtitleTextView.text = rootView.communitySubtitleTextView.resources.getQuantityString(R.plurals.members,
                community.countMembers ?: 0, community.countMembers ?: 0)
        rootView.arrowCommunityImageView.setVisibleOrGone(false)

        rootView.communityNotificationsCountTextView.setVisibleOrGone(false)

        // A missing creation date is formatted from the millisecond value 0 instead of being left
        // blank.
        rootView.dateCreatedTextView.setTextBottom(dateFormat.format(community.dateCreated ?: 0L))
        rootView.typeTextView.setTextBottom(community.communityType?.name ?: "-")
        rootView.subjectTextView.setTextBottom(community.subject?.name ?: "-")

        // The card is visible only for a non-null, non-empty description, but the text is assigned
        // either way.
        rootView.descriptionCardView.setVisibleOrGone(community.description != null && community.description!!.isNotEmpty())
        rootView.descriptionTextView.text = community.description
    }

    override fun updateOwner(employee: Person?) {
        rootView.ownerLayout.setVisibleOrGone(employee != null)
        if (employee != null) {
            // Clearing first means a repeated call replaces the owner row instead of adding a
            // second one.
            rootView.ownerLayout.removeAllViews()
            val layout = layoutInflater.inflate(R.layout.item_employee_avatar_last, rootView.ownerLayout, false)

            layout.arrowImageView.setVisibleOrGone(false)

            layout.employeeNameTextView.text = employee.getFullName()

            // Each call inflates a fresh row, so hiding the role here never leaks into a later
            // owner.
            if (employee.positionName == null || employee.positionName!!.isEmpty()) {
                layout.employeeRoleTextView.setVisibleOrGone(false)
            } else {
                layout.employeeRoleTextView.text = employee.positionName
            }

            rootView.ownerLayout.addView(layout)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.navEdit -> {
                presenter.onEditButtonClicked()
            }
        }
        // Every item, including ones not handled above, is reported as consumed.
        return true
    }

    companion object {

        const val COMMUNITY = "community"

        /**
         * This is the navigation entry point, and it is the only place shown that sets the
         * COMMUNITY argument that providePresenter reads.
         */
        fun getScreen(community: CommunityDetail) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                val fragment = CommunityAboutFragment()
                val bundle = Bundle()
                bundle.putSerializable(COMMUNITY, community)
                fragment.arguments = bundle
                return fragment
            }
        }
    }
}
