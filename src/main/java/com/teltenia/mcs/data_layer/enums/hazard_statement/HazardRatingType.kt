/*
 * Names the three dimensions along which a hazard is rated.
 */
package com.teltenia.mcs.data_layer.enums.hazard_statement

enum class HazardRatingType {
    PROBABILITY, SEVERITY, FREQUENCY
}
