// Stand-in for Firebase Storage KTX (com.google.firebase.storage.ktx), in memory:
// Firebase.storage, the FirebaseStorage stand-in's one instance.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
