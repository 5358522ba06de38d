/*
 * Models which notification page is shown (all notifications, important ones, or one service's)
 * and lets each choice cross a Parcel boundary. Every subtype writes its Java class name first,
 * and Service then adds its code and name. The shared CREATOR reads that name back to pick the
 * subtype, so the write order and the read order must stay in step.
 */
package com.teltenia.mcs.data_layer.enums.notifications

import android.os.Parcel
import android.os.Parcelable

/**
 * Page code given to Important, passed up as its code.
 */
const val IMPORTANT: String = "important"

/**
 * code is null for All, IMPORTANT for Important, and serviceCode for Service.
 */
sealed class NotificationPageType(val code: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(javaClass.name)
    }

    override fun describeContents(): Int = 0

    object All : NotificationPageType() {
        override fun describeContents(): Int = 0

        /**
         * Only the class name is written, since reading back just returns the single All instance.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(javaClass.name)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<All> = object : Parcelable.Creator<All> {
            override fun createFromParcel(parcel: Parcel) = All

            override fun newArray(size: Int) = arrayOfNulls<All>(size)
        }
    }

    object Important : NotificationPageType(IMPORTANT) {
        override fun describeContents(): Int = 0

        /**
         * As with All, the class name alone identifies the object, so no code is written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(javaClass.name)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Important> = object : Parcelable.Creator<Important> {
            override fun createFromParcel(parcel: Parcel) = Important

            override fun newArray(size: Int) = arrayOfNulls<Important>(size)
        }
    }

    data class Service(val serviceCode: String, val name: String) : NotificationPageType(serviceCode) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both CREATORs rely on this order: class name, then serviceCode, then name.
            parcel.writeString(javaClass.name)
            parcel.writeString(serviceCode)
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel): Service {
                // The class name is written first and is skipped here.
                parcel.readString()
                // A null read becomes an empty string so the non-null properties can still be set.
                val serviceCode: String = parcel.readString() ?: ""
                val name: String = parcel.readString() ?: ""
                return Service(serviceCode, name)
            }

            override fun newArray(size: Int): Array<Service?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationPageType> {
        override fun createFromParcel(parcel: Parcel): NotificationPageType {
            // Dispatches on the class name each subtype writes first. For example, reading
            // Important's class name returns the Important object with no further reads, while
            // Service's name leads to two more reads.
            return when (val className = parcel.readString()) {
                All::class.java.name -> All
                Important::class.java.name -> Important
                // Service's own fields follow the class name.
                Service::class.java.name -> Service(parcel.readString() ?: "", parcel.readString() ?: "")
                else -> throw IllegalArgumentException("Unknown class name: $className")
            }
        }

        override fun newArray(size: Int): Array<NotificationPageType?> {
            return arrayOfNulls(size)
        }
    }
}
