/*
 * Declares no members and only adds Serializable to whatever implements it.
 */
package com.teltenia.mcs.data_layer.model.employees_search

import java.io.Serializable

interface ItemsSearch : Serializable
