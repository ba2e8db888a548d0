// Stand-in for Firebase Authentication (not served; a sign-in service, so not rebuilt): the app signs in through its
// own backend, and this object only stands for the SDK's entry point, with no user signed in.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    companion object {
        private val shared = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
