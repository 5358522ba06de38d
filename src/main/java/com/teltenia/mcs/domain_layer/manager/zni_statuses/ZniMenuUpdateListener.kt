/*
 * Callback that receives the two menu flags forwarded by ZniStatusesManagerImpl.
 */
package com.teltenia.mcs.domain_layer.manager.zni_statuses

interface ZniMenuUpdateListener {
    fun updateMenu(needShowMainMenu: Boolean, isDefaultZniFilter: Boolean)
}
