/*
 * Converts the two rating view holder types to integer codes and back.
 */
package com.teltenia.mcs.data_layer.enums.zni

enum class ZniRatingViewHolderType {
    ZNI_RATING_VALUES_CARD,
    ZNI_NOT_RATED;

    companion object {
        fun getIntValue(type: ZniRatingViewHolderType): Int {
            return when(type) {
                ZNI_RATING_VALUES_CARD -> 0
                ZNI_NOT_RATED -> 1
            }
        }

        fun getType(intValue: Int): ZniRatingViewHolderType {
            // Any code other than 0 or 1, such as -1, falls back to ZNI_RATING_VALUES_CARD, so the
            // round trip holds only for these two codes.
            return when (intValue) {
                0 -> ZNI_RATING_VALUES_CARD
                1 -> ZNI_NOT_RATED
                else -> {
                    ZNI_RATING_VALUES_CARD
                }
            }
        }
    }
}
