package com.teltenia.libs.utilities.images.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Повернуть изображение
 */
fun Bitmap.rotate(degrees: Float): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees)
    }
    // With filtering on, a 100x50 image turned 90 degrees becomes 50x100. Other angles enlarge the
    // bounds to fit the corners.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Произвести обрезку изображения
 */
fun Bitmap.crop(rect: Rect): Bitmap =
    Bitmap.createBitmap(
        this,
        maxOf(0, rect.left),
        maxOf(0, rect.top),
        minOf(width - maxOf(0, rect.left), rect.right - maxOf(0, rect.left)),
        minOf(height - maxOf(0, rect.top), rect.bottom - maxOf(0, rect.top)),
        Matrix(),
        true
    )

/**
 * Произвести обрезку изображения
 */
fun Bitmap.crop(rect: Rect, destination: Bitmap) {
    // The rect's corner, clamped to the image as the overload above clamps it, goes to the
    // destination's origin.
    val dest = Rect(rect).apply { offset(-maxOf(0, rect.left), -maxOf(0, rect.top)) }
    Canvas(destination).drawBitmap(this, rect, dest, null)
}

/**
 * Произвести обрезку центра изображения заданного размера в пикселях
 */
fun Bitmap.cropCenter(width: Int, height: Int): Bitmap {
    val centerPoint = Point(this.width / 2, this.height / 2)
    // Integer division drops odd pixels. For example, width 101 gives half 50, so the crop is 100
    // wide. crop then limits the rect to the bitmap.
    val halfOf = Point(width / 2, height / 2)
    return crop(
        Rect(
            centerPoint.x - halfOf.x,
            centerPoint.y - halfOf.y,
            centerPoint.x + halfOf.x,
            centerPoint.y + halfOf.y
        )
    )
}

/**
 * Произвести обрезку изображения на круг
 * @param radius Радиус в пикселях для отрисовки
 * @param center Позиция центра в пикселях внутри изображения.
 * Если не указано то рассчитывается автоматически как центр
 * @param destination Куда выполнить отрисовку
 */
fun Bitmap.cropCircle(radius: Float, center: PointF? = null, destination: Bitmap) {
    // A given center is clamped so the circle stays inside the image. coerceIn throws if radius
    // exceeds half the width or height.
    val offset = PointF(
        center?.x?.coerceIn(
            minimumValue = radius,
            maximumValue = width.toFloat() - radius
        ) ?: (width / 2f),
        center?.y?.coerceIn(
            minimumValue = radius,
            maximumValue = height.toFloat() - radius
        ) ?: (height / 2f)
    )

    val src = Rect(
        (offset.x - radius).roundToInt(),
        (offset.y - radius).roundToInt(),
        (offset.x + radius).roundToInt(),
        (offset.y + radius).roundToInt(),
    )

    val destSize = 2 * radius
    // The destination rect is a 2r square at the origin. For example, radius 10.4 gives 21 pixels.
    val dest = Rect(
        0,
        0,
        destSize.roundToInt(),
        destSize.roundToInt()
    )
    val paint = Paint()
    val canvas = Canvas(destination)
    val path = Path()
    // The clip circle is centred on destination. It matches dest only when destination is a 2r
    // square, as the other overload creates.
    path.addCircle(
        (destination.width / 2f),
        (destination.height / 2f),
        radius,
        Path.Direction.CW
    )
    canvas.clipPath(path)
    canvas.drawBitmap(this, src, dest, paint)
}

/**
 * Произвести обрезку изображения на круг
 * @param radius Радиус в пикселях для отрисовки
 * @param center Позиция центра в пикселях внутри изображения.
 * Если не указано то рассчитывается автоматически как центр
 * @return изображение
 */
fun Bitmap.cropCircle(radius: Float, center: PointF? = null): Bitmap {
    val size = (2 * radius).roundToInt()
    // config!! throws if the source bitmap has no config.
    return Bitmap.createBitmap(size, size, this.config!!, true).apply {
        this@cropCircle.cropCircle(
            radius = radius,
            center = center,
            destination = this
        )
    }
}

/**
 * Произвести зеркальное отражение изображения по горизонтали
 */
fun Bitmap.flipHorizontally(destination: Bitmap) {
    val matrix = Matrix()
    matrix.preScale(-1.0f, 1.0f)
    // Scaling by -1 maps x into [-width, 0]. The translation moves it back into [0, width].
    matrix.postTranslate(width.toFloat(), 0.0f)
    Canvas(destination).drawBitmap(this, matrix, null)
}

/**
 * Произвести зеркальное отражение изображения по горизонтали
 */
fun Bitmap.flipHorizontally(): Bitmap =
    Bitmap.createBitmap(width, height, config!!, hasAlpha()).apply {
        this@flipHorizontally.flipHorizontally(this)
    }

/**
 * Произвести зеркальное отражение изображения по вертикали
 */
fun Bitmap.flipVertically(destination: Bitmap) {
    val matrix = Matrix()
    matrix.preScale(1.0f, -1.0f)
    matrix.postTranslate(0.0f, height.toFloat())
    Canvas(destination).drawBitmap(this, matrix, null)
}

/**
 * Произвести зеркальное отражение изображения по вертикали
 */
fun Bitmap.flipVertically(): Bitmap =
    Bitmap.createBitmap(width, height, config!!, hasAlpha()).apply {
        this@flipVertically.flipVertically(this)
    }
