/*
 * Starts Koin for the whole app, binding the application as Android context and registering the
 * repository, view-model, network and data-source modules.
 */
package com.dallevex.magics

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import com.dallevex.magics.homepage.core.di.dataSourceModule
import com.dallevex.magics.homepage.core.di.networkModel
import com.dallevex.magics.homepage.core.di.repositoryModule
import com.dallevex.magics.homepage.core.di.viewModelModule

object KoinUtil {

    /**
     * Koin keeps one global context, so a second call throws because it has already started.
     */
    fun initKoin(application: MagicsApplication) {
        startKoin {
            androidContext(application)
            modules(repositoryModule)
            modules(viewModelModule)
            modules(networkModel)
            modules(dataSourceModule)
        }
    }
}
