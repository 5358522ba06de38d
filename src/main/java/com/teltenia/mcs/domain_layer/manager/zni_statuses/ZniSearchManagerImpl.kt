/*
 * Keeps search listeners in an in-memory list and passes each executed query to every registered
 * listener, in the order they were registered.
 */
package com.teltenia.mcs.domain_layer.manager.zni_statuses

class ZniSearchManagerImpl : ZniSearchManager {

    /**
     * Duplicates are allowed, so a listener registered twice is called twice, and each unregister
     * removes only one of its entries.
     */
    private val listeners = mutableListOf<ZniSearchListener>()

    override fun register(listener: ZniSearchListener) {
        listeners.add(listener)
    }

    override fun unregister(listener: ZniSearchListener) {
        listeners.remove(listener)
    }

    override fun onSearchExecute(query: String) {
        listeners.forEach { listener ->
            listener.onSearchExecute(query)
        }
    }

    override fun clear() {
        listeners.clear()
    }
}
