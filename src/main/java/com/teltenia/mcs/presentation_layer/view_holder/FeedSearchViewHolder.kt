/*
 * Renders feed search results in a RecyclerView, with one holder subclass per FeedSearchType. The
 * companion `create` inflates the layout that matches a type and wraps it in the matching
 * subclass. The adapter then calls `bind` with a FeedSearchModel and an optional listener. Each
 * `bind` casts the model to its own subtype, so the model and the holder must match. Taps are
 * passed on to ViewHolderListener, and with a null listener they do nothing. Most holders reach
 * their views through synthetic properties on `itemView`; PostViewHolder uses view binding
 * instead.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedSearchType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchBlog
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchCommunity
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchGroupTitle
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchMainTitle
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchModel
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchPost
import com.teltenia.mcs.data_layer.model.feed_search.FeedSearchRecentRequest
import com.teltenia.mcs.databinding.ItemFeedNewsBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.fromHtml
import com.teltenia.mcs.extension.setVisibleOrGone

import kotlinx.android.synthetic.main.item_feed_search_blog.view.*
import kotlinx.android.synthetic.main.item_feed_search_community.view.*
import kotlinx.android.synthetic.main.item_feed_search_group_title.view.*
import kotlinx.android.synthetic.main.item_feed_search_main_title.view.*
import kotlinx.android.synthetic.main.item_feed_search_recent_request.view.*

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Being sealed, the only subclasses are the ones in this file.
 */
sealed class FeedSearchViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {

    /**
     * Holders are recycled, so each call sets text, visibility and click listeners again rather
     * than keeping what an earlier item left behind.
     */
    abstract fun bind(feedModel: FeedSearchModel, listener: ViewHolderListener?)

    class MainTitleViewHolder(rootView: View): FeedSearchViewHolder(rootView) {

        override fun bind(feedModel: FeedSearchModel, listener: ViewHolderListener?) {
            // A model of any other subtype throws ClassCastException here.
            val itemMainTitle = feedModel as FeedSearchMainTitle

            itemView.mainTitleTextView.text = itemMainTitle.title
            itemView.mainTitleButton.text = itemMainTitle.buttonText
            // The button shows only for non-empty text; a null text gives false, so the button is
            // gone.
            itemView.mainTitleButton.setVisibleOrGone(itemMainTitle.buttonText?.isNotEmpty() ?: false)
            itemView.mainTitleButton.setOnClickListener {
                listener?.onMainTitleButtonClicked(itemMainTitle)
            }
            // A null count would print "null", but the next line hides the view in that case.
            itemView.searchCountTextView.text = itemMainTitle.count.toString()
            itemView.searchCountTextView.setVisibleOrGone(itemMainTitle.count != null)
        }
    }

    /**
     * Bound to the item_feed_news layout, which `create` inflates for FeedSearchType.POST.
     */
    open class PostViewHolder(rootView: View): FeedSearchViewHolder(rootView) {

        private val binding = ItemFeedNewsBinding.bind(rootView)

        /**
         * Converted to pixels and truncated by toInt. It is used below as top padding so the click
         * layout starts under the post image.
         */
        val imageHeight = itemView.resources.getDimension(R.dimen.newsImageHeight).toInt()

        /**
         * Uses the device's default locale; for example, a date prints as 05.03.2021 14:07.
         */
        val timeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

