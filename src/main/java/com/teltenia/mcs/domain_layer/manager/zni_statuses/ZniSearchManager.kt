/*
 * Contract for a publisher that keeps search listeners and passes queries to them.
 */
package com.teltenia.mcs.domain_layer.manager.zni_statuses

interface ZniSearchManager {
    fun register(listener: ZniSearchListener)
    fun unregister(listener: ZniSearchListener)
    fun onSearchExecute(query: String)
    fun clear()
}
