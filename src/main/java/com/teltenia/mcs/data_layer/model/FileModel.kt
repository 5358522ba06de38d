/*
 * Describes a file record that Gson fills from JSON, with the "_id" key going into id, and that
 * moves between Android components as a Parcelable. The secondary constructor and writeToParcel
 * carry the seven nullable strings in one fixed order, and CREATOR rebuilds instances through that
 * constructor. equals and hashCode use the same seven fields, so two records match only when every
 * field is equal, with null matching null.
 */
package com.teltenia.mcs.data_layer.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * <p>Файл.</p>
 */
class FileModel(

    @SerializedName(value = "code")
    @Expose
    var code: String? = null,

    @SerializedName(value = "url")
    @Expose
    var url: String? = null,

    @SerializedName(value = "originalName")
    @Expose
    var originalName: String? = null,

    @SerializedName(value = "name")
    @Expose
    var name: String? = null,

    @SerializedName(value = "kind")
    @Expose
    var kind: String? = null,

    @SerializedName(value = "extension")
    @Expose
    var extension: String? = null,

    @SerializedName(value = "_id")
    @Expose
    var id: String? = null
): Parcelable {

    /**
     * Reads the strings in the exact order writeToParcel writes them (code, url, originalName,
     * name, kind, extension, id); reordering either side shifts every value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(url)
        parcel.writeString(originalName)
        parcel.writeString(name)
        parcel.writeString(kind)
        parcel.writeString(extension)
        parcel.writeString(id)
    }

    override fun toString(): String {
        return "HrConsultationFileModel(code=$code, url=$url, originalName=$originalName, name=$name, kind=$kind, extension=$extension, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using is means a subclass instance never equals a
        // plain FileModel.
        if (javaClass != other?.javaClass) return false

        other as FileModel

        if (code != other.code) return false
        if (url != other.url) return false
        if (originalName != other.originalName) return false
        if (name != other.name) return false
        if (kind != other.kind) return false
        if (extension != other.extension) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field into the result with the usual 31 multiplier and treats null as 0; for
        // example, a model with only code = "a" hashes to 97 × 31^6.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (originalName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (kind?.hashCode() ?: 0)
        result = 31 * result + (extension?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FileModel> {
        override fun createFromParcel(parcel: Parcel): FileModel {
            return FileModel(parcel)
        }

        override fun newArray(size: Int): Array<FileModel?> {
            return arrayOfNulls(size)
        }
    }
}
