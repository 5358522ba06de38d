/*
 * Lets one TextRadioButtonCell child be checked at a time, tracking it by view id in
 * checkedRadioButtonId, where -1 means none. addView hooks each such child so that checking it
 * moves the id here, and the id setter unchecks the cell holding the previous id before notifying
 * the listener. check and clearCheck drive the same path from code, and onFinishInflate checks the
 * cell selected while inflating.
 */
package com.teltenia.libs.uikit.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class TextCellRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onCheckedChangeListener: ((TextCellRadioGroup, Int) -> Unit)? = null

    /**
     * Every assignment notifies the listener, even when the id is unchanged.
     */
    var checkedRadioButtonId: Int = -1
        set(value) {
            // Re-setting the same id must not uncheck the view that holds it
            if (field != value) {
                setCheckedStateForView(field, false)
            }
            field = value
            onCheckedChangeListener?.invoke(this, value)
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (checkedRadioButtonId != -1) {
            setCheckedStateForView(checkedRadioButtonId, true)
            // Self-assignment leaves the cell checked and fires the listener again with the
            // current id.
            checkedRadioButtonId = checkedRadioButtonId
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is TextRadioButtonCell) {
            val cell: TextRadioButtonCell = child
            // Only a cell turning checked updates the group, and unchecking is driven from here
            // rather than reported back.
            cell.setOnCheckedChangedListener { _, isChecked ->
                if (isChecked) {
                    checkedRadioButtonId = child.id
                }
            }
            // A cell added already checked replaces the current selection, so the last checked
            // cell added wins.
            if (cell.isChecked) {
                if (checkedRadioButtonId != -1) {
                    setCheckedStateForView(checkedRadioButtonId, false)
                }
                checkedRadioButtonId = cell.id
            }
        }
        super.addView(child, index, params)
    }

    fun check(id: Int) {
        // Rechecking the selected id returns early, while check(-1) always proceeds, unchecking
        // the current cell and reporting -1.
        if (id != -1 && (id == checkedRadioButtonId)) {
            return
        }
        if (checkedRadioButtonId != -1) {
            setCheckedStateForView(checkedRadioButtonId, false)
        }
        if (id != -1) {
            setCheckedStateForView(id, true)
        }
        checkedRadioButtonId = id
    }

    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        // findViewById also searches nested children, and ids that resolve to other view types are
        // ignored.
        val checkedView: View? = findViewById<View>(viewId)
        if (checkedView != null && checkedView is TextRadioButtonCell) {
            val button: TextRadioButtonCell = checkedView
            button.isChecked = checked
        }
    }

    fun clearCheck() {
        check(-1)
    }

    fun setOnCheckedChangeListener(listener: ((TextCellRadioGroup, Int) -> Unit)?) {
        onCheckedChangeListener = listener
    }
}
