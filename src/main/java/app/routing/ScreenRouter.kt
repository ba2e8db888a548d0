/*
 * Keeps masks in per-screen maps and nullable catch-all fields, and for a screen id returns the
 * occlusion route or mask that wins a fixed order of checks. registerHandler fills generalRoutes,
 * occlusionRoutes, topOcclusion, lastOcclusion, defaultHandler, defaultDialog and defaultSheet,
 * and unregisterRoute clears only those. registerRoute fills the remaining maps and fields, which
 * unregisterRoute does not touch. Class checks compare exact runtime classes, so a subclass of
 * DialogRoute, BlurMask or OcclusionRoute matches none of the typed branches.
 */
package app.routing

import app.masking.BlurMask
import app.masking.DialogRoute
import app.masking.Mask
import app.masking.OcclusionRoute

/** Registers masks per screen and resolves the one that applies to a screen. */
class ScreenRouter {
    @JvmField val generalRoutes: HashMap<String, Mask> = HashMap()
    @JvmField val occlusionRoutes: HashMap<String, OcclusionRoute> = HashMap()
    @JvmField val dialogRoutes: HashMap<String, DialogRoute> = HashMap()
    @JvmField val sheetRoutes: HashMap<String, BlurMask> = HashMap()
    @JvmField val occlusionsByScreen: HashMap<String, OcclusionRoute> = HashMap()
    /**
     * Holds screens listed by excluding routes passed to registerRoute, and findRoute skips
     * fallbackHandler for them. Entries from earlier routes stay after fallbackHandler is
     * replaced.
     */
    @JvmField val screenOwners: HashMap<String, Mask> = HashMap()
    @JvmField var topOcclusion: OcclusionRoute? = null
    @JvmField var globalOcclusion: OcclusionRoute? = null
    @JvmField var lastOcclusion: OcclusionRoute? = null
    @JvmField var fallbackHandler: Mask? = null
    @JvmField var defaultHandler: Mask? = null
    /**
     * Grows with each excluding OcclusionRoute given to registerRoute, repeats included.
     * findOcclusion returns globalOcclusion for any screen not listed here.
     */
    @JvmField val globalScreens: ArrayList<String> = ArrayList()
    @JvmField var defaultDialog: DialogRoute? = null
    @JvmField var defaultSheet: BlurMask? = null

    /**
     * A null id gives null. Otherwise the first match wins in this order: globalOcclusion for
     * unlisted screens, occlusionsByScreen, topOcclusion, lastOcclusion unless it excludes the
     * screen, then occlusionRoutes. So once topOcclusion is set, an occlusionRoutes entry for
     * "home" is not reached for "home".
     */
    fun findOcclusion(screenId: String?): OcclusionRoute? {
        if (screenId == null) {
            return null
        }
        return when {
            globalOcclusion != null && screenId !in globalScreens -> globalOcclusion
            occlusionsByScreen.containsKey(screenId) -> occlusionsByScreen[screenId]
            topOcclusion != null -> topOcclusion
            lastOcclusion != null && screenId !in lastOcclusion!!.excludedScreens -> {
                lastOcclusion
            }
            occlusionRoutes.containsKey(screenId) -> occlusionRoutes[screenId]
            else -> null
        }
    }

    fun findRoute(screenId: String?): Mask? {
        // The guard tests the same seven conditions as the branches below, so the result is
        // non-null exactly when hasRoute is true.
        if (screenId == null || !hasRoute(screenId)) return null
        return when {
            dialogRoutes.containsKey(screenId) -> dialogRoutes[screenId]
            sheetRoutes.containsKey(screenId) -> sheetRoutes[screenId]
            // Example: a non-occlusion excluding route registered with screens ["a"] becomes
            // fallbackHandler. It wins here for "b" unless dialogRoutes or sheetRoutes has "b",
            // while "a" skips it and falls to generalRoutes or the defaults.
            fallbackHandler != null && !screenOwners.containsKey(screenId) -> fallbackHandler
            generalRoutes.containsKey(screenId) -> generalRoutes[screenId]
            defaultHandler != null -> defaultHandler
            defaultDialog != null && !defaultDialog!!.excludedScreens.contains(screenId) -> defaultDialog
            defaultSheet != null && !defaultSheet!!.excludedScreens.contains(screenId) -> defaultSheet
            else -> null
        }
    }

