/*
 * Sealed parent shared by the alphabet and category filter types.
 */
package com.teltenia.mcs.data_layer.enums.services

sealed interface ServiceFilter
