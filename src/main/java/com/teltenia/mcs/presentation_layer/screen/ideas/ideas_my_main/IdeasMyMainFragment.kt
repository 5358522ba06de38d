/*
 * Shows the user's own ideas as two pages in a ViewPager, drafts first and published second, under
 * a collapsing title with a radio group that acts as tabs. onViewCreated sets up the toolbar, back
 * button, menu, fixed tab layout and title, then initView wires the adapter and keeps the pager
 * and radio group in sync both ways. The create menu item goes to the presenter, and the two
 * IdeasMyMainView callbacks show a snackbar or switch to the drafts page.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleViewPagerFragment
import com.teltenia.mcs.presentation_layer.custom_view.snackbar.BaseSnackbar
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_my_list.IdeasMyListFragment

class IdeasMyMainFragment :
	CollapsingTitleViewPagerFragment(), IdeasMyMainView {

	companion object {
		/**
		 * The screen ignores the given factory and builds the fragment directly, for Cicerone
		 * navigation.
		 */
		fun getScreen() = object : FragmentScreen {
			override fun createFragment(factory: FragmentFactory): Fragment =
				IdeasMyMainFragment()
		}
	}

	/**
	 * Moxy assigns this through the PresentersBinder; reading it before binding throws
	 * UninitializedPropertyAccessException.
	 */
	@InjectPresenter
	lateinit var presenter: IdeasMyMainPresenter

	override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initToolbar()
		initToolbarBackButton(R.drawable.back)
		initMenu(R.menu.ideas_list_menu)
		initTopFixedLayout(R.layout.inc_ideas_my_tab_layout)
		setTitle(R.string.my_ideas)
		// Runs last because it looks up views in rootView by id, after the earlier setup steps.
		initView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.navCreate -> presenter.onCreateIdeaButtonClicked()
		}
		// Returns true for every item, including unhandled ids, so each selection counts as
		// consumed.
		return true
	}

	private fun initView() {
		val viewPagerAdapter = VPAdapter(childFragmentManager)
		// List order fixes page indices, drafts 0 and published 1, which the click listeners and
		// onPageSelected depend on.
		val draftFragment = IdeasMyListFragment.getScreen(IdeaState.DRAFT).createFragment(FragmentFactory())
		val publishedFragment = IdeasMyListFragment.getScreen(IdeaState.PUBLISHED).createFragment(FragmentFactory())


		val list = listOf(
			VPAdapterItem(draftFragment),
			VPAdapterItem(publishedFragment)
		)
		viewPagerAdapter.setList(list)
		rootView.findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter

		// Checks the group's first child at start, matching page 0, the drafts page.
		rootView.findViewById<RadioGroup>(R.id.tabLayoutRadioGroup)
			.check(rootView.findViewById<RadioGroup>(R.id.tabLayoutRadioGroup)[0].id)

		rootView.findViewById<RadioButton>(R.id.publishedRadioButton).setOnClickListener {
			rootView.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, true)
		}

		rootView.findViewById<RadioButton>(R.id.draftsRadioButton).setOnClickListener {
			rootView.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(0, true)
		}

		rootView.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :
			ViewPager.SimpleOnPageChangeListener() {
			// The page position indexes the group's children directly, so swiping to page 1 checks
			// the second child; the child order must match the page order.
			override fun onPageSelected(position: Int) {
				val radioGroup = rootView.findViewById<RadioGroup>(R.id.tabLayoutRadioGroup)
				radioGroup.check(radioGroup[position].id)
			}
		})
	}

	override fun showSnackbarDraftCreated() {
		// The snackbar is anchored to ideasMainLayout and shows the draft-created text and image.
		BaseSnackbar.make(
			rootView.findViewById<LinearLayout>(
				R.id.ideasMainLayout))
			.setText(getString(R.string.draft_created))
			.setImage(ContextCompat.getDrawable(requireContext(),
				R.drawable.draft_created)!!)
			.show()
	}

	override fun openDraftScreen() {
		// The click runs the drafts listener, which moves the pager to page 0 with animation.
		rootView.findViewById<RadioButton>(R.id.draftsRadioButton).performClick()
	}

}
