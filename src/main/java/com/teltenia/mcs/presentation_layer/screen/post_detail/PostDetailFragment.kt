/*
 * Shows one post's detail screen: a main image, a list of post items drawn by PostItemsAdapter,
 * and a comment input bar. getScreen packs the arguments into a bundle, and providePresenter
 * unpacks them to build the presenter. The presenter then drives the screen through the
 * PostDetailView methods, such as updateView, updateMainImageView, comment input visibility and
 * scrolling. Clicks from item view holders, edits in the comment field and the send button are
 * passed on to the presenter. Calendar event clicks are the exception: they go straight to a
 * system calendar intent. A fragment result under "surveyCompletedRequestKey" reloads all data.
 */
package com.teltenia.mcs.presentation_layer.screen.post_detail

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.extensions.clear
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.model.calendar_event.CalendarEvent
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed.PostRubric
import com.teltenia.mcs.data_layer.model.post_detail.PostItem
import com.teltenia.mcs.data_layer.model.post_detail.PostItemAnswer
import com.teltenia.mcs.data_layer.model.post_detail.PostItemComment
import com.teltenia.mcs.data_layer.model.post_detail.PostItemContent
import com.teltenia.mcs.data_layer.model.post_detail.PostItemType
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.databinding.FragmentPostDetailBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setLightStatusBars
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.PostItemsAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text.CommentEditTextView
import com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text.SpannableData
import com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text.SpannableDataType
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.PostItemViewHolder

class PostDetailFragment : BaseVBFragment<FragmentPostDetailBinding>(), PostDetailView {

    /**
     * Assigned by PostDetailFragment$$PresentersBinder with the instance returned from
     * providePresenter, so it can only be used after the MVP delegate has bound it.
     */
    @InjectPresenter
    lateinit var presenter: PostDetailPresenter

    /**
     * Reads back the keys written by getScreen. The cast to PostType throws if arguments are
     * missing or hold no TYPE, so the fragment must be created through getScreen.
     */
    @ProvidePresenter
    fun providePresenter(): PostDetailPresenter = PostDetailPresenter(
        arguments?.getString(POST_ID),
        arguments?.getSerializable(TYPE) as PostType,
        arguments?.getString(LOG_ID),
        arguments?.getString(COMMENT_ID)
    )

    /**
     * Created with the fragment instance rather than with its view, so the same adapter and its
     * list are attached again each time onViewCreated runs.
     */
    private val postItemsAdapter = PostItemsAdapter()

    override fun getContentBindingInflate(): (
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) -> FragmentPostDetailBinding =
        FragmentPostDetailBinding::inflate

