// Stand-in for Firebase Firestore KTX (com.google.firebase.firestore.ktx), in memory:
// Firebase.firestore, the FirebaseFirestore stand-in's one instance.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
