/*
 * Translates an overall hazard rating between the integers 1 to 3 and named levels, with separate
 * values for a missing rating and an out-of-range one.
 */
package com.teltenia.mcs.data_layer.enums.hazard_statement

enum class HazardGeneralRatingType {
    BAD, OK, GOOD, NOT_RATED, UNEXPECTED;

    companion object {
        fun getRatingTypeByInt(generalRating: Int?): HazardGeneralRatingType {
            return when (generalRating) {
                1 -> BAD
                2 -> OK
                3 -> GOOD
                null -> NOT_RATED
                else -> UNEXPECTED
            }
        }

        /**
         * NOT_RATED and UNEXPECTED both return -1, so NOT_RATED comes back as UNEXPECTED when
         * passed back through getRatingTypeByInt.
         */
        fun getRatingIntByType(generalRating: HazardGeneralRatingType): Int {
            return when (generalRating) {
                BAD -> 1
                OK -> 2
                GOOD -> 3
                else -> -1
            }
        }
    }
}
