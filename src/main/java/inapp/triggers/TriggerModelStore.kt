/*
 * Store of TriggerModel items, given a factory that builds empty ones.
 */
package inapp.triggers

import com.onesignal.common.modeling.j_2

internal class TriggerModelStore() : j_2<TriggerModel>(
    { TriggerModel() }
)
