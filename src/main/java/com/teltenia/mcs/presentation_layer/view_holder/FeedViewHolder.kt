/*
 * Builds and fills the RecyclerView rows of a mixed feed: post cards, menu blocks, section titles,
 * error rows, and community and blog preview cards. The companion factory maps a FeedType to a
 * layout and the matching subclass. The adapter then calls bind with a FeedModel, and each
 * subclass casts it to the model type it expects, so the row type and the model must agree or the
 * cast throws ClassCastException. All user actions go to the optional ViewHolderListener; with a
 * null listener, clicks do nothing. Holders are reused, so each bind sets every piece of view
 * state it touches again (text, visibility, listeners, backgrounds, clickability) instead of
 * relying on layout defaults.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedType
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.model.feed.BlogPreview
import com.teltenia.mcs.data_layer.model.feed.CommunityPreview
import com.teltenia.mcs.data_layer.model.feed.FeedErrorSeparator
import com.teltenia.mcs.data_layer.model.feed.FeedMenu
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.FeedTitleSeparator
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.databinding.ItemFeedNewsBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.convertedShortValue
import com.teltenia.mcs.extension.fromHtml
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.isTag
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.PostTagAdapter
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView.PositionType
import com.teltenia.mcs.presentation_layer.utils.getNlmkOnBackgroundColor
import de.hdodenhof.circleimageview.CircleImageView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Sealed so that create and the adapter work with a closed set of row kinds; every kind implements
 * bind.
 */
