/*
 * Builds the signed-in user's profile page. onCreateView inflates the layout, stores it in root
 * and gives each header view its own click listener, passing the fragment, the current uid or the
 * view itself. onResume starts two coroutines on the view's lifecycle scope that wait for
 * DictionaryRepository to load. One fills the entry count and the grid, and the other fills the
 * name, the follow and follower counts and the profile text from the user's group.
 * updateRecyclerView reads the selected tab on every call, so the grid always matches the tab
 * selected at that moment.
 */
package com.example.toeic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.DictionaryRepository
import app.toeic.main.data.FunctionAuth
import app.data.WordPhotoHelper
import app.dictionary.view.UserListAdapter
import app.ui.listeners.LoginClickListener
import app.ui.listeners.MyPageImagePickClick
import app.ui.listeners.MyPageNameEditClickListener
import app.ui.listeners.MyPageRefreshClickListener
import app.ui.listeners.MyPageRetryClickListener
import app.ui.listeners.MyPageShareClick
import app.ui.listeners.MyPageUidFlag0ClickListener
import app.ui.listeners.MyPageUidFlag1ClickListener
import app.ui.listeners.MyPageUidFlag1SecondClickListener
import app.ui.listeners.ProfileEditClickListener
import app.ui.listeners.SetAvatarImage
import app.ui.listeners.TabSelectedListener
import app.ui.listeners.ThumbnailPickResultCallback
import com.example.toeic.component.SquareImageView
import com.google.android.material.tabs.TabLayout
import com.mia.toeic.R
import dictionary.model.DictionaryEntry
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyPageFragment : Fragment() {
    /**
     * Set in onCreateView and read by every other method here; touching it before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var root: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        root = inflater.inflate(R.layout.fragment_user, container, false)

        val logoutBtn = root.findViewById<ImageButton>(R.id.u_img_logout)
        logoutBtn.visibility = View.VISIBLE
        logoutBtn.setOnClickListener(LoginClickListener(this@MyPageFragment))

        // The !! throws NullPointerException when no user is signed in, so this page requires a
        // signed-in user.
        val uid = FunctionAuth.getMyUser()!!.uid
        val userThumbnail = root.findViewById<SquareImageView>(R.id.u_square_thumbnail)
        WordPhotoHelper.Companion.getThumbnailUri(uid, SetAvatarImage(userThumbnail,
            this@MyPageFragment))

        // Registering during onCreateView happens before the fragment reaches STARTED, which the
        // Activity Result API requires; the launcher is then handed to the thumbnail's click
        // listener.
        val pickThumbnail =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ThumbnailPickResultCallback(userThumbnail))
        userThumbnail.setOnClickListener(
            MyPageImagePickClick(
                pickThumbnail
            )
        )

        val userNameEdit = root.findViewById<ImageButton>(R.id.u_img_nm)
        userNameEdit.setOnClickListener(MyPageNameEditClickListener(this@MyPageFragment))

        val followListUid = FunctionAuth.getMyUser()!!.uid
        val userFollow = root.findViewById<TextView>(R.id.u_txt_follow)
        userFollow.setOnClickListener(
            MyPageUidFlag0ClickListener(
                this@MyPageFragment,
                followListUid
            )
        )

        val userFollowCount = root.findViewById<TextView>(R.id.u_txt_follow_count)
        userFollowCount.setOnClickListener(MyPageShareClick(this@MyPageFragment, followListUid))

        val followerListUid = FunctionAuth.getMyUser()!!.uid

        val userFollower = root.findViewById<TextView>(R.id.u_txt_follower)
        userFollower.setOnClickListener(
            MyPageUidFlag1SecondClickListener(
                this@MyPageFragment,
                followerListUid
            )
        )

        val userFollowerCount = root.findViewById<TextView>(R.id.u_txt_follower_count)

        userFollowerCount.setOnClickListener(MyPageUidFlag1ClickListener(this@MyPageFragment, followerListUid))

        val userEntry = root.findViewById<TextView>(R.id.u_txt_post)
        userEntry.setOnClickListener(MyPageRefreshClickListener(this@MyPageFragment))

        val entryCount = root.findViewById<TextView>(R.id.u_txt_post_count)
        entryCount.setOnClickListener(MyPageRetryClickListener(this@MyPageFragment))

        val profileToggle = root.findViewById<ToggleButton>(R.id.u_toggle_profile)
        profileToggle.setOnClickListener(ProfileEditClickListener(this@MyPageFragment, profileToggle))

        val tabLayout = root.findViewById<TabLayout>(R.id.u_tab)
        tabLayout.visibility = View.VISIBLE
        tabLayout.addOnTabSelectedListener(TabSelectedListener(this@MyPageFragment))

        return root
    }

    companion object {
        // The first tab lists the user's own entries, the other tab the entries that include the user.
        @JvmStatic fun updateRecyclerView(fragment: MyPageFragment, words: List<DictionaryEntry>) {
            val tabLayout = fragment.root.findViewById<TabLayout>(R.id.u_tab)
            val defaultIndex = 0
            // selectedTabPosition is -1 when no tab is selected, and that case falls into the
            // favorites branch.
            val isDefault = defaultIndex == tabLayout.selectedTabPosition
            val uid = FunctionAuth.getMyUser()!!.uid
            // An entry with uid equal to the user's shows on tab 0, and one whose favorites
            // contain the uid shows on the other tab; an entry can meet both tests.
            val shownWords = if (isDefault) words.filter { it.uid == uid }
            else words.filter { uid in it.favorites }
            val recyclerView = fragment.root.findViewById<RecyclerView>(R.id.u_recycler_view)
            // A new three-column layout manager and adapter replace the old ones on every call.
            recyclerView.layoutManager = GridLayoutManager(fragment.context, 3)
            // context!! throws if the fragment is no longer attached.
            val adapter = UserListAdapter(fragment.context!!, shownWords)
            recyclerView.adapter = adapter
        }


    }

    fun resetTabSelection() {
        val tabLayout = root.findViewById<TabLayout>(R.id.u_tab)
        // Skips when tab 0 is already selected, so the selection listeners fire only on an actual
        // change.
        if (0 != tabLayout.selectedTabPosition) tabLayout.selectTab(tabLayout.getTabAt(0), true)
    }

    // Newest entries first.
    class PostFieldComparator: Comparator<DictionaryEntry> {
        /**
         * The swapped arguments sort in descending order: for createdAt 5 and 3, compare returns
         * compareValues(3, 5) < 0, so 5 comes first; a null entry throws.
         */
        override fun compare(a: DictionaryEntry?, b: DictionaryEntry?) = compareValues(b!!.createdAt, a!!.createdAt)
    }

    override fun onResume() {
        super.onResume()
        // Launched on viewLifecycleOwner's scope, so the coroutine and its polling loop are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Polls once a second until the repository has loaded entries, for as long as the view
            // lives. The delay suspends instead of blocking the main thread.
            while(null == DictionaryRepository.entries) delay(1000)
            // Sorting before updateRecyclerView keeps the filtered grid newest first.
            val dictionaryList = DictionaryRepository.entries!!.sortedWith(PostFieldComparator())
            val uid = FunctionAuth.getMyUser()!!.uid
            val userEntryCount = root.findViewById<TextView>(R.id.u_txt_post_count)
            var count = 0
            for (element in dictionaryList) {
                // && short-circuits, so count grows only for matching entries, and the check fires
                // only if count wraps past Int.MAX_VALUE; three matching entries give 3.
                if (element.uid == uid && ++count < 0) throw ArithmeticException("Count overflow has happened.")
            }
            userEntryCount.setText(count.toString())
            updateRecyclerView(this@MyPageFragment, dictionaryList)

        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Waits only until some group exists, not until the user's own group has loaded.
            while(DictionaryRepository.groups.isEmpty()) delay(1000)
            val uid = FunctionAuth.getMyUser()!!.uid

            // first throws NoSuchElementException when no group carries the user's uid.
            val myGroup = DictionaryRepository.groups.first { it.uid == uid }
            val userName = root.findViewById<TextView>(R.id.u_txt_nm)
            // An empty name shows a fixed placeholder label instead of a blank.
            userName.text = if (myGroup.name == "") "ノーネーム" else myGroup.name
            val userNameEdit = root.findViewById<ImageButton>(R.id.u_img_nm)
            // The edit button is revealed only once the group's name is filled in.
            userNameEdit.visibility = View.VISIBLE
            val usersFollowList = myGroup.follows
            val userFollowCount = root.findViewById<TextView>(R.id.u_txt_follow_count)
            // Follows are the size of the user's own list, while followers are counted across all
            // groups below.
            userFollowCount.text = usersFollowList.size.toString()
            val myUid = FunctionAuth.getMyUser()!!.uid

            var count = 0
            for (element in DictionaryRepository.groups) {
                // Counts groups whose follows contain the user's uid; if two groups list it, the
                // follower count shows 2, and the user's own group counts too if it lists itself.
                if (myUid in element.follows && ++count < 0) throw ArithmeticException("Count overflow has happened.")
            }
            val userFollowerCount = root.findViewById<TextView>(R.id.u_txt_follower_count)
            userFollowerCount.text = count.toString()
            val userProfileTemp = root.findViewById<EditText>(R.id.u_edit_profile)
            userProfileTemp.setText(myGroup.profile)
            val profileToggle = root.findViewById<ToggleButton>(R.id.u_toggle_profile)
            // The toggle is shown only after the profile text is in place, so editing starts from
            // the loaded text.
            profileToggle.visibility = View.VISIBLE
        }
    }
}
