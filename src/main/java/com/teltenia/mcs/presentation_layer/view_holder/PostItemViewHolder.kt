/*
 * Turns each kind of row on a post's detail screen into its own RecyclerView view holder and fills
 * it from a PostItem. An adapter calls the companion create with a PostItemType to inflate the
 * matching layout, then calls bind, where each subclass casts the PostItem to the model it
 * expects; the item must therefore fit the type used at create time, or the cast throws
 * ClassCastException. The base class holds shared helpers that fill nested lists of files, tags,
 * calendar events and comment answers, and helpers that turn file names found in text into
 * touchable spans. User actions are forwarded to an optional Listener, so a null listener leaves
 * taps without effect.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.libs.uikit.recycler_view.decorations.VerticalMarginBetweenDecoration
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PostType
import com.teltenia.mcs.data_layer.enums.SurveyState
import com.teltenia.mcs.data_layer.enums.Theme
import com.teltenia.mcs.data_layer.model.calendar_event.CalendarEvent
import com.teltenia.mcs.data_layer.model.feed.DownloadedFile
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.model.feed.PostRubric
import com.teltenia.mcs.data_layer.model.post_detail.PostCalendarEvents
import com.teltenia.mcs.data_layer.model.post_detail.PostFiles
import com.teltenia.mcs.data_layer.model.post_detail.PostItem
import com.teltenia.mcs.data_layer.model.post_detail.PostItemAnswer
import com.teltenia.mcs.data_layer.model.post_detail.PostItemComment
import com.teltenia.mcs.data_layer.model.post_detail.PostItemContent
import com.teltenia.mcs.data_layer.model.post_detail.PostItemControls
import com.teltenia.mcs.data_layer.model.post_detail.PostItemSubInfo
import com.teltenia.mcs.data_layer.model.post_detail.PostItemTags
import com.teltenia.mcs.data_layer.model.post_detail.PostItemTitle
import com.teltenia.mcs.data_layer.model.post_detail.PostItemType
import com.teltenia.mcs.data_layer.model.post_detail.PostItemVote
import com.teltenia.mcs.data_layer.model.survey.Survey
import com.teltenia.mcs.databinding.ItemCommentBinding
import com.teltenia.mcs.databinding.ItemPostCalendarEventsBinding
import com.teltenia.mcs.databinding.ItemPostContentImageBinding
import com.teltenia.mcs.databinding.ItemPostContentTextBinding
import com.teltenia.mcs.databinding.ItemPostContentVideoBinding
import com.teltenia.mcs.databinding.ItemPostContentWebViewBinding
import com.teltenia.mcs.databinding.ItemPostControlsBinding
import com.teltenia.mcs.databinding.ItemPostFeedRepostBinding
import com.teltenia.mcs.databinding.ItemPostFilesBinding
import com.teltenia.mcs.databinding.ItemPostSubInfoBinding
import com.teltenia.mcs.databinding.ItemPostTagsBinding
import com.teltenia.mcs.databinding.ItemPostTitleBinding
import com.teltenia.mcs.databinding.ItemSurveyDarkBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.convertedShortValue
import com.teltenia.mcs.extension.fromHtml
import com.teltenia.mcs.extension.findFileListByTags
import com.teltenia.mcs.extension.isTag
import com.teltenia.mcs.extension.withoutImageTags
import com.teltenia.mcs.extension.withoutQuotesTags
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setHtml
import com.teltenia.mcs.presentation_layer.adapter.CalendarEventsAdapter
import com.teltenia.mcs.presentation_layer.adapter.MediaFilesAdapter
import com.teltenia.mcs.presentation_layer.adapter.PostCommentAnswerAdapter
import com.teltenia.mcs.presentation_layer.adapter.PostTagAdapter
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.spannable_text.LinkTouchMovementMethod
import com.teltenia.mcs.presentation_layer.custom_view.spannable_text.TouchableSpan
import com.teltenia.mcs.presentation_layer.utils.getCorrectWordDeclensionFromNumber
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.utils.getColorFromAttr
import com.teltenia.mcs.presentation_layer.utils.getNlmkTheme

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.nightwhistler.htmlspanner.HtmlSpanner

/**
 * Base for all post-detail row holders. Subclasses are nested so the adapter deals with one type,
 * and each subclass overrides bind while sharing the list and span helpers below.
 */
