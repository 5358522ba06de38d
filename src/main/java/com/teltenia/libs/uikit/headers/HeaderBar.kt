/*
 * An app bar that inflates a fixed layout of title, subtitle, three image action buttons and a
 * progress indicator with percentage text, and exposes them as properties that write straight
 * through to those child views. Init reads the styled attributes and routes each through its
 * property setter, so the setters' side effects also apply to values from XML. Subtitle visibility
 * depends on both its own text and the progress flag, and each of those setters recomputes it.
 * measureTitles repositions the texts after text or alignment changes and on every layout pass.
 */
package com.teltenia.libs.uikit.headers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.chart.ProgressIndicatorView
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

/**
 * defStyleAttr defaults to R.attr.headerBarStyle, so a theme can supply default attribute values
 * for every bar.
 */
class HeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.headerBarStyle,
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Declaration order matters: the integer alignment attribute read in init is used as an index
     * into values(), so 0 is START and 1 is CENTER.
     */
    enum class TitleSubtitleAlignment {
        START, CENTER,
    }

    /**
     * Each child view is looked up once, on first access, and then cached. NONE mode skips
     * locking, so these are meant for use from the UI thread only. They resolve only after the
     * inflate call in init.
     */
    private val primaryActionButtonView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageButton>(R.id.primaryActionButton)
    }
    private val secondaryActionButtonView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageButton>(R.id.secondaryActionButton)
    }
    private val additionalActionButtonView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageButton>(R.id.additionalActionButton)
    }
    private val titleView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.title)
    }
    private val subtitleLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<FrameLayout>(R.id.subtitleLayout)
    }
    private val subtitleView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.subtitle)
    }
    private val progressValueView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.progressValue)
    }
    private val progressIndicator by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ProgressIndicatorView>(R.id.progressIndicator)
    }

    /**
     * Null selects the progress format without a name.
     */
    var progressName: CharSequence? = null
        set(value) {
            field = value
            // Refreshes the progress text with the new name
            currentProgressValue = currentProgressValue
        }

    /**
     * Backing storage for isProgressIndicatorEnabled, whose setter also toggles three views.
     */
    private var isProgressIndicatorEnabledField: Boolean = false

    /**
     * Always holds a value already clamped to 0..1 by the currentProgressValue setter.
     */
    private var currentProgressValueField: Float = 0f

    var titleSubtitleAlignment: TitleSubtitleAlignment = TitleSubtitleAlignment.START
        set(value) {
            field = value
            measureTitles()
        }

    init {
        // Must come first, because every property assigned below resolves its lazy child view
        // against this inflated layout.
        inflate(context, R.layout.nlmk_view_header_bar, this)

        context.obtainStyledAttributes(attrs, R.styleable.HeaderBar).apply {
            // When the attribute is absent, the title keeps whatever text the inflated layout
            // already gave it.
            headerTitle = getString(R.styleable.HeaderBar_nlmk_headerTitle) ?: headerTitle
            headerSubtitle = getString(R.styleable.HeaderBar_nlmk_headerSubtitle)
            // getDrawable returns null when the attribute is absent, which hides the button
            // through the icon setter.
            primaryActionButtonIcon = getDrawable(R.styleable.HeaderBar_nlmk_primaryActionButtonIcon)
            primaryActionButtonContentDescription = getString(R.styleable.HeaderBar_nlmk_primaryActionButtonContentDescription)
            secondaryActionButtonIcon = getDrawable(R.styleable.HeaderBar_nlmk_secondaryActionButtonIcon)
            secondaryActionButtonContentDescription = getString(R.styleable.HeaderBar_nlmk_secondaryActionButtonContentDescription)
            additionalActionButtonIcon = getDrawable(R.styleable.HeaderBar_nlmk_additionalActionButtonIcon)
            additionalActionButtonContentDescription = getString(R.styleable.HeaderBar_nlmk_additionalActionButtonContentDescription)
            isProgressIndicatorEnabled = getBoolean(R.styleable.HeaderBar_nlmk_isProgressIndicatorEnabled, isProgressIndicatorEnabled)
            // Set before the progress value so that the text produced on the next line already
            // includes the name.
            progressName = getString(R.styleable.HeaderBar_nlmk_progressName) ?: progressName
            currentProgressValue = getFloat(R.styleable.HeaderBar_nlmk_currentProgressValue, currentProgressValue)
            titleSubtitleAlignment = TitleSubtitleAlignment.values()[getInteger(R.styleable.HeaderBar_nlmk_titleSubtitleAlignment, titleSubtitleAlignment.ordinal)]
            // getColorStateList returns null when the attribute is absent, which clears any tint
            // on the button.
            primaryActionButtonTintList = getColorStateList(R.styleable.HeaderBar_nlmk_primaryActionButtonTint)
            secondaryActionButtonTintList = getColorStateList(R.styleable.HeaderBar_nlmk_secondaryActionButtonTint)
            additionalActionButtonTintList = getColorStateList(R.styleable.HeaderBar_nlmk_additionalActionButtonTint)
            titleTextColor = getColor(R.styleable.HeaderBar_nlmk_titleTextColor, titleTextColor)
            subtitleTextColor = getColor(R.styleable.HeaderBar_nlmk_subtitleTextColor, subtitleTextColor)
            // Must stay last, because the TypedArray cannot be read after recycling.
            recycle()
        }
    }

    /**
     * Exposed so callers can reach the buttons directly, for example to change enabled state.
     */
    val primaryActionButton: ImageButton
        get() = primaryActionButtonView

    val secondaryActionButton: ImageButton
        get() = secondaryActionButtonView

    val additionalActionButton: ImageButton
        get() = additionalActionButtonView

    var headerTitle: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
            measureTitles()
        }

    var headerSubtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            // Null, empty or whitespace-only text such as "  " hides the subtitle. Non-blank text
            // still stays hidden while progress is shown.
            subtitleView.isVisible = value?.isNotBlank() == true && !isProgressIndicatorEnabled
            measureTitles()
        }

    var primaryActionButtonIcon: Drawable?
        get() = primaryActionButton.drawable
        set(value) {
            primaryActionButton.setImageDrawable(value)
            // isVisible false sets GONE, so a button without an icon takes no space in the layout.
            primaryActionButton.isVisible = value != null
        }

    var primaryActionButtonTintList: ColorStateList?
        get() = primaryActionButton.imageTintList
        set(value) {
            primaryActionButton.imageTintList = value
        }

    var primaryActionButtonContentDescription: CharSequence?
        get() = primaryActionButton.contentDescription
        set(value) {
            primaryActionButton.contentDescription = value
        }

    var secondaryActionButtonIcon: Drawable?
        get() = secondaryActionButton.drawable
        set(value) {
            secondaryActionButton.setImageDrawable(value)
            secondaryActionButton.isVisible = value != null
        }

    var secondaryActionButtonTintList: ColorStateList?
        get() = secondaryActionButton.imageTintList
        set(value) {
            secondaryActionButton.imageTintList = value
        }

    var secondaryActionButtonContentDescription: CharSequence?
        get() = secondaryActionButton.contentDescription
        set(value) {
            secondaryActionButton.contentDescription = value
        }

    var additionalActionButtonIcon: Drawable?
        get() = additionalActionButton.drawable
        set(value) {
            additionalActionButton.setImageDrawable(value)
            additionalActionButton.isVisible = value != null
        }

    var additionalActionButtonTintList: ColorStateList?
        get() = additionalActionButton.imageTintList
        set(value) {
            additionalActionButton.imageTintList = value
        }

    var additionalActionButtonContentDescription: CharSequence?
        get() = additionalActionButton.contentDescription
        set(value) {
            additionalActionButton.contentDescription = value
        }

    var isProgressIndicatorEnabled: Boolean
        get() = isProgressIndicatorEnabledField
        set(value) {
            isProgressIndicatorEnabledField = value
            progressIndicator.isVisible = value
            progressValueView.isVisible = value
            // When progress is turned off, the subtitle returns only if it holds non-blank text.
            subtitleView.isVisible = !value && !subtitleView.text.isNullOrBlank()
        }

    var currentProgressValue: Float
        get() = currentProgressValueField
        set(value) {
            // Out-of-range input is clamped rather than rejected: 1.4 becomes 1.0 and -0.2 becomes
            // 0.
            currentProgressValueField = value.coerceIn(0f, 1f)
            progressIndicator.currentProgressValue = currentProgressValueField
            progressValueView.text = progressName?.let {
                // The format takes the percentage before the name. For example, 0.456 gives 45.6,
                // which rounds to 46.
                resources.getString(R.string.nlmk_header_bar_progress_name_format,
                    (currentProgressValueField * 100).roundToInt(), it)
            } ?: resources.getString(R.string.nlmk_header_bar_progress_format,
                (currentProgressValueField * 100).roundToInt())
        }

    var titleTextColor: Int
        get() = titleView.currentTextColor
        set(value) {
            titleView.setTextColor(value)
        }

    var subtitleTextColor: Int
        get() = subtitleView.currentTextColor
        set(value) {
            subtitleView.setTextColor(value)
        }

    /**
     * Centering depends on child positions and the bar's width, which are final only after layout.
     * Calls made earlier, such as those from init, run with zero positions.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        measureTitles()
    }

    fun setOnPrimaryActionButtonClickListener(listener: ((View) -> Unit)?) {
        // Passing null clears the listener. A non-null lambda is wrapped in a
        // View.OnClickListener.
        primaryActionButton.setOnClickListener(listener?.let { action -> View.OnClickListener { action(it) } })
    }

    fun setOnSecondaryActionButtonClickListener(listener: ((View) -> Unit)?) {
        secondaryActionButton.setOnClickListener(listener?.let { action -> View.OnClickListener { action(it) } })
    }

    fun setOnAdditionalActionButtonClickListener(listener: ((View) -> Unit)?) {
        additionalActionButton.setOnClickListener(listener?.let { action -> View.OnClickListener { action(it) } })
    }

    fun setPrimaryActionButtonIconResource(@DrawableRes resId: Int) {
        // Goes through the icon property, so the button is shown only if a drawable was resolved.
        primaryActionButtonIcon = AppCompatResources.getDrawable(context, resId)
    }

    fun setPrimaryActionButtonTint(@ColorInt color: Int) {
        // A single color applies to every view state.
        primaryActionButtonTintList = ColorStateList.valueOf(color)
    }

    fun setSecondaryActionButtonIconResource(@DrawableRes resId: Int) {
        secondaryActionButtonIcon = AppCompatResources.getDrawable(context, resId)
    }

    fun setSecondaryActionButtonTint(@ColorInt color: Int) {
        secondaryActionButtonTintList = ColorStateList.valueOf(color)
    }

    fun setAdditionalActionButtonIconResource(@DrawableRes resId: Int) {
        additionalActionButtonIcon = AppCompatResources.getDrawable(context, resId)
    }

    fun setAdditionalActionButtonTint(@ColorInt color: Int) {
        additionalActionButtonTintList = ColorStateList.valueOf(color)
    }

    private fun measureTitles() {
        // Index i of offsets belongs to index i of views. Subtitle and progress text sit inside
        // subtitleLayout, so adding that layout's left converts their left edge to the bar's
        // coordinates.
        val views = arrayOf(titleView, subtitleView, progressValueView)
        val offsets = arrayOf(0, subtitleLayout.left, subtitleLayout.left)

        when (titleSubtitleAlignment) {
            TitleSubtitleAlignment.START -> {
                for (view in views) {
                    // START only resets left padding to zero and keeps the other three sides.
                    view.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
                }
            }
            TitleSubtitleAlignment.CENTER -> {
                // Pads each text so that its middle lands on the bar's horizontal center
                val center = measuredWidth / 2
                views.forEachIndexed { viewIndex, view ->
                    val width = view.paint.measureText(view.text, 0, view.length())
                    val centerWithPadding = offsets[viewIndex] + view.left + width / 2
                    // Example: width 400 gives a center of 200. With subtitleLayout.left 16,
                    // view.left 24 and text width 100, the text's middle is 16+24+50=90, so the
                    // left padding becomes 110.
                    view.setPadding((center - centerWithPadding).roundToInt(), view.paddingTop, view.paddingRight, view.paddingBottom)
                }
            }
        }
    }
}
