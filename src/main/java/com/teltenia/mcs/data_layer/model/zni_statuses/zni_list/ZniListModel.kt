/*
 * Models the rows of a ZNI list as three kinds, each storable in an Android Parcel: a filter
 * button with the chosen status and assessment filters, a card wrapping one ZniModel, and an error
 * with a title and description. Every writeToParcel writes an Int type tag first and then its
 * fields. The shared CREATOR reads that tag to pick the kind, while each kind's own CREATOR reads
 * the tag and drops it. Either way, the secondary constructor then reads the fields in the order
 * they were written.
 */
package com.teltenia.mcs.data_layer.model.zni_statuses.zni_list

import android.os.Parcel
import android.os.Parcelable
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterAssessment
import com.teltenia.mcs.data_layer.enums.zni.ZniFilterStatus
import com.teltenia.mcs.data_layer.model.zni_statuses.ZniModel

/**
 * itemId and itemViewType give each row an identity and a numeric kind; the kind always equals the
 * tag that row writes first into a Parcel.
 */
sealed class ZniListModel: Parcelable {

    /**
     * Element id
     */
    abstract val itemId: String

    /**
     * Element view type
     */
    abstract val itemViewType: Int

    data class FilterButton(
        val statusFilter: ZniFilterStatus,
        val estimateFilter: ZniFilterAssessment
    ): ZniListModel() {

        override val itemId: String
            get() = "FilterButton"

        override val itemViewType: Int
            get() = FILTER_BUTTON_TYPE

        /**
         * Expects the tag to be consumed already, and reads the two filters in the order
         * writeToParcel wrote them; a null read fails with a NullPointerException through !!.
         */
        constructor(parcel: Parcel) : this(
            statusFilter = parcel.readParcelable<ZniFilterStatus>(
                ZniFilterStatus::class.java.classLoader
            )!!,
            estimateFilter = parcel.readParcelable<ZniFilterAssessment>(
                ZniFilterAssessment::class.java.classLoader
            )!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(FILTER_BUTTON_TYPE)
            parcel.writeParcelable(statusFilter, flags)
            parcel.writeParcelable(estimateFilter, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterButton> {
            override fun createFromParcel(parcel: Parcel): FilterButton {
                // Skips the type tag so that the parcel sits at the fields the secondary
                // constructor reads.
                parcel.readInt()
                return FilterButton(parcel)
            }

            override fun newArray(size: Int): Array<FilterButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ZniCard(
        val zni: ZniModel
    ) : ZniListModel() {

        /**
         * Taken from the wrapped ZNI, so two cards for the same zni.id report the same itemId.
         */
        override val itemId: String
            get() = zni.id

        override val itemViewType: Int
            get() = ZNI_CARD_TYPE

        constructor(parcel: Parcel) : this(
            zni = parcel.readParcelable<ZniModel>(ZniModel::class.java.classLoader)!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(ZNI_CARD_TYPE)
            parcel.writeParcelable(zni, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ZniCard> {
            override fun createFromParcel(parcel: Parcel): ZniCard {
                parcel.readInt()
                return ZniCard(parcel)
            }

            override fun newArray(size: Int): Array<ZniCard?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ErrorContainer(
        val title: String,
        val description: String
    ): ZniListModel() {

        override val itemId: String
            get() = "ErrorContainer"

        override val itemViewType: Int
            get() = ERROR_CONTAINER_TYPE

        /**
         * Reads title and then description by position, matching the write order below; swapping
         * either side would swap the two texts.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(ERROR_CONTAINER_TYPE)
            parcel.writeString(title)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ErrorContainer> {
            override fun createFromParcel(parcel: Parcel): ErrorContainer {
                parcel.readInt()
                return ErrorContainer(parcel)
            }

            override fun newArray(size: Int): Array<ErrorContainer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The three tags must stay distinct, since the shared CREATOR tells the kinds apart only by
     * this number.
     */
    companion object {

        /**
         * Кнопка фильтров
         */
        const val FILTER_BUTTON_TYPE = 0

        /**
         * Карточка ЗНИ
         */
        const val ZNI_CARD_TYPE = 1

        /**
         * Сообщение об ошибке
         */
        const val ERROR_CONTAINER_TYPE = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<ZniListModel> {
            override fun createFromParcel(parcel: Parcel): ZniListModel {
                // Reads the tag and dispatches on it; for example, tag 2 builds an ErrorContainer
                // from the two strings that follow, and any number other than 0, 1 or 2 throws
                // IllegalArgumentException.
                return when(parcel.readInt()) {
                    FILTER_BUTTON_TYPE -> FilterButton(parcel)
                    ZNI_CARD_TYPE -> ZniCard(parcel)
                    ERROR_CONTAINER_TYPE -> ErrorContainer(parcel)
                    else -> throw IllegalArgumentException("Unknown type")
                }
            }

            override fun newArray(size: Int): Array<ZniListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
