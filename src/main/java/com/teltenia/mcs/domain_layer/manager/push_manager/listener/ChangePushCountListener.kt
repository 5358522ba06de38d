/*
 * Callback interface through which a listener receives a new integer count.
 */
package com.teltenia.mcs.domain_layer.manager.push_manager.listener

interface ChangePushCountListener {

    fun onCountChanged(newCount: Int)

}
