/*
 * Turns a Firestore query result into a new list of DictionaryEntry records in
 * DictionaryRepository.entries. Each document supplies its id, the uid, en and ja fields, an
 * optional hearts list and a createdAt timestamp.
 */
package app.data

import dictionary.model.DictionaryEntry
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Timestamp
import com.google.firebase.firestore.QuerySnapshot
import java.util.ArrayList
import java.util.Date

object PostListCallback : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(result: QuerySnapshot) {
        // The list is replaced before filling, so entries from an earlier query do not remain.
        DictionaryRepository.entries = ArrayList()

        for (document in result) {
            val record = DictionaryEntry()
            val documentId = document.id
            record.documentId = documentId
            // A missing field becomes the text "null", because toString on a null value returns
            // that string.
            record.uid = document.data["uid"].toString()
            record.english = document.data["en"].toString()
            record.japanese = document.data["ja"].toString()

            val hearts = document.data["hearts"]
            hearts?.let {
                val list = it as List<*>
                list.forEach { record.favorites.add(it.toString()) }
            }

            // createdAt must be a Timestamp, or the cast throws. For example, 10 seconds and
            // 500000000 nanoseconds give 10500 milliseconds.
            val stamp: Timestamp = document.data["createdAt"] as Timestamp
            val dateCreated = Date(
                stamp.seconds * 1000 + stamp.nanoseconds / 1000000
            )
            record.createdAt = dateCreated
            DictionaryRepository.entries!!.add(record)
        }
    }
}