    fun hasRoute(screenId: String?): Boolean {
        if (screenId == null) return false
        return defaultHandler != null
            || (defaultDialog != null && !defaultDialog!!.excludedScreens.contains(screenId))
            || (defaultSheet != null && !defaultSheet!!.excludedScreens.contains(screenId))
            || generalRoutes.containsKey(screenId)
            || (fallbackHandler != null && !screenOwners.containsKey(screenId))
            || dialogRoutes.containsKey(screenId)
            || sheetRoutes.containsKey(screenId)
    }

    fun unregisterRoute(route: Mask?) {
        if (route == null) return
        if (route.screens != null) {
            if (route.excludesListedScreens()) {
                // Excluding handlers are cleared by class without comparing the stored default to
                // this route. Listed handlers remove each of their screen keys, whichever route
                // those keys now map to.
                when (route::class.java) {
                    DialogRoute::class.java -> defaultDialog = null
                    BlurMask::class.java -> defaultSheet = null
                    OcclusionRoute::class.java -> lastOcclusion = null
                }
            } else {
                for (screenId in route.screens) {
                    when (route::class.java) {
                        DialogRoute::class.java, BlurMask::class.java -> generalRoutes.remove(screenId)
                        OcclusionRoute::class.java -> occlusionRoutes.remove(screenId)
                    }
                }
            }
            return
        }
        // A route with no screens resets topOcclusion when its class is exactly OcclusionRoute,
        // and resets defaultHandler for any other class.
        when (route::class.java) {
            OcclusionRoute::class.java -> topOcclusion = null
            else -> defaultHandler = null
        }
    }

    fun registerRoute(route: Mask) {
        // An excluding OcclusionRoute becomes globalOcclusion and adds its screens to
        // globalScreens. Any other excluding route becomes fallbackHandler and records its screens
        // in screenOwners.
        if (route.excludesListedScreens()) {
            if (route::class.java == OcclusionRoute::class.java) {
                globalScreens.addAll(route.screens)
                globalOcclusion = route as OcclusionRoute
                return
            }

            route.screens.forEach { screenId ->
                screenOwners[screenId] = route
            }
            fallbackHandler = route
        } else if (route.screens != null) {
            route.screens.forEach { screenId ->
                when (route::class.java) {
                    DialogRoute::class.java -> {
                        dialogRoutes[screenId] = route as DialogRoute
                    }

                    BlurMask::class.java -> {
                        sheetRoutes[screenId] = route as BlurMask
                    }

                    OcclusionRoute::class.java -> {
                        occlusionsByScreen[screenId] = route as OcclusionRoute
                    }
                }
            }
        } else if (route::class.java == OcclusionRoute::class.java) {
            // An OcclusionRoute with no screens also becomes globalOcclusion but leaves
            // globalScreens as it was, so screens added by earlier excluding routes still skip it.
            globalOcclusion = route as OcclusionRoute
        } else {
            fallbackHandler = route
        }
    }

    fun registerHandler(handler: Mask?) {
        if (handler == null) return
        if (handler.screens != null) {
            if (handler.excludesListedScreens()) {
                when (handler::class.java) {
                    DialogRoute::class.java -> defaultDialog = handler as DialogRoute
                    BlurMask::class.java -> defaultSheet = handler as BlurMask
                    OcclusionRoute::class.java -> lastOcclusion = handler as OcclusionRoute
                }
            } else {
                for (screenId in handler.screens) {
                    when (handler::class.java) {
                        // DialogRoute and BlurMask handlers share generalRoutes, so the last one
                        // registered for a screen replaces the other.
                        DialogRoute::class.java, BlurMask::class.java -> generalRoutes[screenId] = handler
                        OcclusionRoute::class.java -> occlusionRoutes[screenId] = handler as OcclusionRoute
                    }
                }
            }
            return
        }
        when (handler::class.java) {
            OcclusionRoute::class.java -> topOcclusion = handler as OcclusionRoute
            else -> defaultHandler = handler
        }
    }
}
