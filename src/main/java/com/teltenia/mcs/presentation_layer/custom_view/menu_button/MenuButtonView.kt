/*
 * A menu-row view that inflates its own layout and shows either one main text or a top/bottom text
 * pair, with optional start and end icons, a count badge, a disabled overlay and a separator.
 * Every constructor runs initView, which inflates the children and then applies XML attributes
 * through the same public setters callers use. The secondary flags are shared state that
 * setTextTop and setTextBottom read when they run, so the flags must be set before the text. The
 * background comes from four overridable getters chosen by position in a group, and touches stop
 * at this container.
 */
package com.teltenia.mcs.presentation_layer.custom_view.menu_button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.withoutImageTags
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

open class MenuButtonView : RelativeLayout {

    /**
     * super runs first, then initView inflates, so the lazy view lookups below only succeed after
     * construction has finished.
     */
    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    /**
     * These flags are read only when top or bottom text is next set. Changing one does not restyle
     * text that is already shown.
     */
    private var isTopSecondary: Boolean = false
    private var isBottomSecondary: Boolean = false

    /**
     * NONE skips synchronization, so access must stay on the UI thread. The first access runs
     * findViewById, which needs the inflated children.
     */
    protected val textTop: HtmlTextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<HtmlTextView>(R.id.textTop)
    }
    protected val textTopSecondary: HtmlTextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<HtmlTextView>(R.id.textTopSecondary)
    }
    protected val textBottom: HtmlTextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<HtmlTextView>(R.id.textBottom)
    }
    protected val textBottomSecondary: HtmlTextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<HtmlTextView>(R.id.textBottomSecondary)
    }
    private val menuButtonSeparator: View by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.menuButtonSeparator)
    }
    private val backgroundView: RelativeLayout by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<RelativeLayout>(R.id.backgroundView)
    }
    private val foregroundView: View by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.foregroundView)
    }
    private val textLayout: LinearLayout by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<LinearLayout>(R.id.textLayout)
    }
    private val drawableStart: ImageView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.drawableStart)
    }
    private val drawableEnd: ImageView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<ImageView>(R.id.drawableEnd)
    }
    private val textCount: TextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.textCount)
    }
    private val mainText: HtmlTextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<HtmlTextView>(R.id.mainText)
    }
    private val topLayout: FrameLayout by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<FrameLayout>(R.id.topLayout)
    }
    /**
     * This id is resolved from the uikit library's R class, so the inflated layout must contain a
     * view with that library id.
     */
    private val bottomLayout: FrameLayout by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<FrameLayout>(com.teltenia.libs.uikit.R.id.bottomLayout)
    }

    /**
     * Without attrs only inflation happens, and icons, badge and texts keep whatever state the
     * layout XML gives them.
     */
    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_menu_button, this)
        if (attrs == null) return
        val arr = context.obtainStyledAttributes(attrs, R.styleable.MenuButtonView)

        // Indices into R.styleable.MenuButtonView
        setDrawableStart(arr.getDrawable(2))
        // Each null drawable hides its icon, and a null or empty count hides the badge.
        setDrawableEnd(arr.getDrawable(1))
        setTextCount(arr.getText(0))

        // A value of 2 lines applies when the attribute is absent, and it covers both the primary
        // and secondary views of each row.
        setTextTopMaxLines(arr.getInt(11, 2))
        setTextBottomMaxLines(arr.getInt(8, 2))

        // Main text is applied first, so any non-null top or bottom text then hides it. For
        // example, text="A" with textTop="B" shows only the top/bottom frames. The secondary flags
        // are read before setTextTop and setTextBottom because those calls read them.
        setText(arr.getText(6))
        setTextTopSecondary(arr.getBoolean(12, false))
        setTextBottomSecondary(arr.getBoolean(9, false))
        setTextTop(arr.getText(10))
        setTextBottom(arr.getText(7))

        // This goes through the overridden setEnabled, so false also shows the foreground overlay.
        isEnabled = arr.getBoolean(3, true)

        // The integers are used as enum ordinals, so XML values must match declaration order: 0..3
        // for position and 0..2 for separator. The default 0 gives TOP_BOTTOM and LEFT_MARGIN.
        val positionValue = arr.getInt(4, 0)
        val separatorValue = arr.getInt(5, 0)
        val positionType = PositionType.values()[positionValue]
        val separatorType = SeparatorType.values()[separatorValue]

        setPositionType(positionType, separatorType)
        // Recycle must come after the last read from arr.
        arr.recycle()
    }

    /**
     * The minimum goes on the inner text layout, not on this view.
     */
    fun setMinHeight(minHeight: Int) {
        textLayout.minimumHeight = minHeight
    }

    /**
     * The code default LEFT_MARGIN matches the XML default of separator value 0.
     */
    fun setPositionType(positionType: PositionType, separatorType: SeparatorType = SeparatorType.LEFT_MARGIN) {
        val resId = when (positionType) {
            PositionType.TOP_BOTTOM -> getTopBottomDrawableRes()
            PositionType.TOP -> getTopDrawableRes()
            PositionType.BOTTOM -> getBottomDrawableRes()
            PositionType.MIDDLE -> getMiddleDrawableRes()
        }
        backgroundView.setBackgroundResource(resId)

        val margin = resources.getDimensionPixelSize(R.dimen.paddingMD)
        // The cast needs the separator's parent to give it margin params. The params are changed
        // in place, and requestLayout makes the new margins take effect.
        val params = menuButtonSeparator.layoutParams as ViewGroup.MarginLayoutParams
        when (separatorType) {
            SeparatorType.LEFT_MARGIN -> params.setMargins(margin, 0, 0, 0)
            SeparatorType.RIGHT_MARGIN -> params.setMargins(0, 0, margin, 0)
            SeparatorType.NO_MARGIN -> params.setMargins(0, 0, 0, 0)
        }
        menuButtonSeparator.requestLayout()

        // The separator shows for MIDDLE and TOP and is gone for TOP_BOTTOM and BOTTOM.
        menuButtonSeparator.setVisibleOrGone(positionType == PositionType.MIDDLE || positionType == PositionType.TOP)
    }

    fun setDrawableStart(drawable: Drawable?) {
        if (drawable == null) {
            drawableStart.setVisibleOrGone(false)
            return
        }
        drawableStart.setVisibleOrGone(true)
        drawableStart.setImageDrawable(drawable)
    }

    /**
     * The resource overloads always show the icon and have no path that hides it.
     */
    fun setDrawableStart(drawableResId: Int) {
        drawableStart.setVisibleOrGone(true)
        drawableStart.setImageResource(drawableResId)
    }

    fun setDrawableEnd(drawable: Drawable?) {
        if (drawable == null) {
            drawableEnd.setVisibleOrGone(false)
            return
        }
        drawableEnd.setVisibleOrGone(true)
        drawableEnd.setImageDrawable(drawable)
    }

    fun setDrawableEnd(drawableResId: Int) {
        drawableEnd.setVisibleOrGone(true)
        drawableEnd.setImageResource(drawableResId)
    }

    /**
     * Both null and "" hide the badge, and the text is still assigned either way.
     */
    fun setTextCount(text: CharSequence?) {
        val isVisible = text != null && text.isNotEmpty()
        textCount.setVisibleOrGone(isVisible)
        textCount.text = text
    }

    /**
     * Null is ignored, and the current mode and text stay as they were.
     */
    fun setText(text: CharSequence?, isSupportHtml: Boolean = true) {
        if (text == null) return
        setMainTextVisibility(true)
        showMainText(text, isSupportHtml)
    }

    fun setText(resId: Int, isSupportHtml: Boolean = true) {
        setMainTextVisibility(true)
        val text = context.getString(resId)
        showMainText(text, isSupportHtml)
    }

    /**
     * Switching to top/bottom mode shows both frames, even if bottom text has never been set.
     */
    fun setTextTop(text: CharSequence?, isSupportHtml: Boolean = true) {
        if (text == null) return
        setMainTextVisibility(false)
        showTopText(text, isTopSecondary, isSupportHtml)
    }

    fun setTextBottom(text: CharSequence?, isSupportHtml: Boolean = true) {
        if (text == null) return
        setMainTextVisibility(false)
        showBottomText(text, isBottomSecondary, isSupportHtml)
    }

    fun setTextTopSecondary(secondary: Boolean) {
        this.isTopSecondary = secondary
    }

    fun setTextBottomSecondary(secondary: Boolean) {
        this.isBottomSecondary = secondary
    }

    fun setTextTopMaxLines(lines: Int) {
        textTop.maxLines = lines
        textTopSecondary.maxLines = lines
    }

    fun setTextBottomMaxLines(lines: Int) {
        textBottom.maxLines = lines
        textBottomSecondary.maxLines = lines
    }

    fun setMainTextMaxLines(lines: Int) {
        mainText.maxLines = lines
    }

    /**
     * Main text and the top/bottom frames are mutually exclusive.
     */
    private fun setMainTextVisibility(isVisibleMainText: Boolean) {
        mainText.setVisibleOrGone(isVisibleMainText)
        topLayout.setVisibleOrGone(!isVisibleMainText)
        bottomLayout.setVisibleOrGone(!isVisibleMainText)
    }

    private fun showMainText(text: CharSequence, isSupportHtml: Boolean) {
        setButtonText(mainText, text, isSupportHtml)
    }

    fun getMainText(): String {
        return mainText.text.toString()
    }

    /**
     * This reads only the primary bottom view. After setTextBottom with isBottomSecondary true, it
     * returns whatever textBottom held before.
     */
    fun getBottomText(): String {
        return textBottom.text.toString()
    }

    /**
     * The hidden partner is made INVISIBLE, not GONE, so it keeps its space and the row height
     * does not change between styles.
     */
    private fun showTopText(text: CharSequence, isSecondary: Boolean, isSupportHtml: Boolean) {
        if (isSecondary) {
            textTop.visibility = View.INVISIBLE
            textTopSecondary.visibility = View.VISIBLE
            setButtonText(textTopSecondary, text, isSupportHtml)
        } else {
            textTop.visibility = View.VISIBLE
            textTopSecondary.visibility = View.INVISIBLE
            setButtonText(textTop, text, isSupportHtml)
        }
    }

    private fun showBottomText(text: CharSequence, isSecondary: Boolean, isSupportHtml: Boolean) {
        if (isSecondary) {
            textBottom.visibility = View.INVISIBLE
            textBottomSecondary.visibility = View.VISIBLE
            setButtonText(textBottomSecondary, text, isSupportHtml)
        } else {
            textBottom.visibility = View.VISIBLE
            textBottomSecondary.visibility = View.INVISIBLE
            setButtonText(textBottom, text, isSupportHtml)
        }
    }

    /**
     * When HTML is off, the CharSequence is assigned as is, so any spans survive.
     */
    private fun setButtonText(view: HtmlTextView, text: CharSequence, shouldSupportHtml: Boolean) {
        if (shouldSupportHtml)
            setHtmlText(view, text)
        else
            view.text = text
    }

    /**
     * Image tags are stripped before parsing. If setHtml throws IndexOutOfBoundsException, the
     * trace is printed and the view keeps its previous text.
     */
    private fun setHtmlText(view: HtmlTextView, text: CharSequence) {
        try {
            view.setHtml(text.toString().withoutImageTags())
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The overlay is visible only while the view is disabled.
        foregroundView.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Child views never receive touches; the whole button handles them
        return true
    }

    /**
     * setPositionType calls these during the base constructor, so an override runs before the
     * subclass's own properties are initialized and must not rely on them.
     */
    protected open fun getTopBottomDrawableRes(): Int {
        return R.drawable.base_button_bg_corners
    }

    protected open fun getTopDrawableRes(): Int {
        return R.drawable.base_button_bg_top_corners
    }

    protected open fun getBottomDrawableRes(): Int {
        return R.drawable.base_button_bg_bottom_corners
    }

    protected open fun getMiddleDrawableRes(): Int {
        return R.drawable.base_button_bg_no_corners
    }

    /**
     * Declaration order is part of the XML contract because initView indexes values() with
     * attribute integers.
     */
    enum class PositionType {
        TOP_BOTTOM, TOP, BOTTOM, MIDDLE
    }

    enum class SeparatorType {
        LEFT_MARGIN, RIGHT_MARGIN, NO_MARGIN
    }
}
