/*
 * Describes a file attached to feed content, filled by Gson from JSON and passed between Android
 * components as a Parcelable. The MediaFile properties map onto the JSON fields and always
 * describe a remote file, with no Base64 content and no local File. writeToParcel and the Parcel
 * constructor must keep the same field order. Equality and hashing cover all six JSON fields.
 */
package com.teltenia.mcs.data_layer.model.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.MediaFile
import java.io.File
import java.util.Objects

/**
 * File attached to a feed item, as received from the server.
 */
class DownloadedFile() : MediaFile, Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("link")
    @Expose
    var link: String? = null

    //File Size
    @SerializedName("size")
    @Expose
    var fileSize: Long? = null

    @SerializedName("fileName")
    @Expose
    var communityFileName: String? = null

    @SerializedName("contentType")
    @Expose
    var contentType: String? = null

    @SerializedName("originalName")
    @Expose
    var originalName: String? = null

    /**
     * fileName reports originalName, not the value of the "fileName" key, which is stored in
     * communityFileName.
     */
    override val fileId: String?
        get() = id
    override val fileName: String?
        get() = originalName
    override val fileFullUrl: String?
        get() = link
    /**
     * Always reports a link-based file, with no inline bytes and no local copy.
     */
    override val isBase64: Boolean
        get() = false
    override val base64Content: ByteArray?
        get() = null
    override val size: Long?
        get() = fileSize
    override val fileContentType: String?
        get() = contentType
    override val fileObject: File?
        get() = null

    override fun equals(o: Any?): Boolean {
        if (o !is DownloadedFile) {
            return false
        }
        return (id == o.id
                && link == o.link
                && fileSize == o.fileSize
                && communityFileName == o.communityFileName
                && contentType == o.contentType
                && originalName == o.originalName)
    }

    override fun hashCode(): Int {
        return Objects.hash(id, link, fileSize, communityFileName, contentType, originalName)
    }

    /**
     * Fields are written in the order id, link, size, fileName, contentType, originalName, and the
     * Parcel constructor must read them in that order. writeValue is used for the nullable size so
     * that a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(link)
        parcel.writeValue(fileSize)
        parcel.writeString(communityFileName)
        parcel.writeString(contentType)
        parcel.writeString(originalName)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        link = parcel.readString()
        // readValue returns the boxed Long written earlier, or null; the safe cast turns any other
        // value into null.
        fileSize = parcel.readValue(Long::class.java.classLoader) as? Long
        communityFileName = parcel.readString()
        contentType = parcel.readString()
        originalName = parcel.readString()
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<DownloadedFile> {
        override fun createFromParcel(parcel: Parcel): DownloadedFile {
            return DownloadedFile(parcel)
        }

        /**
         * Returns an array of nulls for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<DownloadedFile?> {
            return arrayOfNulls(size)
        }
    }


}
