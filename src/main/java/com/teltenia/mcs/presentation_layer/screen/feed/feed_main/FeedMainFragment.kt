/*
 * Builds the feed's main screen as a collapsing-title pager whose tabs and toolbar are filled in
 * by FeedMainPresenter callbacks. onViewCreated creates the pager adapter, asks the presenter for
 * the user and the current event, and sets up the toolbar, tab strip, title and search button. The
 * presenter answers through initUser, initView, setHolidayBackground and
 * openHotHazardButtonsDialog. initView fills the adapter with five pages in a fixed order. On
 * every page change, initFilters shows a filter button for the blog and community pages, and that
 * button opens a sorting dialog wired to the current page's own presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.tab_layout.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.AccessSettings
import com.teltenia.mcs.data_layer.model.VPAdapterItem
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleViewPagerFragment
import com.teltenia.mcs.presentation_layer.base.FiltersListener
import com.teltenia.mcs.presentation_layer.base.ToolbarListener
import com.teltenia.mcs.presentation_layer.dialog.RadioGroupListener
import com.teltenia.mcs.presentation_layer.dialog.SortingFiltersDialog
import com.teltenia.mcs.presentation_layer.dialog.hazard_statement.hot_buttons.HazardHotButtonsDialog
import com.teltenia.mcs.presentation_layer.screen.feed.feed_blog_list.FeedBlogListFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_communities_list.FeedCommunitiesListFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_favorites_list.FeedFavoritesListFragment
import com.teltenia.mcs.presentation_layer.screen.feed.feed_news_list.FeedNewsListFragment
import com.teltenia.mcs.presentation_layer.screen.survey.survey_list.SurveyListFragment
import com.teltenia.mcs.presentation_layer.screen.under_construction.UnderConstructionFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

/**
 * @description Фрагмент экрана "Главная страница ленты"
 *
 */

class FeedMainFragment : CollapsingTitleViewPagerFragment(), FeedMainView {

    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()

    /**
     * Filled by FeedMainFragment$$PresentersBinder, whose providePresenter creates a new
     * FeedMainPresenter.
     */
    @InjectPresenter
    lateinit var presenter: FeedMainPresenter

    /**
     * Set at the start of onViewCreated, because initView, initFilters and the search click all
     * read it. It is built on childFragmentManager, so the page fragments are owned by this
     * fragment.
     */
    lateinit var adapter: VPAdapter

