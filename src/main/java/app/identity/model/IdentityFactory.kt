/*
 * Supplies a new default ConfigModel each time it is invoked as a function.
 */
package app.identity.model

object IdentityFactory : () -> ConfigModel {
    override fun invoke(): ConfigModel {
        return ConfigModel()
    }
}
