/*
 * Stores each service's launch state in preferences as the state's integer id, with the service id
 * as the key.
 */
package com.teltenia.mcs.domain_layer.manager.service_manager

import com.teltenia.mcs.data_layer.enums.ServiceLaunchState
import com.teltenia.mcs.domain_layer.database.Database

class ServiceManagerImpl(private val database: Database) : ServiceManager {

    override fun getServiceLaunchState(serviceId: String): ServiceLaunchState {
        // A service with no stored value reads back as STOPPED, because STOPPED's id is passed as
        // the default.
        return ServiceLaunchState.getFromId(
            database.preferences.getInt(serviceId, ServiceLaunchState.STOPPED.id)
        )
    }

    override fun setServiceLaunchState(serviceId: String, launchState: ServiceLaunchState) {
        database.preferences.edit().putInt(serviceId, launchState.id).apply()
    }

}
