/*
 * Binds a list of items to one named layer of an OverlayMapView. Subclasses supply itemsCount,
 * layerKey and onBindObjectView, and assigning mapView creates the layer. From then on, layer
 * positions are meant to match item indexes, and redraws either rebuild the whole layer or replace
 * the objects at chosen indexes.
 */
package com.teltenia.mcs.presentation_layer.adapter.workplaces_booking

import android.graphics.PointF
import com.teltenia.mcs.presentation_layer.custom_view.map_view.MapLayer
import com.teltenia.mcs.presentation_layer.custom_view.map_view.MapObject
import com.teltenia.mcs.presentation_layer.custom_view.map_view.OverlayMapView
import kotlin.math.min

abstract class MapItemsAdapter {

    abstract val itemsCount: Int

    protected abstract val layerKey: String

    /**
     * Setting a map creates the subclass's layer on it, so layerKey must already be usable when
     * the map is assigned.
     */
    var mapView: OverlayMapView? = null
        set(value) {
            field = value
            value?.createLayer(layerKey)
        }

    protected abstract fun onBindObjectView(position: Int): MapObject

    open fun clearData() {
        mapView
            ?.getLayer(layerKey)
            ?.clear()
    }

    /**
     * Reads false while no map is attached, and writes are then ignored.
     */
    var layerVisibility: Boolean
        get() = layer?.isVisible ?: false
        set(isVisible) {
            layer?.isVisible = isVisible
        }

    fun updateAllObjects() {
        layer?.clear()

        for (i in 0 until itemsCount) {
            addView(i)
        }
    }

    /**
     * Each index is removed and then re-added in place, and the default set covers every item.
     */
    fun updateObjectsByIndexes(
        itemsChanged: Set<Int> = (0 until itemsCount).toSet()
    ) {
        itemsChanged.forEach {
            removeView(it)
            addView(it)
        }
    }

    fun getObjectView(id: String?): MapObject? {
        return layer?.getById(id)
    }

    protected fun zoomLayoutMoveTo(x: Int, y: Int, width: Int, height: Int) {
        zoomLayoutMoveTo(x.toFloat(), y.toFloat(), width.toFloat(), height.toFloat())
    }

    protected fun zoomLayoutMoveTo(x: Float, y: Float, width: Float, height: Float) {
        mapView?.apply {
            // With sWidth 2000, sHeight 1500, a box of 80 by 80 and maxScale 10, the scale is
            // min(25, 18.75, 10) - 1 = 9.
            val scale = min(
                sWidth / width,
                min(sHeight / height, maxScale)
            ) - 1

            val centralX = x + (width / 2)
            val centralY = y + (height / 2)

            setScaleAndCenter(scale, PointF(centralX, centralY))
        }
    }

    protected fun removeObjectById(id: String?) {
        layer?.removeObjectViewById(id)
    }

    private val layer: MapLayer?
        get() = mapView?.getLayer(layerKey)

    private fun addView(position: Int) {
        if (position >= itemsCount ) {
            return
        }

        // Inserting at the current count appends, but any position past it is skipped so no gap
        // appears.
        if (position > layer?.getObjectsCount() ?: 0) {
            return
        }

        layer?.addObjectView(onBindObjectView(position), position)
    }

    private fun removeView(position: Int) {
        // Positions past the layer's current objects are ignored instead of throwing.
        if (position >= layer?.getObjectsCount() ?: 0) {
            return
        }

        layer?.removeObjectViewAt(position)
    }
}
