/*
 * Shows the feed search screen. getScreen puts a FeedSearchConfig into the fragment arguments, and
 * providePresenter reads it back to build the presenter, so the fragment must be created through
 * getScreen. Typing, clearing, tab clicks, cancel, and list item or title taps are passed on to
 * the presenter. The presenter answers through the FeedSearchView methods, which set the hint,
 * show or hide the tab strip and progress, replace the list and rewrite the search text. Views are
 * looked up from rootView on each call rather than kept in fields.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedTabType
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchMainTitle
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.FeedSearchAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedSearchViewHolder

class FeedSearchFragment : BaseFragment(), FeedSearchView {

    @ProvidePresenter
    fun providePresenter(): FeedSearchPresenter {
        // The cast is to a non-null type, so if the fragment was built without a config under
        // CONFIG, this throws instead of returning a presenter.
        val config = arguments?.getSerializable(CONFIG) as FeedSearchConfig
        return FeedSearchPresenter(config)
    }

    @InjectPresenter
    lateinit var presenter: FeedSearchPresenter

    /**
     * One adapter lives for the whole fragment instance; its listener and RecyclerView binding are
     * attached again in each onViewCreated.
     */
    private val adapter: FeedSearchAdapter = FeedSearchAdapter()

    companion object {
        const val CONFIG = "config"

        fun getScreen(
            config: FeedSearchConfig,
        ): FragmentScreen {
            // createFragment does not use the given factory; it builds the fragment directly and
            // attaches a fresh Bundle holding only the config.
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = FeedSearchFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(CONFIG, config)
                    fragment.arguments = bundle
                    return fragment
                }
            }
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_feed_search
    }

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView.findViewById<Button>(R.id.cancel_button).setOnClickListener {
            presenter.onCancelButtonClicked()
        }

        // Only item taps and main-title taps are forwarded to the presenter from this listener.
        adapter.setListener(object : FeedSearchViewHolder.ViewHolderListener {
            override fun onFeedItemClicked(postPreview: FeedSearchModel) {
                presenter.onFeedSearchItemClicked(postPreview)
            }
            override fun onNewsLikeButtonClicked(postPreview: PostPreview) = TODO("Not yet implemented")
            override fun onFavoriteButtonClicked(postPreview: PostPreview) = TODO("Not yet implemented")
            override fun onSubscribeButtonClicked(postPreview: PostPreview) = TODO("Not yet implemented")
            override fun onMainTitleButtonClicked(mainTitle: FeedSearchMainTitle) {
                presenter.onMainTitleButtonClicked(mainTitle)
            }
        })

        // On each text change, the clear button is visible only while the text is non-empty, and
        // the current text then goes to the presenter.
        rootView.findViewById<EditText>(R.id.search_edit_text).addTextListener {
            rootView.findViewById<ImageButton>(R.id.clear_search_button).setVisibleOrGone(it.isNotEmpty())
            presenter.onSearchTextChanged(it)
        }

        showKeyboard(rootView.findViewById<EditText>(R.id.search_edit_text).id)

        rootView.findViewById<ImageButton>(R.id.clear_search_button).setOnClickListener {
            presenter.onClearSearchButtonClicked()
        }

        // Marks the All tab as selected on every view creation. The presenter is notified through
        // click listeners, not check changes, so this call does not trigger onTabTypeChanged.
        rootView.findViewById<RadioGroup>(R.id.radio_group).check(R.id.all_radio_button)
        rootView.findViewById<RadioButton>(R.id.all_radio_button).setOnClickListener {
            presenter.onTabTypeChanged(FeedTabType.ALL)
        }
        rootView.findViewById<RadioButton>(R.id.news_radio_button).setOnClickListener {
            presenter.onTabTypeChanged(FeedTabType.NEWS)
        }
        rootView.findViewById<RadioButton>(R.id.communities_radio_button).setOnClickListener {
            presenter.onTabTypeChanged(FeedTabType.COMMUNITIES)
        }
        rootView.findViewById<RadioButton>(R.id.blogs_radio_button).setOnClickListener {
            presenter.onTabTypeChanged(FeedTabType.BLOGS)
        }
        rootView.findViewById<RadioButton>(R.id.favorites_radio_button).setOnClickListener {
            presenter.onTabTypeChanged(FeedTabType.FAVORITES)
        }

        // The layout manager is set before the adapter so the list has a layout as soon as it gets
        // data.
        rootView.findViewById<RecyclerView>(R.id.search_recycler_view).layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.search_recycler_view).adapter = adapter

    }

    /**
     * Clones the inflater with a themed context so the screen's layout inflates with this style
     * whatever theme the host activity uses.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    override fun setEditTextSearchHint(hint: String) {
        rootView.findViewById<EditText>(R.id.search_edit_text).hint = hint
    }

    override fun setSearchTypeScrollViewVisibility(isVisible: Boolean) {
        rootView.findViewById<HorizontalScrollView>(R.id.search_type_scroll_view).setVisibleOrGone(isVisible)
    }

    /**
     * The list and the spinner are never shown together: true shows the progress bar and hides the
     * list, and false does the opposite.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<RecyclerView>(R.id.search_recycler_view).setVisibleOrGone(!isVisible)
        rootView.findViewById<ProgressBar>(R.id.progress_bar).setVisibleOrGone(isVisible)
    }

    override fun updateList(list: List<FeedSearchModel>) {
        // Passes the presenter's whole result set to the adapter, which replaces what is
        // displayed.
        adapter.setData(list)
    }

    override fun updateCurrentSearch(search: String) {
        // Writing the text here sets the field's content from the presenter, for example after a
        // clear or when the screen starts with a search request.
        rootView.findViewById<EditText>(R.id.search_edit_text).setText(search)
    }

}
