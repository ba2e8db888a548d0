/*
 * Builds a ScreenActionProviderImpl on first use from a store, a dispatcher module and an action
 * factory, and returns the same instance on later calls. Each dependency is created only if it was
 * not assigned beforehand.
 */
package providers

import coroutines.DispatcherHolder
import deps.ActionFactory
import deps.DispatcherModule
import app.screenaction.ScreenActionProviderImpl
import watch.WatchStore

class ComponentProvider {
    @JvmField var component: ScreenActionProviderImpl? = null
    @JvmField var store: WatchStore? = null
    @JvmField var dispatchers: DispatcherModule? = null
    @JvmField var factory: ActionFactory? = null

    fun getComponent(): ScreenActionProviderImpl {
        // Fields assigned before the first call are used as the dependencies. Once the component
        // exists, later changes to them have no effect on it.
        if (component == null) {
            if (store == null) store = WatchStore()
            if (dispatchers == null) dispatchers = DispatcherModule(DispatcherHolder.scheduler)
            if (factory == null) factory = ActionFactory()
            component = ScreenActionProviderImpl(
                store!!,
                dispatchers!!,
                factory!!
            )
        }
        return component!!
    }
}
