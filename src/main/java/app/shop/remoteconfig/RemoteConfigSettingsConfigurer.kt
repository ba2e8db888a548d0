package app.shop.remoteconfig

import qm.g

object RemoteConfigSettingsConfigurer : (Any?) -> Unit {

    /**
     * Any argument other than a g.a_2 throws ClassCastException here.
     */
    override fun invoke(p1: Any?) {
        (p1 as g.a_2).apply {
            a(10L)
        }
    }

}
