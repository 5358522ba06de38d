/*
 * Names the in-app screens a deep link can open, each with the string key that identifies it in
 * transition data. getFromKey turns a key back into its screen, and permissionRequest tells which
 * permission a screen needs before it opens.
 */
package com.teltenia.mcs.data_layer.model.transition

enum class DeepLinkScreen(val key: String) {
    VACCINATION("vaccination"),

    EMPLOYEE_DIRECTORY("employee_directory"),
    ALERT_SERVICE("alert_service"),
    PAY_SHEET("pay_sheet"),
    CERTIFICATES("certificates"),
    HR_CONSULTATIONS("hr_consultations"),
    USEFUL_LINKS("useful_links"),
    IDEAS_BANK("ideas_bank"),
    ZNI("zni"),
    WORKPLACE_BOOKING("workplace_booking"),
    ENVIRONMENTAL_CONTROL("environmental_control"),
    HAZARD_STATEMENTS("hazard_statements"),
    VACATION_SCHEDULE("vacation_schedule"),
    BUSINESS_TRIPS("business_trips"),
    GIS("gis"),
    PPE("ppe"),
    FOOD("food"),
    /**
     * Its key, "repair_message", does not follow the entry name, so it is matched by key rather
     * than by name.
     */
    HARDWARE_MALFUNCTION("repair_message"),
    PASS("pass"),
    QR_WORK("qr_work"),
    QR_INSPECTION("qr_inspection"),
    DOC("nlmk_doc"),
    AI("ai"),
    STAFF_AVAILABILITY("staff_availability");

    /**
     * Only GIS needs a permission, LOCATION; every other screen returns null.
     */
    val permissionRequest: TransitionPermissionRequest?
        get() = when (this) {
            GIS -> TransitionPermissionRequest.LOCATION
            else -> null
        }

    companion object {
        /**
         * Matches the key exactly and case-sensitively against each entry's key: "repair_message"
         * gives HARDWARE_MALFUNCTION, while "Repair_Message", an unknown string or null gives
         * null. A new entry must also be added here, or its key will not resolve.
         */
        fun getFromKey(key: String?): DeepLinkScreen? =
            when (key) {
                VACCINATION.key -> VACCINATION
                FOOD.key -> FOOD
                EMPLOYEE_DIRECTORY.key -> EMPLOYEE_DIRECTORY
                ALERT_SERVICE.key -> ALERT_SERVICE
                PAY_SHEET.key -> PAY_SHEET
                CERTIFICATES.key -> CERTIFICATES
                HR_CONSULTATIONS.key -> HR_CONSULTATIONS
                USEFUL_LINKS.key -> USEFUL_LINKS
                IDEAS_BANK.key -> IDEAS_BANK
                ZNI.key -> ZNI
                HARDWARE_MALFUNCTION.key -> HARDWARE_MALFUNCTION
                WORKPLACE_BOOKING.key -> WORKPLACE_BOOKING
                ENVIRONMENTAL_CONTROL.key -> ENVIRONMENTAL_CONTROL
                HAZARD_STATEMENTS.key -> HAZARD_STATEMENTS
                VACATION_SCHEDULE.key -> VACATION_SCHEDULE
                BUSINESS_TRIPS.key -> BUSINESS_TRIPS
                GIS.key -> GIS
                PPE.key -> PPE
                PASS.key -> PASS
                AI.key -> AI
                QR_WORK.key -> QR_WORK
                DOC.key -> DOC
                QR_INSPECTION.key -> QR_INSPECTION
                STAFF_AVAILABILITY.key -> STAFF_AVAILABILITY
                else -> null
            }
    }
}
