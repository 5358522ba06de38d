/*
 * Provides the food manager from FoodApi and the Database. DatabaseModule and ApiModule are
 * included so that both arguments can be resolved.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.food_manager.FoodManager
import com.teltenia.mcs.domain_layer.manager.food_manager.FoodManagerImpl
import com.teltenia.mcs.domain_layer.network.api.FoodApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [DatabaseModule::class, ApiModule::class])
class FoodModule {

    /**
     * One instance per component under Singleton.
     */
    @Provides
    @Singleton
    fun provideFoodModule(api: FoodApi, database: Database): FoodManager {
        return FoodManagerImpl(api, database)
    }
}
