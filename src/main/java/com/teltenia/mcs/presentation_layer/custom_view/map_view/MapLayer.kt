/*
 * Groups MapObject entries in list order for an OverlayMapView and asks that view to redraw after
 * each change. addObjectView binds each object to this layer, so the object's own setters also
 * redraw; destroy unbinds them and drops the view.
 */
package com.teltenia.mcs.presentation_layer.custom_view.map_view

/**
 * Набор объектов. Нужен для группировка объектов на карте. Вместе с MapObject являются моделью
 * для [OverlayMapView]
 */
class MapLayer(private var mapView: OverlayMapView?) {

    var isVisible: Boolean = true
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Editing this list directly skips both the redraw and the layer binding.
     */
    val objects = mutableListOf<MapObject>()
    var priority: Int = 0

    fun getObjectsCount() = objects.size

    fun addObjectView(mapObject: MapObject, position: Int) {
        val mapObjectWithMapLayer = mapObject.setMapLayer(this)
        objects.add(position, mapObjectWithMapLayer)
        invalidate()
    }

    fun removeObjectView(mapObject: MapObject) {
        // Removes the first object equal by MapObject.equals, which may be another instance with
        // the same bitmap, position, size, visibility and onClick.
        objects.remove(mapObject)
        invalidate()
    }

    fun removeObjectViewAt(index: Int) {
        objects.removeAt(index)
        invalidate()
    }

    /**
     * Redraws even when no id matches; a null id matches the first object whose id is null.
     */
    fun removeObjectViewById(id: String?) {
        objects.firstOrNull { it.id == id }
            ?.also { objects.remove(it) }

        invalidate()
    }

    fun getByIndex(index: Int) = objects[index]

    fun getById(id: String?) = objects.firstOrNull { it.id == id }

    fun clear() {
        objects.clear()
        invalidate()
    }

    fun invalidate() {
        mapView?.invalidate()
    }

    fun destroy() {
        objects.forEach {
            it.destroy()
        }
        objects.clear()
        mapView = null
    }

    /**
     * priority is not compared, so layers that differ only in priority are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MapLayer

        if (mapView != other.mapView) return false
        if (objects != other.objects) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mapView?.hashCode() ?: 0
        result = 31 * result + objects.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }
}