sealed class PostItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * Runs on every bind of a possibly recycled holder. Views keep the previous row's state, so an
     * implementation should set each view it changes on every call.
     */
    abstract fun bind(postItem: PostItem, listener: Listener?)

    /**
     * Shows recyclerView only when files has entries, giving it a new layout manager and a
     * MediaFilesAdapter set up for small or large items. With null or empty files the list is only
     * hidden, and any adapter from an earlier bind stays attached. Because the lazy delegate is
     * local, each call that has files builds a new adapter.
     */
    protected fun initFilesAdapter(recyclerView: RecyclerView, files: List<DownloadedFile>?, isSmallItem: Boolean,
        listener: Listener?) {
        // Built only if the non-empty branch below touches it.
        val filesAdapter by lazy(LazyThreadSafetyMode.NONE) { MediaFilesAdapter() }

        recyclerView.visibility = if (!files.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!files.isNullOrEmpty()) {
            recyclerView.layoutManager = SafeLinearLayoutManager(recyclerView.context)
            recyclerView.adapter = filesAdapter
            if (!isSmallItem) {
                // Only large items get the 24-unit side margins; small items keep the margins from
                // their layout.
                recyclerView.setMargins(24f, 0f, 24f, 0f)
            }
            filesAdapter.apply {
                setSmallItem(isSmallItem)
                setSeparatorNecessity(false)
                setData(files)
                // File row taps go through MediaFileClickHandler, which receives the listener even
                // when it is null.
                setListener(MediaFileClickHandler(listener))
            }
        }
    }

    /**
     * Hides the list for an empty tag list but always applies the side and bottom margins. For
     * non-empty tags it attaches a new PostTagAdapter and sends each tap to onTagClick. No layout
     * manager is set here, unlike the other list helpers.
     */
    protected fun initTagsAdapter(recyclerView: RecyclerView, tags: List<String>, onTagClick: (String) -> Unit) {
        val tagsAdapter by lazy(LazyThreadSafetyMode.NONE) { PostTagAdapter() }

        recyclerView.setVisibleOrGone(tags.isNotEmpty())
        recyclerView.setMargins(left = 24f, right = 24f, bottom = 8f)
        if (tags.isNotEmpty()) {
            recyclerView.adapter = tagsAdapter
            // Tags without a leading '#' get one
            val formattedTags = tags.map { if (!it.isTag()) "#$it" else it }
            tagsAdapter.apply {
                // Example: for ["news", "#sport"], where isTag is true only for the second entry,
                // the list shows ["#news", "#sport"]. A tap on the first entry sends "#news" to
                // onTagClick, not the raw tag.
                setData(formattedTags)
                setListener { onTagClick(it) }
            }
        }
    }

    /**
     * Follows the same pattern as the files helper. The list is visible only for a non-empty list,
     * gets a new layout manager and CalendarEventsAdapter, and each event tap is passed to
     * listener.onCalendarEventClicked.
     */
    protected fun initCalendarEventsAdapter(recyclerView: RecyclerView, events: List<CalendarEvent>?,
        listener: Listener?) {
        val eventsAdapter by lazy(LazyThreadSafetyMode.NONE) { CalendarEventsAdapter() }

        recyclerView.visibility = if (!events.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!events.isNullOrEmpty()) {
            recyclerView.layoutManager = SafeLinearLayoutManager(recyclerView.context)
            recyclerView.adapter = eventsAdapter
            eventsAdapter.apply {
                setDate(events)
                setListener(object : CalendarEventViewHolder.ViewHolderListener {
                    override fun onEventClicked(event: CalendarEvent) {
                        listener?.onCalendarEventClicked(event)
                    }
                })
            }
        }
    }

    /**
     * Always returns an adapter, so the caller can call showMore or rollUp on it without checks.
     * When answers is null or empty, the returned adapter is a new one that is not attached to
     * recyclerView, so calls on it change nothing on screen.
     */
    protected fun initAnswersAdapter(recyclerView: RecyclerView, answers: List<PostItemAnswer>?,
        listener: Listener?): PostCommentAnswerAdapter {
        val answersAdapter by lazy(LazyThreadSafetyMode.NONE) { PostCommentAnswerAdapter() }

        recyclerView.visibility = if (!answers.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (!answers.isNullOrEmpty()) {
            recyclerView.layoutManager = SafeLinearLayoutManager(recyclerView.context)
            recyclerView.adapter = answersAdapter
            answersAdapter.apply {
                setData(answers)
                setListener(listener)
            }
        }
        return answersAdapter
    }

    // Makes every range clickable; the callback receives the index of the range
    protected fun customiseText(spanStr: SpannableString, rangeList: List<Pair<Int, Int>>,
        callback: (String) -> Unit): SpannableString {
        // Each pair holds inclusive start and end offsets, so the span ends at second + 1. For
        // example, (4, 13) covers the ten characters from 4 to 13. A range outside spanStr makes
        // setSpan throw IndexOutOfBoundsException, which the text holders catch.
        rangeList.forEachIndexed { index, range ->
            val onClick: () -> Unit = { callback(index.toString()) }
            val color = itemView.context.getCompatColor(R.color.colorAccent)
            val pressedColor = itemView.context.getCompatColor(R.color.colorPrimaryDark)
            spanStr.setSpan(
                TouchableSpan(onClick, color, pressedColor),
                range.first,
                range.second + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The spans are added to the SpannableString passed in, and that same object is returned
        // so callers can assign it straight to a TextView.
        return spanStr
    }

    // Finds every whole-word occurrence of the file names in the text
    protected fun List<DownloadedFile>.getRangesList(currentText: String): List<Pair<Int, Int>> {
        // Ranges are grouped by file in list order, not sorted by position. Names that overlap in
        // the text give overlapping pairs.
        val ranges = ArrayList<Pair<Int, Int>>()
        for (file in this) {
            // The name is regex-escaped so dots and brackets in it match literally, and \b anchors
            // each match at word boundaries. A null originalName becomes the text "null" through
            // toString. Example: for report.pdf in "see report.pdf now", the match starts at 4 and
            // ends at 13.
            for (result in Regex("\\b${Regex.escape(file.originalName.toString())}\\b").findAll(currentText)) {
                // range.last is inclusive, which is why customiseText and the lookups add 1 to the
                // end offset.
                ranges.add(Pair(result.range.first, result.range.last))
            }
        }
        return ranges
    }

    companion object {

        /**
         * Maps each PostItemType to the holder whose layout and bind cast fit it, with VOTE going
         * to PostContentVoteViewHolder. The when is an exhaustive expression over the enum, so a
         * new enum value does not compile until it gets a branch here. VoteButtonViewHolder is not
         * produced by this factory.
         */
        fun create(parentView: ViewGroup, type: PostItemType): PostItemViewHolder =
            when (type) {
                PostItemType.SUB_INFO -> SubInfoViewHolder.create(parentView)
                PostItemType.TITLE -> TitleViewHolder.create(parentView)
                PostItemType.POST_CONTENT_TEXT -> PostContentTextViewHolder.create(parentView)
                PostItemType.POST_CONTENT_WEB_VIEW -> PostContentWebViewHolder.create(parentView)
                PostItemType.POST_CONTENT_IMAGE -> PostContentImageViewHolder.create(parentView)
                PostItemType.POST_CONTENT_VIDEO -> PostContentVideoViewHolder.create(parentView)
                PostItemType.POST_CONTENT_FILE -> PostContentFileViewHolder.create(parentView)
                PostItemType.FILES -> PostFilesViewHolder.create(parentView)
                PostItemType.POST_CONTROLS -> PostControlsViewHolder.create(parentView)
                PostItemType.COMMENT -> PostCommentViewHolder.create(parentView)
                PostItemType.VOTE -> PostContentVoteViewHolder.create(parentView)
                PostItemType.REPOST -> RepostViewHolder.create(parentView)
                PostItemType.FORM_BUTTON -> FormButtonViewHolder.create(parentView)
                PostItemType.CALENDAR_EVENTS -> PostCalendarEventsViewHolder.create(parentView)
                PostItemType.TAGS -> PostTagsViewHolder.create(parentView)
            }
    }

    /**
     * Binds the group name button and the creation time at the top of a post.
     */
    class SubInfoViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostSubInfoBinding.bind(rootView)

        /**
         * One formatter per holder, giving day.month.year hours:minutes in the default locale and
         * time zone.
         */
        private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

        override fun bind(postItem: PostItem, listener: Listener?) {
            val info = postItem as PostItemSubInfo

            binding.postSubscribeButton.apply {
                setText(info.groupName)

                // With a rubric, the button becomes a working subscribe toggle with ripple
                // feedback. Without one, the state is cleared, taps do nothing and a plain theme
                // background is set, so a recycled holder does not keep the previous row's toggle.
                if (info.postRubric != null) {
                    // A null isRubric is passed as false.
                    this.setSubscribeState(info.isRubric ?: false)
                    setOnClickListener {
                        listener?.onSubscribeButtonClicked(info.postType, info.postRubric, info.isRubric)
                    }
                    itemView.context.apply {
                        // Resolves selectableItemBackground from the theme to a resource id, so
                        // the button shows the standard pressed feedback.
                        val outValue = TypedValue()
                        theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                        setBackgroundResource(outValue.resourceId)
                    }
                } else {
                    this.setSubscribeState(null)
                    // An empty lambda replaces the listener from an earlier bind. The view stays
                    // clickable, but a tap triggers nothing.
                    setOnClickListener {  }
                    val context = itemView.context
                    setBackgroundResource(context.getNlmkBackgroundColor())
                }
            }

            binding.postDatetime.apply {
                // A missing date hides the view instead of showing empty text.
                if (info.dateCreated != null) {
                    visibility = View.VISIBLE
                    text = dateFormat.format(info.dateCreated)
                } else {
                    visibility = View.GONE
                }
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                SubInfoViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_sub_info, parentView, false)
                )
        }
    }

    /**
     * Shows the post title in the layout's root view, which the binding exposes as a text view.
     */
    class TitleViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostTitleBinding.bind(rootView)

        override fun bind(postItem: PostItem, listener: Listener?) {
            val title = postItem as PostItemTitle

            binding.root.text = title.title
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                TitleViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_title, parentView, false)
                )
        }
    }

    class VoteButtonViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        override fun bind(postItem: PostItem, listener: Listener?) {
            val content = postItem as PostItemContent

            // The whole row is the tap target. A null content id makes the tap do nothing, and
            // otherwise the id is sent to onVoteButtonClicked as a Long.
            itemView.setOnClickListener {
                content.id?.toLong()?.let {
                    listener?.onVoteButtonClicked(it)
                }
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                VoteButtonViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_vote_button, parentView, false)
                )
        }
    }

    /**
     * Shows a tappable form button row. Like the vote button, a tap sends the content id as a Long
     * to onFormButtonClicked, and a null id does nothing.
     */
    class FormButtonViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        override fun bind(postItem: PostItem, listener: Listener?) {
            val content = postItem as PostItemContent

            itemView.setOnClickListener {
                content.id?.toLong()?.let {
                    listener?.onFormButtonClicked(it)
                }
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                FormButtonViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_form_button, parentView, false)
                )
        }

    }

    /**
     * Renders post HTML in the HtmlTextView. If that throws IndexOutOfBoundsException, it falls
     * back to the plain TextView with the full HTML. In both paths, file names from the HTML's
     * file tags become tappable spans.
     */
    class PostContentTextViewHolder(private val rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostContentTextBinding.bind(rootView)

        /**
         * The cast needs the inflated root to be a FrameLayout holding the HtmlTextView, or
         * construction fails with ClassCastException.
         */
        init {
            ((itemView as FrameLayout).findViewById<View>(R.id.postContentHtmlTextView) as HtmlTextView).apply {
                // The view starts with an empty rendered text.
                setText(HtmlSpanner().fromHtml(""))
            }
        }

        override fun bind(postItem: PostItem, listener: Listener?) {
            val content = postItem as PostItemContent

            binding.apply {
                val context = rootView.context

                postContentHtmlTextView.apply {
                    // Both text colours are resolved on every bind from the colorOnBackground
                    // attribute of the current theme, so a theme change shows up at the next bind.
                    setTextColor(context.getColor(context.getColorFromAttr(R.attr.colorOnBackground, context.getNlmkTheme())))
                }

                postContentTextView.apply {
                    setTextColor(context.getColor(context.getColorFromAttr(R.attr.colorOnBackground, context.getNlmkTheme())))
                }

                // Resets to the HTML view first, because a recycled holder may still show the
                // fallback view from an earlier bind.
                postContentHtmlTextView.visibility = View.VISIBLE
                postContentTextView.visibility = View.GONE

                try {
                    // Image tags are removed for this view. File names are searched in the
                    // rendered text rather than the raw HTML, so the offsets match the displayed
                    // characters.
                    postContentHtmlTextView.setHtml(content.html?.withoutImageTags() ?: "")
                    retrieveFileLink(
                        item = content,
                        textView = postContentHtmlTextView,
                        currentText = postContentHtmlTextView.text.toString(),
                        callback = { listener?.onFileLinkClicked(it) }
                    )
                } catch (error: IndexOutOfBoundsException) {
                    // Catches failures from setHtml or from setSpan when a range falls outside the
                    // text. The error is only logged, and the fallback path below takes over.
                    error.printStackTrace()
                    // The fallback renders the HTML as given, image tags included, so its ranges
                    // are found again in that view's own text.
                    postContentTextView.setHtml(content.html ?: "")
                    retrieveFileLink(
                        item = content,
                        textView = postContentTextView,
                        currentText = postContentTextView.text.toString(),
                        callback = { listener?.onFileLinkClicked(it) }
                    )

                    // The views switch only after the fallback has its text, leaving the plain
                    // view as the only one shown.
                    postContentHtmlTextView.visibility = View.GONE
                    postContentTextView.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Finds the files referenced by tags in the raw HTML and locates their names in
         * currentText. It then replaces textView's text with a copy of the rendered text in which
         * each match is a touchable span that reports its DownloadedFile.
         */
        private fun retrieveFileLink(item: PostItemContent, textView: TextView, currentText: String,
            callback: (DownloadedFile) -> Unit) {

            // Without HTML the file list is empty, and the text is still reassigned, only without
            // spans.
            val fileDownloadedList = item.html?.findFileListByTags() ?: emptyList()

            // Example: if the tags give a file named plan.docx and the rendered text is "open
            // plan.docx", rangeList is [(5, 13)]. A tap sends "0", substring 5..13 yields
            // plan.docx, and the first file with that name goes to callback. The name was matched
            // from this same list, so the lookup finds a file; with duplicate names, the first one
            // wins.
            val rangeList = fileDownloadedList.getRangesList(currentText)

            // The ranges go onto the rendered html, so its styles and links stay, and the
            // LinkMovementMethod set by setHtml makes both its links and the TouchableSpan ranges
            // react to touches.
            textView.text = customiseText(
                spanStr = SpannableString(textView.text),
                rangeList = rangeList,
                callback = { position ->
                    val range = rangeList[position.toInt()]
                    val name = currentText.substring(range.first, range.second + 1)
                    callback(fileDownloadedList.first { it.originalName.toString() == name })
                }
            )
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostContentTextViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_text, parentView, false)
                )
        }
    }

    /**
     * Shows post HTML in a WebView, with the text colour picked to fit the app's current theme.
     */
    class PostContentWebViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostContentWebViewBinding.bind(rootView)

        init {
            // A transparent root background lets the row background show behind the page.
            binding.root.setBackgroundColor(Color.TRANSPARENT)
        }

        override fun bind(postItem: PostItem, listener: Listener?) {
            val content = postItem as PostItemContent

            // Reads the theme at bind time, so a theme switch takes effect when rows are rebound:
            // white text for the dark theme, black otherwise.
            val htmlColor = if (App.appComponent.themeManager.currentTheme() == Theme.DARK_THEME) {
                "white"
            } else {
                "black"
            }

            // The quote-stripped HTML is wrapped in a font tag so the colour applies to text
            // without its own colour. A null html still loads an empty wrapper.
            val htmlText = "<font color='$htmlColor'>${content.html?.withoutQuotesTags() ?: ""}</font>"

            // With null base and history URLs, the string is loaded as a standalone text/html
            // document decoded as UTF-8.
            binding.postContentWebView.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null)
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostContentWebViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_web_view, parentView, false)
                )
        }
    }

    /**
     * Shows one post image and opens it on tap.
     */
    class PostContentImageViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostContentImageBinding.bind(rootView)

        override fun bind(postItem: PostItem, listener: Listener?) {
            val content = postItem as PostItemContent

            // The same getFullSrc value is used for loading and for the tap, so the listener gets
            // the URL that was shown.
            val loadConfig = LoadPhotoConfig(
                url = content.getFullSrc(),
                size = R.dimen.postLargeImageSize,
                placeholder = R.drawable.post_content_image_bg
            )
            App.photoManager.loadImage(loadConfig, binding.postContentImageView)
            binding.postContentImageView.setOnClickListener {
                listener?.onImageClicked(content.getFullSrc())
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostContentImageViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_image, parentView, false)
                )
        }
    }

    /**
     * Shows a video preview frame and forwards play taps. The frame is produced off the main
     * thread.
     */
    class PostContentVideoViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostContentVideoBinding.bind(rootView)

        /**
         * Holds the preview subscription so that a rebind can drop the previous one before
         * starting another.
         */
        private val compositeDisposable = CompositeDisposable()

        override fun bind(postItem: PostItem, listener: Listener?) {
            val content = postItem as PostItemContent

            binding.apply {
                // Clearing first disposes a preview load still running for an earlier row. Without
                // this, a stale bitmap could land on this reused view.
                compositeDisposable.clear()
                // The preview runs on a new thread, and the result is delivered on the main thread
                // where the ImageView may be touched.
                Observable.fromCallable { App.photoManager.loadVideoPreview(content.getFullSrc()) }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { response ->
                        when {
                            // Only a successful response with a bitmap is shown. Any other result
                            // clears the image, so the previous row's frame is not left visible.
                            response.isSuccessful && response.value != null -> postContentVideoView.setImageBitmap(response.value)
                            else -> postContentVideoView.setImageDrawable(null)
                        }
                    }.also {
                        compositeDisposable.add(it)
                    }

                // The play button passes the whole content item, not just its URL, to the
                // listener.
                postContentVideoPlayButton.setOnClickListener {
                    listener?.onVideoFileClicked(content)
                }
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostContentVideoViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_video, parentView, false)
                )
        }
    }

    /**
     * Reuses the text-content layout but shows only the plain TextView, with the whole file title
     * as one touchable span.
     */
    class PostContentFileViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostContentTextBinding.bind(rootView)

        override fun bind(postItem: PostItem, listener: Listener?) {
            val content = postItem as PostItemContent

            binding.apply {
                // Hides the HTML view, which this holder never fills.
                postContentHtmlTextView.visibility = View.GONE

                val fileSpannable = SpannableString(content.title).apply {
                    val callback: () -> Unit = {
                        listener?.onFileLinkClicked(convertPostFileToDownloadedFile(content))
                    }
                    val context = binding.root.context
                    val color = context.getCompatColor(R.color.colorAccent)
                    val pressedColor = context.getCompatColor(R.color.colorPrimaryDark)
                    // The span runs from 0 to length and covers the entire title, so a tap
                    // anywhere on it opens the file.
                    setSpan(
                        TouchableSpan(callback, color, pressedColor),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                postContentTextView.apply {
                    visibility = View.VISIBLE
                    text = fileSpannable
                    // Set so the TouchableSpan can react to touches on this plain TextView.
                    movementMethod = LinkTouchMovementMethod()
                }
            }
        }

        /**
         * Builds a DownloadedFile from the content's src, typeFile and title. The file then goes
         * through the same onFileLinkClicked path as inline file links.
         */
        internal fun convertPostFileToDownloadedFile(postFile: PostItemContent): DownloadedFile {
            val file = DownloadedFile()
            file.link = postFile.src
            file.contentType = postFile.typeFile
            file.originalName = postFile.title
            return file
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostContentFileViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_content_text, parentView, false)
                )
        }
    }

    /**
     * Shows the post's attached files as a list of large items.
     */
    class PostFilesViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostFilesBinding.bind(rootView)

        override fun bind(postItem: PostItem, listener: Listener?) {
            val item = postItem as PostFiles

            binding.apply {
                // Adds the 12-unit spacing decoration only once. Without the count check, each
                // rebind of a recycled holder would stack another decoration and widen the gaps.
                if (filesRecyclerView.itemDecorationCount == 0) {
                    filesRecyclerView.addItemDecoration(VerticalMarginBetweenDecoration(12))
                }

                // Large items, so initFilesAdapter also applies the side margins.
                initFilesAdapter(
                    recyclerView = filesRecyclerView,
                    files = item.files,
                    isSmallItem = false,
                    listener = listener
                )
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostFilesViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_files, parentView, false)
                )
        }
    }

    /**
     * Binds the like, favourite, views and comments controls under a post.
     */
    class PostControlsViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostControlsBinding.bind(rootView)

        override fun bind(postItem: PostItem, listener: Listener?) {
            val controls = postItem as PostItemControls

            binding.apply {
                postControls.likeButton.apply {
                    // Chooses a filled or outlined heart from isLiked. A null value counts as not
                    // liked.
                    setCompoundDrawablesWithIntrinsicBounds(
                        if (controls.isLiked == true) R.drawable.ic_favorite else R.drawable.ic_favorite_border,
                        0,
                        0,
                        0
                    )
                    // Counts are shortened by convertedShortValue, and a null count shows "0". The
                    // same rule applies to views and comments below.
                    text = controls.likesCount?.convertedShortValue() ?: "0"
                    setOnClickListener {
                        listener?.onLikeButtonClicked()
                    }
                    // isClickable is set after setOnClickListener because setting a click listener
                    // makes a view clickable again. Reversing the order would ignore
                    // isLikesClickable.
                    isClickable = controls.isLikesClickable
                }

                postFavouriteButton.apply {
                    setImageResource(if (controls.isFavorite == true) R.drawable.ic_star else R.drawable.ic_star_border)
                    setOnClickListener {
                        listener?.onFavoriteButtonClicked()
                    }
                    // Set after the listener for the same reason as the like button.
                    isClickable = controls.isFavoritesClickable
                }

                postControls.viewsCountTv.text = controls.viewsCount?.convertedShortValue() ?: "0"

                // The comment button only shows the count and follows isCommentsVisible. No tap
                // handler is set here.
                postControls.commentButton.apply {
                    text = controls.commentsCount?.convertedShortValue() ?: "0"
                    setVisibleOrGone(controls.isCommentsVisible)
                }
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostControlsViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_controls, parentView, false)
                )
        }
    }

    /**
     * Binds one comment: author, date, text with file links, attached files, like state and a
     * collapsible list of answers.
     */
    class PostCommentViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemCommentBinding.bind(rootView)

        /**
         * Main-thread scope for the highlight timer, so the launched job may change view state
         * directly.
         */
        private val scope = CoroutineScope(Dispatchers.Main)

        /**
         * The pattern puts a quoted literal from a string resource between the date and the time.
         * The resource is read once, when the holder is created.
         */
        private val dateFormat = SimpleDateFormat("dd MMMM yyyy, '${rootView.resources.getString(R.string.`in`)}' HH:mm", Locale.getDefault())

        override fun bind(postItem: PostItem, listener: Listener?) {
            val comment = postItem as PostItemComment

            binding.apply {
                // Shows the pressed state for 1000 ms and then releases it. delay suspends without
                // blocking the main thread.
                if (comment.isClickedByFeedPreview == true) {
                    // Briefly highlights the comment opened from the feed preview
                    scope.launch {
                        root.isPressed = true
                        delay(1000)
                        root.isPressed = false
                    }
                }

                App.photoManager.loadImage(
                    LoadPhotoConfig(
                        url = comment.authorFullImageUrl,
                        size = R.dimen.postSmallImageSize,
                        placeholder = R.drawable.ic_avatar
                    ),
                    commentOwnerImage
                )

                commentOwnerFullName.text = comment.authorFullName
                // A null creation date is formatted as time 0 in the default time zone.
                commentDate.text = dateFormat.format(comment.dateCreated ?: 0L)

                // The like count is shown only when positive, so zero likes shows just the icon.
                commentLikeCount.visibility = if (comment.countLike > 0) View.VISIBLE else View.GONE
                commentLikeCount.text = String.format(Locale.getDefault(), "%d", comment.countLike)

                // Small items, so no side margins are added.
                initFilesAdapter(
                    recyclerView = commentDocs,
                    files = comment.files,
                    isSmallItem = true,
                    listener = listener
                )

                // Text comes from HTML with image tags removed. If the span step throws
                // IndexOutOfBoundsException, the error is only logged and the converted text stays
                // without spans.
                try {
                    commentContentText.text = comment.text?.withoutImageTags()?.fromHtml() ?: ""
                    retrieveFileLink(
                        item = comment,
                        textView = commentContentText,
                        currentText = commentContentText.text.toString(),
                        callback = { listener?.onFileLinkClicked(it) }
                    )
                } catch (error: IndexOutOfBoundsException) {
                    error.printStackTrace()
                }

                // The answer button appears only when canComment is true, and a tap passes the
                // whole comment.
                commentAnswerButton.setVisibleOrGone(comment.canComment)

                commentAnswerButton.setOnClickListener { listener?.onAnswerOnCommentClicked(comment) }

                commentLikeIcon.setImageResource(
                    if (comment.isLiked) {
                        R.drawable.ic_favorite
                    } else {
                        R.drawable.ic_favorite_border
                    }
                )

                commentLikeCount.text = String.format(Locale.getDefault(), "%d", comment.countLike)
                commentLikeCount.visibility = if (comment.countLike > 0) View.VISIBLE else View.GONE

                commentLikeButton.setOnClickListener {
                    // Sends sourceId as an Int, or 0 when it is null or not numeric, along with
                    // the negated like flag. The listener therefore receives the state to switch
                    // to, not the current one.
                    listener?.onCommentLikeButtonClicked(comment.sourceId?.toIntOrNull() ?: 0, !comment.isLiked)
                }

                // The returned adapter is used below even when there are no answers, which is why
                // initAnswersAdapter always returns one.
                val answerAdapter = initAnswersAdapter(commentAnswers, comment.answers, listener)

                // More than two answers adds the expand toggle, and its label counts the answers
                // beyond two. For example, 5 answers gives 3. The expanded flag comes from the
                // model, so the adapter mode and label are reapplied on every bind.
                if (comment.answers.size > 2) {
                    commentShowMoreAnswers.visibility = View.VISIBLE
                    commentShowMoreAnswers.text = getCommentShowMoreText(comment.answers.size - 2)
                    commentShowMoreAnswers.setOnClickListener {
                        listener?.onExpandAnswersClicked(comment.id ?: "")
                    }

                    // Expanded shows every answer with the roll-up label. Collapsed rolls the
                    // adapter back and restores the count label.
                    if (comment.isAnswerExpanded) {
                        answerAdapter.showMore()
                        commentShowMoreAnswers.text = root.resources.getString(R.string.roll_up)
                    } else {
                        answerAdapter.rollUp()
                        commentShowMoreAnswers.text = getCommentShowMoreText(comment.answers.size - 2)
                    }
                } else {
                    commentShowMoreAnswers.visibility = View.GONE
                }
            }
        }

        /**
         * Works like the content holder's version, but the spans go onto a new SpannableString
         * built from the plain currentText. It also sets LinkTouchMovementMethod itself, because
         * this TextView gets its text by plain assignment.
         */
        private fun retrieveFileLink(item: PostItemComment, textView: TextView, currentText: String,
            callback: (DownloadedFile) -> Unit) {

            // File tags are read from the raw comment text. A null text gives no files and no
            // spans.
            val fileDownloadedList = item.text
                ?.findFileListByTags()
                ?: emptyList()

            val rangeList = fileDownloadedList.getRangesList(currentText)

            textView.movementMethod = LinkTouchMovementMethod()
            textView.text = customiseText(
                spanStr = SpannableString(currentText),
                rangeList = rangeList,
                callback = { position ->
                    val range = rangeList[position.toInt()]
                    val name = currentText.substring(range.first, range.second + 1)
                    callback(fileDownloadedList.first { it.originalName.toString() == name })
                }
            )
        }

        /**
         * Joins the resource prefix, the count and the noun form that
         * getCorrectWordDeclensionFromNumber picks for that count.
         */
        private fun getCommentShowMoreText(count: Int): String {
            return "${binding.root.resources.getString(R.string.another2)} $count ${getCorrectWordDeclensionFromNumber(count, "ответ", "ответа", "ответов")}"
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostCommentViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_comment, parentView, false)
                )
        }
    }

    /**
     * Shows an embedded preview of a reposted post and opens it on tap.
     */
    class RepostViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostFeedRepostBinding.bind(rootView)

        private val timeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

        override fun bind(postItem: PostItem, listener: Listener?) {
            val feedPost = postItem as PostPreview

            binding.repost.apply {
                repostLayout.setOnClickListener {
                    listener?.onRepostClicked(feedPost)
                }
                // The image is requested even for a null or empty URL, and is then hidden in that
                // case.
                val config = LoadPhotoConfig(feedPost.getFullImageUrl(), R.dimen.postLargeImageSize, R.drawable.news_preview_image_dark_bg)
                App.photoManager.loadImage(config, repostImage)
                repostImage.setVisibleOrGone(feedPost.getFullImageUrl().isNullOrEmpty().not())

                // The author line depends on the post type. News uses the rubric name, community
                // posts use the community name, and blog posts use the author's short name; any
                // other type leaves the line empty.
                repostAuthor.text = when (feedPost.getPostType()) {
                    PostType.NEWS,
                    PostType.REPOST_NEWS -> {
                        feedPost.rubric?.name
                    }
                    PostType.COMMUNITY_POST,
                    PostType.REPOST_COMMUNITY -> {
                        feedPost.communityPreview?.name
                    }
                    PostType.BLOG_POST,
                    PostType.REPOST_BLOG -> {
                        feedPost.author?.getShortName()
                    }
                    else -> null
                }
                // A null creation date is formatted as time 0, as in the comment holder.
                repostDatetime.text = timeFormat.format(feedPost.dateCreated ?: 0L)
                repostTitle.text = feedPost.title
                repostTitle.setVisibleOrGone(feedPost.hasTitle())

                // The description is shown only when the HTML-converted text is non-empty. The
                // title is hidden when hasTitle reports false.
                val bodyText: String? = feedPost.description?.fromHtml()
                repostDescription.text = bodyText
                repostDescription.setVisibleOrGone(bodyText.isNullOrEmpty().not())
            }
        }

        companion object {

            fun create(parentView: ViewGroup): RepostViewHolder =
                RepostViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_feed_repost, parentView, false)
                )
        }
    }

    /**
     * Shows a survey card with its state-dependent button, author, title, description and voter
     * count.
     */
    class PostContentVoteViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemSurveyDarkBinding.bind(rootView)

        private val datePattern = "yyyy.MM.dd"

        override fun bind(postItem: PostItem, listener: Listener?) {
            // A vote item without a survey returns early, leaving the views as they were from any
            // earlier bind.
            val survey: Survey = (postItem as PostItemVote).survey ?: return
            binding.apply {
                // Проставить текст кнопки и включить/погасить
                when (survey.getSurveyState()) {
                    // Only ACTIVE and ARCHIVE change the button. Any other state keeps the text
                    // and enabled flag the view already had.
                    SurveyState.ACTIVE -> {
                        surveyButton.text = itemView.context.getString(R.string.take_survey)
                        surveyButton.isEnabled = true
                    }
                    SurveyState.ARCHIVE -> {
                        surveyButton.text = itemView.context.getString(R.string.survey_passed)
                        surveyButton.isEnabled = false
                    }
                    else -> {
                    }
                }

                // Заполнить автора
                authorTextView.text = survey.author?.getFullName() ?: ""
                // Title and description go through setHtml with image tags removed. A null value
                // renders as empty text.
                surveyTitleTextView.setHtml(survey.title?.withoutImageTags() ?: "")

                // Описание может быть null
                surveyDescriptionTextView.setHtml(survey.description?.withoutImageTags() ?: "")

                // A null counter is formatted as 0 in the vote count string.
                votersCountTextView.text = itemView.context.getString(
                    R.string.survey_vote_count,
                    survey.counter ?: 0
                )

                surveyButton.setOnClickListener {
                    listener?.onSurveyClicked(survey)
                }
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostContentVoteViewHolder {
                return PostContentVoteViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_survey_dark, parentView, false)
                )
            }
        }
    }

    /**
     * Shows the calendar events attached to a post, handing each event tap to the listener.
     */
    class PostCalendarEventsViewHolder(rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostCalendarEventsBinding.bind(rootView)

        override fun bind(postItem: PostItem, listener: Listener?) {
            val item = postItem as PostCalendarEvents

            binding.apply {
                initCalendarEventsAdapter(
                    recyclerView = calendarEventRecyclerView,
                    events = item.events,
                    listener = listener
                )
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostItemViewHolder =
                PostCalendarEventsViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_calendar_events, parentView, false)
                )
        }
    }

    /**
     * Shows a post's tags as a horizontal-margin list, sending taps to onTagClicked.
     */
    class PostTagsViewHolder(private val rootView: View) : PostItemViewHolder(rootView) {

        private val binding = ItemPostTagsBinding.bind(rootView)

        override fun bind(postItem: PostItem, listener: Listener?) {
            val item = postItem as PostItemTags

            binding.apply {
                // Taps deliver the displayed tag text, which includes the added hash prefix.
                initTagsAdapter(
                    recyclerView = tagsRecyclerView,
                    tags = item.tags,
                    onTagClick = { listener?.onTagClicked(it) }
                )
            }
        }

        companion object {

            fun create(parentView: ViewGroup): PostTagsViewHolder =
                PostTagsViewHolder(
                    LayoutInflater.from(parentView.context)
                        .inflate(R.layout.item_post_tags, parentView, false)
                )
        }
    }

    /**
     * Receives every action the holders forward. All arguments are taken straight from the bound
     * model or from values derived in bind.
     */
    interface Listener {

        fun onSubscribeButtonClicked(postType: PostType, postRubric: PostRubric?, isRubric: Boolean?)

        fun onVoteButtonClicked(id: Long)

        fun onFormButtonClicked(id: Long)

        fun onCalendarEventClicked(calendarEvent: CalendarEvent)

        fun onTagClicked(tag: String)

        /**
         * Nullable in the signature, though the holders here always pass a file built or looked up
         * in bind.
         */
        fun onFileLinkClicked(file: DownloadedFile?)

        fun onVideoFileClicked(item: PostItemContent)

        fun onRepostClicked(postPreview: PostPreview)

        /**
         * One of two overloads. The comment holder calls the PostItemComment version below.
         */
        fun onAnswerOnCommentClicked(postItemAnswer: PostItemAnswer)

        fun onAnswerOnCommentClicked(postItemComment: PostItemComment)

        fun onCommentLikeButtonClicked(commentId: Int, isLiked: Boolean)

        fun onSurveyClicked(survey: Survey)

        fun onExpandAnswersClicked(commentId: String)

        fun onFavoriteButtonClicked()

        fun onLikeButtonClicked()

        fun onImageClicked(imageUrl: String?)
    }
}
