/*
 * Registers one shared RemoteSourceImpl with Koin, handed out to callers as RemoteSource.
 */
package com.dallevex.magics.homepage.core.di

import com.dallevex.magics.homepage.core.data.remote.RemoteSource
import com.dallevex.magics.homepage.core.data.remote.RemoteSourceImpl
import org.koin.dsl.module

val dataSourceModule = module {
    // get() fills the constructor argument from the Koin graph when first requested.
    single<RemoteSource> { RemoteSourceImpl(get()) }
}
