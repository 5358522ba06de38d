/*
 * Marks department search results; extending Serializable lets implementers pass as Serializable
 * values.
 */
package com.teltenia.mcs.data_layer.model.employees_search

import java.io.Serializable

interface DepartmentsSearch : Serializable
