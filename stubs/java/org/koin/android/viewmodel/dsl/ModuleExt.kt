// Stand-in for koin-android-viewmodel (package org.koin.android.viewmodel), which Maven Central does not
// serve: the called members, handed on to the served koin-androidx-viewmodel 2.2.3.
package org.koin.android.viewmodel.dsl

import androidx.lifecycle.ViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.androidx.viewmodel.dsl.viewModel as koinViewModel

inline fun <reified T : ViewModel> Module.viewModel(noinline definition: Definition<T>) =
    koinViewModel(definition = definition)
