/*
 * Shows one blog's screen: a header with the blog image, author name, community count and
 * subscribe or unsubscribe controls, above a feed list that loads more pages as it scrolls. The
 * presenter is built from the user id that getScreen stores in the arguments. User actions are
 * forwarded to the presenter, and the presenter reports back through updateBlogView, render and
 * the display methods. Header views are looked up on rootView each time they are used, so these
 * callbacks only work while the view exists.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_main

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.BlogDetail
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.base.InfoListener
import com.teltenia.mcs.presentation_layer.base.UnsubscribeListener
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class BlogMainFragment : CollapsingTitleRecyclerFragment(), BlogMainView {
    @InjectPresenter
    lateinit var presenter: BlogMainPresenter

    /**
     * A single adapter serves the fragment's whole life, and each NewsLoadedState replaces its
     * data in full.
     */
    private val adapter = FeedAdapter()

    /**
     * Moxy calls this through the binder when it needs a new presenter; the id is null if the
     * fragment was created without the argument.
     */
    @ProvidePresenter
    fun providePresenter() = BlogMainPresenter(
        arguments?.getString(BITRIX_USER_ID)
    )

    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initEmployeeInfo()
        initBottomMenuVisibility(true)
        initTopScrollingLayout(R.layout.inc_blog_main_top)
        adapter.setListener(object : FeedViewHolder.ViewHolderListener {
            override fun onTagClicked(tagName: String) {
                super.onTagClicked(tagName)
            }

            override fun onFeedItemClicked(feedModel: FeedModel) {
                presenter.onFeedModelClicked(feedModel)
            }

            override fun onNewsLikeButtonClicked(postPreview: PostPreview) {
                presenter.onNewsLikeButtonClicked(postPreview)
            }

            override fun onFavoriteButtonClicked(postPreview: PostPreview) {
                presenter.onFavoriteButtonClicked(postPreview)
            }

            override fun onSubscribeButtonClicked(postPreview: PostPreview) {
                presenter.onRubricSubscribeClicked(postPreview)
            }

            override fun onPostLastCommentClick(feedModel: FeedModel) {
                presenter.onPostLastCommentClick(feedModel)
            }
        })
        // The scroll listener and initLayoutManager share this one manager, so the counts read
        // while scrolling are those of the list being shown.
        val manager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, with 26 items the threshold is 26 / 1.3 = 20.0, so any downward
                // scroll step with position 20 or later visible calls the presenter, and it can
                // fire repeatedly while the user keeps scrolling past that point.
                val totalItemCount = manager.itemCount
                // Ask for the next page once scrolling down past roughly three quarters of the list
                if (manager.findLastVisibleItemPosition() >= totalItemCount / 1.3 && dy > 0) {
                    presenter.onScrolledToLastItem()
                }
            }
        })

        setRecyclerPadding(R.dimen.paddingXS)
        initLayoutManager(manager)

        initAdapter(adapter)
    }

    private fun initEmployeeInfo() {
        setEmployeeInfo(object : InfoListener {
            override fun onInfoClick() {
                presenter.onAboutEmployeeButtonClicked()
            }
        })
    }

    /**
     * Shows the unsubscribe icon; tapping it calls the same presenter toggle as the subscribe
     * button and then hides the icon again.
     */
    private fun initUnsubscribe() {
        setUnsubscribe(object : UnsubscribeListener {
            override fun onUnsubscribeClick() {
                presenter.onSubscribeButtonClicked()
                hideUnsubscribe()
            }
        })
    }

    /**
     * Every view this fragment inflates gets Theme_Nlmk layered over the host context's theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    /**
     * Called from onStart rather than onViewCreated, so the presenter is told each time the screen
     * becomes visible again, for example on return from another screen.
     */
    override fun onStart() {
        super.onStart()
        presenter.onScreenOpened()
    }

    /**
     * Fills the header from the loaded blog; views found with findViewById here are expected to
     * come from inc_blog_main_top.
     */
    override fun updateBlogView(blog: BlogDetail, userIsModerator: Boolean) {
        App.photoManager.loadImage(
            LoadPhotoConfig(
                blog.fullImageUrl,
                R.dimen.postSmallImageSize
            ),
            rootView.findViewById<CircleImageView>(R.id.blogImageView)
        )
        rootView.findViewById<TextView>(R.id.blogNameTextView).text = blog.author?.getFullName()
        // For an existing subscription, the unsubscribe icon is shown right away.
        if (blog.isSubscription == true) {
            initUnsubscribe()
        }
        // Tapping subscribe shows the unsubscribe icon at once, without waiting for the
        // presenter's result.
        rootView.findViewById<Button>(R.id.postSubscribeButton).setOnClickListener {
            presenter.onSubscribeButtonClicked()
            initUnsubscribe()
        }
        rootView.findViewById<LinearLayout>(R.id.communitiesButton).setOnClickListener {
            presenter.onCommunitiesButtonClicked()
        }
        // A missing count is shown as 0.
        rootView.findViewById<TextView>(R.id.communitiesCount).text = (blog.countCommunities ?: 0).toString()
        // Hidden for moderators and for current subscribers; displayIsSubscriber applies the same
        // rule when membership changes.
        rootView.findViewById<Button>(R.id.postSubscribeButton).setVisibleOrGone(!(userIsModerator || blog.isSubscription == true))
    }

    override fun render(state: FeedListViewState) {
        // Only the loaded and error states change the screen; any other state leaves it as it is.
        when (state) {
            is FeedListViewState.NewsLoadedState -> {
                (adapter::setData)(state.feeds)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsErrorState -> {
                rootView.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
                setProgressVisibility(false)
                setErrorVisibility(true)
            }
            else -> {}
        }
    }

    override fun displayIsFavorites(isFavorites: Boolean) {

    }

    /**
     * The done mark appears only for members, and the subscribe button only when the user is
     * neither a moderator nor a member.
     */
    override fun displayIsSubscriber(isMembership: Boolean, userIsModerator: Boolean) {
        rootView.findViewById<ImageView>(R.id.imageDone).visibility = if (isMembership) View.VISIBLE else View.GONE
        rootView.findViewById<Button>(R.id.postSubscribeButton).visibility = if (!userIsModerator && !isMembership) View.VISIBLE else View.GONE
    }

    override fun displayIsSubscriberButtonProgress(isProgress: Boolean) {
        // When progress ends, the button is made visible without checking membership or moderator
        // status, so it stays visible unless displayIsSubscriber hides it.
        rootView.findViewById<Button>(R.id.postSubscribeButton).visibility = if (!isProgress) View.VISIBLE else View.GONE
    }

    override fun displaySubscribersCount(count: Int, isMembership: Boolean) {
        // A member sees the are_subscriber text at the medium size with the count reduced by one,
        // e.g. 10 is formatted as 9. Otherwise the plural subscribers text shows the full count at
        // the large size.
        if (isMembership) {
            view!!.findViewById<TextView>(R.id.subscribersCount).apply {
                text = getString(R.string.are_subscriber, count - 1)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.txtSizeMD)
                )
            }
        } else {
            view!!.findViewById<TextView>(R.id.subscribersCount).apply {
                text = findViewById<TextView>(R.id.subscribersCount).context.resources.getQuantityString(R.plurals.subscribers, count, count)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.txtSizeLG))
            }
        }
    }

    /**
     * The safe calls make this do nothing if the layout has no unsubscribe icon. Each call
     * replaces the earlier click listener.
     */
    private fun setUnsubscribe(listener: UnsubscribeListener) {
        rootView.findViewById<ImageView>(R.id.unsubscribe)?.visibility = View.VISIBLE

        rootView.findViewById<ImageView>(R.id.unsubscribe)?.setOnClickListener {
            listener.onUnsubscribeClick()
        }
    }

    private fun hideUnsubscribe() {
        rootView.findViewById<ImageView>(R.id.unsubscribe)?.visibility = View.GONE
    }

    /**
     * Unlike setUnsubscribe, this expects employee_info to exist in rootView.
     */
    private fun setEmployeeInfo(listener: InfoListener) {
        rootView.findViewById<ImageView>(R.id.employee_info).visibility = View.VISIBLE

        rootView.findViewById<ImageView>(R.id.employee_info).setOnClickListener {
            listener.onInfoClick()
        }
    }

    companion object {
        const val BITRIX_USER_ID = "bitrixUserId"

        /**
         * The Cicerone screen's factory builds a new fragment for each navigation and puts the id
         * under BITRIX_USER_ID, where providePresenter reads it back.
         */
        fun getScreen(bitrixUserId: String?) = FragmentScreen {
            BlogMainFragment().apply {
                arguments = bundleOf(
                    BITRIX_USER_ID to bitrixUserId
                )
            }
        }
    }
}
