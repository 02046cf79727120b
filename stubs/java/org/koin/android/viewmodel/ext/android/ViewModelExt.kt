// Stand-in for koin-android-viewmodel (package org.koin.android.viewmodel), which Maven Central does not
// serve: the called members, handed on to the served koin-androidx-viewmodel 2.2.3.
package org.koin.android.viewmodel.ext.android

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel as koinGetViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as koinSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Unlike the library's versions, these take no qualifier, so only an unqualified definition of T
 * is found.
 */
inline fun <reified T : ViewModel> ComponentActivity.viewModel(noinline parameters: ParametersDefinition? = null): Lazy<T> =
    koinViewModel(parameters = parameters)

inline fun <reified T : ViewModel> Fragment.sharedViewModel(noinline parameters: ParametersDefinition? = null): Lazy<T> =
    koinSharedViewModel(parameters = parameters)

inline fun <reified T : ViewModel> Fragment.getViewModel(noinline parameters: ParametersDefinition? = null): T =
    koinGetViewModel(parameters = parameters)
