/*
 * Keeps a comment text field with at most one tagged item (a SpannableData), which setSpannable
 * places at the start of the text, and keeps the item's stored indices in step with later edits.
 * setSpannable writes the item's text plus ", ", marks it with a TouchableSpan and notifies the
 * Listener. After that, the TextWatcher shifts the indices on edits before the item, drops the
 * data or cuts the item out when an edit hits its characters, and re-applies the span after
 * insertions. textChangesHandled, isNeedToUpdateSpan and savedSelectionEnd are written in
 * beforeTextChanged and read in afterTextChanged of the same edit. Each programmatic setText first
 * detaches the watcher so it does not react to its own change.
 */
package com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.custom_view.spannable_text.TouchableSpan

import kotlin.ranges.IntRange

class CommentEditTextView : AppCompatEditText {

    /**
     * Set to this view by initView during construction, and every text and selection call below
     * goes through it, so such calls made before initView are skipped by the safe calls.
     */
    private var editText: CommentEditTextView? = null

    interface Listener {
        fun onTextChanged(text: String, spannableData: SpannableData?)
    }

    private var underlineSpan: UnderlineSpan
    private val commaText = ", "
    /**
     * Set by removeSpannableText once the listener has already been told about an edit;
     * beforeTextChanged clears it at the start of each edit, and afterTextChanged then skips the
     * listener for that edit.
     */
    var textChangesHandled: Boolean = false
    private var listener: Listener? = null

    /**
     * isNeedToUpdateSpan and savedSelectionEnd are set by beforeTextChanged only for an insertion
     * at or before the span, and afterTextChanged of the same edit reads them to redraw the span
     * and place the cursor.
     */
    var isNeedToUpdateSpan = false
    var savedSelectionEnd = 0

    var spannableData: SpannableData? = null


    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            if (isNeedToUpdateSpan) {
                val str = editText?.text.toString()
                val spannableStr = SpannableString(str)

                val start = spannableData?.indexStart ?: 0
                // The span covers indexStart plus the item text length, not indexEnd; with
                // indexStart 2 and text "abc" it is 2..5.
                val end = start + (spannableData?.text?.length ?: 0)

                if (start >= 0 && end >= 0) {
                    spannableStr.setSpan(
                        TouchableSpan(
                            null,
                            normalTextColor = ContextCompat.getColor(context, R.color.colorAccent),
                            pressedTextColor = ContextCompat.getColor(context, R.color.colorAccent)
                        ),
                        start,
                        end,
                        0
                    )
                }

                // Detached around setText so that rebuilding the text does not run this watcher
                // again for its own change.
                editText?.removeTextChangedListener(this)
                editText?.setText(spannableStr)
                // The position just after the characters added by the edit.
                editText?.setSelection(savedSelectionEnd)
                editText?.addTextChangedListener(this)
            }

            // Если приходит сигнал извне прекратить обработку
            // то не будем вызывать listener
            if (textChangesHandled) {
                return
            }

