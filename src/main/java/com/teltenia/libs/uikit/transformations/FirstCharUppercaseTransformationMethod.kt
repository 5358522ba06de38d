/*
 * Shows text with its first character in upper case while the underlying text stays unchanged.
 * getTransformation wraps the source in a view over it, and that view converts only the character
 * at index 0, each time it is read.
 */
package com.teltenia.libs.uikit.transformations

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

/**
 * Transformation method для первой заглавной буквы.
 */
internal class FirstCharUppercaseTransformationMethod : TransformationMethod {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? = source?.let {
        FirstCharUppercaseCharSequence(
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

    private class FirstCharUppercaseCharSequence(
        private val charSequence: CharSequence
    ) : CharSequence {

        override val length: Int get() = charSequence.length

        override fun get(index: Int) =
            if (index == 0) charSequence[index].uppercaseChar() else charSequence[index]

        /**
         * Only a range that starts at 0 stays wrapped, so its first character stays upper case.
         * For example, over "hello", subSequence(0, 2) reads "He" but subSequence(1, 3) reads
         * "el".
         */
        override fun subSequence(startIndex: Int, endIndex: Int) =
            if (startIndex == 0) FirstCharUppercaseCharSequence(charSequence.subSequence(startIndex, endIndex))
            else charSequence.subSequence(startIndex, endIndex)
    }
}
