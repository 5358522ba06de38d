/*
 * Describes one drawable item of an OverlayMapView: position, bitmap, drawn size, visibility and a
 * click action. Changing position, bitmap, size or visibility calls invalidate on the bound
 * MapLayer, which redraws the view; isCircular, id, tile modes and onClick do not.
 * MapLayer.addObjectView binds the layer through setMapLayer, and destroy drops it.
 */
package com.teltenia.mcs.presentation_layer.custom_view.map_view

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader

/**
 * Отображаемый объект. Вместе с MapLayer являются моделью для [OverlayMapView]
 */
class MapObject {

    var x: Float = 0f
        set(value) {
            field = value
            mapLayer?.invalidate()
        }
    var y: Float = 0f
        set(value) {
            field = value
            mapLayer?.invalidate()
        }
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            value?.also {
                // The shader is built only here, from the tile modes current at this moment, so
                // set the tile modes first; a null bitmap keeps the previous shader.
                mBitmapShader =
                    BitmapShader(it, bitmapShaderTileModeX, bitmapShaderTileModeY)
            }
            mapLayer?.invalidate()
        }
    /** Ширина отрисовки объекта [Size.SAME_IMAGE] отрисует исходную ширину картинки*/
    var width: Float = Size.SAME_IMAGE
        set(value) {
            field = value
            mapLayer?.invalidate()
        }
    /** Высота отрисовки объекта [Size.SAME_IMAGE] отрисует исходную высоту картинки */
    var height: Float = Size.SAME_IMAGE
        set(value) {
            field = value
            mapLayer?.invalidate()
        }
    /**
     * Example: a 64 px wide bitmap with width SAME_IMAGE gives 64f, and with width 32f gives 32f;
     * without a bitmap the stored width is returned, even -1f.
     */
    fun getActualWidth() = bitmap?.let {
        return@let if (width == Size.SAME_IMAGE) it.width.toFloat() else width
    } ?: width
    fun getActualHeight() = bitmap?.let {
        return@let if (height == Size.SAME_IMAGE) it.height.toFloat() else height
    } ?: height
    var isVisible: Boolean = true
        set(value) {
            field = value
            mapLayer?.invalidate()
        }
    var isCircular: Boolean = false
    var id: String? = null
    private var mapLayer: MapLayer? = null
    /** Задать поведение отрисовки по X при повторении картинки */
    var bitmapShaderTileModeX: Shader.TileMode = Shader.TileMode.CLAMP
    /** Задать поведение отрисовки по Y при повторении картинки */
    var bitmapShaderTileModeY: Shader.TileMode = Shader.TileMode.CLAMP
    private var mBitmapShader: BitmapShader? = null

    fun getBitmapShader(): BitmapShader? = mBitmapShader

    /** Действие при клике */
    var onClick: () -> Unit = {}

    /**
     * Returns the same instance so addObjectView can insert it in one expression.
     */
    fun setMapLayer(mapLayer: MapLayer): MapObject {
        this.mapLayer = mapLayer
        return this
    }

    /**
     * bitmap and position stay set; only the layer link and shader are dropped.
     */
    fun destroy() {
        mapLayer = null
        mBitmapShader = null
    }

    /**
     * id, isCircular, tile modes and layer are ignored, and onClick compares lambdas by reference,
     * so two objects match only when they share one onClick.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapObject

        if (bitmap != other.bitmap) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (onClick != other.onClick) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bitmap?.hashCode() ?: 0
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + onClick.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

    class Size {
        companion object {
            const val SAME_IMAGE = -1f
        }
    }
}