            // The listener gets the whole text and the current data, which is null once the item
            // has been dropped or cut out.
            listener?.onTextChanged(
                s?.toString() ?: "",
                spannableData
            )

        }

        override fun beforeTextChanged(
            s: CharSequence?,
            startCursorPosition: Int,
            countOfRemoved: Int,
            countOfAdded: Int
        ) {
            val prevStartIndex = spannableData?.indexStart ?: 0
            val prevEndIndex = spannableData?.indexEnd ?: 0
            // убираем флаг прерывания обработки
            textChangesHandled = false
            isNeedToUpdateSpan = false
            savedSelectionEnd = 0

            // Если что-то уже было введено и выделено
            if (prevEndIndex > 0) {
                when {
                    // An edit at or before the span start shifts both indices. An edit that
                    // removes characters of the span drops the span data.
                    startCursorPosition <= prevStartIndex -> {
                        when {
                            // Example: with the span at 5..8, removing 4 characters at 3 gives 3 +
                            // 4 > 5, so the removal reaches the span and its data is dropped.
                            countOfRemoved > 0 && startCursorPosition + countOfRemoved > prevStartIndex -> {
                                spannableData = null
                            }
                            // Example: with the span at 0..3, inserting 2 characters at 0 moves it
                            // to 2..5 and sets savedSelectionEnd to 2; afterTextChanged then
                            // redraws it.
                            countOfAdded > 0 -> {
                                spannableData?.indexStart =
                                    prevStartIndex + countOfAdded - countOfRemoved
                                spannableData?.indexEnd =
                                    prevEndIndex + countOfAdded - countOfRemoved

                                isNeedToUpdateSpan = true
                                savedSelectionEnd = startCursorPosition + countOfAdded
                            }
                            // A pure removal wholly before the span, such as 2 characters at 1
                            // with the span at 5..8, gives 3..6, and no redraw is requested.
                            countOfRemoved > 0 -> {
                                spannableData?.indexStart =
                                    prevStartIndex - countOfRemoved
                                spannableData?.indexEnd =
                                    prevEndIndex - countOfRemoved
                            }
                        }

                    }

                    // Если удаление было до конца индекса
                    startCursorPosition + 1 <= prevEndIndex -> {

                        // если удаляются символы внутри спана - убираем спан целиком
                        if (countOfRemoved > 0) {
                            // beforeTextChanged runs before the edit is applied, so this is still
                            // the text as it was before the change.
                            val str = editText?.text.toString()

                            // If the stored end is past the text length the text is kept as is;
                            // otherwise the item's characters are cut out, e.g. "abc, x" with the
                            // span at 0..3 becomes ", x".
                            val replacedStr = if (prevEndIndex > str.length) {
                                str
                            } else {
                                str.replaceRange(prevStartIndex, prevEndIndex, "")
                            }

                            editText?.removeTextChangedListener(this)
                            // Clears the data, notifies the listener with the cut text and sets
                            // textChangesHandled, so afterTextChanged for this edit does not
                            // notify a second time.
                            removeSpannableText(replacedStr)
                            editText?.setText(replacedStr)
                            editText?.addTextChangedListener(this)
                        }
                    }
                }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, removeCount: Int, addCount: Int) {}
    }

    /**
     * Each constructor builds the same underline span and calls initView, which attaches the text
     * watcher.
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        underlineSpan = UnderlineSpan()
        underlineSpan.updateDrawState(TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.colorAccent)
        })

        initView()
    }

    @JvmOverloads
    constructor(context: Context) : super(context) {
        underlineSpan = UnderlineSpan()
        underlineSpan.updateDrawState(TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.colorAccent)
        })
        initView()
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet, styleId: Int) : super(
        context,
        attributeSet,
        styleId
    ) {

        underlineSpan = UnderlineSpan()
        underlineSpan.updateDrawState(TextPaint().apply {
            color = ContextCompat.getColor(context, R.color.colorAccent)
        })

        initView()
    }

    private fun initView() {
        editText = this@CommentEditTextView

        editText?.addTextChangedListener(textWatcher)
    }

    internal fun removeSpannableText(str: CharSequence?) {
        spannableData = null

        // сигнализируем, что изменения текста уже обработаны,
        // чтобы при вызове removeSpannableText не выполнялись обработчики afterTextChanged
        // у которых задача - проверить как изменился текст
        textChangesHandled = true
        listener?.onTextChanged(str?.toString() ?: "", spannableData)
    }


    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val end: Int = spannableData?.indexEnd ?: 0
        // The lower bound is indexStart + 1; with the span at 0..3 the check uses 1..3, so a
        // selection at 0 or at 4 shares nothing with it and the cursor is moved to 3.
        val start: Int = (spannableData?.indexStart ?: 0) + 1

        // не позволяем ставить курсор внутрь выделенного спана, ставим курсор в конец индекса
        if (end > 0 && !isRangeInsideRange(
                start..end,
                selStart..selEnd
            )
        ) {
            // Goes through the setSelection override below, and super.onSelectionChanged is not
            // called for the moved selection.
            setSelection(end)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    // возвращает true, если диапазоны не пересекаются
    private fun isRangeInsideRange(first: IntRange, second: IntRange): Boolean {
        return first.first > second.last || first.last < second.first
    }

    fun setSpannable(spannableData: SpannableData) {
        // Спан всегда начинается с начала строки
        val searchStartIndex = 0
        val subStartIndexStart = searchStartIndex
        // The stored copy gets indices 0 and the text length, e.g. 0..3 for "abc", while the
        // caller's object keeps its own indices.
        val subStartIndexEnd =
            searchStartIndex + spannableData.text.length

        this.spannableData =
            spannableData.getSpannableData(indexStart = subStartIndexStart, indexEnd = subStartIndexEnd)

        // убираем наблюдение за изменениями, т.к. устанавливаем текст из вне
        editText?.removeTextChangedListener(textWatcher)

        // Устанавливаем текст с пробелами
        editText?.setText(StringBuilder().apply {
            // The text becomes the item followed by ", ", e.g. "abc, ", so the cursor set next
            // lands at 5, after the separator.
            append(spannableData.text)
            append(commaText)
        })

        // устанавливаем курсор в конец
        editText?.setSelection(editText?.text?.length?:0)

        var str = editText?.text.toString()
        val spannableStr = SpannableString(str)

        val start = searchStartIndex
        val end = start + (spannableData.text.length)

        if (start >= 0 && end >= 0) {
            spannableStr.setSpan(
                TouchableSpan(
                    null,
                    normalTextColor = ContextCompat.getColor(context, R.color.colorAccent),
                    pressedTextColor = ContextCompat.getColor(context, R.color.colorAccent)
                ),
                start,
                end,
                0
            )
        }

        editText?.removeTextChangedListener(textWatcher)
        // The text is set a second time, now with the span, because the first setText only wrote
        // plain characters.
        editText?.setText(spannableStr)
        editText?.setSelection(editText?.text?.length ?: 0)

        // возвращаем наблюдение за изменениями
        editText?.addTextChangedListener(textWatcher)

        editText?.requestFocus()

        // сообщаем слушателю о новом тексте и спане
        listener?.onTextChanged(spannableStr.toString(), this.spannableData)
    }

    /**
     * Indices past the text length are ignored, and the cursor stays where it was.
     */
    override fun setSelection(index: Int) {
        if ((text?.length ?: 0) >= index)
            super.setSelection(index)
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
}
