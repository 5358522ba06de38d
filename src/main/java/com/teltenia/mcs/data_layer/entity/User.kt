/*
 * A concrete Person that adds only a table name constant.
 */
package com.teltenia.mcs.data_layer.entity

import java.io.Serializable

class User : Person(), Serializable {
    companion object {
        const val TABLE_NAME = "users"
    }
}
