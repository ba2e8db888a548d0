/*
 * Provides the pet details screen with an observer that forwards LiveData values to a wrapped
 * function, and with three zero-argument producers for the activity's ViewModel factory,
 * ViewModelStore and creation extras.
 */
package com.torvavik.screens.dogWalking

import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class PetDetailsFunctionObserver(@JvmField val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality rests on the wrapped function alone, so a fresh wrapper around the same function
     * matches one already held in any lookup by equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

class PetDetailsDefaultViewModelFactoryProvider(@JvmField val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}

class PetDetailsViewModelStoreProvider(@JvmField val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}

class PetDetailsCreationExtrasProvider(@JvmField val activity: ComponentActivity) :
    Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    /**
     * The extras are read each time invoke runs and are not cached, so they reflect the activity
     * at the moment of the call.
     */
    override fun invoke(): CreationExtras {
        val creationExtras = this.activity.defaultViewModelCreationExtras
        return creationExtras
    }
}
