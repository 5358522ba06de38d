/*
 * Describes one workplace as Gson reads it from JSON and as it is passed through an Android
 * Parcel. Each annotated property is bound to the JSON key held in a companion constant.
 * writeToParcel and the private Parcel constructor copy every property in the same fixed order,
 * which is also the order of the primary constructor's parameters. The class fills the BookingLot
 * contract: position, size, status image URLs, and a UI id built from the workplace id.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel

/**
 * Parameter order matters: the Parcel constructor passes its values by position, so reordering,
 * adding or removing a parameter here also needs the matching change in both the reader and
 * writeToParcel.
 */
data class WorkplaceModel(
    @Expose
    @SerializedName(FLOOR_MAP_ID)
    override val floorMapId: Long? = null,
    @Expose
    @SerializedName(IMAGE_FREE_URL)
    override val imageFreeUrl: String? = null, // string
    @Expose
    @SerializedName(TABLE_WIDTH)
    val tableWidth: Int? = null,
    @Expose
    @SerializedName(IMAGE_RESERVED_BY_ME_URL)
    override val imageReservedByMeUrl: String? = null, //string
    @Expose
    @SerializedName(DESCRIPTION)
    val description: String? = null,
    @Expose
    @SerializedName(IMAGE_DISABLED_URL)
    override val imageDisabledUrl: String? = null, // string
    @Expose
    @SerializedName(TABLE_HEIGHT)
    val tableHeight: Int? = null,
    @Expose
    @SerializedName(WORKPLACE_GROUPS)
    val workplaceGroups: List<Int>? = null,
    @Expose
    @SerializedName(TAGS)
    val tags: List<Int>? = null,
    @Expose
    @SerializedName(IMAGE_RESERVED_BY_USER_URL)
    override val imageReservedByUserUrl: String? = null, // string
    @Expose
    @SerializedName(DATE_TIME_RECORD_CHANGED)
    val dateTimeRecordChanged: String? = null, // string
    @Expose
    @SerializedName(UNIQUE_CODE)
    override val uniqueCode: String? = null, // string
    @Expose
    @SerializedName(IMAGE_RESERVED_BY_ME_NOT_CONFIRMED_URL)
    override val imageReservedByMeNotConfirmedUrl: String? = null, //string
    @Expose
    @SerializedName(NAME)
    override val name: String? = null,
    @Expose
    @SerializedName(WIDTH)
    override val width: Int? = null,
    @Expose
    @SerializedName(X)
    override val x: Int? = null,
    @Expose
    @SerializedName(Y)
    override val y: Int? = null,
    @Expose
    @SerializedName(ID)
    val id: Long? = null,
    @Expose
    @SerializedName(TABLE_Y)
    val tableY: Int? = null,
    @Expose
    @SerializedName(TABLE_X)
    val tableX: Int? = null,
    @Expose
    @SerializedName(HEIGHT)
    override val height: Int? = null,
    @Expose
    @SerializedName(FLOOR)
    val floor: FloorModel? = null,
    @Expose
    @SerializedName(CREATED_AT)
    override val createdAt: String? = null, // string
    @Expose
    @SerializedName(UPDATED_AT)
    override val updatedAt: String? = null, // string
    val isImageLoaded: Boolean = true,

    @Expose
    val workplaceReservations: List<WorkplaceReservationModel>? = null,
) : BookingLot, Parcelable {

    // Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
    // value into the wrong parameter. readValue returns the boxed value or null, and the safe
    // casts keep a null Int or Long as null. The two lists always come back as non-null ArrayLists
    // because they start empty and readList fills them.
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        arrayListOf<Int>().apply { parcel.readList(this, Int::class.java.classLoader) },
        arrayListOf<Int>().apply { parcel.readList(this, Int::class.java.classLoader) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable<FloorModel>(FloorModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(WorkplaceReservationModel)
    ) {
    }

    // Built only from id, for example id 42 gives "workplace-42", and a null id gives
    // "workplace-null". Two workplaces with the same id therefore share one UI id.
    override val complexUiId: String
        get() = "workplace-$id"


    // Nullable numbers use writeValue rather than writeInt or writeLong because writeValue also
    // records the type, so a null survives the round trip. The boolean is stored as a single byte,
    // 1 or 0, and the reader treats any non-zero byte as true.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(floorMapId)
        parcel.writeString(imageFreeUrl)
        parcel.writeValue(tableWidth)
        parcel.writeString(imageReservedByMeUrl)
        parcel.writeString(description)
        parcel.writeString(imageDisabledUrl)
        parcel.writeValue(tableHeight)
        parcel.writeList(workplaceGroups)
        parcel.writeList(tags)
        parcel.writeString(imageReservedByUserUrl)
        parcel.writeString(dateTimeRecordChanged)
        parcel.writeString(uniqueCode)
        parcel.writeString(imageReservedByMeNotConfirmedUrl)
        parcel.writeString(name)
        parcel.writeValue(width)
        parcel.writeValue(x)
        parcel.writeValue(y)
        parcel.writeValue(id)
        parcel.writeValue(tableY)
        parcel.writeValue(tableX)
        parcel.writeValue(height)
        // Nested Parcelable; the reader restores it with readParcelable using FloorModel's class
        // loader.
        parcel.writeParcelable(floor, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeByte(if (isImageLoaded) 1 else 0)
        // Paired with createTypedArrayList(WorkplaceReservationModel) in the reader, which uses
        // that class's own Parcelable creator.
        parcel.writeTypedList(workplaceReservations)
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds a Parcelable's creator through a static field named CREATOR, so this companion
    // object keeps that exact name.
    companion object CREATOR : Parcelable.Creator<WorkplaceModel> {
        override fun createFromParcel(parcel: Parcel): WorkplaceModel {
            return WorkplaceModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcel framework to
         * fill.
         */
        override fun newArray(size: Int): Array<WorkplaceModel?> {
            return arrayOfNulls(size)
        }

        const val TABLE_NAME = "workplaces"
        /**
         * These values are the JSON keys used by the SerializedName annotations above, so changing
         * one changes which JSON field fills that property.
         */
        const val FLOOR_MAP_ID = "floorMapId"
        const val IMAGE_FREE_URL =
            "imageFreeUrl" //String Адрес изображения для статуса Свободно
        const val TABLE_WIDTH = "tableWidth"
        const val IMAGE_RESERVED_BY_ME_URL =
            "imageReservedByMeUrl" //String Адрес изображения для статуса Забронировано вами
        const val DESCRIPTION = "description"
        const val IMAGE_DISABLED_URL =
            "imageDisabledUrl" //String Адрес изображения для статуса Не доступно
        const val TABLE_HEIGHT = "tableHeight"
        const val WORKPLACE_GROUPS = "workplaceGroups"
        const val TAGS = "tags"
        const val IMAGE_RESERVED_BY_USER_URL =
            "imageReservedByUserUrl" //String Адрес изображения для статуса Забронировано другим сотрудником
        const val DATE_TIME_RECORD_CHANGED = "dateTimeRecordChanged"
        const val UNIQUE_CODE = "uniqueCode"
        const val IMAGE_RESERVED_BY_ME_NOT_CONFIRMED_URL =
            "imageReservedByMeNotConfirmedUrl" // Адрес изображения для статуса Временно заблокировано вами
        const val NAME = "name"
        const val WIDTH =
            "width" //Int (Номинальная ширина изображения для статусов)
        const val X = "x"
        const val Y = "y"
        const val ID = "id"
        const val TABLE_Y = "tableY"
        const val TABLE_X = "tableX"
        const val HEIGHT =
            "height" //Int (Номинальная высота изображения для статусов)
        const val FLOOR = "floor" //FloorModel
        const val CREATED_AT = "createdAt"
        const val UPDATED_AT = "updatedAt"
        /**
         * isImageLoaded has no SerializedName or Expose, so Gson does not bind this key to it
         * through annotations. When Gson creates the object, the property is not guaranteed to
         * hold its default of true.
         */
        const val IS_IMAGE_LOADED = "isImageLoaded"
        /**
         * workplaceReservations has Expose but no SerializedName, so Gson matches it by its
         * property name, which is the same text as this constant.
         */
        const val WORKPLACE_RESERVATIONS =
            "workplaceReservations" // List<WorkplaceReservationModel>

    }
}
