/*
 * Draws layered map objects over a zoomable floor image and turns short taps into clicks on those
 * objects. Layers sit in a map ordered by ascending priority. onDraw stores the screen position of
 * the image origin in translate, draws each visible layer in that order, and then dims the view
 * and draws the highlighted object again on top. onTouchEvent uses translate and scale from the
 * last draw to turn a tap into image coordinates, and it searches the layers from last to first so
 * the topmost drawn layer wins. A restored zoom and center wait until the next setFloorImage call.
 */
package com.teltenia.mcs.presentation_layer.custom_view.map_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.teltenia.mcs.R
import kotlin.math.abs
import kotlin.math.min

class OverlayMapView : SubsamplingScaleImageView {

    companion object {
        /**
         * Both sizes are in image units and are multiplied by the current scale, so the shadow and
         * ring grow with zoom.
         */
        private const val BORDER_WIDTH = 5F
        private const val SHADOW_RADIUS = 8F
        /**
         * The movement limit is in image units (view pixels divided by scale); the time limit is
         * milliseconds between down and up.
         */
        private const val CLICK_MAX_DELTA = 5F
        private const val MAX_CLICK_TIME = 150L
    }

    /**
     * When false, onTouchEvent consumes every event, so there is no panning, zooming or clicking.
     */
    var isTouchesEnabled = true

    /**
     * Image-space point of the last ACTION_DOWN, which ACTION_UP compares against.
     */
    private val lastTouchDownPoint: PointF = PointF()
    /**
     * Stays at the image origin; onDraw writes its view position into translate, and drawing and
     * hit testing both read that offset.
     */
    private val topLeftCoordinates: PointF = PointF(0F, 0F)
    private val translate: PointF = PointF()

    /**
     * Shared scratch rectangle for the dim overlay and rectangular bitmaps, reused on each draw.
     */
    private val rectF: RectF = RectF()

    /**
     * Iteration order is draw order. Only createLayer re-sorts, so a priority changed later does
     * not move a layer.
     */
    private var layers: MutableMap<String, MapLayer>

    /**
     * Drawn twice: once in its own layer and once above the dim overlay.
     */
    private var highlightedObject: MapObject? = null
    /**
     * Set by onRestoreInstanceState, then applied and cleared by setFloorImage.
     */
    private var savedMapViewState: MapViewState? = null
    /**
     * Makes the load without tiling happen only once per failure chain.
     */
    private var tilingImageLoadFailed = false

    private val circularShaderMatrix: Matrix = Matrix()

