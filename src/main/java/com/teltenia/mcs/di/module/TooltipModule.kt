/*
 * Provides TooltipsManager over the Database. The method has no scope annotation, so Dagger builds
 * a new TooltipsManagerImpl for every injection rather than sharing one.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.tooltips_manager.TooltipsManager
import com.teltenia.mcs.domain_layer.manager.tooltips_manager.TooltipsManagerImpl

import dagger.Module
import dagger.Provides

@Module(includes = [DatabaseModule::class])
class TooltipModule {

    @Provides
    fun provideTooltipManager(database: Database): TooltipsManager =
        TooltipsManagerImpl(database)
}
