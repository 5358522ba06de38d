/*
 * Hosts a swipeable pager of FAQ entries with previous and next buttons, reading its
 * FaqDetailConfig from the fragment arguments. Button clicks and page swipes go to
 * FaqDetailMainPresenter, which keeps the current index and calls back into setAdapterData,
 * selectPage and the two button methods. getScreen is the way to build this fragment, because
 * providePresenter expects the config argument to be there.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.viewpager2.widget.ViewPager2
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.FAQModel
import com.teltenia.mcs.presentation_layer.adapter.FAQDetailPagerAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.screen.faq.FaqDetailConfig

class FaqDetailMainFragment : BaseFragment(), FaqDetailMainView {
    @InjectPresenter
    lateinit var presenter: FaqDetailMainPresenter

    @ProvidePresenter
    fun providePresenter(): FaqDetailMainPresenter {
        // The argument is cast without a null check, so a fragment created without getScreen, or
        // with no CONFIG entry, fails here when the presenter is first built.
        return FaqDetailMainPresenter(
            config = arguments?.getSerializable(CONFIG) as FaqDetailConfig
        )
    }
    lateinit var adapter: FAQDetailPagerAdapter

    companion object {
        const val CONFIG = "config"
        fun getScreen(
            config: FaqDetailConfig
        ): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return FaqDetailMainFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(CONFIG, config)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_faq_main
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        rootView.findViewById<Button>(R.id.buttonPrevious).setOnClickListener {
            presenter.onPreviousButtonClicked()
        }
        rootView.findViewById<Button>(R.id.buttonNext).setOnClickListener {
            presenter.onNextButtonClicked()
        }
        // Both swipes and programmatic setCurrentItem calls report here when the page actually
        // changes, so the presenter hears of every change, including the ones it asked for itself.
        rootView.findViewById<ViewPager2>(R.id.detailViewPager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    presenter.onPageSelected(position)
                }
            })
    }

    /**
     * Each call builds a new adapter over the given list; requireActivity throws if the fragment
     * is not attached to an activity.
     */
    override fun setAdapterData(dataArray: List<FAQModel>) {
        rootView.findViewById<ViewPager2>(R.id.detailViewPager).adapter =
            FAQDetailPagerAdapter(requireActivity(), dataArray)
    }

    override fun selectPage(page: Int) {
        rootView.findViewById<ViewPager2>(R.id.detailViewPager).setCurrentItem(page)
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so hiding it does not
     * make the surrounding views reflow.
     */
    override fun setPreviousButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            rootView.findViewById<Button>(R.id.buttonPrevious).visibility = View.VISIBLE
        } else {
            rootView.findViewById<Button>(R.id.buttonPrevious).visibility = View.INVISIBLE
        }
    }

    override fun setNextButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            rootView.findViewById<Button>(R.id.buttonNext).visibility = View.VISIBLE
        } else {
            rootView.findViewById<Button>(R.id.buttonNext).visibility = View.INVISIBLE
        }
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

}
