// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
// Sign-in is not rebuilt: there is never a signed-in user.
package com.google.firebase.auth

class FirebaseAuth internal constructor() {
    val currentUser: FirebaseUser?
        get() = null

    companion object {
        @JvmStatic
        val instance = FirebaseAuth()
    }
}

/** A signed-in account; the app only reads its name and e-mail. */
abstract class FirebaseUser {
    abstract val displayName: String?
    abstract val email: String?
}
