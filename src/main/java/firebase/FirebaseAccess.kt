package firebase

import am.a_2
import qm.b_2
import qm.k_2
import xj.e_2

object FirebaseAccess {
    /**
     * The receiver is never read; the result comes from k_2 with the key "firebase".
     */
    @JvmStatic
    fun a_2.getFirebase(): b_2 = e_2.d().b(k_2::class.java).a("firebase")
}
