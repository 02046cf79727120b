/*
 * Provides one shared HomePageNSService instance through Koin for injection elsewhere.
 */
package com.dallevex.magics.homepage.core.di

import com.dallevex.magics.homepage.core.data.service.HomePageNSService
import org.koin.dsl.module

val networkModel = module {
    single { HomePageNSService() }
}
