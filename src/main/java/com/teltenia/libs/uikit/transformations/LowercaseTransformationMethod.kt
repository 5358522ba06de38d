/*
 * Shows text in lower case without changing the text itself. getTransformation wraps the source in
 * a view that lowercases each character as it is read, and focus changes are ignored.
 */
package com.teltenia.libs.uikit.transformations

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Transformation method для строчных букв.
 */
internal class LowercaseTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? = source?.let {
        LowercaseCharSequence(
            it
        )
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) = Unit

    private class LowercaseCharSequence(
        private val charSequence: CharSequence
    ) : CharSequence {

        override val length: Int
            get() = charSequence.length

        override fun get(index: Int) = charSequence[index].lowercaseChar()

        /**
         * Every range is wrapped again, so slices stay lower case too. For example, over "ABC",
         * subSequence(1, 3) reads "bc".
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            LowercaseCharSequence(charSequence.subSequence(startIndex, endIndex))
    }
}
