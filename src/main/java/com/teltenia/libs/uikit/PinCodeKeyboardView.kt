/*
 * Inflates a keypad layout into a GridLayout, wires ten digit buttons plus backspace and reset,
 * and keeps the entered digits in a list. Each click changes that list first and then calls the
 * single registered callback, which can read the result through code. The code property returns
 * the backing list itself behind a read-only type, so a held reference sees later edits. The
 * inflate in init must run before any button is touched, because the lazy lookups call
 * findViewById on first access.
 */
package com.teltenia.libs.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import com.google.android.material.button.MaterialButton

class PinCodeKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.passcodeInputKeyboardStyle
) : GridLayout(context, attrs, defStyle) {
    private val button0: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button0) }
    private val button1: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button1) }
    private val button2: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button2) }
    private val button3: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button3) }
    private val button4: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button4) }
    private val button5: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button5) }
    private val button6: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button6) }
    private val button7: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button7) }
    private val button8: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button8) }
    private val button9: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.button9) }
    private val buttonReset: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.buttonReset) }
    private val buttonBackspace: MaterialButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.buttonBackspace) }

    /**
     * Array position is the digit a button enters, so button3 at index 3 yields '3'.
     */
    private val digitsButtons by lazy(LazyThreadSafetyMode.NONE) {
        arrayOf(
            button0,
            button1,
            button2,
            button3,
            button4,
            button5,
            button6,
            button7,
            button8,
            button9
        )
    }

    private val mutableCode: MutableList<Char> = mutableListOf()

    val code: List<Char>
        get() = mutableCode

    /**
     * Only one listener is kept; a new call replaces the old one and null turns notification off.
     */
    private var onCodeChange: (() -> Unit)? = null

    init {
        inflate(context, R.layout.nlmk_view_pin_code_keyboard, this)
        digitsButtons.forEachIndexed { index, button ->
            button.setOnClickListener {
                // The index runs 0..9, so digitToChar maps it to a single digit, for example 7 to
                // '7'.
                appendDigit(index.digitToChar())
            }
        }
        buttonBackspace.setOnClickListener {
            removeDigit()
        }
        buttonReset.setOnClickListener {
            clear()
        }
    }

    fun setOnCodeChangedListener(listener: (() -> Unit)?) {
        onCodeChange = listener
    }

    fun clear() {
        // Each stored digit is overwritten with a space before the list is emptied.
        mutableCode.replaceAll {
            ' '
        }
        mutableCode.clear()
        // The listener fires even when the list was already empty.
        onCodeChange?.invoke()
    }

    private fun appendDigit(digit: Char) {
        mutableCode.add(digit)
        onCodeChange?.invoke()
    }

    private fun removeDigit() {
        // On an empty list removeLastOrNull gives null, so backspace returns without notifying.
        mutableCode.removeLastOrNull() ?: return
        onCodeChange?.invoke()
    }
}
