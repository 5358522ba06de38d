/*
 * RecyclerView divider decoration that draws the theme's list divider after each visible item but
 * the last, using its own copies of the drawable and orientation. The constructor's start inset
 * moves the left edge of vertical dividers, but only when the list does not clip to its padding.
 */
package com.teltenia.mcs.presentation_layer.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class VerticalStartMarginItemDecorator(
    context: Context,
    orientation: Int,
    private val paddingLeft: Int = 0
) : DividerItemDecoration(context, orientation) {

    private val TAG = "DividerItem"
    /**
     * Single-entry array, so the divider is read at index 0.
     */
    private val ATTRS = intArrayOf(android.R.attr.listDivider)
    private var mDivider: Drawable? = null
    private var mOrientation = 0
    private val mBounds = Rect()

    init {
        val array = context.obtainStyledAttributes(ATTRS)
        mDivider = array.getDrawable(0)
        if (mDivider == null) {
            Log.w(
                TAG,
                "@android:attr/listDivider was not set in the theme used for this "
                        + "DividerItemDecoration. Please set that attribute all call setDrawable()"
            )
        }
        array.recycle()
        // Field initializers run after the parent constructor and leave mOrientation at 0, so this
        // call stores the real value.
        setOrientation(orientation)
    }

    /**
     * Sets the orientation for this divider. This should be called if RecyclerView's orientation
     * changes.
     *
     * @param orientation [RecyclerView.HORIZONTAL] or [RecyclerView.VERTICAL]
     */
    override fun setOrientation(orientation: Int) {
        // Anything but HORIZONTAL or VERTICAL throws IllegalArgumentException before either copy
        // is updated.
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        mOrientation = orientation
        super.setOrientation(orientation)
    }

    /**
     * Sets the [Drawable] for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    override fun setDrawable(drawable: Drawable) {
        // Replaces the drawable onDraw draws with.
        mDivider = drawable
    }

    /**
     * @return the [Drawable] for this divider.
     */
    override fun getDrawable(): Drawable? {
        return mDivider
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn without a layout manager or a divider, as when the theme lacks
        // listDivider and setDrawable was never called.
        if (parent.layoutManager == null || mDivider == null) {
            return
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding the divider spans the padded width and the inset is ignored;
        // otherwise it runs from the inset to the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = this.paddingLeft
            right = parent.width
        }
        val childCount = parent.childCount
        // Stops one short so no divider follows the last child; with zero or one child nothing is
        // drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // The divider fills the bottom of the child's decorated bounds and follows its
            // animation offset, e.g. bounds bottom 200, translationY 4.6 and a 2 px divider give
            // bottom 205, top 203.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val top = bottom - mDivider!!.intrinsicHeight
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int

        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            // Without clipping, dividers span the full height.
            top = 0
            bottom = parent.height
        }
        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            parent.layoutManager!!.getDecoratedBoundsWithMargins(child, mBounds)
            // Placed at the right end of the decorated bounds, e.g. right 300, translationX -2.4
            // and a 3 px wide divider give right 298, left 295.
            val right = mBounds.right + child.translationX.roundToInt()
            val left = right - mDivider!!.intrinsicWidth
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(canvas)
        }
        canvas.restore()
    }
}