sealed class FeedViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    companion object {
        /**
         * The checks run in a fixed order: exact matches for NEWS, MENU and the two separators
         * first, then the isCommunity and isBlog groups, and finally a fallback to the news layout
         * for any other type. Views are inflated with attachToRoot false because the RecyclerView
         * attaches them itself.
         */
        fun create(parentView: ViewGroup, type: FeedType): FeedViewHolder {
            if (type == FeedType.NEWS) {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feed_news, parentView, false)
                return NewsViewHolder(view)
            } else if (type == FeedType.MENU) {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feed_menu, parentView, false)
                return MenuViewHolder(view)
            } else if (type == FeedType.TITLE_SEPARATOR) {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feed_title_separator, parentView, false)
                return TitleSeparatorViewHolder(view)
            } else if (type == FeedType.ERROR_SEPARATOR) {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feed_error_separator, parentView, false)
                return ErrorSeparatorViewHolder(view)
            } else if (type.isCommunity()) {
                // Inside a group, the type only picks the layout. For example, COMMUNITY_FIRST
                // inflates item_feed_community_first, and any community type that is not one of
                // the three named variants gets the middle layout. All of them share
                // CommunityViewHolder.
                val layoutId = when (type) {
                    FeedType.COMMUNITY_FIRST_LAST -> R.layout.item_feed_community_first_last
                    FeedType.COMMUNITY_FIRST -> R.layout.item_feed_community_first
                    FeedType.COMMUNITY_LAST -> R.layout.item_feed_community_last
                    else -> R.layout.item_feed_community_middle
                }
                val view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)
                return CommunityViewHolder(view)
            } else if (type.isBlog()) {
                val layoutId = when (type) {
                    FeedType.BLOG_FIRST_LAST -> R.layout.item_feed_blog_first_last
                    FeedType.BLOG_FIRST -> R.layout.item_feed_blog_first
                    FeedType.BLOG_LAST -> R.layout.item_feed_blog_last
                    else -> R.layout.item_feed_blog_middle
                }
                val view = LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)
                return BlogViewHolder(view)
            } else {
                val view = LayoutInflater.from(parentView.context)
                    .inflate(R.layout.item_feed_news, parentView, false)
                return NewsViewHolder(view)
            }
        }
    }

    /**
     * Called for each (re)bind of a reused holder. feedModel must be the model class the subclass
     * casts to, and listener may be null.
     */
    abstract fun bind(feedModel: FeedModel, listener: ViewHolderListener?)

    /**
     * Open, unlike the other holders, so it can be subclassed.
     */
    open class NewsViewHolder(rootView: View) : FeedViewHolder(rootView) {

        private val binding = ItemFeedNewsBinding.bind(rootView)
        // Both backgrounds are captured once from the freshly inflated layout, so bind can restore
        // them after an APPOINTMENT post on this same reused holder has set them to null.
        private val likeButtonBackground = binding.postLikeCommentViews.likeButton.background
        private val favouriteButtonBackground = binding.postFavouriteButton.background
        // The dimension is truncated to whole pixels and used as the click layout's top padding
        // when an image is shown.
        val imageHeight = itemView.resources.getDimension(R.dimen.newsImageHeight).toInt()
        // Pattern is day.month.year with a 24-hour clock, in the device's default locale. It is
        // also used by bindRepost.
        val timeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

        override fun bind(feedModel: FeedModel, listener: ViewHolderListener?) {
            // Smart-casts for the rest of the method; any other FeedModel throws here.
            feedModel as PostPreview
            val postType = feedModel.getPostType()
            // Repost Layout
            bindRepost(feedModel.data as PostPreview?, listener)
            // Preview Image
            val previewImageConfig = LoadPhotoConfig(
                url = feedModel.getFullImageUrl(),
                placeholder = R.drawable.news_preview_image_bg,
                size = R.dimen.postLargeImageSize
            )
            // The load is requested whether or not a URL exists; visibility is decided separately
            // just below.
            App.photoManager.loadImage(previewImageConfig, binding.postImage)
            // Preview image visible
            val visible = !feedModel.getFullImageUrl().isNullOrEmpty()
            binding.postImage.setVisibleOrGone(visible)
            // With an image, the click layout is pushed down by imageHeight. Without one, the
            // padding is reset to zero so a recycled holder does not keep the old offset.
            if (visible) binding.postClickLayout.setPadding(0, imageHeight, 0, 0)
            else binding.postClickLayout.setPadding(0, 0, 0, 0)
            // Top Name Area
            binding.postSubscribeButton.setText(when (postType) {
                // The when is used as a value, so it must cover every PostType; adding a constant
                // makes this fail to compile until it is handled here.
                PostType.NEWS,
                PostType.REPOST_NEWS -> feedModel.rubric?.name
                PostType.COMMUNITY_POST,
                PostType.REPOST_COMMUNITY -> feedModel.communityPreview?.name
                PostType.BLOG_POST,
                PostType.REPOST_BLOG -> feedModel.author?.getShortName()
                PostType.APPOINTMENT -> feedModel.rubric?.name ?: ""
                PostType.UNKNOWN -> ""
            })
            // Top Date Area
            feedModel.dateCreated?.let { dateVal ->
                binding.postDatetime.text = timeFormat.format(dateVal)
                // A missing creation date hides the date view instead of leaving the previous
                // row's text.
                binding.postDatetime.visibility = View.VISIBLE
            } ?: run {
                binding.postDatetime.visibility = View.GONE
            }
            // Title
            binding.postTitle.text = feedModel.title
            // Visibility follows hasTitle(), not whether the title text is empty.
            binding.postTitle.setVisibleOrGone(feedModel.hasTitle())
            // Description
            val description = feedModel.description?.fromHtml()
            binding.postDescription.text = description
            // Visibility is judged on the HTML-converted text, so the description is hidden when
            // that result is null or empty.
            binding.postDescription.setVisibleOrGone(!description.isNullOrEmpty())
            // Like and Comment Area
            binding.postLikeCommentViews.viewsCountTv.text = feedModel.countViews.convertedShortValue()
            val likeIcon = if (feedModel.isLiked) R.drawable.ic_favorite else R.drawable.ic_favorite_border
            binding.postLikeCommentViews.likeButton.setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)
            binding.postLikeCommentViews.likeButton.text = feedModel.countLikes.convertedShortValue()
            binding.postLikeCommentViews.likeButton.setOnClickListener {
                listener?.onNewsLikeButtonClicked(feedModel)
            }
            // APPOINTMENT posts show the like count without the button background.
            if (feedModel.getPostType() == PostType.APPOINTMENT) {
                binding.postLikeCommentViews.likeButton.background = null
            } else {
                binding.postLikeCommentViews.likeButton.background = likeButtonBackground
            }
            // This must come after setOnClickListener, because Android's setOnClickListener makes
            // a view clickable again; in the other order, appointment likes would stay tappable.
            binding.postLikeCommentViews.likeButton.isClickable = feedModel.getPostType() != PostType.APPOINTMENT
            // Favourite Area
            val favoriteDrawable = if (feedModel.isFavorite) R.drawable.ic_star else R.drawable.ic_star_border
            binding.postFavouriteButton.setImageResource(favoriteDrawable)
            binding.postFavouriteButton.setOnClickListener {
                listener?.onFavoriteButtonClicked(feedModel)
            }
            if (feedModel.getPostType() == PostType.APPOINTMENT) {
                binding.postFavouriteButton.background = null
            } else {
                // Restores the captured background in case this holder last showed an appointment.
                binding.postFavouriteButton.background = favouriteButtonBackground
            }
            // As with the like button, this is set after the listener so that the listener does
            // not re-enable clicks.
            binding.postFavouriteButton.isClickable = feedModel.getPostType() != PostType.APPOINTMENT
            // Comment Area
            binding.postLikeCommentViews.commentButton.text = feedModel.countComments.convertedShortValue()
            // A null canComment counts as true, so the comment button shows unless commenting is
            // explicitly false.
            binding.postLikeCommentViews.commentButton.setVisibleOrGone(feedModel.canComment ?: true)
            binding.postClickLayout.setOnClickListener { listener?.onFeedItemClicked(feedModel) }
            // Subscribing is offered only for NEWS and APPOINTMENT posts that have a rubric.
            // isRubric == true treats null as not subscribed.
            if ((feedModel.getPostType() == PostType.NEWS || feedModel.getPostType() == PostType.APPOINTMENT) && feedModel.rubric != null) {
                binding.postSubscribeButton.setSubscribeState(feedModel.isRubric == true)
                binding.postSubscribeButton.setOnClickListener { listener?.onSubscribeButtonClicked(feedModel) }
                // resolve background
                val outValue = TypedValue()
                // If the theme gives no resource for the attribute, resourceId stays 0, and
                // setBackgroundResource(0) clears the background.
                binding.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                binding.postSubscribeButton.setBackgroundResource(outValue.resourceId)
            } else {
                // Null state and an empty listener replace whatever subscribe behaviour the
                // recycled holder had before.
                binding.postSubscribeButton.setSubscribeState(null)
                binding.postSubscribeButton.setOnClickListener {  }
                // resolve background
                val outValue = TypedValue()
                binding.root.context.theme.resolveAttribute(android.R.attr.background, outValue, true)
                binding.postSubscribeButton.setBackgroundResource(outValue.resourceId)
            }
            // Tags Area
            val formattedTags = feedModel.tags?.map { if (it.isTag()) it else "#$it" }
            // A new adapter is created on every bind, carrying the formatted tags (or an empty
            // list) and forwarding taps to the listener.
            val postTagAdapter = PostTagAdapter().apply {
                setData(formattedTags ?: emptyList())
                setListener { tag -> listener?.onTagClicked(tag) }
            }
            binding.postTags.tagsRecyclerView.adapter = postTagAdapter
            // Visibility is checked on the raw tags list, so null or empty tags hide the list.
            binding.postTags.tagsRecyclerView.setVisibleOrGone(!feedModel.tags.isNullOrEmpty())
            // Progressbar
            binding.postProgressbar.visibility = if (feedModel.isProgress == true) View.VISIBLE else View.GONE
            // Last Comment Area
            binding.postLastCommentGroup.visibility =
                if (feedModel.firstComment == null) View.GONE else View.VISIBLE
            // The preview text is set even when the group is hidden.
            binding.postLastCommentText.text = feedModel.getFirstCommentPreview()
            // Each view whose id the group references gets the same click handler, found through
            // the root view.
            binding.postLastCommentGroup.referencedIds.forEach {
                binding.root.findViewById<View>(it).setOnClickListener {
                    listener?.onPostLastCommentClick(feedModel)
                }
            }
            // The avatar load runs even without a first comment; in that case the URL is null.
            feedModel.firstComment?.author.let {
                val lastCommentAvatarLoadConfig = LoadPhotoConfig(
                    url = it?.getFullImageUrl(),
                    placeholder = R.drawable.ic_avatar,
                    size = R.dimen.postSmallImageSize
                )
                App.photoManager.loadImage(lastCommentAvatarLoadConfig, binding.postLastCommentAvatar)
            }
        }

        // Also reusable on its own. A null post hides the repost layout, and the click handler
        // checks for null, so a hidden repost never reports a click.
        fun bindRepost(post: PostPreview?, listener: ViewHolderListener?) {
            binding.postRepost.repostLayout.setVisibleOrGone(post != null)
            binding.postRepost.repostLayout.setOnClickListener {
                if (post != null) listener?.onFeedItemClicked(post)
            }
            // Image
            val repostImageUrl = post?.getFullImageUrl()
            val repostLoadImageConfig = LoadPhotoConfig(
                url = repostImageUrl,
                placeholder = R.drawable.news_preview_image_dark_bg,
                size = R.dimen.postLargeImageSize
            )
            App.photoManager.loadImage(repostLoadImageConfig, binding.postRepost.repostImage)
            val visible = !repostImageUrl.isNullOrEmpty()
            binding.postRepost.repostImage.setVisibleOrGone(visible)
            // Top
            binding.postRepost.repostAuthor.text = post?.author?.getShortName()
            // When the repost or its date is missing, format receives 0 instead of null.
            binding.postRepost.repostDatetime.text = timeFormat.format(post?.dateCreated ?: 0)
            // Title
            binding.postRepost.repostTitle.text = post?.title
            // The title shows only when a post is present and hasTitle() is true.
            binding.postRepost.repostTitle.setVisibleOrGone(post != null && post.hasTitle())
            // Description
            val repostDescription = post?.description?.fromHtml()
            binding.postRepost.repostDescription.text = repostDescription
            binding.postRepost.repostDescription.setVisibleOrGone(!repostDescription.isNullOrEmpty())
        }
    }

    /**
     * Builds its rows in code, so itemView must be a LinearLayout or the casts throw.
     */
    class MenuViewHolder(rootView: View) : FeedViewHolder(rootView) {

        override fun bind(feedModel: FeedModel, listener: ViewHolderListener?) {
            feedModel as FeedMenu
            // Old children are removed first, because the holder is reused and would otherwise
            // pile up buttons from earlier binds.
            val context = (itemView as LinearLayout).context
            (itemView as LinearLayout).removeAllViews()
            feedModel.items.forEachIndexed { index, item ->
                val positionType = when {
                    // The single-item check comes first, so a lone item gets TOP_BOTTOM instead of
                    // TOP. With three items, the indexes map to TOP, MIDDLE and BOTTOM.
                    feedModel.items.size == 1 -> PositionType.TOP_BOTTOM
                    index == 0 -> PositionType.TOP
                    index == feedModel.items.size - 1 -> PositionType.BOTTOM
                    else -> PositionType.MIDDLE
                }
                val view = MenuButtonView(context).apply {
                    setText(item.titleRes)
                    setDrawableStart(item.iconRes)
                    // The arrow drawable is wrapped and mutated before tinting, so the tint does
                    // not change other users of the same drawable. If getDrawable returns null,
                    // setDrawableEnd receives null.
                    setDrawableEnd(AppCompatResources.getDrawable(itemView.context, R.drawable.nlmk_ic_arrow_simple_right_24)?.let {
                        val color = context.getCompatColor(context.getNlmkOnBackgroundColor())
                        DrawableCompat.wrap(it).mutate().apply {
                            DrawableCompat.setTint(this, color)
                        }
                    })
                    setPositionType(positionType)
                    setOnClickListener {
                        // The listener receives the tapped menu item, not the FeedMenu that holds
                        // it.
                        listener?.onFeedItemClicked(item)
                    }
                }
                (itemView as LinearLayout).addView(view)
            }
        }
    }

    class TitleSeparatorViewHolder(rootView: View) : FeedViewHolder(rootView) {

        override fun bind(feedModel: FeedModel, listener: ViewHolderListener?) {
            feedModel as FeedTitleSeparator
            // Shows the separator's string resource in its only text view.
            itemView.findViewById<TextView>(R.id.feedTitleSeparatorTextView).setText(feedModel.titleRes)
        }
    }

    class ErrorSeparatorViewHolder(rootView: View) : FeedViewHolder(rootView) {

        override fun bind(feedModel: FeedModel, listener: ViewHolderListener?) {
            feedModel as FeedErrorSeparator
            itemView.findViewById<TextView>(R.id.errorTextView).setText(feedModel.errorRes)
            // The action button appears only when buttonRes is set. Its click reports the
            // separator model itself to onFeedItemClicked.
            feedModel.buttonRes?.let {
                itemView.findViewById<Button>(R.id.errorButton).setText(it)
                itemView.findViewById<Button>(R.id.errorButton).setOnClickListener {
                    listener?.onFeedItemClicked(feedModel)
                }
                itemView.findViewById<Button>(R.id.errorButton).setVisibleOrGone(true)
            } ?: run {
                // Hidden explicitly, so a reused holder does not keep a button from an error that
                // had one.
                itemView.findViewById<Button>(R.id.errorButton).setVisibleOrGone(false)
            }
        }

    }

    class CommunityViewHolder(rootView: View) : FeedViewHolder(rootView) {

        override fun bind(feedModel: FeedModel, listener: ViewHolderListener?) {
            // Binds the community's image, name, member count, unread badge and progress overlay.
            feedModel as CommunityPreview
            with(App.photoManager) {
                val previewImageConfig = LoadPhotoConfig(
                    url = feedModel.fullImageUrl,
                    placeholder = R.drawable.community_preview_image_bg,
                    size = R.dimen.itemEmployeeImageSize
                )
                loadImage(previewImageConfig, itemView.findViewById<ImageView>(R.id.communityImageView))
            }
            itemView.findViewById<TextView>(R.id.communityTitleTextView).text = feedModel.name
            // A null member count becomes 0 both for choosing the plural form and for the number
            // shown.
            itemView.findViewById<TextView>(R.id.communitySubtitleTextView).text =
                itemView.resources.getQuantityString(R.plurals.members, feedModel.countMembers ?: 0, feedModel.countMembers ?: 0)
            itemView.findViewById<TextView>(R.id.communityNotificationsCountTextView).text = (feedModel.notificationsCount ?: 0).toString()
            // The badge text is always set but shown only for counts above zero; null counts as 0.
            itemView.findViewById<TextView>(R.id.communityNotificationsCountTextView).setVisibleOrGone((feedModel.notificationsCount ?: 0) > 0)
            itemView.findViewById<LinearLayout>(R.id.communityClickLayout).setOnClickListener {
                listener?.onFeedItemClicked(feedModel)
            }
            itemView.findViewById<FrameLayout>(R.id.communityProgressBar)
                .visibility = if (feedModel.isProgress == true) View.VISIBLE else View.GONE
        }
    }

    class BlogViewHolder(rootView: View) : FeedViewHolder(rootView) {

        override fun bind(feedModel: FeedModel, listener: ViewHolderListener?) {
            // Same shape as CommunityViewHolder, with author name, position and subscriber count
            // instead.
            feedModel as BlogPreview
            with(App.photoManager) {
                val previewImageConfig = LoadPhotoConfig(
                    url = feedModel.fullImageUrl,
                    placeholder = R.drawable.nlmk_ic_person_32,
                    size = R.dimen.directoryEmployeeAvatarSize
                )
                loadImage(previewImageConfig, itemView.findViewById<CircleImageView>(R.id.blogImageView))
            }
            itemView.findViewById<TextView>(R.id.blogTitleTextView).text = feedModel.author?.getFullName()
            itemView.findViewById<TextView>(R.id.blogPositionNameTextView).text = feedModel.author?.positionName
            // A null subscription count becomes 0 for both the plural form and the number shown.
            itemView.findViewById<TextView>(R.id.blogSubscriptionsTextView).text =
                itemView.resources.getQuantityString(R.plurals.subscribers, feedModel.countSubscriptions ?: 0, feedModel.countSubscriptions ?: 0)
            itemView.findViewById<LinearLayout>(R.id.blogClickLayout).setOnClickListener {
                listener?.onFeedItemClicked(feedModel)
            }
            itemView.findViewById<FrameLayout>(R.id.blogProgressBar)
                .visibility = if (feedModel.isProgress == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Receives every action from the holders. The like, favourite and subscribe callbacks always
     * receive the post; onFeedItemClicked can also receive a menu item, error separator, community
     * or blog model.
     */
    interface ViewHolderListener {

        fun onNewsLikeButtonClicked(postPreview: PostPreview)

        fun onFeedItemClicked(feedModel: FeedModel)

        fun onFavoriteButtonClicked(postPreview: PostPreview)

        fun onSubscribeButtonClicked(postPreview: PostPreview)

        fun onPostLastCommentClick(feedModel: FeedModel)

        /**
         * Has an empty default body, so implementers may leave tag taps unhandled.
         */
        fun onTagClicked(tag: String) {}
    }
}
