/*
 * Shows the main feed filter screen. It has four filter groups (company news, destinations,
 * communities and blogs), each with a checkbox and a summary line, plus a row of time-period radio
 * buttons and a submit button. The presenter sends the selected items in through the update
 * methods. Taps on checkboxes, group images, the submit button and the reset menu item go back to
 * the presenter. The time radios are only switched inside the fragment. Views are reached through
 * rootView, so listeners are attached from onViewCreated.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import kotlinx.android.synthetic.main.fragment_feed_filter.view.*
import kotlinx.android.synthetic.main.inc_feed_filter_main_buttons.view.*

class FeedFilterMainFragment : CollapsingTitleFragment(), FeedFilterMainView {

    // Set by the generated presenters binder, which creates the presenter. The fragment never
    // assigns this field itself.
    @InjectPresenter
    lateinit var presenter: FeedFilterMainPresenter

    companion object {
        /**
         * Screen object for Cicerone navigation. Each createFragment call builds a new fragment
         * with no arguments.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = FeedFilterMainFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_feed_filter

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    // initListeners runs last, after the toolbar, menu and fixed bottom layout are set up, so the
    // buttons layout exists when its submit button gets a listener.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initMenu(R.menu.reset_menu)
        initFixedBottomLayout(R.layout.inc_feed_filter_main_buttons)
        setTitle(R.string.filters)
        initListeners()
    }

    // An empty list hides the summary text and unchecks the checkbox. Otherwise the checkbox is
    // checked and the non-null titles are joined. For example, titles "A", null and "B" give "A,
    // B". The three update methods below follow the same pattern.
    override fun updateCompanyNews(list: List<FilterItem>) {
        rootView.companyNewsTextView.setVisibleOrGone(list.isNotEmpty())
        rootView.companyNewsCheckbox.isChecked = list.isNotEmpty()
        rootView.companyNewsTextView.text = list.mapNotNull { it.title }.joinToString(separator = ", ") { it }
    }

    override fun updateDestinations(list: List<FilterItem>) {
        rootView.destinationsTextView.setVisibleOrGone(list.isNotEmpty())
        rootView.destinationsCheckbox.isChecked = list.isNotEmpty()
        rootView.destinationsTextView.text = list.mapNotNull { it.title }.joinToString(separator = ", ") { it }
    }

    override fun updateCommunities(list: List<FilterItem>) {
        rootView.communitiesTextView.setVisibleOrGone(list.isNotEmpty())
        rootView.communitiesCheckbox.isChecked = list.isNotEmpty()
        rootView.communitiesTextView.text = list.mapNotNull { it.title }.joinToString(separator = ", ") { it }
    }

    override fun updateBlogs(list: List<FilterItem>) {
        rootView.blogsTextView.setVisibleOrGone(list.isNotEmpty())
        rootView.blogCheckbox.isChecked = list.isNotEmpty()
        rootView.blogsTextView.text = list.mapNotNull { it.title }.joinToString(separator = ", ") { it }
    }

    // Each checkbox click sends its new checked state to the presenter, and each image click calls
    // the presenter's button handler for that group. The time radios change only view state and
    // report nothing to the presenter.
    private fun initListeners() = with(rootView) {
        companyNewsCheckbox.setOnClickListener {
            presenter.onCompanyNewsCheckedChanged(companyNewsCheckbox.isChecked)
        }
        companyNewsImageView.setOnClickListener {
            presenter.onCompanyNewsButtonClicked()
        }
        destinationsCheckbox.setOnClickListener {
            presenter.onDestinationsCheckedChanged(destinationsCheckbox.isChecked)
        }
        destinationsImageView.setOnClickListener {
            presenter.onDestinationsButtonClicked()
        }
        communitiesCheckbox.setOnClickListener {
            presenter.onCommunitiesCheckedChanged(communitiesCheckbox.isChecked)
        }
        communitiesImageView.setOnClickListener {
            presenter.onCommunitiesButtonClicked()
        }
        blogCheckbox.setOnClickListener {
            presenter.onBlogCheckedChanged(blogCheckbox.isChecked)
        }
        blogImageView.setOnClickListener {
            presenter.onBlogButtonClicked()
        }
        // Clearing all the radios and then checking the tapped one leaves exactly one time option
        // checked.
        todayRadio.setOnClickListener {
            clearTimeRadios()
            todayRadio.isChecked = true
        }
        yesterdayRadio.setOnClickListener {
            clearTimeRadios()
            yesterdayRadio.isChecked = true
        }
        thisWeekRadio.setOnClickListener {
            clearTimeRadios()
            thisWeekRadio.isChecked = true
        }
        lastWeekRadio.setOnClickListener {
            clearTimeRadios()
            lastWeekRadio.isChecked = true
        }
        thisMonthRadio.setOnClickListener {
            clearTimeRadios()
            thisMonthRadio.isChecked = true
        }
        enterIntervalRadio.setOnClickListener {
            clearTimeRadios()
            enterIntervalRadio.isChecked = true
        }
        view.submitFilterButton.setOnClickListener {
            presenter.onSubmitButtonClicked()
        }
    }

    // The time radios sit in a FlexboxLayout rather than a RadioGroup, so exclusivity is handled by hand
    private fun clearTimeRadios() {
        // Every child of timesCheckboxesLayout is cast to RadioButton, so a child of any other
        // type would throw ClassCastException.
        rootView.timesCheckboxesLayout.children.forEach {
            (it as RadioButton).isChecked = false
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This returns true for every item, so all menu selections are treated as handled, not
        // only the reset item.
        if (item.itemId == R.id.navReset) presenter.onResetButtonClicked()
        return true
    }
}
