package com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SyncedRecyclerView : RecyclerView, ScrollNotifier {

    override var scrollListener: ScrollListener? = null
    /**
     * Offset built by summing onScrolled deltas.
     */
    var x = 0
    var y = 0
    private var isUserScrolled: Boolean = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)

        val x = this.x
        val y = this.y
        // Example: a stored offset of 100 and dx of 20 report a new position of 120 and an old one
        // of 100.
        val newX = dx + x
        val newY = dy + y

        if (isUserScrolled) {
            scrollListener?.onScrollChanged(this, newX, newY, x, y)
        }
        this.x = newX
        this.y = newY
    }

    /*
    Прокручивает список назад на сохранённое смещение и обратно,
    не уведомляя слушателя об изменении скрола.
     */
    fun restoreOffset() {
        // onScrolled runs inside each scrollBy, so the flag must be cleared before both calls.
        isUserScrolled = false // чтобы слушатель не получил событие изменения скрола
        val x = this.x
        val y = this.y
        scrollBy(-x, -y)
        scrollBy(x, y)
        isUserScrolled = true // возвращаем в исходное состояние
    }
}