        override fun bind(feedModel: FeedSearchModel, listener: ViewHolderListener?) {
            val post = (feedModel as FeedSearchPost).post
            val postType = post.getPostType()

            // The post action buttons are always hidden in search results.
            binding.postButtons.visibility = View.GONE

            // `post.data` holds the reposted preview. Null hides the repost block, and a non-null
            // value of another type throws ClassCastException.
            bindRepost(post.data as PostPreview?, feedModel, listener)

            App.photoManager.loadImage(
                LoadPhotoConfig(post.getFullImageUrl(), R.dimen.postLargeImageSize, R.drawable.news_preview_image_bg),
                binding.postImage
            )

            binding.postImage.setVisibleOrGone(!post.getFullImageUrl().isNullOrEmpty())

            // With an image, the content is pushed down by `imageHeight`; without one, the padding
            // is reset to zero so a recycled holder doesn't keep the gap.
            if (!post.getFullImageUrl().isNullOrEmpty())
                binding.postClickLayout.setPadding(0, imageHeight, 0, 0)
            else
                binding.postClickLayout.setPadding(0, 0, 0, 0)

            // The `when` covers every PostType, so adding an enum value forces a branch here. The
            // label is the rubric for news, the community name for community posts, and the
            // author's short name for blog posts.
            binding.postSubscribeButton.setText(when (postType) {
                PostType.NEWS,
                PostType.REPOST_NEWS -> post.rubric?.name
                PostType.COMMUNITY_POST,
                PostType.REPOST_COMMUNITY -> post.communityPreview?.name
                PostType.BLOG_POST,
                PostType.REPOST_BLOG -> post.author?.getShortName()
                PostType.APPOINTMENT -> post.rubric?.name ?: ""
                PostType.UNKNOWN -> ""
            })

            // A missing creation date hides the date view instead of formatting a fallback.
            if (post.dateCreated != null) {
                binding.postDatetime.text = timeFormat.format(post.dateCreated)
                binding.postDatetime.visibility = View.VISIBLE
            }
            else
                binding.postDatetime.visibility = View.GONE

            binding.postTitle.text = post.title
            binding.postTitle.setVisibleOrGone(post.hasTitle())

            // The HTML is parsed before display; if the result is null or empty, the description
            // view is hidden.
            val postDescription = post.description?.fromHtml()

            binding.postDescription.text = postDescription?.toString()
            binding.postDescription.setVisibleOrGone(!postDescription.isNullOrEmpty())

            binding.postClickLayout.setOnClickListener {
                listener?.onFeedItemClicked(feedModel)
            }

            // Subscribing is offered only for news or appointment posts that have a rubric.
            // `isRubric` counts as subscribed only when it is exactly true, so null counts as not
            // subscribed.
            if ((post.getPostType() == PostType.NEWS ||
                        post.getPostType() == PostType.APPOINTMENT) && post.rubric != null) {
                binding.postSubscribeButton.setSubscribeState(post.isRubric == true)
                binding.postSubscribeButton.setOnClickListener {
                    listener?.onSubscribeButtonClicked(post)
                }
                // With resolveRefs set to true, `resourceId` gets the theme's selectable
                // background drawable, so the button shows touch feedback.
                val outValue = TypedValue()
                binding.root.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                binding.postSubscribeButton.setBackgroundResource(outValue.resourceId)
            }
            else {
                // Null clears the subscribe state. The empty listener replaces any listener left
                // over from a recycled bind, so a tap does nothing.
                binding.postSubscribeButton.setSubscribeState(null)
                binding.postSubscribeButton.setOnClickListener { }
                val outValue = TypedValue()
                binding.root.context.theme.resolveAttribute(
                    android.R.attr.background,
                    outValue,
                    true
                )
                binding.postSubscribeButton.setBackgroundResource(outValue.resourceId)
            }

            // The progress bar shows only when `isProgress` is exactly true.
            binding.postProgressbar.visibility = if (post.isProgress == true) View.VISIBLE else View.GONE
        }

        /**
         * Called on every bind, even with a null post, so the repost views are reset for a
         * recycled holder.
         */
        fun bindRepost(
            post: PostPreview?,
            feedModel: FeedSearchModel,
            listener: ViewHolderListener?
        ) {
            binding.postRepost.repostLayout.setVisibleOrGone(post != null)

            // The listener is always set, but it forwards a tap only when a repost is present.
            binding.postRepost.repostLayout.setOnClickListener {
                if (post != null)
                    listener?.onFeedItemClicked(feedModel)
            }

            // Still called when `post` is null, and then it passes a null URL.
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    post?.getFullImageUrl(),
                    R.dimen.postLargeImageSize,
                    R.drawable.news_preview_image_dark_bg
                ),
                binding.postRepost.repostImage
            )

            binding.postRepost.repostImage.setVisibleOrGone(!post?.getFullImageUrl().isNullOrEmpty())

            // The `else` branch covers a null post as well as APPOINTMENT and UNKNOWN, leaving the
            // author text null.
            binding.postRepost.repostAuthor.text = when (post?.getPostType()) {
                PostType.NEWS,
                PostType.REPOST_NEWS -> post.rubric?.name
                PostType.BLOG_POST,
                PostType.REPOST_BLOG -> post.author?.getShortName()
                PostType.COMMUNITY_POST,
                PostType.REPOST_COMMUNITY -> post.communityPreview?.name
                else -> null
            }

            // A missing date falls back to 0L, which formats as the epoch start in the device time
            // zone. When `post` is null the whole block is gone anyway.
            binding.postRepost.repostDatetime.text = timeFormat.format(post?.dateCreated ?: 0L)

            binding.postRepost.repostTitle.text = post?.title
            // A null post gives false, so the title is hidden.
            binding.postRepost.repostTitle.setVisibleOrGone(post?.hasTitle() ?: false)

            val postDescription = post?.description?.fromHtml()

            binding.postRepost.repostDescription.text = postDescription?.toString()

