/*
 * Two ways services can be filtered: by category or by name.
 */
package com.teltenia.mcs.data_layer.enums.services

enum class ServiceFilterType {
    CATEGORY, NAME
}
