/*
 * Gives each risk level a Russian display name and a string id; the LOW and NORMAL ids differ from
 * their entry names.
 */
package com.teltenia.mcs.data_layer.enums.hazard_statement

enum class HazardRiskCategoryType(val categoryName: String, val xmlId: String) {
    LOW("Низкий риск", "LOW_RISK"),
    NORMAL("Средний риск", "NORMAL_RISK"),
    HIGH_RISK("Высокий риск", "HIGH_RISK"),
    FATAL_RISK("Фатальный риск", "FATAL_RISK")
}
