/*
 * Shows another user's page, with an avatar, a grid of posts, a name, a profile, follow and
 * follower counts, and a follow toggle. onCreateView inflates the layout into root and wires the
 * listeners. onResume starts two coroutines that poll DictionaryRepository once a second until
 * posts or users are loaded, then fill in the views. The uid comes from the fragment arguments.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dictionary.view.UserListAdapter
import com.example.toeic.component.SquareImageView
import app.data.DictionaryHolder
import app.data.DictionaryRepository
import app.data.WordPhotoHelper
import dictionary.model.DictionaryEntry
import dictionary.model.DictionaryList
import com.google.firebase.auth.FirebaseAuth
import com.mia.toeic.R
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtherPageFragment() : Fragment() {
    // The uid is kept in the arguments, so a fragment that the system re-creates still has it.
    constructor(otherUid: String) : this() { arguments = Bundle().apply { putString("otherUid", otherUid) } }
    /**
     * The arguments must hold otherUid. Otherwise requireArguments or the non-null assertion
     * throws.
     */
    val otherUid: String get() = requireArguments().getString("otherUid")!!
    /**
     * root is set in onCreateView and read by onResume and updateFollowerCount, so those must run
     * only after the view exists.
     */
    lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_user, container, false)
        val thumb = root.findViewById<SquareImageView>(R.id.u_square_thumbnail)
        WordPhotoHelper.Companion.getThumbnailUri(otherUid, AvatarLoader(thumb, this))

        root.findViewById<TextView>(R.id.u_txt_follow).setOnClickListener(BackNavClickListener(this))
        root.findViewById<TextView>(R.id.u_txt_follow_count).setOnClickListener(BackNavClickListener2(this))
        root.findViewById<TextView>(R.id.u_txt_follower).setOnClickListener(ForwardNavClickListener2(this))
        root.findViewById<TextView>(R.id.u_txt_follower_count).setOnClickListener(ForwardNavClickListener(this))

        val toggle = root.findViewById<ToggleButton>(R.id.u_toggle_follow)
        toggle.setOnClickListener(ToggleFollowClickListener(this, toggle))

        return root
    }

    override fun onResume() {
        super.onResume()

        // The coroutine is bound to the view lifecycle, so it is cancelled, polling loop included,
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val postCountView = root.findViewById<TextView>(R.id.u_txt_post_count)
            // wait until the posts have been loaded
            while (DictionaryRepository.entries == null) { delay(1000) }

            val master = mutableListOf<DictionaryEntry>()
            // The posts are sorted newest first. For the "sample" uid, the DictionaryHolder
            // entries are appended unsorted after them.
            master.addAll(DictionaryRepository.entries!!.sortedWith(PostDateComparator()))
            if (otherUid == "sample") {
                master.addAll(DictionaryHolder.entries)
            }

            // The count equals the size of the filtered list built on the next line.
            postCountView.text = master.count { it.uid == otherUid }.toString()

            val filtered = master.filter { it.uid == otherUid }
            val userListView = root.findViewById<RecyclerView>(R.id.u_recycler_view)
            // The posts are shown in a three-column grid.
            userListView.layoutManager = GridLayoutManager(context, 3)
            userListView.adapter = UserListAdapter(context!!, filtered)
        }

        // follow info
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // wait until the users have been loaded
            while (DictionaryRepository.groups.size == 0) { delay(1000) }
            val groups = DictionaryRepository.groups
            // first throws if no loaded user has this uid.
            val group = groups.first { it.uid == otherUid }
            // An empty name shows a placeholder label.
            root.findViewById<TextView>(R.id.u_txt_nm).text = if (group.name == "") "ノーネーム" else group.name
            root.findViewById<TextView>(R.id.u_txt_follow_count).text = group.follows.size.toString()
            // Followers are the loaded users whose follows contain this uid. If A follows [x] and
            // B follows [x, y], the count for x is 2.
            updateFollowerCount(this@OtherPageFragment, groups)

            val profile = root.findViewById<EditText>(R.id.u_edit_profile)
            profile.setText(group.profile)

            val myUid = FirebaseAuth.getInstance().currentUser?.uid
            val myGroup = groups.find { it.uid == myUid }
            val toggle = root.findViewById<ToggleButton>(R.id.u_toggle_follow)
            // The toggle is checked only when the signed-in user's record lists otherUid. With no
            // signed-in user or no matching record, it stays unchecked.
            toggle.isChecked = myGroup?.follows?.contains(otherUid) == true
            // The toggle is made visible only once its state is known.
            toggle.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun updateFollowerCount(fragment: OtherPageFragment, list: List<DictionaryList>) {
            fragment.root.findViewById<TextView>(R.id.u_txt_follower_count).text =
                list.count { it.follows.contains(fragment.otherUid) }.toString()
        }
    }
}
