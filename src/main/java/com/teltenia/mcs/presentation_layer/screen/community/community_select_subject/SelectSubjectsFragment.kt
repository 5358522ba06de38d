/*
 * Shows community subjects in a recycler list and reports the one the user taps. getScreen stores
 * the listener on a new fragment, and Moxy, through SelectSubjectsFragment$$PresentersBinder,
 * calls providePresenter to pass that listener into the presenter it creates. Taps on list items
 * are routed to presenter.onSubjectClicked, and subject lists coming back from the presenter reach
 * the adapter through updateSubjects.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_select_subject

import android.os.Bundle
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.CommunitySubject
import com.teltenia.mcs.presentation_layer.adapter.CommunitySubjectAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.CommunitySubjectViewHolder

class SelectSubjectsFragment : CollapsingTitleRecyclerFragment(), SelectSubjectView {

    companion object {
        fun getScreen(listener: SelectSubjectListener? = null) = FragmentScreen {
            SelectSubjectsFragment().apply { this.listener = listener }
        }
    }

    private var listener: SelectSubjectListener? = null

    @InjectPresenter
    lateinit var presenter: SelectSubjectPresenter

    @ProvidePresenter
    fun providePresenter() = SelectSubjectPresenter(listener)

    private val adapter = CommunitySubjectAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.subject)
        adapter.setListener(object : CommunitySubjectViewHolder.ViewHolderListener {
            override fun onItemClicked(subject: CommunitySubject) {
                presenter.onSubjectClicked(subject)
            }
        })
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingMD)
    }

    override fun updateSubjects(subjects: List<CommunitySubject>) {
        adapter.setData(subjects)
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor
}
