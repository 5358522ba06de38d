/*
 * Parses a hyphenated hazard type code into its type.
 */
package com.teltenia.mcs.data_layer.enums.hazard_statement

enum class HazardTypeCode {
    DANGEROUS_ACTION, DANGEROUS_CONDITION, WITHOUT_HAZARD, WITH_HAZARD, KPB;

    companion object {
        fun getCode(code: String?): HazardTypeCode {
            // "dangerous-action-with-kpb" maps to KPB; null and any unrecognised code fall back to
            // DANGEROUS_ACTION, the same as "dangerous-action".
            return when (code) {
                "without-hazard" -> WITHOUT_HAZARD
                "with-hazard" -> WITH_HAZARD
                "dangerous-condition" -> DANGEROUS_CONDITION
                "dangerous-action" -> DANGEROUS_ACTION
                "dangerous-action-with-kpb" -> KPB
                else -> DANGEROUS_ACTION
            }
        }
    }
}
