/*
 * Gives an EditText a delayed text listener, text clearing and a focus-plus-keyboard call. The
 * listener posts one Runnable to a main-looper Handler after each edit and cancels any earlier
 * post.
 */
package com.teltenia.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Вызывает [action] через [delayMillis] после последнего изменения текста. С [lifecycle] слушатель
 * снимается, когда он уничтожается.
 */
fun EditText.addTextListener(lifecycle: Lifecycle?, delayMillis: Long, action: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    // A single Runnable instance is kept so that removeCallbacks can find and cancel the pending
    // post.
    val runnable = Runnable { action() }
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Cancelling first restarts the delay: edits at 0, 200 and 400 ms with delayMillis 500
            // run action once, at 900 ms.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, delayMillis)
        }
    }
    addTextChangedListener(watcher)
    // With a null lifecycle, nothing here removes the watcher or the pending run.
    lifecycle?.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                handler.removeCallbacks(runnable)
                removeTextChangedListener(watcher)
                // Also detaches this observer from the lifecycle it was registered on.
                source.lifecycle.removeObserver(this)
            }
        }
    })
}

/**
 * Очищает введённый текст.
 */
fun EditText.clear() {
    text?.clear()
}

/**
 * Ставит фокус в поле и показывает клавиатуру.
 */
fun EditText.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
