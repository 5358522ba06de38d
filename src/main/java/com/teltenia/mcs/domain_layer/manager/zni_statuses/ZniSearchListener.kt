/*
 * Callback that receives each query that ZniSearchManagerImpl passes on.
 */
package com.teltenia.mcs.domain_layer.manager.zni_statuses

interface ZniSearchListener {
    fun onSearchExecute(query: String)
}
