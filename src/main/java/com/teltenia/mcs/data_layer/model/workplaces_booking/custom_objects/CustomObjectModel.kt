/*
 * Describes one object placed on a floor map, with coordinates, images, text and a list of
 * AvailableStateModel states, filled by Gson from JSON and passable in a Parcel. The companion
 * object is both the Parcel creator and the holder of a table name and key-name strings.
 * createFromParcel must read the fourteen fields in exactly the order writeToParcel writes them.
 * The nested states are rebuilt through AvailableStateModel.CREATOR.
 */
package com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomObjectModel(

	@Expose
	@SerializedName("floorMapId")
	val floorMapId: Long? = null,

	@Expose
	@SerializedName("arrayAvailableStates")
	val arrayAvailableStates: List<AvailableStateModel>? = null,

	@Expose
	@SerializedName("description")
	val description: String? = null,

	@Expose
	@SerializedName("pathfinderGraphVertexId")
	val pathfinderGraphVertexId: Long? = null,

	@Expose
	@SerializedName("showStateText")
	val showStateText: Boolean? = null,

	@Expose
	@SerializedName("dateTimeRecordChanged")
	val dateTimeRecordChanged: String? = null,

	@Expose
	@SerializedName("imageNormalUrl")
	val imageNormalUrl: String? = null,

	@Expose
	@SerializedName("name")
	val name: String? = null,

	@Expose
	@SerializedName("x")
	val x: Int? = null,

	@Expose
	@SerializedName("y")
	val y: Int? = null,

	@Expose
	@SerializedName("id")
	val id: Long? = null,

	@Expose
	@SerializedName("isSelectable")
	val isSelectable: Boolean? = null,

	@Expose
	@SerializedName("imageSelectedUrl")
	val imageSelectedUrl: String? = null,

	@Expose
	@SerializedName("htmlText")
	val htmlText: String? = null

) : Parcelable {
	/**
	 * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Parcelable
	 * needs; the constants share this object.
	 */
	companion object CREATOR : Parcelable.Creator<CustomObjectModel> {

		/**
		 * The table name comes first; each constant after it equals the serialized JSON key of the
		 * field it names.
		 */
		const val TABLE_NAME = "custom_objects"

		const val FLOOR_MAP_ID = "floorMapId"
		const val ARRAY_AVAILABLE_STATES = "arrayAvailableStates"
		const val DESCRIPTION = "description"
		const val PATH_FINDER_GRAPH_VERTEX_ID = "pathfinderGraphVertexId"
		const val SHOW_STATE_TEXT = "showStateText"
		const val DATE_TIME_RECORD_CHANGED = "dateTimeRecordChanged"
		const val IMAGE_NORMAL_URL = "imageNormalUrl"
		const val NAME = "name"
		const val X = "x"
		const val Y = "y"
		const val ID = "id"
		const val IS_SELECTABLE = "isSelectable"
		const val IMAGE_SELECTED_URL = "imageSelectedUrl"
		const val HTML_TEXT = "htmlText"

		/**
		 * createTypedArrayList returns null when writeTypedList was given null, so a missing state
		 * list stays null. Adding or reordering a field means changing both this method and
		 * writeToParcel.
		 */
		override fun createFromParcel(parcel: Parcel): CustomObjectModel {
			return CustomObjectModel(
				parcel.readValue(Long::class.java.classLoader) as? Long,
				parcel.createTypedArrayList(AvailableStateModel.CREATOR),
				parcel.readString(),
				parcel.readValue(Long::class.java.classLoader) as? Long,
				parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readValue(Int::class.java.classLoader) as? Int,
				parcel.readValue(Int::class.java.classLoader) as? Int,
				parcel.readValue(Long::class.java.classLoader) as? Long,
				parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CustomObjectModel?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Numbers and Booleans go through writeValue so that null survives the round trip; writeString
	 * also keeps a null string.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(floorMapId)
		parcel.writeTypedList(arrayAvailableStates)
		parcel.writeString(description)
		parcel.writeValue(pathfinderGraphVertexId)
		parcel.writeValue(showStateText)
		parcel.writeString(dateTimeRecordChanged)
		parcel.writeString(imageNormalUrl)
		parcel.writeString(name)
		parcel.writeValue(x)
		parcel.writeValue(y)
		parcel.writeValue(id)
		parcel.writeValue(isSelectable)
		parcel.writeString(imageSelectedUrl)
		parcel.writeString(htmlText)
	}

	override fun describeContents(): Int = 0
}
