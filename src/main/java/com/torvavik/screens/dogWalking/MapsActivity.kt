/*
 * Supplies small adapters for the maps screen: a Gson type token for reading a nullable list of
 * pets, an observer that forwards LiveData values to a wrapped function, and zero-argument
 * producers for an activity's ViewModel factory, ViewModelStore and creation extras. Each producer
 * keeps only the activity reference and reads the property when invoked. A caller that stores a
 * producer and calls it later, as a lazily created ViewModel does, therefore gets the activity's
 * values at that later moment. The numbered producer classes have the same bodies as the
 * unnumbered ones.
 */
package com.torvavik.screens.dogWalking

import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.torvavik.model.user.NewPetModel
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda
import com.google.gson.reflect.TypeToken

// Captures the generic pet list type for deserialization.
class PetListTypeToken : TypeToken<List<NewPetModel?>?>()

// Wraps a function as a LiveData observer; equality follows the wrapped function.
class MapsFunctionObserver(@JvmField val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Only the wrapped functions are compared, and the other side need only be an Observer that is
     * also a FunctionAdapter. So a PinLocationFunctionObserver wrapping the same function instance
     * also counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Hashing the function keeps hashCode consistent with equals, so two wrappers around one
     * function give the same hash.
     */
    override fun hashCode(): Int {
        return this.function.hashCode()
    }

    /**
     * The value is passed on unconverted, so the wrapped function must cast it to the type the
     * LiveData holds.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

class MapsDefaultViewModelFactoryProvider(@JvmField val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}

class MapsViewModelStoreProvider(@JvmField val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    /**
     * ComponentActivity refuses to hand out its ViewModelStore before it is attached to its
     * application, so this should be invoked only once the activity is set up.
     */
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}

class MapsCreationExtrasProvider(@JvmField val activity: ComponentActivity) :
    Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val creationExtras = this.activity.defaultViewModelCreationExtras
        return creationExtras
    }
}

class MapsDefaultViewModelFactoryProvider2(@JvmField val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}

class MapsViewModelStoreProvider2(@JvmField val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}

class MapsCreationExtrasProvider2(@JvmField val activity: ComponentActivity) :
    Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val creationExtras = this.activity.defaultViewModelCreationExtras
        return creationExtras
    }
}

class MapsDefaultViewModelFactoryProvider3(@JvmField val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}

class MapsViewModelStoreProvider3(@JvmField val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}

class MapsCreationExtrasProvider3(@JvmField val activity: ComponentActivity) :
    Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val creationExtras = this.activity.defaultViewModelCreationExtras
        return creationExtras
    }
}
