/*
 * Item kinds with a text key and server ids, each mapped to a label and three icon sizes.
 * Instances are found either by key text or by server id, and are parceled by ordinal through the
 * companion CREATOR.
 */
package com.teltenia.mcs.data_layer.enums.zni

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.teltenia.mcs.R

enum class ZniType(val key: String, vararg val ids: String): Parcelable {
    ZNI(key = "ЗНИ", "10400"),
    USER_STORY(key = "User Story", "10001");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the ordinal is written, matching createFromParcel below, so constant order must
        // stay stable across parceling.
        dest.writeInt(this.ordinal)
    }

    @StringRes
    fun getStringResource(): Int {
        return when(this) {
            ZNI -> R.string.zni
            USER_STORY -> R.string.user_story
        }
    }

    @DrawableRes
    fun getSmallIconRes(): Int {
        return when(this) {
            ZNI -> R.drawable.icon_zni_16
            USER_STORY -> R.drawable.icon_user_story_16
        }
    }

    @DrawableRes
    fun getMediumIconRes(): Int {
        return when(this) {
            ZNI -> R.drawable.icon_zni_24
            USER_STORY -> R.drawable.icon_user_story_24
        }
    }

    @DrawableRes
    fun getLargeIconRes(): Int {
        return when(this) {
            ZNI -> R.drawable.icon_zni_32
            USER_STORY -> R.drawable.icon_user_story_32
        }
    }

    companion object {
        fun getTypeByKey(key: String?): ZniType? {
            // Comparison is exact; a null or unknown key returns null.
            return values().firstOrNull { it.key == key }
        }

        fun getTypeById(id: String?): ZniType? {
            return when {
                // Unlike ZniStatus.fromServerValue, an unknown or null id yields null rather than
                // a default.
                ZNI.ids.contains(id) -> ZNI
                USER_STORY.ids.contains(id) -> USER_STORY
                else -> {
                    null
                }
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ZniType> {
            // An index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
            override fun createFromParcel(source: Parcel): ZniType = values()[source.readInt()]
            override fun newArray(size: Int): Array<ZniType?> = arrayOfNulls(size)

        }
    }
}
