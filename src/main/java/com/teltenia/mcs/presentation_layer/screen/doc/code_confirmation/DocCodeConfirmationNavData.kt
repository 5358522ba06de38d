/*
 * Holds the arguments for a code-confirmation step that either signs or rejects a work item, so
 * they can travel between screens as a Parcelable. Both subclasses share the work, sub-work and
 * task ids and the disposition code and action. Only the rejecting case adds a commentary. Each
 * subclass writes its fields in a fixed order, and its parcel constructor reads them back in that
 * same order.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.code_confirmation

import android.os.Parcel
import android.os.Parcelable

sealed class DocCodeConfirmationNavData : Parcelable {
	abstract val workId: Int
	abstract val subWorkId: Int
	abstract val taskId: Int
	abstract val dispositionCode: String
	abstract val dispositionAction: String

	/**
	 * Lets callers read a comment without checking the type: the commentary when rejecting, and an
	 * empty string when signing.
	 */
	val comment: String
		get() = when (this) {
			is Rejecting -> commentary
			is Signing -> ""
		}

	val reject: Boolean
		get() = this is Rejecting

	data class Signing(
		override val workId: Int,
		override val subWorkId: Int,
		override val taskId: Int,
		override val dispositionCode: String,
		override val dispositionAction: String
	) : DocCodeConfirmationNavData() {

		/**
		 * Reads the three ints and then the two strings in the order writeToParcel writes them. A
		 * null string becomes empty, so the rebuilt object never holds null.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString().orEmpty(),
			parcel.readString().orEmpty()
		)

		/**
		 * The order here must stay in step with the parcel constructor above, or the values land
		 * in the wrong fields.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(workId)
			parcel.writeInt(subWorkId)
			parcel.writeInt(taskId)
			parcel.writeString(dispositionCode)
			parcel.writeString(dispositionAction)
		}

		override fun describeContents() = 0

		companion object CREATOR : Parcelable.Creator<Signing> {
			override fun createFromParcel(parcel: Parcel) = Signing(parcel)

			override fun newArray(size: Int) = arrayOfNulls<Signing>(size)
		}
	}

	data class Rejecting(
		override val workId: Int,
		override val subWorkId: Int,
		override val taskId: Int,
		override val dispositionCode: String,
		override val dispositionAction: String,
		val commentary: String
	) : DocCodeConfirmationNavData() {

		/**
		 * Uses the same order as Signing, with the commentary read sixth. A field added here needs
		 * the matching write below.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readString().orEmpty(),
			parcel.readString().orEmpty(),
			parcel.readString().orEmpty()
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(workId)
			parcel.writeInt(subWorkId)
			parcel.writeInt(taskId)
			parcel.writeString(dispositionCode)
			parcel.writeString(dispositionAction)
			parcel.writeString(commentary)
		}

		override fun describeContents() = 0

		companion object CREATOR : Parcelable.Creator<Rejecting> {
			override fun createFromParcel(parcel: Parcel) = Rejecting(parcel)

			override fun newArray(size: Int) = arrayOfNulls<Rejecting>(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		when (this) {
			is Signing -> {
				parcel.writeInt(0)
				writeToParcel(parcel, flags)
			}
			is Rejecting -> {
				parcel.writeInt(1)
				writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<DocCodeConfirmationNavData> {
		/**
		 * Reads an int tag before the fields. A tag of 0 builds a Signing and 1 builds a
		 * Rejecting. For example, a parcel holding 1, three ints and three strings gives a
		 * Rejecting. Any other tag throws IllegalArgumentException.
		 */
		override fun createFromParcel(parcel: Parcel): DocCodeConfirmationNavData {
			return when (parcel.readInt()) {
				0 -> Signing(parcel)
				1 -> Rejecting(parcel)
				else -> throw IllegalArgumentException("Unknown type")
			}
		}

		override fun newArray(size: Int) = arrayOfNulls<DocCodeConfirmationNavData>(size)
	}
}
