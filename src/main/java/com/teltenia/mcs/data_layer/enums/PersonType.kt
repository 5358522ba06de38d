/*
 * Names the two people lists and converts them to and from string keys; any value other than
 * "my_colleagues", including null, parses as MY_TEAM.
 */
package com.teltenia.mcs.data_layer.enums

import java.io.Serializable

enum class PersonType : Serializable {

    MY_COLLEAGUES,
    MY_TEAM;

    fun getStringKey(): String {
        return if (this == MY_COLLEAGUES) "my_colleagues" else "my_team"
    }

    companion object {
        fun getType(str: String?): PersonType {
            return when (str) {
                "my_colleagues" -> MY_COLLEAGUES
                "my_team" -> MY_TEAM
                else -> MY_TEAM
            }
        }
    }
}
