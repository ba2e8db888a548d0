/*
 * Adapts a plain Kotlin function to the listener interface, forwarding each value and error pair
 * unchanged.
 */
package app.dashboard

class FirestoreListenerAdapter(
    private val handler: (il.g?, com.google.firebase.firestore.c_2?) -> Unit
) : il.h_2<il.g> {

    override fun a(value: il.g?, error: com.google.firebase.firestore.c_2?) {
        handler(value, error)
    }
}
