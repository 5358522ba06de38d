/*
 * Shows a paged, pull-to-refresh list of surveys and passes every user action to
 * SurveyListPresenter. The presenter answers through the SurveyListView methods, which act on
 * views looked up in rootView. Scrolling near the end, item taps and swipe refresh each become one
 * presenter call. The inflater is cloned with Theme_Nlmk so the layout takes that theme, and the
 * window bars are tinted to match. getScreen wraps the fragment for Cicerone navigation.
 */
package com.teltenia.mcs.presentation_layer.screen.survey.survey_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.SurveyAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.SurveyViewHolder

class SurveyListFragment : BaseFragment(), SurveyListView {

    // region Binding
    override fun getLayoutId(): Int? = R.layout.fragment_surveys_list
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base
    // endregion

    // region Init
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        val list = rootView.findViewById<RecyclerView>(R.id.surveysRecyclerView)

        // The same manager instance is installed on the list and read by the scroll listener, so
        // the item count and last visible position always describe this list.
        val llm = SafeLinearLayoutManager(context)

        // Requests the next page once the list is scrolled down past roughly three quarters of its items
        list.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val itemCount = llm.itemCount
                    // Example: with 20 items the bound is 20 / 1.3 ≈ 15.4, so a request is sent
                    // once position 16 is visible; the presenter drops repeats while a load runs
                    // or after the last page.
                    if (llm.findLastVisibleItemPosition().toDouble() >= itemCount / 1.3) {
                        // Only downward scrolls count, so scrolling back up near the end or a
                        // callback with dy of 0 sends no request.
                        if (dy > 0) {
                            presenter.onScrolledToLastItem()
                        }
                    }
                }
            }
        )

        list.layoutManager = llm
        list.adapter = this@SurveyListFragment.adapter
        adapter.setListener(object : SurveyViewHolder.ViewHolderListener {
            override fun onSurveyClicked(survey: Survey) {
                presenter.onSurveyItemClicked(survey)
            }

        })

        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .setOnRefreshListener {
                    presenter.onSwipeToUpdateList()
                }
    }
    // endregion

    // region Presenter
    @InjectPresenter
    lateinit var presenter: SurveyListPresenter
    // endregion

    // region ViewBehavior
    override fun updateList(list: List<Survey>) {
        adapter.setData(list)
    }

    override fun showError(errorText: String?) {
        // A null text hides the error view and blanks it; any non-null text, even an empty one,
        // shows it.
        requireView().findViewById<TextView>(R.id.errorMessageTextView).setVisibleOrGone(errorText != null)
        requireView().findViewById<TextView>(R.id.errorMessageTextView).text = errorText ?: ""
    }

    override fun setSwipeRefreshVisibility(visible: Boolean) {
        // The presenter turns the spinner on for swipe loads and off when any load finishes or
        // fails.
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = visible
    }
    // endregion

    // region Components
    private val adapter = SurveyAdapter()

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Wrapping the context in Theme_Nlmk and cloning the inflater makes every view inflated
        // for this fragment use that theme instead of the activity theme.
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return layoutInflater.cloneInContext(contextThemeWrapper)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        val backgroundColor = ContextCompat.getColor(
            requireContext(),
            requireContext().getNlmkBackgroundColor()
        )
        // Both system bars take the theme background color resolved from the context, while the
        // window itself uses the transparent color from getWindowBackgroundColor.
        activity?.window?.statusBarColor = backgroundColor
        activity?.window?.navigationBarColor = backgroundColor
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.transparentBg
    }
    // endregion

    companion object {
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return SurveyListFragment()
                }
            }
        }
    }

}
