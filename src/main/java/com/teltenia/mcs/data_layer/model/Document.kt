/*
 * Parcelable document reference that also answers the MediaFile contract. The name comes from
 * title and the size from fileSize, while the URL is derived from file. There is no local file,
 * content type or base64 data.
 */
package com.teltenia.mcs.data_layer.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.File

data class Document(

    @Expose
    @SerializedName("title")
    var title : String? = null,

    @Expose
    @SerializedName("file")
    var file: String? = null,

    @Expose
    @SerializedName("fileSize")
    var fileSize: Long? = null

):  Parcelable, MediaFile {

    override val fileName: String? get() {
        return title
    }

    override val fileObject: File? get() {
        return null
    }

    override val fileContentType: String? get() {
        return null
    }

    /**
     * Returns null when file is null or empty. Otherwise file is appended directly to a fixed base
     * URL with no separator, so "/docs/a.pdf" lands right after the host.
     */
    override val fileFullUrl: String? get() {
        return if (file.isNullOrEmpty()) null else {
            file?.let { return "https://portal.example$file" }
        }
    }

    override val size: Long? get() {
        return fileSize
    }
    override val fileId get() = file

    override val base64Content: ByteArray? get() {
        return null
    }

    override val isBase64: Boolean get() {
        return false
    }

    /**
     * The write order must match the read order in createFromParcel. writeValue is used so a null
     * fileSize survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(file)
        dest.writeValue(fileSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long
            )
        }

        override fun newArray(size: Int): Array<Document?> {
            return arrayOfNulls(size)
        }
    }

}
