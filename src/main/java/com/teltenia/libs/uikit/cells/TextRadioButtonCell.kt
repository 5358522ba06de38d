/*
 * Compound button cell using the radio button layout, whose button is found under
 * R.id.radioButton.
 */
package com.teltenia.libs.uikit.cells

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.teltenia.libs.uikit.R

class TextRadioButtonCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.textCellStyle,
) : TextCompoundButtonCell(context, attrs, defStyleAttr) {

    /**
     * A getter rather than a stored field, so the value is already available while the base
     * constructor reads it.
     */
    override val buttonId: Int
        get() = R.id.radioButton

    override val viewLayoutRes: Int
        get() = R.layout.nlmk_view_text_radio_button_cell
}
