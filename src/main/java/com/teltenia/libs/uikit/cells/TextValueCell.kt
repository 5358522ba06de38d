/*
 * Text cell showing one extra text value, which the value setter copies into its value TextView.
 */
package com.teltenia.libs.uikit.cells

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.AttrRes
import com.teltenia.libs.uikit.R
import kotlin.LazyThreadSafetyMode

class TextValueCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.textCellStyle,
) : TextCell(context, attrs, defStyleAttr) {

    /**
     * The initializer bypasses the setter. init then assigns either the attribute or this "0.0"
     * again through the setter, so the view shows "0.0" when nlmk_cellValue is absent.
     */
    var value: CharSequence = "0.0"
        set(value) {
            field = value
            valueView.text = value
        }

    private val valueView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<TextView>(R.id.value)
    }

    override val viewLayoutRes: Int
        get() = R.layout.nlmk_view_text_value_cell

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TextValueCell,
        ).apply {
            value = getString(R.styleable.TextValueCell_nlmk_cellValue) ?: value
            recycle()
        }
    }
}
