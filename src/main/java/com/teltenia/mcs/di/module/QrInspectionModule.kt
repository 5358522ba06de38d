/*
 * Provides a singleton QrInspectionManager backed by QrInspectionManagerImpl, whose only
 * dependency here is the QrInspectionApi from ApiModule.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.qrInspectionManager.QrInspectionManager
import com.teltenia.mcs.domain_layer.manager.qrInspectionManager.QrInspectionManagerImpl
import com.teltenia.mcs.domain_layer.network.api.QrInspectionApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class QrInspectionModule {
    @Provides
    @Singleton
    fun provideInspectionManager(
        api: QrInspectionApi,
    ): QrInspectionManager {
        return QrInspectionManagerImpl(qrInspectionApi = api)
    }
}
