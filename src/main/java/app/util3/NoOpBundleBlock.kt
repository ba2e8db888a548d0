/*
 * A single shared Function1 over Bundle whose invoke leaves the bundle untouched.
 */
package app.util3

import android.os.Bundle

object NoOpBundleBlock : Function1<Bundle, Unit> {
    public override fun invoke(bundle: Bundle) {
    }
}
