/*
 * Shows a search field with a clear button and reports its text to a Listener. Text edits come
 * through the addTextListener extension, which is registered once the view is attached. Pressing
 * the clear button empties the field and reports at once. Every report is posted to the main
 * thread, where it sets the clear button's visibility and then calls the listener.
 */
package com.teltenia.ui.search

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.teltenia.extensions.addTextListener
import com.teltenia.extensions.clear
import com.teltenia.extensions.showKeyboard
import com.teltenia.mcs.ui_kit_deprecated.databinding.ViewSearchBinding

/**
 * Класс реализации строки поиска с кнопкой "сбросить текст"
 */
class SearchView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTextChanged(text: String)
    }

    /**
     * Inflating with this view as parent puts the layout's children directly inside this
     * ConstraintLayout.
     */
    private var binding: ViewSearchBinding =
        ViewSearchBinding.inflate(LayoutInflater.from(context), this)

    var listener: Listener? = null
        set(value) {
            field = value
        }

    init {
        // A tap anywhere on the root moves focus into the text field.
        binding.root.setOnClickListener {
            binding.editText.requestFocus()
        }
        binding.clearButton.setOnClickListener {
            binding.editText.clear()
            // Called after clear so the listener gets an empty string and the clear button is
            // hidden.
            onTextChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The lifecycle is looked up here because the view-tree owner is read on attach; if none
        // is found, null is passed.
        binding.editText.addTextListener(
            ViewTreeLifecycleOwner.get(this)?.lifecycle, 500L
        ) { onTextChanged() }

    }

    /**
     * Публикует событие на изменение поискового запроса
     */
    private fun onTextChanged() {
        // The text is read now, before the post, so the posted block uses this snapshot even if
        // the field changes before it runs.
        val queryText = binding.editText.text.toString()
        // Posting to the main looper means the visibility change and the listener call run on the
        // main thread, after the work already queued there.
        Handler(Looper.getMainLooper()).post {
            changeClearButtonVisibility(queryText.isEmpty())
            listener?.onTextChanged(queryText)
        }
    }

    /**
     * Управляет отображением кнопки "сбросить текст"
     */
    private fun changeClearButtonVisibility(isEmpty: Boolean) {
        // INVISIBLE keeps the button's space in the layout, so the field does not shift when the
        // button appears or hides.
        binding.clearButton.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Открывает клавиатуру для поля поиска
     */
    fun showKeyboard() {
        binding.editText.showKeyboard()
    }

}
