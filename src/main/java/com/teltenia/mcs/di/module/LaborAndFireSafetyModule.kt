/*
 * Provides one LaborAndFireSafetyManager for the component, built as LaborAndFireSafetyManagerImpl
 * from the Database and the LaborAndFireSafetyApi that the included modules supply.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.labor_and_fire_safety_manager.LaborAndFireSafetyManager
import com.teltenia.mcs.domain_layer.manager.labor_and_fire_safety_manager.LaborAndFireSafetyManagerImpl
import com.teltenia.mcs.domain_layer.network.api.LaborAndFireSafetyApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class LaborAndFireSafetyModule {

    /**
     * Dagger resolves this binding by its return type, not by the method name.
     */
    @Provides
    @Singleton
    fun provideLaborAndFireSafetyModule(
        database: Database,
        api: LaborAndFireSafetyApi,
    ): LaborAndFireSafetyManager {
        return LaborAndFireSafetyManagerImpl(database = database, api = api)
    }
}
