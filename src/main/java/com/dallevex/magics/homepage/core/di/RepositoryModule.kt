/*
 * Registers one shared RepositoryImpl with Koin, exposed only through the Repository interface.
 */
package com.dallevex.magics.homepage.core.di

import com.dallevex.magics.homepage.core.data.repository.Repository
import com.dallevex.magics.homepage.core.data.repository.RepositoryImpl
import org.koin.dsl.module

val repositoryModule = module {
    // Constructor dependency must be bound in another loaded module, or resolution fails.
    single<Repository> { RepositoryImpl(get()) }
}
