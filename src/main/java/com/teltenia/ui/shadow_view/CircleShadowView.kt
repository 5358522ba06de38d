/*
 * Draws a filled circle with a paint shadow, an optional drawable centred in it and an optional
 * red badge with a number at its top-right. Styled attributes are read during construction through
 * the property setters, which copy each value into viewPaint. The view's measured size comes from
 * the circle and shadow radii. It consumes every touch sequence it receives.
 */
package com.teltenia.ui.shadow_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.teltenia.extensions.getBitmapFromDrawable
import com.teltenia.extensions.setSoftwareLayerType
import com.teltenia.mcs.ui_kit_deprecated.R

/**
 * Класс создания вью в виде круга с тенью и дополнительной возможностью
 * устанавливать кружок с числом
 */
class CircleShadowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the centre is taken from the size at first access and then stays fixed for the life
     * of the view.
     */
    private val centerX by lazy { width.toFloat() / 2 }
    private val centerY by lazy { height.toFloat() / 2 }

    //радиус кружка
    private var viewRadius = DEFAULT_VIEW_RADIUS
        set(value) {
            field = value
            invalidate()
        }


    //радиус тени
    private var shadowRadius = DEFAULT_SHADOW_RADIUS
        set(value) {
            field = value
            // A Paint keeps radius, offsets and colour as one shadow layer, so each shadow setter
            // applies all four values again. requestLayout is needed because onMeasure adds
            // shadowRadius to the size.
            viewPaint.setShadowLayer(value, shadowOffsetX, shadowOffsetY, shadowColor)
            setSoftwareLayerType(viewPaint)
            requestLayout()
            invalidate()
        }

    //цвет кружка
    private var viewColor: Int = DEFAULT_VIEW_COLOR
        set(value) {
            field = value
            viewPaint.color = value
            invalidate()
        }


    //цвет тени
    private var shadowColor: Int = DEFAULT_SHADOW_COLOR
        set(value) {
            field = value
            // There is no requestLayout here because the measured size does not depend on the
            // colour.
            viewPaint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, value)
            setSoftwareLayerType(viewPaint)
            invalidate()
        }

    //координата смещения X тени
    private var shadowOffsetX: Float = DEFAULT_SHADOW_OFFSET
        set(value) {
            field = value
            viewPaint.setShadowLayer(shadowRadius, value, shadowOffsetY, shadowColor)
            setSoftwareLayerType(viewPaint)
            requestLayout()
            invalidate()
        }

    //координата смещения Y тени
    private var shadowOffsetY: Float = DEFAULT_SHADOW_OFFSET
        set(value) {
            field = value
            viewPaint.setShadowLayer(shadowRadius, shadowOffsetX, value, shadowColor)
            setSoftwareLayerType(viewPaint)
            requestLayout()
            invalidate()
        }

    //изображение, выводимое по центру кружка
    private var drawable: Drawable? = null


    //число на значке
    private var badgeCount: Int? = null


    //для присвоения цвета вью
    private val viewPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //для отрисовки изображения
    private val drawablePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //для присвоения цвета значка
    private val badgePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.red_600)
        style = Paint.Style.FILL
    }

    //для присвоения цвета текста внутри значка
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_50)
        typeface = ResourcesCompat.getFont(context, R.font.gilroy_bold)
        textSize = context.resources.getDimension(R.dimen.txt_size_xs)
        isAntiAlias = true
    }

    init {
        // Without this flag the view could skip onDraw, and nothing would be drawn.
        setWillNotDraw(false)
        initView(context, attrs)
        isClickable = true
    }

    /**
     * Получение атрибутов компонента
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.CircleShadowView).apply {
            // Each shadow setter reads the other shadow fields. Until their own lines run, those
            // fields still hold their defaults. After the last offset line, the full set from the
            // attributes is applied.
            viewRadius = getDimension(R.styleable.CircleShadowView_viewRadius, DEFAULT_VIEW_RADIUS)
            viewColor = getColor(R.styleable.CircleShadowView_viewColor, DEFAULT_VIEW_COLOR)
            shadowColor = getColor(R.styleable.CircleShadowView_shadowColor, DEFAULT_SHADOW_COLOR)
            shadowRadius =
                getDimension(R.styleable.CircleShadowView_shadowRadius, DEFAULT_SHADOW_RADIUS)
            shadowOffsetX =
                getDimension(R.styleable.CircleShadowView_shadowOffsetX, DEFAULT_SHADOW_OFFSET)
            shadowOffsetY =
                getDimension(R.styleable.CircleShadowView_shadowOffsetY, DEFAULT_SHADOW_OFFSET)
            drawable = getDrawable(R.styleable.CircleShadowView_drawableRes)
            // The typed array must be recycled after the last read.
            recycle()
        }
    }

    /**
     * Переопределенный метод из View. Отрисовка фигур
     */
    override fun onDraw(canvas: Canvas) {
        // The draw order puts the image over the circle and the badge over both.
        super.onDraw(canvas)
        //отрисовка кружка
        canvas.drawCircle(centerX, centerY, viewRadius, viewPaint)

        // если задан значок, вывод по центру
        drawBitmap(canvas)

        // если задано количество, вывод в виде значка с числом
        drawBadge(canvas)
    }

    /**
     * Отображение изображения
     */
    private fun drawBitmap(canvas: Canvas) {
        drawable?.let {
            // bitmap.width / 2 is integer division, so a 25 px wide bitmap starts 12 px left of
            // centerX.
            it.getBitmapFromDrawable()?.let { bitmap ->
                canvas.drawBitmap(
                    bitmap,
                    centerX - bitmap.width / 2,
                    centerY - bitmap.height / 2,
                    drawablePaint
                )
            }
        }
    }

    /**
     * Отображение значка
     */
    private fun drawBadge(canvas: Canvas) {
        val badge = badgeCount
        badge?.let {
            // Counts longer than two digits are shown as "99". For example, 7 shows "7" and 150
            // shows "99".
            val number = ("$it".takeIf { text -> text.length <= 2 }) ?: run { "99" }
            val textBounds = Rect()

            val radius = context.resources.getDimension(R.dimen.badge_radius)
            // The badge centre sits at the circle's top-right corner, pulled back inward by half
            // the badge radius. With viewRadius 90 and radius 20, the centre is (centerX + 80,
            // centerY − 80).
            val centerXBadge = centerX + viewRadius - (radius / 2)
            val centerYBadge = centerY - viewRadius + (radius / 2)

            textPaint.getTextBounds(number, 0, number.length, textBounds)
            // measureText centres the text horizontally. The baseline moves down by half the glyph
            // bounds so the digits sit vertically centred.
            val xPos = centerXBadge - (textPaint.measureText(number) / 2)
            val yPos = centerYBadge + (textBounds.height() / 2)

            canvas.drawCircle(centerXBadge, centerYBadge, radius, badgePaint)
            canvas.drawText(number, xPos, yPos, textPaint)
        }
    }

    /**
     * Переопределеный родительский класс для измерения ширины и высоты
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, so the view is always a square. The defaults give (90 +
        // 0) × 2 = 180 px, and a shadowRadius of 10 gives 200 px.
        val width = (viewRadius + shadowRadius) * 2
        val height = (viewRadius + shadowRadius) * 2
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    /**
     * Переопределение родительского метода для перехвата нажатий
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // Returning true consumes the whole gesture, whatever super decided.
        return true
    }

    /**
     * Установка изображения в вью из ресурсов
     */
    fun setImageDrawable(@DrawableRes res: Int, @ColorRes tintColorRes: Int = R.color.primary_main) {
        drawable = ContextCompat.getDrawable(context, res)
        // getDrawable can return null, in which case no tint is applied and nothing is drawn in
        // the centre.
        drawable?.setTint(ContextCompat.getColor(context, tintColorRes))
        invalidate()
    }

    /**
     * Установка изображения в вью из переменной
     */
    fun setImageDrawable(drawable: Drawable, @ColorRes tintColorRes: Int = R.color.primary_main) {
        this.drawable = drawable
        // The tint is set on the given Drawable object itself, not on a copy made here.
        drawable.setTint(ContextCompat.getColor(context, tintColorRes))
        invalidate()
    }

    /**
     * Установка значка и его содержимого
     */
    fun setBadgeCount(count: Int) {
        // Zero or negative counts are ignored, and any badge already set stays as it is.
        if (count <= 0) return
        badgeCount = count
        invalidate()
    }

    /**
     * Для изменения параметров при нажатии
     */
    private fun changeTouchParams(
        paint: Paint, @ColorRes backgroundColor: Int, @ColorInt shadowColorValue: Int
    ) {
        paint.color = ContextCompat.getColor(context, backgroundColor)
        paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColorValue)
        setSoftwareLayerType(paint)
        invalidate()
    }

    /**
     * The default sizes are used as raw pixel values, while attribute values come from
     * getDimension, which also returns pixels.
     */
    companion object {
        private const val DEFAULT_VIEW_RADIUS = 90F
        private const val DEFAULT_VIEW_COLOR = Color.WHITE
        private const val DEFAULT_SHADOW_COLOR = Color.BLACK
        private const val DEFAULT_SHADOW_RADIUS = 0F
        private const val DEFAULT_SHADOW_OFFSET = 0F
    }
}
