/*
 * Shows the members of one community as an avatar list with a member-count subtitle, and hands
 * display and navigation logic to a presenter that the MVP library injects. getScreen stores the
 * community id in the fragment arguments, and providePresenter reads it back under the same key.
 * onViewCreated sets up the toolbar, title, list and item-click listener. Taps go to the
 * presenter, which calls the update methods below to fill the list and subtitle.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_members

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.Employee
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.EmployeesAvatarAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.view_holder.EmployeesAvatarViewHolder

class CommunityMembersFragment : CollapsingTitleFragment(), CommunityMembersView {

    override fun getErrorLayoutId(): Int? =
        R.layout.inc_error_base

    override fun getLayoutId(): Int? =
        R.layout.fragment_community_members

    override fun getWindowBackgroundColor(): Int =
        R.color.bgLightColor

    @InjectPresenter
    lateinit var presenter: CommunityMembersPresenter

    @ProvidePresenter
    fun providePresenter(): CommunityMembersPresenter = CommunityMembersPresenter(arguments?.getString(COMMUNITY_ID))

    companion object {
        const val COMMUNITY_ID = "communityId"

        fun getScreen(communityId: String?) =
            FragmentScreen {
                CommunityMembersFragment().apply {
                    arguments = Bundle().apply {
                        // The value is stored under COMMUNITY_ID, which is the key
                        // providePresenter reads.
                        putString(COMMUNITY_ID, communityId)
                    }
                }
            }
    }

    /**
     * The adapter is created with the fragment, so it already exists when the presenter calls
     * updateEmployees.
     */
    private val adapter = EmployeesAvatarAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)

        setTitle(R.string.members)

        // Each tap passes its Employee to the presenter, which navigates to that employee's
        // screen.
        adapter.setListener(object : EmployeesAvatarViewHolder.ViewHolderListener {
            override fun onItemClicked(employee: Employee) {
                presenter.onEmployeeClicked(employee)
            }
        })

        rootView.findViewById<MenuButtonView>(R.id.depatrmentsButtonView).setOnClickListener {
        }

        rootView.findViewById<MenuButtonView>(R.id.moderatorsButtonView).setOnClickListener {
        }

        // The layout manager is set before the adapter, giving a vertical list with
        // LinearLayoutManager defaults.
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.employeesRecyclerView).adapter = adapter
    }

    override fun updateNumOfMembersSubtitle(subtitle: String?) {
        // A null subtitle leaves the text view empty.
        rootView.findViewById<TextView>(R.id.numOfMembersTextView).text = subtitle
    }

    override fun updateEmployees(list: List<Employee>) {
        println("membersLog; fragment members size = ${list.size}")
        // The adapter gets the whole list each time, not a diff.
        adapter.setData(list)
    }

    override fun setNumOfMembersSubtitleVisibleOrGone(visible: Boolean) {
        // The presenter passes true only when at least one member was loaded.
        rootView.findViewById<TextView>(R.id.numOfMembersTextView).setVisibleOrGone(visible)
    }
}
