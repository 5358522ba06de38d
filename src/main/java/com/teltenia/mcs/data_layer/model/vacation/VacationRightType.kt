/*
 * Lists the vacation permission keys that VacationUser checks for in its rights list. Each value
 * maps to a fixed server string, and the companion maps a string back.
 */
package com.teltenia.mcs.data_layer.model.vacation

enum class VacationRightType {
    VIEW, HR, CHANGE, HEAD, CONFIRM, POSTPONE, ORDER_WRITE, ASK_MOVE_PLAN, ASK_RECALL_PLAN, CAN_CANCEL;

    fun getStringKey() = when(this) {
        VIEW -> "B_VIEW"
        HR -> "B_HR"
        CHANGE -> "B_CAHNGE"
        HEAD -> "B_HEAD"
        CONFIRM -> "B_CONFIRM"
        POSTPONE -> "B_POSTPONE"
        ORDER_WRITE -> "B_ORDER_WRITE"
        ASK_MOVE_PLAN -> "B_ASK_MOVE_PLAN"
        ASK_RECALL_PLAN -> "B_ASK_RECALL_PLAN"
        CAN_CANCEL -> "B_CAN_CANCEL"
    }

    companion object {
        /**
         * The match is exact and case-sensitive against each value's key, so a null or unknown
         * string returns null.
         */
        fun getVacationRightType(string: String?): VacationRightType? {
            return when(string) {
                VIEW.getStringKey() -> VIEW
                HR.getStringKey() -> HR
                CHANGE.getStringKey() -> CHANGE
                HEAD.getStringKey() -> HEAD
                CONFIRM.getStringKey() -> CONFIRM
                POSTPONE.getStringKey() -> POSTPONE
                ORDER_WRITE.getStringKey() -> ORDER_WRITE
                ASK_MOVE_PLAN.getStringKey() -> ASK_MOVE_PLAN
                ASK_RECALL_PLAN.getStringKey() -> ASK_RECALL_PLAN
                CAN_CANCEL.getStringKey() -> CAN_CANCEL
                else -> null
            }
        }
    }
}
