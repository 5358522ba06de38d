/*
 * Draws one dot per page of a ViewPager2 and a highlighted dot that slides from page to page.
 * Assigning viewPager registers a page callback. Each page selection records the old and new
 * positions and starts a ValueAnimator, and each animator update triggers a redraw. onDraw paints
 * every dot in the unchecked colour, then draws either the checked dot at currentPosition or,
 * while the two positions differ, a stretching line between them. The animator's end listener
 * copies targetPosition into currentPosition, which returns drawing to a single dot.
 */
package com.teltenia.libs.uikit

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.redmadrobot.extensions.resources.resolveColor

class ViewPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var viewPager: ViewPager2? = null
        set(value) {
            // The callback moves from the old pager to the new one, so one pager at a time drives
            // the indicator. Both positions take the pager's current item, so attaching does not
            // animate. Layout is requested because the dot count can change.
            field?.unregisterOnPageChangeCallback(onPageChangedCallback)
            if (value != null) {
                value.registerOnPageChangeCallback(onPageChangedCallback)
                currentPosition = value.currentItem
                targetPosition = value.currentItem
            }
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * The page the highlight starts from. It equals targetPosition whenever no transition is
     * running.
     */
    private var currentPosition = 0

    private var targetPosition = 0

    private val circleSize: Int =
        resources.getDimensionPixelSize(R.dimen.nlmk_indicator_size_large)
    private val circlesOffset: Int =
        resources.getDimensionPixelOffset(R.dimen.nlmk_indicator_inset)

    private val pointY: Float
        get() = height / 2f

    /**
     * The stroke width equals circleSize and the cap is round, so drawPoint renders a filled
     * circle of diameter circleSize and drawLine renders a pill whose ends look like dots.
     */
    private val uncheckedPaint = Paint().apply {
        color = this@ViewPagerIndicator.context.resolveColor(R.attr.colorPrimaryMedium)
        strokeCap = Paint.Cap.ROUND
        strokeWidth = circleSize.toFloat()
    }

    private val checkedPaint = Paint().apply {
        color = this@ViewPagerIndicator.context.resolveColor(androidx.appcompat.R.attr.colorPrimary)
        strokeCap = Paint.Cap.ROUND
        strokeWidth = circleSize.toFloat()
    }

    private val animator = ValueAnimator.ofFloat(0f, 1f).also {
        it.duration = ANIMATION_DURATION
        it.addUpdateListener {
            invalidate()
        }
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                currentPosition = targetPosition
            }
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The previous target becomes the start, so a selection made mid-animation begins from
            // the page the last transition was heading to; start() restarts the animator from 0.
            currentPosition = targetPosition
            targetPosition = position
            if (currentPosition != targetPosition) {
                animator.start()
            }
        }
    }

    private fun getIndicatorsCount(): Int? {
        return when {
            // The layout editor has no pager, so four dots are shown for preview; at runtime the
            // count is null when there is no pager or no adapter.
            !isInEditMode -> {
                (viewPager ?: return null).adapter?.itemCount ?: return null
            }
            else -> 4
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = getIndicatorsCount() ?: 0
        // The measure specs are ignored. The width fits the dots plus the gaps, e.g. circleSize 8,
        // circlesOffset 4 and count 3 give 24 + 8 = 32; the height is one dot.
        val width = if (count > 0) (circleSize * count) + (circlesOffset * (count - 1)) else 0
        setMeasuredDimension(width, circleSize)
    }

    override fun onDraw(canvas: Canvas?) {
        val count = getIndicatorsCount()
        if (count == null || count <= 0) return

        canvas?.run {
            drawPoints(canvas)
            drawCurrentPoint(canvas)
        }
    }

    private fun drawPoints(canvas: Canvas) {
        val count = getIndicatorsCount() ?: return
        repeat(count) {
            drawPoint(canvas, it, uncheckedPaint)
        }
    }

    private fun drawCurrentPoint(canvas: Canvas) {
        if (currentPosition == targetPosition) {
            drawPoint(canvas, currentPosition, checkedPaint)
        } else {
            drawProgress(canvas)
        }
    }

    private fun drawProgress(canvas: Canvas) {
        val startX = getPointX(currentPosition)
        val endX = getPointX(targetPosition)
        val progress = animator.animatedValue as Float
        // In the first half of the animation the head runs from startX to endX while the tail
        // stays; in the second half the tail follows. With startX 10 and endX 30, progress 0.25
        // draws 10..20 and progress 0.75 draws 20..30.
        canvas.drawLine(
            if (progress < 0.5f) startX else progressX(startX, endX, progress - 0.5f),
            pointY,
            if (progress < 0.5f) progressX(startX, endX, progress) else endX,
            pointY,
            checkedPaint
        )
    }

    private fun drawPoint(canvas: Canvas, index: Int, paint: Paint) {
        canvas.drawPoint(getPointX(index), pointY, paint)
    }

    private fun getPointX(index: Int): Float {
        // Centre of the dot at index, e.g. circleSize 8, circlesOffset 4 and index 2 give 2.5*8 +
        // 2*4 = 28.
        return ((index + 0.5f) * circleSize) + (index * circlesOffset)
    }

    private fun progressX(start: Float, end: Float, progress: Float): Float {
        // The distance is doubled so that half of the animation covers the whole gap; progress 0.5
        // lands on end.
        return (progress * ((end - start) * 2)) + start
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
    }
}
