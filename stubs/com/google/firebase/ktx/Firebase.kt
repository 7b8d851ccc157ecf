// Stand-in for Firebase common KTX (com.google.firebase.ktx.Firebase), in memory: the object the
// auth, firestore and storage extension properties hang on.
package com.google.firebase.ktx

object Firebase
