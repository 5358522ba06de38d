/*
 * Builds a survey screen under a collapsing title with a two-page ViewPager, each page a new
 * SurveyListFragment, and a radio group that acts as tabs. A click on a radio button moves the
 * pager, and a page change checks the radio button at the same index, so both stay in step
 * whichever one the user touches. onViewCreated first runs the base class setup for the bottom
 * menu, toolbar, back icon, fixed top layout and title, then calls initView, which looks up the
 * radio group and pager in rootView. The presenter adds no logic of its own.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_all_main

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager.widget.ViewPager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleViewPagerFragment
import com.teltenia.mcs.presentation_layer.screen.survey.survey_list.SurveyListFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class SurveyAllMainFragment : CollapsingTitleViewPagerFragment(), SurveyAllMainView {

  @InjectPresenter
  lateinit var presenter: SurveyAllMainPresenter

  override fun getWindowBackgroundColor(): Int {
    return requireContext().getNlmkBackgroundColor()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initBottomMenuVisibility(true)
    initToolbar()
    initToolbarBackButton(R.drawable.back)
    initTopFixedLayout(R.layout.inc_survey_all_tab_layout)
    setTitle(R.string.surveys)
    initView()
  }

  private fun initView() {
    // The child fragment manager is used because the pages are nested inside this fragment.
    val adapter = VPAdapter(childFragmentManager)
    // The order of this list sets the page indexes. Index 0 is reached by activeRadioButton and
    // index 1 by archiveRadioButton.
    adapter.setList(
      listOf(
        VPAdapterItem(SurveyListFragment.getScreen().createFragment(FragmentFactory())),
        VPAdapterItem(SurveyListFragment.getScreen().createFragment(FragmentFactory())),
      )
    )
    (rootView.findViewById(R.id.viewPager) as ViewPager).apply {
      // The this. prefix points at the pager's property. The bare name on the right is the local
      // VPAdapter, because Kotlin resolves local variables before receiver members.
      this.adapter = adapter
    }
    (rootView.findViewById(R.id.tabLayoutRadioGroup) as RadioGroup).check(
      (rootView.findViewById(R.id.tabLayoutRadioGroup) as RadioGroup)[0].id
    )
    // The group's first child was checked just above, so the screen opens on page 0 with a
    // matching tab.
    rootView.findViewById<RadioButton>(R.id.activeRadioButton).setOnClickListener {
      // The second argument, true, makes the pager animate the scroll to the page.
      rootView.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, true)
    }
    rootView.findViewById<RadioButton>(R.id.archiveRadioButton).setOnClickListener {
      rootView.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, true)
    }
    // keeps the tab radio buttons in sync with swipes in the pager
    rootView.findViewById<ViewPager>(R.id.viewPager)
      .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        // The position is used as an index into the group's children, so the radio buttons must be
        // its direct children in page order. An index with no child throws.
        override fun onPageSelected(position: Int) {
          (rootView.findViewById(R.id.tabLayoutRadioGroup) as RadioGroup).check(
            (rootView.findViewById(R.id.tabLayoutRadioGroup) as RadioGroup)[position].id
          )
        }
      })
  }

  companion object {
    /**
     * Each created fragment is a new instance. The FragmentFactory passed in is not used.
     */
    fun getScreen(): FragmentScreen {
      return object : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
          return SurveyAllMainFragment()
        }
      }
    }
  }
}
