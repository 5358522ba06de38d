/*
 * Delivers events by string key to one callback per key, kept in a shared map; publish runs that
 * callback synchronously and does nothing when none is registered.
 */
package com.teltenia.mcs.presentation_layer.events

class EventsHub {
    companion object {
        const val BUSINESS_TRIP_DELETED_KEY = "tripDeletedKey"
        const val CERTIFICATE_FILE_UPLOADED_KEY = "certificateFileUploadedKey"
        const val BOOKING_WORKPLACES_LOADED_KEY = "bookingWorkplacesLoadedKey"
        const val SHOW_BOOKING_ON_MAP = "showBookingOnMap"

        private val listeners = mutableMapOf<String, (Any?) -> Unit>()

        fun publish(key: String, data: Any? = null) {
            if (listeners.containsKey(key)) {
                listeners[key]?.invoke(data)
            }
        }

        fun register(key: String, onEvent: (Any?) -> Unit) {
            // A second registration under the same key replaces the first.
            listeners[key] = onEvent
        }

        fun unregister(key: String) {
            listeners.remove(key)
        }

    }
}
