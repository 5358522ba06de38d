/*
 * Shows one community's header, membership controls and post feed, and passes user actions on to
 * CommunityMainPresenter. The fragment is built through getScreen, which stores the community id
 * in its arguments; providePresenter reads the id back to create the presenter. The presenter then
 * drives the screen through the CommunityMainView callbacks (updateCommunityView,
 * displayIsMembership, render and others), while clicks and scrolls flow back to it. Visibility of
 * the join button is set by several of these callbacks, so whichever runs last decides it.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_main

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.base.InfoListener
import com.teltenia.mcs.presentation_layer.base.UnsubscribeListener
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.CommunityLeaveDialog
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class CommunityMainFragment : CollapsingTitleRecyclerFragment(), CommunityMainView {

    @InjectPresenter
    lateinit var presenter: CommunityMainPresenter

    /**
     * Created once with the fragment, so every loaded state passed to render goes to this same
     * adapter.
     */
    private val adapter = FeedAdapter()

    @ProvidePresenter
    fun providePresenter(): CommunityMainPresenter {
        // A missing arguments bundle or key gives an empty id instead of a crash; getScreen is
        // what fills in the key.
        val communityId = arguments?.getString(COMMUNITY_ID).orEmpty()
        return CommunityMainPresenter(communityId)
    }

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initCommunityInfo()
        initBottomMenuVisibility(true)
        initTopScrollingLayout(R.layout.inc_community_main_top)
        // These lookups are not null-checked, so the layout must contain join, documents and
        // publication by this point or setOnClickListener throws.
        rootView.findViewById<Button>(R.id.join).setOnClickListener { presenter.onMembershipButtonClicked() }
        rootView.findViewById<LinearLayout>(R.id.documents).setOnClickListener { presenter.onDocumentsButtonClicked() }
        rootView.findViewById<Button>(R.id.publication).setOnClickListener { presenter.onNewMessageButtonCLicked() }
        adapter.setListener(object : FeedViewHolder.ViewHolderListener {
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
        // Kept in a local so the scroll listener below can query the same manager that
        // initLayoutManager installs a few lines later.
        val layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val countItem = layoutManager.itemCount
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // The threshold is a Double: with 13 items, 13 / 1.3 = 10.0, so paging starts once
                // position 10 is visible. With no items, the last visible position is -1 and the
                // check is false.
                val isLastItemPlusDistance = lastVisiblePosition >= countItem / 1.3

                // Only downward scrolls count. The call repeats on every such scroll event past
                // the threshold, not once per page.
                if (isLastItemPlusDistance && dy > 0) {
                    presenter.onScrolledToLastItem()
                }
            }
        })
        setRecyclerPadding(R.dimen.paddingXS)
        initLayoutManager(layoutManager)

        initAdapter(adapter)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, including when the user returns from another screen,
        // not only on first creation.
        presenter.onScreenOpened()
    }

    /**
     * Wraps the inflater in Theme_Nlmk so that every view this fragment inflates uses that theme,
     * whatever the host activity's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val useCustomTheme = super.onGetLayoutInflater(savedInstanceState)
        val customTheme = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return useCustomTheme.cloneInContext(customTheme)
    }

    override fun updateCommunityView(community: CommunityPreview) {
        with(community) {
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    url = fullImageUrl,
                    size = R.dimen.postSmallImageSize
                ),
                rootView!!.findViewById(R.id.communityImageView)
            )
            rootView!!.findViewById<TextView>(R.id.communityHeader).text = name
            // Comparing with true treats a null membership flag the same as not a member.
            if (community.userIsMember == true) {
                // Shows the unsubscribe icon and wires it to a leave dialog; the join button is
                // then hidden.
                initUnsubscribe()
                requireView().findViewById<Button>(R.id.join).visibility = View.GONE
            }
        }
    }

    override fun updateCommunityControls(isMyCommunity: Boolean, community: CommunityPreview) {
        // image_done and join are toggled in opposite directions, so exactly one of them is shown.
        rootView!!.findViewById<ImageView>(R.id.image_done).setVisibleOrGone(isMyCommunity)
        requireView().findViewById<Button>(R.id.join).setVisibleOrGone(!isMyCommunity)
    }

    override fun displayIsMembership(isMembership: Boolean, count: Int) {
        requireView().findViewById<ImageView>(R.id.image_done).visibility = if (isMembership) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This mirrors the image_done toggle above: a member sees image_done, and a non-member
        // sees join.
        requireView().findViewById<Button>(R.id.join).visibility = if (isMembership) {
            View.GONE
        } else {
            View.VISIBLE
        }
        setSubscribersCount(isMembership, count)
    }

    override fun setNewMessageButtonVisible(isVisible: Boolean) {
    }

    /**
     * This overwrites any join visibility set earlier by updateCommunityView or
     * displayIsMembership.
     */
    override fun displayIsOpened(isOpened: Boolean) {
        requireView().findViewById<Button>(R.id.join).setVisibleOrGone(isOpened)
    }

    override fun displayMembersCount(count: Int, isMembership: Boolean) {
        setSubscribersCount(isMembership, count)
    }

    private fun setSubscribersCount(isMembership: Boolean, count: Int) {
        requireView().findViewById<TextView>(R.id.subscribers_count).apply {
            if (isMembership) {
                // For a member, the shown number is one less than count: 5 becomes 4. The text
                // uses the smaller txtSizeMD size.
                text = getString(R.string.are_member, count - 1)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.resources.getDimension(R.dimen.txtSizeMD)
                )
            } else {
                // The plural form is chosen from count, e.g. count 1 selects the singular form
                // where the locale has one, and count is also the formatted number.
                text = this.findViewById<TextView>(R.id.subscribers_count).context.resources.getQuantityString(
                    R.plurals.members,
                    count,
                    count
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this.resources.getDimension(R.dimen.txtSizeLG)
                )
            }
        }
    }

    override fun displayIsMemberShipButtonProgress(isProgress: Boolean) {
    }

    override fun displayIsFavorites(isFavorites: Boolean) {
    }

    override fun displayDocumentsCount(count: Int) {
    }

    /**
     * A loaded state fills the feed and hides the error layout. An error state shows its message,
     * hides progress and shows the error layout. Any other state is ignored here.
     */
    override fun render(state: FeedListViewState) {
        when (state) {
            is FeedListViewState.NewsLoadedState -> {
                adapter.setData(state.feeds)
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsErrorState -> {
                // rootView!! throws if render is called after the view is gone.
                rootView!!.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
                setProgressVisibility(false)
                setErrorVisibility(true)
            }
            else -> {}
        }
    }

    override fun showExitDialog() {
        initUnsubscribe()
    }

    private fun initCommunityInfo() {
        setEmployeeInfo(object : InfoListener {
            override fun onInfoClick() {
                presenter.onAboutCommunityButtonClicked()
            }
        })
    }

    private fun initUnsubscribe() {
        // One dialog instance is built per initUnsubscribe call and reused for every click on the
        // icon. Confirming runs onLeaveCommunitySubmit, and hideUnsubscribe removes the icon.
        val dialog = CommunityLeaveDialog.getNewInstance(
            callback = { presenter.onLeaveCommunitySubmit() },
            hideUnsubscribe = { hideUnsubscribe() }
        )
        setUnsubscribe(object : UnsubscribeListener {
            override fun onUnsubscribeClick() {
                dialog.show(childFragmentManager, "community_leave_dialog")
            }
        })
    }

    private fun setUnsubscribe(listener: UnsubscribeListener) {
        // The safe calls skip silently when the layout has no unsubscribe view, but rootView!!
        // still throws if the root view is null.
        rootView!!.findViewById<ImageView>(R.id.unsubscribe)?.visibility = View.VISIBLE
        rootView!!.findViewById<ImageView>(R.id.unsubscribe)
            ?.setOnClickListener { listener.onUnsubscribeClick() }
    }

    private fun hideUnsubscribe() {
        rootView!!.findViewById<ImageView>(R.id.unsubscribe)?.visibility = View.GONE
    }

    protected fun setEmployeeInfo(listener: InfoListener) {
        // Unlike the unsubscribe icon, employee_info is not null-safe, so the layout must contain
        // it when initCommunityInfo runs.
        rootView!!.findViewById<ImageView>(R.id.employee_info).visibility = View.VISIBLE
        rootView!!.findViewById<ImageView>(R.id.employee_info)
            .setOnClickListener { listener.onInfoClick() }
    }

    companion object {
        private const val COMMUNITY_ID = "communityId"

        fun getScreen(communityId: String): FragmentScreen {
            // The screen key includes the community id, so screens for different communities get
            // distinct keys.
            return FragmentScreen("community_main_$communityId", false) {
                CommunityMainFragment().apply {
                    arguments = Bundle().apply {
                        putString(COMMUNITY_ID, communityId)
                    }
                }
            }
        }
    }
}
