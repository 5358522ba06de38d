/*
 * Binds the doc manager interface to an implementation over DocApi, resolved through the included
 * ApiModule, and scopes it as one instance per component.
 */
package com.teltenia.mcs.di.module

import com.teltenia.mcs.domain_layer.manager.doc_manager.DocManager
import com.teltenia.mcs.domain_layer.manager.doc_manager.DocManagerImpl
import com.teltenia.mcs.domain_layer.network.api.DocApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(includes = [ApiModule::class])
class DocModule {

    @Provides
    @Singleton
    fun provideDocModule(api: DocApi): DocManager {
        return DocManagerImpl(api)
    }
}
