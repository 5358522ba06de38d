/*
 * Provides the hardware malfunction manager, which is built from two APIs, HardwareMalfunctionApi
 * and StaffApi. Both are resolved through the graph that includes ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.HardwareMalfunctionManager
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.HardwareMalfunctionManagerImpl
import com.teltenia.mcs.domain_layer.network.api.HardwareMalfunctionApi
import com.teltenia.mcs.domain_layer.network.api.StaffApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class HardwareMalfunctionModule {
    /**
     * The arguments pass through in the order the implementation constructor takes them, and one
     * instance serves each component.
     */
    @Provides
    @Singleton
    fun provideHardwareMalfunctionManager(hardwareMalfunctionApi: HardwareMalfunctionApi,staffApi: StaffApi): HardwareMalfunctionManager {
        return HardwareMalfunctionManagerImpl(hardwareMalfunctionApi,staffApi)
    }
}
