/*
 * Koin module that tells the container how to build the five feature ViewModels, each receiving
 * one dependency resolved by get() from elsewhere in the graph.
 */
package com.dallevex.magics.homepage.core.di

import com.duowan.Thor.UserId
import com.dallevex.magics.homepage.feature.channeldetail.ChannelDetailViewModel
import com.dallevex.magics.homepage.feature.follow.FollowViewModel
import com.dallevex.magics.homepage.feature.history.HistoryViewModel
import com.dallevex.magics.homepage.feature.profile.ProfileViewModel
import com.dallevex.magics.homepage.feature.subscribe.SubscribeViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    // The caller must pass the UserId through parametersOf when requesting this ViewModel, and the
    // same holds for channelId below.
    viewModel { (id:UserId) ->
        ProfileViewModel(id, get())
    }
    viewModel { SubscribeViewModel(get()) }
    viewModel { FollowViewModel(get()) }
    viewModel { HistoryViewModel(get()) }
    viewModel { (channelId:Long) ->
        ChannelDetailViewModel(channelId, get())
    }
}