    @ColorInt
    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Wrapping the context makes every view inflated by this fragment use R.style.Theme_Nlmk,
        // whatever the hosting activity's theme is.
        val contextThemeWrapper: Context = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)

        return layoutInflater.cloneInContext(contextThemeWrapper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        contentBinding.newsContentRv.layoutManager = SafeLinearLayoutManager(context)
        contentBinding.newsContentRv.adapter = postItemsAdapter
        // With no item animator, each setData replaces rows without change animations.
        contentBinding.newsContentRv.itemAnimator = null
        postItemsAdapter.setListener(object : PostItemViewHolder.Listener {
            override fun onFormButtonClicked(id: Long) {
                presenter.onFormClicked(id)
            }

            override fun onCalendarEventClicked(calendarEvent: CalendarEvent) {
                // Event times arrive in seconds and the calendar extras take milliseconds. For
                // example, 1_700_000_000 becomes 1_700_000_000_000. A missing time becomes 0, the
                // epoch.
                val startMillis: Long = (calendarEvent.dateStart ?: 0L) * 1000
                val endMillis: Long = (calendarEvent.dateEnd ?: 0L) * 1000
                // ACTION_INSERT on Events.CONTENT_URI opens a calendar app's new-event editor
                // filled in with these extras. The user still has to save the event there.
                val intent = Intent(Intent.ACTION_INSERT).apply {
                    data = CalendarContract.Events.CONTENT_URI
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
                    putExtra(CalendarContract.Events.TITLE, calendarEvent.title)
                    putExtra(CalendarContract.Events.DESCRIPTION, calendarEvent.description)
                    putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEvent.location)
                }
                // If no installed app handles the intent, the exception is caught and the click
                // has no visible effect.
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }

            override fun onSubscribeButtonClicked(
                postType: PostType,
                postRubric: PostRubric?,
                isRubric: Boolean?
            ) {
                presenter.onRubricSubscribeClicked(postType, postRubric, isRubric)
            }

            override fun onImageClicked(imageUrl: String?) {
                presenter.onImageClicked(imageUrl)
            }

            override fun onExpandAnswersClicked(commentId: String) {
                presenter.onExpandAnswersClicked(commentId)
            }

            override fun onVoteButtonClicked(id: Long) {
                presenter.onVoteClicked(id)
            }

            override fun onCommentLikeButtonClicked(commentId: Int, isLiked: Boolean) {
                presenter.onCommentLikeClicked(commentId, isLiked)
            }

            override fun onFileLinkClicked(file: DownloadedFile?) {
                presenter.onFileLinkClicked(file)
            }

            override fun onAnswerOnCommentClicked(postItemComment: PostItemComment) {
                presenter.onAnswerOnCommentClicked(postItemComment)
            }

            override fun onAnswerOnCommentClicked(postItemAnswer: PostItemAnswer) {
                presenter.onAnswerOnCommentClicked(postItemAnswer)
            }

            override fun onSurveyClicked(survey: Survey) {
                presenter.onSurveyClicked(survey)
            }

            override fun onLikeButtonClicked() {
                presenter.onLikeButtonClicked()
            }

            override fun onFavoriteButtonClicked() {
                presenter.onFavoriteButtonClicked()
            }

            override fun onVideoFileClicked(item: PostItemContent) {
                presenter.onVideoFileClicked(item)
            }

            override fun onRepostClicked(postPreview: PostPreview) {
                presenter.onRepostClicked(postPreview)
            }

            override fun onTagClicked(tag: String) {
                presenter.onTagClicked(tag)
            }
        })
        // Every edit is sent to the presenter along with any mention span. The send button passes
        // no text, so sending depends on what the presenter has received here.
        contentBinding.incNewsAddCommentInput.commentEt.setListener(
            object : CommentEditTextView.Listener {
                override fun onTextChanged(text: String, spannableData: SpannableData?) {
                    presenter.onNewCommentChanged(text, spannableData)
                }
            })
        contentBinding.incNewsAddCommentInput.sendCommentBtn.setOnClickListener {
            presenter.onSendNewCommentClicked()
        }
        // The listener is registered on the activity's fragment manager, so a screen elsewhere in
        // the activity can post the result. It is tied to viewLifecycleOwner, so it stops when
        // this view is destroyed. Any result under the key triggers a full loadData.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "surveyCompletedRequestKey",
            this.viewLifecycleOwner
        ) { requestKey, _ ->
            when (requestKey) {
                "surveyCompletedRequestKey" -> {
                    presenter.loadData()
                }
            }
        }
    }

    override fun initWindowBackgroundColor() {
        super.initWindowBackgroundColor()
        // The status bar is put into light mode unless the presenter reports a dark theme.
        activity?.setLightStatusBars(!presenter.isDarkTheme())
    }

    override fun setCommentInputVisibility(isVisible: Boolean) {
        contentBinding.incNewsAddCommentInput.root.setVisibleOrGone(isVisible)
    }

    override fun scrollToComment(commentId: String) {
        // The search runs after pending layout passes, so items just set through updateView can
        // have view holders by then.
        contentBinding.nestedScrollView.post {
            // If no comment matches, indexOfFirst returns -1 and no view holder is found. A match
            // whose row is not laid out also yields null, and in both cases nothing scrolls.
            val position = postItemsAdapter.currentList.indexOfFirst {
                it.postItemType == PostItemType.COMMENT && it.postItemId == commentId
            }
            // The list scrolls inside nestedScrollView, so the target is the RecyclerView's top
            // plus the row's top inside it. For example, 400 plus 1200 gives a scroll target of
            // 1600.
            contentBinding.newsContentRv.findViewHolderForLayoutPosition(position)?.let { viewHolder ->
                val y = contentBinding.newsContentRv.top + viewHolder.itemView.top
                contentBinding.nestedScrollView.smoothScrollTo(0, y)
            }
        }
    }

    override fun updateMainImageView(imageUrl: String?) {
        // A null or empty URL hides the image entirely. Otherwise the image is loaded and a click
        // opens it through the presenter.
        if (imageUrl.isNullOrEmpty()) {
            contentBinding.newsImage.visibility = View.GONE
        } else {
            contentBinding.newsImage.visibility = View.VISIBLE
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    url = imageUrl,
                    size = R.dimen.newsImageHeight,
                    placeholder = R.drawable.news_detail_image_bg
                ),
                contentBinding.newsImage
            )
            // The listener is replaced on every call, so a click always uses the latest URL.
            contentBinding.newsImage.setOnClickListener {
                presenter.onImageClicked(imageUrl)
            }
        }
    }

    override fun updateView(items: List<PostItem>) {
        // Replaces the whole list. This becomes the currentList that scrollToComment searches.
        postItemsAdapter.setData(items)
    }

    override fun clearNewComment() {
        contentBinding.incNewsAddCommentInput.commentEt.clear()
    }

    override fun setNewCommentButtonVisible(isVisible: Boolean) {
        contentBinding.incNewsAddCommentInput.sendCommentBtn.setVisibleOrGone(isVisible)
    }

    override fun answerOnComment(bitrixUserId: String, userFullName: String) {
        // Puts a USER-type span holding the id and display name into the comment field, so the
        // reply carries a mention of that user.
        contentBinding.incNewsAddCommentInput.commentEt.setSpannable(
            SpannableData(bitrixUserId, SpannableDataType.USER, userFullName))
    }

    override fun setError(error: String) {
    }

    companion object {
        private const val POST_ID = "postId"
        private const val TYPE = "type"
        private const val LOG_ID = "logId"
        private const val COMMENT_ID = "commentId"

        /**
         * The key is built from type and logId only. Posts with equal type and logId share a key,
         * and a null logId appears as "null" in it. With clearContainer set to false, the screen
         * is added over the current one instead of replacing the container.
         */
        fun getScreen(
            postId: String?,
            type: PostType,
            logId: String? = null,
            commentId: String? = null
        ): FragmentScreen =
            FragmentScreen(key = "post_detail_${type}_$logId", clearContainer = false) {
                PostDetailFragment().apply {
                    arguments = bundleOf(
                        POST_ID to postId,
                        TYPE to type,
                        LOG_ID to logId,
                        COMMENT_ID to commentId
                    )
                }
            }
    }
}
