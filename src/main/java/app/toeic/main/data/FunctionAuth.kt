/*
 * The single access point for the current Firebase user, read fresh on each call rather than
 * cached.
 */
package app.toeic.main.data

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

/**
 * The signed-in user; null while nobody is signed in.
 */
object FunctionAuth {
    @JvmStatic
    fun getMyUser(): FirebaseUser? = Firebase.auth.currentUser
}
