/*
 * Declares reading and storing a ServiceLaunchState keyed by a service id string.
 */
package com.teltenia.mcs.domain_layer.manager.service_manager

import com.teltenia.mcs.data_layer.enums.ServiceLaunchState

interface ServiceManager {

    fun getServiceLaunchState(serviceId: String): ServiceLaunchState

    fun setServiceLaunchState(serviceId: String, launchState: ServiceLaunchState)

}
