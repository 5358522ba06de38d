/*
 * Builds the ideas help screen, which has a collapsing-title toolbar with a back button, a
 * numbered list of FAQ entries and a guide button. The fragment only draws the screen and passes
 * taps on. IdeasHelpPresenter loads the FAQ list, sends it back through updateFAQView, and handles
 * both kinds of tap by navigating away. The adapter is created once for each fragment instance, so
 * data already set on it survives a rebuild of that instance's view.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_help

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleWithNumberAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleWithNumberVH

class IdeasHelpFragment : CollapsingTitleFragment(), IdeasHelpView {

    companion object {
        /**
         * Each call returns a screen whose factory builds a new fragment, so no instance is shared
         * between navigations.
         */
        fun getScreen(): FragmentScreen {
            return FragmentScreen {
                return@FragmentScreen IdeasHelpFragment()
            }
        }
    }

    private val adapter = SimpleTitleWithNumberAdapter<FAQModel>()

    @InjectPresenter
    lateinit var presenter: IdeasHelpPresenter

    override fun getLayoutId(): Int? = R.layout.fragment_ideas_help

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block, findViewById and the toolbar helpers work against rootView, the
        // inflated layout.
        with(rootView) {
            initToolbar()
            initToolbarBackButton(R.drawable.back)
            initBottomMenuVisibility(true)
            setTitle(R.string.need_a_help_2)

            adapter.setHeadersEnabled(true)
            adapter.setImageResource(R.drawable.arrow_right_small)
            // Only the clicked position goes to the presenter, which uses it as an index into its
            // own copy of the same list.
            adapter.setListener(object : SimpleTitleWithNumberVH.VHListener<FAQModel> {
                override fun onItemClicked(item: FAQModel, position: Int) {
                    presenter.onFAQItemClick(position)
                }
            })

            findViewById<RecyclerView>(R.id.questionsRecyclerView).layoutManager =
                SafeLinearLayoutManager(this@IdeasHelpFragment.context)
            findViewById<RecyclerView>(R.id.questionsRecyclerView).adapter = adapter

            findViewById<LinearLayout>(R.id.guideButton).setOnClickListener {
                presenter.onGuideButtonClicked()
            }
        }
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    /**
     * The presenter calls this after a successful load, and the list replaces the adapter's
     * contents as it is.
     */
    override fun updateFAQView(list: List<FAQModel>) {
        adapter.setData(list)
    }
}
