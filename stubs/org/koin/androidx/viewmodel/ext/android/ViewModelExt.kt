// Stand-in for Koin's Android view-model extension (koin-android AAR): the view model of that class, made by the started Koin.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

fun <T : ViewModel> LifecycleOwner.getViewModel(clazz: KClass<T>): T = GlobalContext.get().get(clazz, null, null)
