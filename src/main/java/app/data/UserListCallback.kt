/*
 * Builds DictionaryList user records from a Firestore query result and appends them to
 * DictionaryRepository.groups. Each record takes the document id as its uid, and takes nm, profile
 * and follows only when present.
 */
package app.data

import dictionary.model.DictionaryList
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

object UserListCallback : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(result: QuerySnapshot) {
        val records = mutableListOf<DictionaryList>()
        for (document in result) {
            val record = DictionaryList()
            val documentId = document.id
            record.uid = documentId
            document.data["nm"]?.let {
                // nm must be a String when it is present, or the cast throws.
                record.name = it as String
            }
            document.data["profile"]?.let {
                record.profile = it as String
            }
            if (document.data["follows"] != null) {
                val list = document.data["follows"] as List<*>
                list.forEach { record.follows.add(it.toString()) }
            }
            records.add(record)
        }
        // The records are appended rather than replaced, so a second call adds them again.
        // OtherPageFragment waits until this list is non-empty.
        DictionaryRepository.groups.addAll(records)
    }
}
