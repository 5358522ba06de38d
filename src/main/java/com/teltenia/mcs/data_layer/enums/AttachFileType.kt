/*
 * Maps each attachment kind to a lowercase string key and back, where getKey and getType are
 * inverses for all six constants. Serializable lets a value be stored in a Java-serialized
 * payload.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class AttachFileType : Serializable {
    IMAGE,
    GALLERY_IMAGE,
    CAMERA_IMAGE,
    VIDEO,
    DOCUMENT,
    UNKNOWN;

    fun getKey(): String {
        return when (this) {
            IMAGE -> "image"
            GALLERY_IMAGE -> "gallery_image"
            CAMERA_IMAGE -> "camera_image"
            VIDEO -> "video"
            DOCUMENT -> "document"
            UNKNOWN -> "unknown"
        }
    }

    companion object {
        /**
         * Null or any unmatched string, including a key in other case such as "Image", falls back
         * to UNKNOWN instead of throwing.
         */
        fun getType(type: String?): AttachFileType {
            return when (type) {
                "image" -> IMAGE
                "gallery_image" -> GALLERY_IMAGE
                "camera_image" -> CAMERA_IMAGE
                "video" -> VIDEO
                "document" -> DOCUMENT
                else -> UNKNOWN
            }
        }
    }
}
