/*
 * A tab content view with a title and a counter badge, inflated in init and filled from the text
 * and nlmk_count attributes. Its properties read and write the child views directly.
 */
package com.teltenia.libs.uikit.tab_layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.libs.uikit.CounterBadge
import com.teltenia.libs.uikit.R

class TabLayoutItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabLayoutItemStyle,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups resolve only on first use, which init reaches after it inflates the layout.
     */
    private val titleView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.title) }
    private val counterBadgeView: CounterBadge by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.counterBadge) }

    var text: CharSequence
        get() = titleView.text ?: ""
        set(value) {
            titleView.text = value
        }

    var isCounterVisible: Boolean = false
        set(value) {
            field = value
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the tab.
            counterBadgeView.visibility = if (value) VISIBLE else GONE
        }

    var count: Int
        get() = counterBadgeView.count
        set(value) {
            counterBadgeView.count = value
        }

    init {
        inflate(context, R.layout.nlmk_view_tab_layout_item, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.TabLayoutItem, defStyleAttr, 0)

        text = a.getString(R.styleable.TabLayoutItem_android_text) ?: text
        // If the attribute is absent, the badge keeps its current count.
        count = a.getInteger(R.styleable.TabLayoutItem_nlmk_count, count)

        a.recycle()
    }
}
