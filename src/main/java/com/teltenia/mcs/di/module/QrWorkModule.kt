/*
 * Provides a singleton QrWorkManager as a QrWorkManagerImpl built with the QrWorkApi that the
 * included ApiModule supplies.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.qr_work_manager.QrWorkManager
import com.teltenia.mcs.domain_layer.manager.qr_work_manager.QrWorkManagerImpl
import com.teltenia.mcs.domain_layer.network.api.QrWorkApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class QrWorkModule {

    @Provides
    @Singleton
    fun provideQrWorkManager(
        api: QrWorkApi
    ): QrWorkManager {
        return QrWorkManagerImpl(qrWorkApi = api)
    }
}
