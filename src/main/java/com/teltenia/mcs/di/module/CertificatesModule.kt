/*
 * Provides the certificates manager for injection, constructed around the CertificatesApi from the
 * graph that ApiModule extends.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.certificates_manager.CertificatesManager
import com.teltenia.mcs.domain_layer.manager.certificates_manager.CertificatesManagerImpl
import com.teltenia.mcs.domain_layer.network.api.CertificatesApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class CertificatesModule {

    /**
     * Built once per component because of the Singleton scope.
     */
    @Provides
    @Singleton
    fun provideCertificatesManager(api: CertificatesApi): CertificatesManager {
        return CertificatesManagerImpl(api)
    }
}
