/*
 * Checks My page under Robolectric for a signed-in user. Helpers seed Firestore profiles and
 * dictionary words, open starts MainActivity on My page, rename drives the name dialog, and grid
 * reads the three-column word list. One test covers the profile header, the name and bio edits,
 * and an avatar picked through the Gallery provider and uploaded to Firebase Storage. The other
 * test covers the list of own and hearted words and how its tabs switch.
 */
package com.example.toeic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.FirebaseStorage;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My page's profile and its two lists. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    /**
     * The uid that setUp signs in before every test.
     */
    private String me;
    /**
     * Set by open; text, rename and grid read their views from it.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        me = TestSupport.signIn("mypage@example.com").getUid();
    }

    /**
     * follows lists the uids this profile follows. The bio text is built from the uid, so the test
     * can tell whose bio is shown.
     */
    private DocumentReference profile(String uid, String name, String... follows) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("nm", name);
        fields.put("profile", "hi from " + uid);
        fields.put("follows", Arrays.asList(follows));
        DocumentReference doc = FirestoreKt.getFirestore(Firebase.INSTANCE).collection("profiles").document(uid);
        doc.set(fields);
        return doc;
    }

    /**
     * The English and Japanese fields are "w" or "j" plus the id, so grid texts map back to ids.
     * time sets createdAt, which decides the order, and hearts lists the uids that hearted the
     * word.
     */
    private void word(String id, String uid, long time, String... hearts) {
        Map<String, Object> word = new HashMap<>();
        word.put("uid", uid);
        word.put("en", "w" + id);
        word.put("ja", "j" + id);
        word.put("createdAt", new Date(time));
        word.put("hearts", Arrays.asList(hearts));
        FirestoreKt.getFirestore(Firebase.INSTANCE).collection("dictionary").document(id).set(word);
    }

    private void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fragment", R.id.nav_my_page);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Three idle passes let the profile, word and follow loads finish.
        TestSupport.idle(3);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void rename(String name) throws Exception {
        activity.findViewById(R.id.u_img_nm).performClick();
        // The click opens an AlertDialog whose view is an EditText; the positive button submits
        // the typed name.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
    }

    /**
     * Native graphics makes bitmaps decode to real pixels, so the avatar's width can be checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myPageShowsAndEditsTheProfile() throws Exception {
        DocumentReference mine = profile(me, "", "u2");
        profile("u2", "Bo", me);
        profile("u3", "Cy", "u2", me);
        word("a", me, 1000);
        word("b", "u2", 2000);
        word("c", me, 3000);
        open();

        // An empty stored name is shown as a fixed placeholder.
        assertEquals("ノーネーム", text(R.id.u_txt_nm));
        assertEquals("2", text(R.id.u_txt_post_count));
        assertEquals("1", text(R.id.u_txt_follow_count));
        assertEquals("2", text(R.id.u_txt_follower_count));
        assertEquals("hi from " + me, text(R.id.u_edit_profile));

        rename("  ");
        // A blank entry keeps the placeholder on screen and stores an empty name rather than the
        // spaces.
        assertEquals("ノーネーム", text(R.id.u_txt_nm));
        assertEquals("", mine.get().getResult().get("nm"));
        rename("Mia");
        assertEquals("Mia", text(R.id.u_txt_nm));
        assertEquals("Mia", mine.get().getResult().get("nm"));

        EditText edit = activity.findViewById(R.id.u_edit_profile);
        // The first click enables the bio field; the second disables it and saves the text.
        activity.findViewById(R.id.u_toggle_profile).performClick();
        assertTrue(edit.isEnabled());
        edit.setText("I study daily");
        activity.findViewById(R.id.u_toggle_profile).performClick();
        TestSupport.idle();
        assertFalse(edit.isEnabled());
        assertEquals("I study daily", mine.get().getResult().get("profile"));

        HomeTest.pngFile("avatar.png");
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        Uri picked = Uri.parse("content://gallery/avatar.png");
        activity.findViewById(R.id.u_square_thumbnail).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The thumbnail click must open the document picker for a result.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        TestSupport.idle();
        Uri stored = FirebaseStorage.getInstance().getReference().child("thumbnail/" + me + ".png").getDownloadUrl().getResult();
        // The Storage file thumbnail/<uid>.png must hold exactly the bytes that were picked.
        assertArrayEquals(bytes(activity.getContentResolver().openInputStream(picked)), bytes(new FileInputStream(stored.getPath())));
        ImageView avatar = activity.findViewById(R.id.u_square_thumbnail);
        // The avatar must show the decoded picked image, expected to be one pixel wide.
        assertEquals(1, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
    }

    /** Stands for the gallery app: serves files of the app's cache as content:// Uris. */
    public static class Gallery extends ContentProvider {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only the last path segment names the file, so every Uri maps into the cache
            // directory.
            File file = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every served file is reported as PNG, whatever its name.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static byte[] bytes(InputStream in) throws Exception {
        // try-with-resources closes the stream even when the read fails.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private List<String> grid() throws Exception {
        // Idles first, so the reload after a tab switch is on screen before it is read.
        TestSupport.idle();
        RecyclerView list = activity.findViewById(R.id.u_recycler_view);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Expects every item to be laid out so that each view holder exists; this holds for
            // the few seeded words.
            shown.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.u_btn_main_txt)).getText().toString());
        }
        return shown;
    }

    @Test
    public void myPageListsOwnAndHeartedEntriesNewestFirst() throws Exception {
        profile(me, "Mia");
        word("a", me, 1000);
        word("b", me, 3000, "u2");
        word("c", me, 2000, me);
        word("d", "u2", 5000, me);
        word("e", "u2", 4000);
        word("f", "u2", 6000, "u3", me);
        open();

        assertEquals(Arrays.asList("wb", "wc", "wa"), grid());
        RecyclerView list = activity.findViewById(R.id.u_recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.u_btn_main_touch).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Tapping the second item opens HomeActivity with every id of the current list in shown
        // order, plus the tapped id to scroll to.
        assertEquals(Arrays.asList("b", "c", "a"), home.getSerializableExtra("documentIdList"));
        assertEquals("c", home.getStringExtra("scrollDocumentId"));

        TabLayout tabs = activity.findViewById(R.id.u_tab);
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList("wf", "wd", "wc"), grid());
        // Tapping the post count moves back to the first tab and its list of own words.
        activity.findViewById(R.id.u_txt_post_count).performClick();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(Arrays.asList("wb", "wc", "wa"), grid());
    }
}