            binding.postRepost.repostDescription.setVisibleOrGone(!postDescription.isNullOrEmpty())
        }
    }

    /**
     * Shows one blog author, using the item_feed_search_blog layout.
     */
    class BlogViewHolder(rootView: View): FeedSearchViewHolder(rootView) {

        override fun bind(feedModel: FeedSearchModel, listener: ViewHolderListener?) {
            val blog = (feedModel as FeedSearchBlog).blog

            with(itemView) {
                App.photoManager.loadImage(
                    LoadPhotoConfig(
                        blog.fullImageUrl,
                        R.dimen.itemEmployeeImageSize,
                        R.drawable.person_image_bg
                    ),
                    blogImageView
                )

                // With a null author, both texts become null.
                blogTitleTextView.text = blog.author?.getFullName()
                blogPositionNameTextView.text = blog.author?.positionName

                blogClickLayout.setOnClickListener {
                    listener?.onFeedItemClicked(feedModel)
                }
            }
        }
    }

    class CommunityViewHolder(rootView: View): FeedSearchViewHolder(rootView) {

        override fun bind(feedModel: FeedSearchModel, listener: ViewHolderListener?) {
            val community = (feedModel as FeedSearchCommunity).community

            with (itemView) {
                App.photoManager.loadImage(
                    LoadPhotoConfig(
                        community.fullImageUrl,
                        R.dimen.itemEmployeeImageSize,
                        R.drawable.community_preview_image_bg
                    ),
                    communityImageView
                )

                communityTitleTextView.text = community.name

                // The count picks the plural form and is also the format argument. A null count
                // becomes 0, so the form chosen for zero depends on the locale's plural rules.
                communitySubtitleTextView.text = resources.getQuantityString(
                    R.plurals.members,
                    community.countMembers ?: 0,
                    community.countMembers ?: 0
                )

                // A null count shows "0", but the badge stays hidden unless the count is above
                // zero.
                communityNotificationsCountTextView.text = (community.notificationsCount ?: 0).toString()
                communityNotificationsCountTextView.setVisibleOrGone((community.notificationsCount ?: 0) > 0)

                communityClickLayout.setOnClickListener {
                    listener?.onFeedItemClicked(feedModel)
                }
            }
        }
    }

    class GroupTitleViewHolder(rootView: View): FeedSearchViewHolder(rootView) {

        override fun bind(feedModel: FeedSearchModel, listener: ViewHolderListener?) {
            val groupTitle = feedModel as FeedSearchGroupTitle

            itemView.groupTitleTextView.text = groupTitle.title
            // A null item count is shown as "0".
            itemView.groupTitleCountTextView.text = (groupTitle.itemsCount ?: 0).toString()
        }
    }

    class RecentRequestViewHolder(rootView: View): FeedSearchViewHolder(rootView) {

        override fun bind(feedModel: FeedSearchModel, listener: ViewHolderListener?) {
            val recentRequest = feedModel as FeedSearchRecentRequest

            itemView.recentRequestButton.text = recentRequest.title
            // A tap passes the whole model on, so the listener tells it apart from other results
            // by its type.
            itemView.recentRequestButton.setOnClickListener {
                listener?.onFeedItemClicked(feedModel)
            }
        }
    }

    /**
     * Holders pass the bound model or post to these callbacks, not an adapter position.
     */
    interface ViewHolderListener {

        fun onSubscribeButtonClicked(postPreview: PostPreview)

        fun onFavoriteButtonClicked(postPreview: PostPreview)

        fun onNewsLikeButtonClicked(postPreview: PostPreview)

        fun onFeedItemClicked(postPreview: FeedSearchModel)

        fun onMainTitleButtonClicked(mainTitle: FeedSearchMainTitle)
    }

    companion object {

        /**
         * Both `when` blocks cover every FeedSearchType, and their branches must stay paired.
         * Adding a type needs a layout here and a holder below, or a holder would bind views from
         * the wrong layout.
         */
        fun create(parentView: ViewGroup, type: FeedSearchType): FeedSearchViewHolder {

            val itemView = when (type) {
                FeedSearchType.POST -> {
                    // attachToRoot is false because RecyclerView attaches the view itself; passing
                    // the parent still applies its layout params.
                    LayoutInflater.from(parentView.context).inflate(
                        R.layout.item_feed_news,
                        parentView,
                        false
                    )
                }
                FeedSearchType.BLOG -> {
                    LayoutInflater.from(parentView.context).inflate(
                        R.layout.item_feed_search_blog,
                        parentView,
                        false
                    )
                }
                FeedSearchType.COMMUNITY -> {
                    LayoutInflater.from(parentView.context).inflate(
                        R.layout.item_feed_search_community,
                        parentView,
                        false
                    )
                }
                FeedSearchType.RECENT_REQUEST -> {
                    LayoutInflater.from(parentView.context).inflate(
                        R.layout.item_feed_search_recent_request,
                        parentView,
                        false
                    )
                }
                FeedSearchType.MAIN_TITLE -> {
                    LayoutInflater.from(parentView.context).inflate(
                        R.layout.item_feed_search_main_title,
                        parentView,
                        false
                    )
                }
                FeedSearchType.GROUP_TITLE -> {
                    LayoutInflater.from(parentView.context).inflate(
                        R.layout.item_feed_search_group_title,
                        parentView,
                        false
                    )
                }
            }

            // Each holder gets the layout inflated above for the same type, for example POST gets
            // item_feed_news, which PostViewHolder's binding expects.
            return when (type) {
                FeedSearchType.POST -> PostViewHolder(itemView)
                FeedSearchType.BLOG -> BlogViewHolder(itemView)
                FeedSearchType.COMMUNITY -> CommunityViewHolder(itemView)
                FeedSearchType.RECENT_REQUEST -> RecentRequestViewHolder(itemView)
                FeedSearchType.MAIN_TITLE -> MainTitleViewHolder(itemView)
                FeedSearchType.GROUP_TITLE -> GroupTitleViewHolder(itemView)
            }
        }
    }
}
