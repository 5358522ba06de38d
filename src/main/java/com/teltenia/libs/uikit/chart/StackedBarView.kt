/*
 * Draws a horizontal bar split into weighted segments separated by fixed gaps. Assigning segments,
 * or a size change, runs updateUiSegments. It raises small weights through fixWeights, turns each
 * weight into a RectF plus an optional LinearGradient, and caches them in uiSegments, which onDraw
 * only replays. Each rectangle becomes a rounded path whose corner radii come from SegmentType,
 * chosen by the segment's position, so only the outer ends of the bar are rounded. Segments
 * without a colour are filled grey and outlined, and coloured ones are filled with their gradient.
 */
package com.teltenia.libs.uikit.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.teltenia.libs.uikit.ColorShade
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.extensions.measureDimension

import kotlin.math.max
import kotlin.math.roundToInt

class StackedBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Описание сегментов бара. */
    var segments: List<Segment> = emptyList()
        set(value) {
            // Layout is recomputed on every assignment; before the first layout the view width is
            // 0, and onSizeChanged recomputes once a real size is known.
            field = value
            updateUiSegments()
        }

    /** UI-сегменты для отрисовки — Pair<Rect сегмента, Gradient (или null)> */
    private var uiSegments: List<Pair<RectF, Shader?>> = emptyList()

    private val defaultHeight = resources.getDimension(R.dimen.nlmk_stacked_bar_default_height)
    private val strokeWidth = resources.getDimension(R.dimen.nlmk_stacked_bar_stroke_width)
    /**
     * Gap between neighbouring segments; n segments have n − 1 gaps, which are removed from the
     * width before it is shared by weight.
     */
    private val segmentOffset = resources.getDimension(R.dimen.nlmk_stacked_bar_part_offset)
    /**
     * Lower bound on segment width, applied indirectly by fixWeights, which converts it into a
     * weight.
     */
    private val minSegmentWidth = resources.getDimension(R.dimen.nlmk_stacked_bar_min_segment_width)

    /**
     * One Path is reset and refilled for each segment in onDraw, so no Path is allocated per draw.
     */
    private val path = Path()
    private val segmentPaint: Paint
    private val strokePaint: Paint
    /**
     * Radii arrays per SegmentType, built once from the corner radius dimension so
     * configureForSegment only looks them up.
     */
    private val cornersRadii: Map<SegmentType, FloatArray>

    init {
        segmentPaint = Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.nlmk_grey_background)
        }

        strokePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.nlmk_grey_light)
            this.strokeWidth = this@StackedBarView.strokeWidth
        }

        cornersRadii =
            resources.getDimension(R.dimen.nlmk_stacked_bar_corner_radius)
                .let { cornerSize -> SegmentType.values().associateWith { it.createCorners(cornerSize) } }

        // Sample data so the layout editor preview shows a bar; this assignment also runs
        // updateUiSegments.
        if (isInEditMode) {
            segments = listOf(
                Segment(weight = 2, color = ColorShade.BLUE),
                Segment(weight = 4, color = ColorShade.VIOLET),
                Segment(weight = 1),
                Segment(weight = 2, color = ColorShade.GREEN),
            )
        }
    }

    /**
     * Asks for the suggested minimum width and the default bar height; measureDimension reconciles
     * each with the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        val desiredHeight = defaultHeight.roundToInt()

        val width = measureDimension(desiredWidth, widthMeasureSpec)
        val height = measureDimension(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return

        // The shader is set for every segment, and a null shader clears the previous gradient so
        // the grey paint colour shows again.
        uiSegments.forEachIndexed { index, (rect, shader) ->
            segmentPaint.shader = shader

            configureForSegment(path, index, rect)
            canvas.drawPath(path, segmentPaint)

            // Only uncoloured segments get an outline; their rect was inset by half the stroke
            // width so the stroke stays inside the segment.
            if (shader == null) {
                canvas.drawPath(path, strokePaint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rects depend on the view's width and height, so they are rebuilt whenever the size
        // changes.
        updateUiSegments()
    }

    /**
     * Example: width 300, gap 4 and weights 2, 4, 1, 2 with none raised leave 300 − 3·4 = 288 px
     * to share over a total weight of 9. That gives widths 64, 128, 32 and 64, starting at x = 0,
     * 68, 200 and 236.
     */
    private fun updateUiSegments() {
        val fixedSegments = fixWeights(segments)
        val totalWeight = fixedSegments.sumOf { it.weight }
        val totalOffset = segmentOffset * (fixedSegments.size - 1)
        val width = (this.width - totalOffset).toFloat()
        var startOffset = 0f

        uiSegments = fixedSegments.map { s ->
            val segmentWidth = width * s.weight / totalWeight
            // Uncoloured segments are inset by half the stroke width on every side because a
            // stroke is centred on the path edge.
            val rect = createRect(startOffset, segmentWidth, if (s.color == null) strokeWidth / 2 else 0f)
            // The gradient runs from the segment's left edge to its right edge, so each coloured
            // segment shows the whole gradient.
            val shader = s.color?.let { createShader(it, rect.left, rect.right) }

            startOffset += segmentWidth + segmentOffset

            rect to shader
        }

        invalidate()
    }

    /**
     * Converts minSegmentWidth into weight units relative to the current view width and total
     * weight, then raises any smaller weight to that value. toInt truncates: width 100, minimum 10
     * and total 9 give 0.9 → 0, so nothing changes, while width 300, minimum 40 and total 9 give
     * 1.2 → 1.
     */
    private fun fixWeights(segments: List<Segment>): List<Segment> {
        // Минимальная ширина сегмента, выраженная в весах
        val minSegmentWeightPercent = (minSegmentWidth / width * segments.sumOf { it.weight }).toInt()

        return segments.map { s ->
            s.copy(weight = max(s.weight, minSegmentWeightPercent))
        }
    }

    /**
     * Chooses the corner shape from the segment's position among all cached segments and rebuilds
     * the shared path as a rounded rect with those radii.
     */
    private fun configureForSegment(segmentPath: Path, index: Int, rect: RectF) {
        val segmentType = getSegmentType(index, uiSegments.size)

        segmentPath.reset()
        segmentPath.addRoundRect(rect, cornersRadii.getValue(segmentType), Path.Direction.CW)
    }

    /**
     * The rect spans the full view height; edgeOffset shrinks it equally on all four sides.
     */
    private fun createRect(start: Float, width: Float, edgeOffset: Float): RectF {
        return RectF(start + edgeOffset, edgeOffset, start + width - edgeOffset, height - edgeOffset)
    }

    private fun createShader(shade: ColorShade, start: Float, end: Float): Shader {
        val startColor = ContextCompat.getColor(context, shade.gradient.first)
        val endColor = ContextCompat.getColor(context, shade.gradient.second)

        // Horizontal gradient from start to end; CLAMP extends the edge colours outside that
        // range.
        return LinearGradient(start, 0f, end, 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }

    /**
     * A bar of one segment rounds both ends; otherwise only the first and last segments round
     * their outer side.
     */
    private fun getSegmentType(index: Int, size: Int): SegmentType {
        return when {
            size == 1 -> SegmentType.SINGLE
            index == 0 -> SegmentType.FIRST
            index == size - 1 -> SegmentType.LAST
            else -> SegmentType.MIDDLE
        }
    }

    /**
     * Input description of one segment; fixWeights raises weight on a copy, leaving the caller's
     * list unchanged.
     */
    data class Segment(
        /** Вес сегмента, определяет его ширину. */
        val weight: Int,
        /** Цвет сегмента, может отсутствовать. */
        val color: ColorShade? = null,
    )

    /**
     * Corner shape for each position in the bar; each constant returns the eight-value radii array
     * that Path.addRoundRect expects.
     */
    private enum class SegmentType {
        FIRST {
            override fun createCorners(radius: Float): FloatArray {
                return createCorners(leftRadius = radius, rightRadius = 0f)
            }
        },
        MIDDLE {
            override fun createCorners(radius: Float): FloatArray {
                return createCorners(leftRadius = 0f, rightRadius = 0f)
            }
        },
        LAST {
            override fun createCorners(radius: Float): FloatArray {
                return createCorners(leftRadius = 0f, rightRadius = radius)
            }
        },
        SINGLE {
            override fun createCorners(radius: Float): FloatArray {
                return createCorners(leftRadius = radius, rightRadius = radius)
            }
        };

        abstract fun createCorners(radius: Float): FloatArray

        /**
         * The array holds x and y radii for top-left, top-right, bottom-right and bottom-left, so
         * leftRadius rounds both left corners and rightRadius both right ones.
         */
        protected fun createCorners(leftRadius: Float, rightRadius: Float): FloatArray {
            return floatArrayOf(
                leftRadius, leftRadius,
                rightRadius, rightRadius,
                rightRadius, rightRadius,
                leftRadius, leftRadius,
            )
        }
    }
}
