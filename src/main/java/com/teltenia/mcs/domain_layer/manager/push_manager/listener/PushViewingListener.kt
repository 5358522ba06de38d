/*
 * Callback interface reporting viewed pushes: one by id and service code, all pushes for a service
 * code, or all pushes.
 */
package com.teltenia.mcs.domain_layer.manager.push_manager.listener

interface PushViewingListener {

    fun onPushByServiceCodeViewed(serviceCode: String)

    fun onAllPushesViewed()

    fun onPushViewed(pushId: String, serviceCode: String)

}
