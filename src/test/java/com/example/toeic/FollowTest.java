/*
 * Robolectric tests of FollowActivity's two pages: tab 0 lists whom the user follows and tab 1 the
 * user's followers, each row with a name, a thumbnail and a follow toggle. Profiles are seeded
 * with OtherPageTest.profile, and the screen is reached either through My page's counts or through
 * a direct intent. Rows are read through the fragment the pager tags for each page. Follow changes
 * are checked both on screen and in the stored list, through OtherPageTest.follows. The last test
 * drives ProfileAdapter by hand to check a reused row holder.
 */
package com.example.toeic;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.ktx.StorageKt;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.data.WordPhotoHelper;
import app.dictionary.view.ProfileAdapter;
import dictionary.model.DictionaryList;

import static com.example.toeic.OtherPageTest.follows;
import static com.example.toeic.OtherPageTest.profile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The follow and follower lists, their toggles and taps. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    /**
     * The uid of the user that setUp signs in for every test.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        me = TestSupport.signIn("aki@example.com").getUid();
    }

    /**
     * Opens MainActivity straight on My page through the "fragment" extra, then idles three times
     * so the profile loads can land.
     */
    private MainActivity myPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment", R.id.nav_my_page);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.idle(3);
        return main;
    }

    /**
     * Builds the follow screen from the given intent and idles twice so its lists load.
     */
    private static FollowActivity open(Intent intent) throws Exception {
        FollowActivity activity = Robolectric.buildActivity(FollowActivity.class, intent).setup().get();
        TestSupport.idle(2);
        return activity;
    }

    private static void tab(FollowActivity activity, int page) throws Exception {
        ((TabLayout) activity.findViewById(R.id.follow_tab)).getTabAt(page).select();
        TestSupport.idle(2);
    }

    private static View row(FollowActivity activity, int page, int position) {
        // The tag has the form FragmentPagerAdapter gives its pages: "android:switcher:", then the
        // pager id, a colon and the position.
        RecyclerView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.follow_pager + ":" + page)
                .getView().findViewById(R.id.f_recycler_view);
        // Returns null past the end, which is what stops the loop in names. A position below the
        // count is expected to be laid out already.
        return position < list.getAdapter().getItemCount()
                ? list.findViewHolderForAdapterPosition(position).itemView : null;
    }

    private static List<String> names(FollowActivity activity, int page) {
        List<String> names = new ArrayList<>();
        // Reads rows 0, 1, 2 and so on until row returns null, so the list's own size ends the
        // loop.
        for (View row; (row = row(activity, page, names.size())) != null; ) {
            names.add(((TextView) row.findViewById(R.id.f_txt_nm)).getText().toString());
        }
        return names;
    }

    private static ToggleButton toggle(FollowActivity activity, int page, int position) {
        return row(activity, page, position).findViewById(R.id.f_toggle_follow);
    }

    @Test
    public void listsFromMyPageCountsWithTogglesAndTaps() throws Exception {
        // Aki follows u2 and u3, while u2 and the nameless u4 follow Aki. So tab 0 should list Bo
        // and Cy, and tab 1 Bo and u4.
        profile(me, "Aki", "", Arrays.asList("u2", "u3"));
        profile("u2", "Bo", "", Arrays.asList(me));
        profile("u3", "Cy", "", Collections.emptyList());
        profile("u4", "", "", Arrays.asList(me));
        MainActivity main = myPage();
        // Tapping the follow count starts FollowActivity for the signed-in user.
        main.findViewById(R.id.u_txt_follow_count).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(me, intent.getStringExtra("uid"));
        FollowActivity follow = open(intent);

        assertEquals("フォロー", ((TabLayout) follow.findViewById(R.id.follow_tab)).getTabAt(0).getText());
        assertEquals(Arrays.asList("Bo", "Cy"), names(follow, 0));
        // Re-created by the system, the screen's restored tab lists the same users.
        FollowActivity again = Robolectric.buildActivity(FollowActivity.class, intent).setup().recreate().get();
        TestSupport.idle(2);
        assertEquals(Arrays.asList("Bo", "Cy"), names(again, 0));
        // Aki follows both users on tab 0, so both toggles start checked.
        assertTrue(toggle(follow, 0, 0).isChecked());
        assertTrue(toggle(follow, 0, 1).isChecked());
        tab(follow, 1);
        // A user with an empty name is shown with the placeholder ノーネーム.
        assertEquals(Arrays.asList("Bo", "ノーネーム"), names(follow, 1));
        assertTrue(toggle(follow, 1, 0).isChecked());
        // Bo is followed back, so his toggle is checked; Aki does not follow u4, so that toggle is
        // unchecked.
        assertFalse(toggle(follow, 1, 1).isChecked());

        // Tapping a name opens that user's page, passing their uid.
        row(follow, 1, 1).findViewById(R.id.f_txt_nm).performClick();
        Intent page = shadowOf(follow).getNextStartedActivity();
        assertEquals(OtherPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("u4", page.getStringExtra("uid"));

        // Signed out, a toggle tap shows the login toast, springs back to unchecked and leaves the
        // stored follows as they were.
        AuthKt.getAuth(Firebase.INSTANCE).signOut();
        toggle(follow, 1, 1).performClick();
        assertEquals("ログインが必要です。", ShadowToast.getTextOfLatestToast());
        assertFalse(toggle(follow, 1, 1).isChecked());
        assertEquals(Arrays.asList("u2", "u3"), follows(me));
    }

    @Test
    public void followThenUnfollowUpdatesListsAndOwnRowHasNoTap() throws Exception {
        // Aki follows only u2, while u2 and u4 both follow Aki.
        profile(me, "Aki", "", Arrays.asList("u2"));
        profile("u2", "Bo", "", Arrays.asList(me));
        profile("u4", "Dee", "", Arrays.asList(me));
        MainActivity main = myPage();
        main.findViewById(R.id.u_txt_follower_count).performClick();
        FollowActivity follow = open(shadowOf(main).getNextStartedActivity());

        assertEquals(Arrays.asList("Bo", "Dee"), names(follow, 1));
        // Following Dee back from the follower tab appends u4 to the stored follows, after u2.
        toggle(follow, 1, 1).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("u2", "u4"), follows(me));
        tab(follow, 0);
        // The follow tab now lists Dee as well, in stored order.
        assertEquals(Arrays.asList("Bo", "Dee"), names(follow, 0));
        // Unfollowing Bo removes u2 from the store.
        toggle(follow, 0, 0).performClick();
        TestSupport.idle();
        assertEquals(Arrays.asList("u4"), follows(me));
        // After leaving tab 0 and coming back, only Dee is listed.
        tab(follow, 1);
        tab(follow, 0);
        assertEquals(Arrays.asList("Dee"), names(follow, 0));

        // Dee's follower page lists Aki, the viewer. Aki's own row shows no toggle, and tapping
        // its thumbnail starts no activity.
        FollowActivity ofDee = open(new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class)
                .putExtra("uid", "u4").putExtra("page", 1));
        assertEquals(Arrays.asList("Aki"), names(ofDee, 1));
        assertNotEquals(View.VISIBLE, toggle(ofDee, 1, 0).getVisibility());
        row(ofDee, 1, 0).findViewById(R.id.f_square_thumbnail).performClick();
        assertNull(shadowOf(ofDee).getNextStartedActivity());
    }

    @Test
    public void reusedRowHidesTheOwnToggleAndTakesNoLateThumbnail() throws Exception {
        // Bo's thumbnail is uploaded and its file name registered in WordPhotoHelper.thumbnailIds,
        // so binding Bo's row starts a load.
        StorageKt.getStorage(Firebase.INSTANCE).getReference().child("thumbnail/u2.png").putFile(HomeTest.pngFile("u2.png"));
        WordPhotoHelper.thumbnailIds.add("u2.png");
        DictionaryList bo = new DictionaryList();
        bo.uid = "u2";
        DictionaryList aki = new DictionaryList();
        aki.uid = me;
        aki.follows.add("u2");
        FollowActivity follow = open(new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class).putExtra("uid", me));
        // The adapter gets two rows, Bo then Aki, with Aki as the viewing user; one holder is
        // bound and rebound by hand.
        ProfileAdapter adapter = new ProfileAdapter(follow, Arrays.asList(bo, aki), aki);
        ProfileAdapter.FollowHolder holder = adapter.onCreateViewHolder(new FrameLayout(follow), 0);
        adapter.onBindViewHolder(holder, 0);
        // Bound to Bo, whom Aki follows, the toggle is shown and checked.
        assertEquals(View.VISIBLE, holder.followToggle.getVisibility());
        assertTrue(holder.followToggle.isChecked());

        // Rebound to the user's own row before Bo's thumbnail arrives, or while it loads.
        adapter.onBindViewHolder(holder, 1);
        TestSupport.idle();
        // On Aki's own row the toggle is hidden, and after idling the thumbnail is still the
        // default account icon, so Bo's load did not land on the reused holder.
        assertNotEquals(View.VISIBLE, holder.followToggle.getVisibility());
        assertEquals(R.drawable.ic_baseline_account_circle_24, shadowOf(holder.thumbnail.getDrawable()).getCreatedFromResId());
        // In the second round Bo's row is bound and the main looper run once, so the load is under
        // way when the holder is rebound to Aki; the icon must still be the default.
        adapter.onBindViewHolder(holder, 0);
        ShadowLooper.idleMainLooper();
        adapter.onBindViewHolder(holder, 1);
        TestSupport.idle();
        assertEquals(R.drawable.ic_baseline_account_circle_24, shadowOf(holder.thumbnail.getDrawable()).getCreatedFromResId());
    }
}
