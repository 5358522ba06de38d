/*
 * Holds serializable settings for a file-attachment control: button text resource, optional count
 * and size limits with a size unit, the allowed file types, delete-button visibility and an
 * optional background color.
 */
package com.teltenia.mcs.presentation_layer.include.attach_files

import com.teltenia.mcs.data_layer.enums.AttachFileType
import java.io.Serializable

class AttachFilesConfig(
    val buttonTextRes: Int,
    val maxFilesCount: Int? = null,
    val maxFilesSize: Int? = null,
    val maxFilesSizeUnits: SizeUnits = SizeUnits.MB,
    val allowedTypes: Array<AttachFileType>,
    val isDeleteButtonVisible: Boolean = false,
    val bgColor: Int? = null
) : Serializable {

    /**
     * bytes gives each unit's size in bytes; for example, MB is 1024 × 1024 = 1,048,576. The
     * products are computed as Int, and GB's 1,073,741,824 still fits below Int's maximum.
     */
    enum class SizeUnits(val bytes: Long, val abbreviation: String) {
        BYTES(bytes = 1, abbreviation = "b"),
        KB(bytes = 1024, abbreviation = "Kb"),
        MB(bytes = 1024 * 1024, abbreviation = "Mb"),
        GB(bytes = 1024 * 1024 * 1024, abbreviation = "Gb")
    }

    companion object {
        const val DEFAULT_MAX_SIZE = 3
    }
}