    companion object {
        private const val HOT_HAZARD_BUTTONS_DIALOG_TAG = "hot_hazard_buttons_dialog_tag"

        /**
         * A getter, so each access returns a new FragmentScreen; its createFragment ignores the
         * given factory and always constructs a plain FeedMainFragment.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return FeedMainFragment()
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the presenter calls below, since their callbacks may reach initView,
        // which fills this adapter.
        adapter = VPAdapter(childFragmentManager)
        presenter.getUser()
        initToolbar()
        initBottomMenuVisibility(true)
        initTopFixedLayout(R.layout.inc_feed_tab_layout)

        setTitle(R.string.feed)

        presenter.checkActualEvent()

        rootView.findViewById<ImageView>(R.id.search_btn).visibility = View.VISIBLE
        rootView.findViewById<ImageView>(R.id.search_btn).setOnClickListener {
            // The current page's title serves as the search tag, for example the localized blog
            // string when the third page is showing.
            val tag = adapter.getPageTitle(rootView.findViewById<ViewPager>(R.id.viewPager).currentItem).toString()
            presenter.onSearchBtnClick(tag)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Inflate this fragment's layouts with the Theme.Nlmk theme
        val inflaterDefaultTheme = super.onGetLayoutInflater(savedInstanceState)
        return inflaterDefaultTheme.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    /**
     * The toolbar avatar click is routed back to the presenter, which decides how the profile
     * screen is opened.
     */
    override fun initUser(user: User) {
        setUserInfo(user, object : ToolbarListener {
            override fun onImageClick() {
                presenter.openProfileScreen()
            }
        })
    }

    /**
     * Picks the filter button's behaviour by comparing the current page title with localized
     * strings, which match because initView set the titles with the same getString calls. Any
     * other title, such as news or surveys, hides the button.
     */
    private fun initFilters() {
        val tag = adapter.getPageTitle(rootView.findViewById<ViewPager>(R.id.viewPager).currentItem).toString()
        if (tag == getString(R.string.blog)) {
            setFilters(object : FiltersListener {
                override fun onFiltersClick() {
                    // When the blog page is an UnderConstructionFragment because isVisibleBlog was
                    // not true, this safe cast gives null and initBlogFragmentFilters returns
                    // without opening a dialog.
                    val fragment =
                        adapter.getItem(view!!.findViewById<ViewPager>(R.id.viewPager).currentItem) as? FeedBlogListFragment
                    initBlogFragmentFilters(fragment)
                }
            })
        } else if (tag == getString(R.string.community)) {
            setFilters(object : FiltersListener {
                override fun onFiltersClick() {
                    val fragment =
                        adapter.getItem(view!!.findViewById<ViewPager>(R.id.viewPager).currentItem) as? FeedCommunitiesListFragment
                    initCommunitiesFilters(fragment)
                }
            })
        } else {
            hideFilters()
        }
    }

    /**
     * Uses the blog page's presenter, so the radio choices in the dialog change that page's sort
     * order directly. If the fragment is null, nothing is shown.
     */
    private fun initBlogFragmentFilters(fragment: FeedBlogListFragment?) {
        val presenter = fragment?.presenter ?: return
        val filterDialog = SortingFiltersDialog.getNewInstance(object : RadioGroupListener {
            override fun onByNameRadioButtonClick(isChecked: Boolean) {
                presenter.onByNameCheckboxChecked(isChecked)
            }

            override fun onByPublicationRadioButtonClick(isChecked: Boolean) {
                presenter.onByPublicationCheckboxChecked(isChecked)
            }
        })
        filterDialog.show(childFragmentManager, "sorting_filters_dialog")
    }

    /**
     * Same as the blog case, but sorting goes to the communities page presenter; both dialogs
     * share one fragment tag.
     */
    private fun initCommunitiesFilters(fragment: FeedCommunitiesListFragment?) {
        val presenter = fragment?.presenter ?: return
        val filterDialog = SortingFiltersDialog.getNewInstance(object : RadioGroupListener {
            override fun onByNameRadioButtonClick(isChecked: Boolean) {
                presenter.onByNameCheckboxChecked(isChecked)
            }

            override fun onByPublicationRadioButtonClick(isChecked: Boolean) {
                presenter.onByPublicationCheckboxChecked(isChecked)
            }
        })
        filterDialog.show(childFragmentManager, "sorting_filters_dialog")
    }

    override fun openHotHazardButtonsDialog() {
        val statementDialog = HazardHotButtonsDialog()
        // The constant tag lets the dialog be found again in childFragmentManager.
        statementDialog.show(childFragmentManager, HOT_HAZARD_BUTTONS_DIALOG_TAG)
    }

    override fun setHolidayBackground(image: Int) {
        rootView.findViewById<ImageView>(R.id.bgImage).setImageResource(image)
    }

    /**
     * Always yields five pages in this order: news, community, blog, surveys, favorites. A page
     * whose access flag is not true keeps its title but shows UnderConstructionFragment, so tab
     * positions never shift. The fragment factory is taken from parentFragmentManager and passed
     * to each screen's createFragment.
     */
    override fun initView(accessSettings: AccessSettings) {
        val viewPagerItem = mutableListOf<VPAdapterItem>()
        val fm = parentFragmentManager.fragmentFactory
        // The flags are nullable Booleans; comparing with true treats null the same as false.
        if (accessSettings.isVisibleNews == true) {
            viewPagerItem.add(
                VPAdapterItem(
                    FeedNewsListFragment.getScreen().createFragment(fm),
                    getString(R.string.news)
                )
            )
        } else {
            viewPagerItem.add(
                VPAdapterItem(
                    UnderConstructionFragment.getScreen().createFragment(fm),
                    getString(R.string.news)
                )
            )
        }

        if (accessSettings.isVisibleCommunities == true) {
            viewPagerItem.add(
                VPAdapterItem(
                    FeedCommunitiesListFragment.getScreen().createFragment(fm),
                    getString(R.string.community)
                )
            )
        } else {
            viewPagerItem.add(
                VPAdapterItem(
                    UnderConstructionFragment.getScreen().createFragment(fm),
                    getString(R.string.community)
                )
            )
        }

        if (accessSettings.isVisibleBlog == true) {
            viewPagerItem.add(
                VPAdapterItem(
                    FeedBlogListFragment.getScreen().createFragment(fm),
                    getString(R.string.blog)
                )
            )
        } else {
            viewPagerItem.add(
                VPAdapterItem(
                    UnderConstructionFragment.getScreen().createFragment(fm),
                    getString(R.string.blog)
                )
            )
        }

        // Surveys has no access flag and is added unconditionally, at index 3.
        viewPagerItem.add(
            VPAdapterItem(
                SurveyListFragment.getScreen().createFragment(fm),
                getString(R.string.surveys)
            )
        )

        if (accessSettings.isVisibleFavorites == true) {
            viewPagerItem.add(
                VPAdapterItem(
                    FeedFavoritesListFragment.getScreen().createFragment(fm),
                    getString(R.string.favorite)
                )
            )
        } else {
            viewPagerItem.add(
                VPAdapterItem(
                    UnderConstructionFragment.getScreen().createFragment(fm),
                    getString(R.string.favorite)
                )
            )
        }

        // The list must be set before the adapter is attached to the pager, so the tab layout sees
        // every title when it syncs.
        adapter.setList(viewPagerItem)

        rootView.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        rootView.findViewById<TabLayout>(R.id.feedTabLayout)
            .setupWithViewPager(rootView.findViewById<ViewPager>(R.id.viewPager))

        rootView.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Re-evaluates the filter button for the new page and drops focus and the keyboard
            // left over from an input on the previous page.
            override fun onPageSelected(position: Int) {
                initFilters()
                activity?.currentFocus?.clearFocus()
                hideKeyboard()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Each call replaces the button's previous click listener, so only the listener for the page
     * selected last is active.
     */
    private fun setFilters(listener: FiltersListener) {
        rootView.findViewById<ImageView>(R.id.filters).visibility = View.VISIBLE
        rootView.findViewById<ImageView>(R.id.filters).setOnClickListener {
            listener.onFiltersClick()
        }
    }

    private fun hideFilters() {
        rootView.findViewById<ImageView>(R.id.filters).visibility = View.GONE
    }

    /**
     * Required by FeedMainView; this screen shows no tooltip.
     */
    override fun showFabTooltip() {
        // Nothing to do here.
    }


}
