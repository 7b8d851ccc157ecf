/*
 * Shows a vertical list of groups from DictionaryRepository.groups: either the groups a given uid
 * follows or the groups that follow it. The uid and the mode come from the fragment arguments.
 * onCreateView inflates the layout and keeps it in rootView, and the lifecycle calls onResume only
 * after the view exists. onResume waits until the repository has groups, builds the list, and
 * hands it to ProfileAdapter together with the signed-in user's group.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dictionary.view.ProfileAdapter
import app.data.DictionaryRepository
import dictionary.model.DictionaryList
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.mia.toeic.R
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FollowFragment() : Fragment() {
    // Both are kept in the arguments, so a fragment that the system re-creates lists the same.
    constructor(userId: String, matchMode: Int) : this() {
        arguments = Bundle().apply { putString("userId", userId); putInt("matchMode", matchMode) }
    }
    private val userId get() = requireArguments().getString("userId")!!
    private val matchMode get() = requireArguments().getInt("matchMode")

    private lateinit var rootView: View

    override fun onResume() {
        super.onResume()
        // This runs again on each resume, so the list is rebuilt from the repository's current
        // groups every time. The coroutine belongs to the view lifecycle, so the polling stops
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            while (DictionaryRepository.groups.isEmpty()) delay(1000)

            //表示するリストを定義
            val entries = arrayListOf<DictionaryList>()

            // Mode 0 lists followed groups in the order of user.follows. Any other value lists
            // followers in the order they appear in groups.
            when (matchMode) {
                //フォローしているユーザー一覧を作成
                0 -> {
                    // first throws if no group has userId; the loop below skips any followed uid
                    // missing from groups.
                    val user = DictionaryRepository.groups.first { u -> u.uid == userId }
                    user.follows.forEach{ f ->
                        val table = DictionaryRepository.groups.firstOrNull { u -> u.uid == f } ?: return@forEach
                        entries.add(table)
                    }
                }
                //フォロワー一覧を作成
                else -> {
                    entries.addAll(DictionaryRepository.groups.filter { e -> e.follows.contains(userId) })
                }
            }

            // currentUser is null when nobody is signed in or when the signed-in uid has no group
            // in the list.
            val currentUserId = Firebase.auth.currentUser?.uid
            val currentUser = DictionaryRepository.groups.firstOrNull { e -> e.uid == currentUserId }
            //リスト表示
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.f_recycler_view)
            recyclerView.layoutManager = LinearLayoutManager(context)
            val adapter = ProfileAdapter(context!!, entries, currentUser)
            recyclerView.adapter = adapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_follow, container, false)
        return rootView
    }
}