    private val circularBitmapPaint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
    }

    private val circularBackgroundPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.mdtp_white)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val circularBorderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.mdtp_white)
    }

    private val darkTransparentPaint = Paint().apply {
        setARGB(128, 0, 0, 0)//semi-transparent
    }

    /**
     * Called only when the retry without tiling also fails; it is cleared on detach.
     */
    var onImageLoadFailed: (() -> Unit)? = null

    constructor(context: Context?) : super(context) {
        layers = mutableMapOf()
    }

    constructor(context: Context?, attr: AttributeSet?) : super(context, attr) {
        layers = mutableMapOf()
    }

    fun setFloorImage(imageSource: ImageSource) {
        super.setImage(imageSource)
        setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
            override fun onReady() {
            }

            override fun onImageLoaded() {
                Log.d("BOOK_ERR", "onImageLoaded")
                tilingImageLoadFailed = false
            }

            override fun onPreviewLoadError(e: Exception?) {
            }

            override fun onImageLoadError(e: Exception?) {
                Log.d("BOOK_ERR", "onImageLoadError")
                e?.printStackTrace()
                // First error: reload the same source with tiling disabled. Second consecutive
                // error: report it. onImageLoaded resets the flag, so a later failure gets its own
                // retry.
                if (!tilingImageLoadFailed) {
                    tilingImageLoadFailed = true
                    setImage(imageSource.tilingDisabled())
                } else {
                    onImageLoadFailed?.invoke()
                }
            }

            override fun onTileLoadError(e: Exception?) {
            }

            override fun onPreviewReleased() {
            }
        })

        // Applied once and then cleared, so later setFloorImage calls keep their default position.
        savedMapViewState?.let {
            super.setScaleAndCenter(it.scale, PointF(it.centerX, it.centerY))
            savedMapViewState = null
        }
    }

    /**
     * A duplicate key keeps the existing layer. The sort is stable, so layers with equal priority
     * keep their creation order.
     */
    fun createLayer(key: String) {
        if (!layers.containsKey(key)) {
            layers[key] = MapLayer(this)
            layers = layers.toList()
                .sortedBy { pair -> pair.second.priority }
                .toMap(LinkedHashMap())
        }
    }

    /**
     * Returns null for an unknown key.
     */
    fun getLayer(key: String): MapLayer? {
        return if (layers.containsKey(key)) {
            layers[key]
        } else {
            null
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (!isTouchesEnabled) {
            return true
        }

        var isClickConsumed = false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // View to image conversion. Example: translate (100,50), scale 2 and a touch at
                // (300,250) give (100,100).
                val curX = (event.x - translate.x) / scale
                val curY = (event.y - translate.y) / scale
                lastTouchDownPoint.set(curX, curY)
            }
            MotionEvent.ACTION_UP -> {
                val timeInMilliSeconds = event.eventTime - event.downTime
                val isClick = timeInMilliSeconds <= MAX_CLICK_TIME

                val curX = (event.x - translate.x) / scale
                val curY = (event.y - translate.y) / scale
                val deltaX = abs(curX - lastTouchDownPoint.x)
                val deltaY = abs(curY - lastTouchDownPoint.y)

                // Deltas are in image units, so the allowed finger movement grows with zoom.
                // Example: a 120 ms tap that moves 8 px is a click at scale 2 (4 units) but not at
                // scale 1 (8 units).
                if (isClick && (deltaX in 0F..CLICK_MAX_DELTA) && (deltaY in 0F..CLICK_MAX_DELTA)) {

                    var clickedObj: MapObject? = null

                    // Goes from the last layer (drawn on top) to the first and stops at the first
                    // layer that has a hit.
                    for (i in layers.values.size - 1 downTo 0) {
                        findClickedInLayer(layers.values.elementAt(i), curX, curY)?.let {
                            clickedObj = it
                            isClickConsumed = true
                        }
                        if (clickedObj != null) {
                            break
                        }
                    }

                    // The click counts as consumed when an object is hit, even if its onClick is
                    // null.
                    clickedObj?.onClick?.invoke()
                }
            }
        }

        // Taps that miss and all other gestures go to the superclass for panning and zooming.
        return isClickConsumed || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Until the image is ready, nothing extra is drawn and translate keeps its last value.
        if (!isReady) {
            return
        }

        // Must run before any object is drawn; touches also reuse this value.
        sourceToViewCoord(topLeftCoordinates, translate)

        for (layer in layers) {
            drawLayer(canvas, layer.value)
        }

        highlightedObject?.let {
            rectF.set(0F, 0F, width.toFloat(), height.toFloat())
            canvas.drawRect(rectF, darkTransparentPaint)
            drawMapObject(canvas, it)
        }
    }

    fun highlightObject(obj: MapObject) {
        highlightedObject = obj
        invalidate()
    }

    fun clearHighlight() {
        highlightedObject = null
        invalidate()
    }

    /**
     * Hit test in image coordinates with inclusive bounds; invisible layers and invisible objects
     * are never hit. Within a layer, the first matching object in list order is returned.
     */
    private fun findClickedInLayer(layer: MapLayer, x: Float, y: Float): MapObject? {
        if (layer.isVisible) {
            for (obj in layer.objects) {
                if (obj.isVisible) {
                    if (x in obj.x..obj.x + obj.getActualWidth() && y in obj.y..obj.y + obj.getActualHeight()) {
                        return obj
                    }
                }
            }
        }
        return null
    }

    private fun drawLayer(canvas: Canvas?, layer: MapLayer) {
        if (layer.isVisible) {
            for (obj in layer.objects) {
                if (obj.isVisible) {
                    drawMapObject(canvas, obj)
                }
            }
        }
    }

    /**
     * Objects without a bitmap are skipped. The corners map as view = translate + image * scale.
     * Example: x 10, width 20, scale 2, translate.x 100 give 120 to 160.
     */
    private fun drawMapObject(canvas: Canvas?, obj: MapObject) {

        obj.bitmap?.let {
            val translatedScaledX1 = translate.x + obj.x * scale
            val translatedScaledY1 = translate.y + obj.y * scale
            val translatedScaledX2 = translate.x + (obj.x + obj.getActualWidth()) * scale
            val translatedScaledY2 = translate.y + (obj.y + obj.getActualHeight()) * scale

            // The order matters because each pass paints over the last: a white fill with shadow,
            // then the bitmap through its shader, then the white border stroke.
            if (obj.isCircular) {
                setCircularPaintSettings(obj, translatedScaledX1, translatedScaledY1)

                canvas?.drawOval(
                    translatedScaledX1,
                    translatedScaledY1,
                    translatedScaledX2,
                    translatedScaledY2,
                    circularBackgroundPaint
                )

                canvas?.drawOval(
                    translatedScaledX1,
                    translatedScaledY1,
                    translatedScaledX2,
                    translatedScaledY2,
                    circularBitmapPaint
                )

                canvas?.drawOval(
                    translatedScaledX1,
                    translatedScaledY1,
                    translatedScaledX2,
                    translatedScaledY2,
                    circularBorderPaint
                )
            } else {
                rectF.set(translatedScaledX1, translatedScaledY1, translatedScaledX2, translatedScaledY2)
                // Stretches the whole bitmap into the rectangle, without keeping its aspect ratio.
                canvas?.drawBitmap(it, null, rectF, null)
            }
        }
    }

    /**
     * Maps bitmap pixels to view space for the shader. The smaller of the two scales keeps the
     * aspect ratio. Example: actual 40x40, bitmap 80x100, scale 2 give scaleX 1 and scaleY 0.8, so
     * finalScale is 0.8.
     */
    private fun setCircularPaintSettings(obj: MapObject, translateX: Float, translateY: Float) {

        circularBitmapPaint.shader = obj.getBitmapShader()
        circularBackgroundPaint.setShadowLayer(SHADOW_RADIUS * scale, 0f, 0f, Color.BLACK)
        circularBorderPaint.strokeWidth = BORDER_WIDTH * scale

        obj.bitmap?.let { bitmap ->
            // устанавливаем scale"ы для соответствия изображения примитиву
            val scaleX = (obj.getActualWidth() / bitmap.width.toFloat()) * scale
            val scaleY = (obj.getActualHeight() / bitmap.height.toFloat()) * scale
            val finalScale = min(scaleX, scaleY)
            circularShaderMatrix.set(null)
            circularShaderMatrix.setScale(finalScale, finalScale)
            // The translation is applied after scaling, so the bitmap's top-left corner lands on
            // the oval's top-left corner.
            circularShaderMatrix.postTranslate(translateX, translateY)
            obj.getBitmapShader()?.setLocalMatrix(circularShaderMatrix)
        }
    }

    /**
     * Saves the scale and the image-space center; a null center is stored as 0.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val state = MapViewState(super.onSaveInstanceState())
        state.scale = scale
        state.centerX = center?.x ?: 0f
        state.centerY = center?.y ?: 0f

        return state
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Assumes the state was produced by onSaveInstanceState above.
        val mapViewState = state as MapViewState
        super.onRestoreInstanceState(mapViewState.superState)
        savedMapViewState = mapViewState
    }

    /**
     * Destroys and removes every layer; createLayer must be called again after reattaching.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onImageLoadFailed = null
        layers.forEach {
            it.value.destroy()
        }
        layers.clear()
    }
}
