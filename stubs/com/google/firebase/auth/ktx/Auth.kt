// Stand-in for Firebase Auth KTX (com.google.firebase.auth.ktx), in memory: Firebase.auth, the
// FirebaseAuth stand-in's one instance.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
