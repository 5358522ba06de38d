/*
 * A file attachment backed by a local File, exposed through the MediaFile properties and writable
 * to a Parcel. The path and content type come from the file itself, while base64 content is never
 * supplied. writeToParcel and createFromParcel depend on each other's field order.
 */
package com.teltenia.mcs.data_layer.model

import android.os.Parcel
import android.os.Parcelable
import com.teltenia.mcs.extension.getMimeType
import java.io.File
import java.io.Serializable

data class AttachedFile(

    var id: String = "",

    var title: String? = null,

    var fileSize: Long? = null,

    var file: File? = null

) : MediaFile, Serializable, Parcelable {

    override val fileId: String?
        get() = id

    override val fileName: String?
        get() = title

    override val fileFullUrl: String?
        get() = file?.absolutePath

    override val size: Long?
        get() = fileSize

    override val fileObject: File?
        get() = file

    override val fileContentType: String?
        get() = file?.getMimeType()

    override val base64Content: ByteArray?
        get() = null

    override val isBase64: Boolean
        get() = false

    /**
     * Fields are written as id, title, size, file, and createFromParcel reads them back in exactly
     * this order, so any change here must be mirrored there. The size goes through writeValue so
     * that a null size is kept.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeValue(fileSize)
        dest.writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttachedFile> {
        /**
         * A null id falls back to an empty string, and the safe casts turn a size or file of an
         * unexpected type into null instead of throwing.
         */
        override fun createFromParcel(parcel: Parcel): AttachedFile {
            return AttachedFile(
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readSerializable() as? File
            )
        }

        override fun newArray(size: Int): Array<AttachedFile?> {
            return arrayOfNulls(size)
        }
    }
}
