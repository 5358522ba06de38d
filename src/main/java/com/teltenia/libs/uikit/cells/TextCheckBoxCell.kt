/*
 * Supplies the checkbox layout and its button id as the two overrides of TextCompoundButtonCell.
 * Both getters return constants, because TextCell reads the layout from its constructor.
 */
package com.teltenia.libs.uikit.cells

import android.content.Context
import android.util.AttributeSet

import com.teltenia.libs.uikit.R

class TextCheckBoxCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textCellStyle
) : TextCompoundButtonCell(context, attrs, defStyleAttr) {

    override val buttonId: Int
        get() = R.id.checkBox

    override val viewLayoutRes: Int
        get() = R.layout.nlmk_view_text_checkbox_cell
}
