/*
 * Robolectric tests of the Home word list reached through MainActivity, together with static
 * helpers that other test classes import. db gives Firestore, word seeds a dictionary document,
 * photo and pngFile serve Storage uploads, hearts reads a document's heart list, and started
 * records animation starts. Each test seeds data, starts the app and idles so the loads settle,
 * then works through row holders found by scrolling. The tests cover ordering and the language
 * tap, speech in each language, hearts for signed-in users only, the bottom-sheet menu with its
 * photo, delete and report actions, and reused row holders that must drop images meant for an
 * earlier binding.
 */
package com.example.toeic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.example.toeic.ui.HomeFragment;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.ktx.StorageKt;
import com.mia.toeic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.data.DictionaryHolder;
import app.data.WordPhotoHelper;
import app.dictionary.view.DictionaryAdapter;
import app.dictionary.view.DictionaryAdapter.DictionaryViewHolder;
import dictionary.model.DictionaryEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The word list of HomeFragment, started through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set by start, and read by sheetState and the tests.
     */
    private MainActivity activity;
    /**
     * The list that row and adapter work on; the quiz test points it at the quiz list instead.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Firestore is reached through the Kotlin extension, the same entry point MainActivity uses.
     */
    static FirebaseFirestore db() {
        return FirestoreKt.getFirestore(Firebase.INSTANCE);
    }

    /**
     * The varargs become the hearts list, so their number is the heart count; for example,
     * word("d2", "u2", "refund", "払い戻し", "a", "b") has two hearts. createdAt is the current time.
     */
    static void word(String id, String uid, String en, String ja, String... hearts) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("uid", uid);
        fields.put("en", en);
        fields.put("ja", ja);
        fields.put("createdAt", new Date());
        fields.put("hearts", Arrays.asList(hearts));
        db().collection("dictionary").document(id).set(fields);
    }

    static StorageReference photo(String id) {
        // Photos are stored at photo/<id>.png, which is the path the delete test expects to
        // disappear.
        return StorageKt.getStorage(Firebase.INSTANCE).getReference().child("photo/" + id + ".png");
    }

    static Uri pngFile(String name) throws Exception {
        // The file lives in the app's cache directory and is overwritten with the same fixed bytes
        // on every call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC"));
        }
        // A file Uri, usable both for Storage uploads and as a picker result.
        return Uri.fromFile(file);
    }

    private void start() throws Exception {
        // Runs the full lifecycle to resumed, then idles three times so the Firestore and sample
        // loads fill the list before it is looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(3);
        list = activity.findViewById(R.id.h_recycler_view);
    }

    private DictionaryAdapter adapter() {
        return (DictionaryAdapter) list.getAdapter();
    }

    private DictionaryViewHolder row(int position) throws Exception {
        // Scrolling and idling get the row laid out, so the holder lookup finds it; a row that is
        // not laid out would give null.
        list.scrollToPosition(position);
        TestSupport.idle();
        return (DictionaryViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private int sheetState() {
        LinearLayout sheet = activity.findViewById(R.id.b_bottom_sheet);
        // The behavior is taken from the sheet view in the activity's layout, so this is the state
        // the menu drives.
        return BottomSheetBehavior.from(sheet).getState();
    }

    private void openMenu(int position) throws Exception {
        // Tapping a row's menu icon toggles the shared bottom sheet for that row.
        row(position).menuImage.performClick();
        TestSupport.idle();
    }

    private static int heartIcon(DictionaryViewHolder row) {
        // Which drawable the heart shows, read as the resource id it was created from.
        return shadowOf(row.heartButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wordListByHeartsThenSamplesAndTapSwitchesLanguage() throws Exception {
        // d2 has two hearts and d1 one, so d2 comes first, then d1, then the samples.
        word("d1", "u1", "invoice", "請求書", "a");
        word("d2", "u2", "refund", "払い戻し", "a", "b");
        start();

        List<dictionary.model.DictionaryEntry> items = adapter().items;
        assertEquals(2 + DictionaryHolder.entries.size(), adapter().getItemCount());
        assertEquals("d2", items.get(0).documentId);
        assertEquals("d1", items.get(1).documentId);
        // Sample entries carry the uid "sample", which marks where the user words end.
        assertEquals("sample", items.get(2).uid);
        DictionaryViewHolder first = row(0);
        // The row starts in Japanese, and each touch flips it between the Japanese and the English
        // text.
        assertEquals("払い戻し", first.mainTextButton.getText().toString());
        assertEquals("2", first.heartCountText.getText().toString());
        first.touchButton.performClick();
        assertEquals("refund", first.mainTextButton.getText().toString());
        first.touchButton.performClick();
        assertEquals("払い戻し", first.mainTextButton.getText().toString());
    }

    @Test
    public void voiceButtonSpeaksShownTextInItsLanguage() throws Exception {
        word("d1", "u1", "invoice", "請求書");
        start();
        // The fragment's two TextToSpeech engines are private, so engine reads them by reflection.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        TextToSpeech en = engine(home, "ttsEn");
        TextToSpeech ja = engine(home, "ttsJp");
        // Only the Japanese engine's init callback is fired by hand before both languages are
        // checked.
        shadowOf(ja).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, shadowOf(en).getCurrentLanguage());
        assertEquals(Locale.JAPAN, shadowOf(ja).getCurrentLanguage());

        DictionaryViewHolder first = row(0);
        // The voice button speaks the text shown at that moment: first the Japanese engine, with
        // the English one silent, then the English engine after a touch.
        first.voiceButton.performClick();
        assertEquals("請求書", shadowOf(ja).getLastSpokenText());
        assertNull(shadowOf(en).getLastSpokenText());
        first.touchButton.performClick();
        first.voiceButton.performClick();
        assertEquals("invoice", shadowOf(en).getLastSpokenText());
    }

    private static TextToSpeech engine(HomeFragment home, String name) throws Exception {
        // getDeclaredField finds HomeFragment's own private fields, and setAccessible lifts the
        // access check.
        Field field = HomeFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return (TextToSpeech) field.get(home);
    }

    @Test
    public void heartTogglesForSignedInUserOnly() throws Exception {
        word("d1", "u1", "invoice", "請求書");
        start();
        DictionaryViewHolder first = row(0);
        // Signed out, the tap only shows the login toast.
        first.heartButton.performClick();
        TestSupport.idle();
        assertEquals("ログインが必要です。", ShadowToast.getTextOfLatestToast());

        String me = TestSupport.signIn("aki@example.com").getUid();
        List<String> played = new ArrayList<>();
        // The listeners record which animation starts, so the like and unlike paths can be told
        // apart.
        first.heartAnimation.addAnimatorListener(started(played, "heart"));
        first.breakAnimation.addAnimatorListener(started(played, "break"));
        // The first tap likes the word: the uid is stored, the count and the filled icon update,
        // and the heart animation plays.
        first.heartButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(me), hearts("d1"));
        assertEquals("1", first.heartCountText.getText().toString());
        assertEquals(R.drawable.ic_baseline_heart_24, heartIcon(first));
        assertEquals(Arrays.asList("heart"), played);

        // The second tap unlikes it: the list empties, the border icon returns and the break
        // animation plays.
        first.heartButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(), hearts("d1"));
        assertEquals("0", first.heartCountText.getText().toString());
        assertEquals(R.drawable.ic_baseline_heart_border_24, heartIcon(first));
        assertEquals(Arrays.asList("heart", "break"), played);

        // Row 1 is the first sample word, which cannot be liked, so its count stays 0.
        DictionaryViewHolder sample = row(1);
        sample.heartButton.performClick();
        TestSupport.idle();
        assertEquals("公式の単語は「いいね」ができません。", ShadowToast.getTextOfLatestToast());
        assertEquals("0", sample.heartCountText.getText().toString());
    }

    static Animator.AnimatorListener started(List<String> played, String name) {
        // Only onAnimationStart is overridden, so each start appends the name once.
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                played.add(name);
            }
        };
    }

    static Object hearts(String id) {
        // getResult is read without waiting, so the fetch task must already be complete when this
        // runs.
        return db().collection("dictionary").document(id).get().getResult().get("hearts");
    }

    @Test
    public void menuShowsOwnActionsAndClosesOnSecondTapOrTouch() throws Exception {
        String me = TestSupport.signIn("aki@example.com").getUid();
        // d1 belongs to the signed-in user and d2 to someone else; d1's single heart puts it
        // first.
        word("d1", me, "invoice", "請求書", "x");
        word("d2", "other", "refund", "払い戻し");
        start();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState());

        openMenu(0);
        // For the user's own word, the sheet opens half expanded with photo and delete shown.
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, sheetState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.b_btn_photo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.b_btn_delete).getVisibility());
        // Tapping the same row's menu again hides the sheet.
        openMenu(0);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState());

        openMenu(1);
        assertNotEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState());
        // For another user's word, photo and delete are gone and report is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.b_btn_photo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.b_btn_delete).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.b_btn_report).getVisibility());
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN two pixels above row 1's top, delivered to the list, must hide the open
        // sheet.
        float gap = row(1).itemView.getTop() - 2;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, gap, 0));
        TestSupport.idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetState());
    }

    @Test
    public void pickedPhotoIsStoredAndShownOnTheRow() throws Exception {
        String me = TestSupport.signIn("aki@example.com").getUid();
        word("d1", me, "invoice", "請求書");
        // The owner's thumbnail is uploaded so that the row's avatar can differ from the default
        // icon.
        StorageKt.getStorage(Firebase.INSTANCE).getReference().child("thumbnail/" + me + ".png").putFile(pngFile("me.png"));
        start();
        openMenu(0);
        activity.findViewById(R.id.b_btn_photo).performClick();
        // The photo button starts the system document picker for images, which the shadow records
        // instead of launching.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // Returning a picked file stores it at photo/d1.png; idling twice lets the upload and the
        // redraw finish.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pngFile("pick.png")));
        TestSupport.idle(2);
        assertTrue(photo("d1").getDownloadUrl().isSuccessful());
        DictionaryViewHolder first = row(0);
        // The row now shows the photo layer and the owner's thumbnail instead of the account icon.
        assertEquals(View.VISIBLE, first.mainBackgroundButton.getVisibility());
        assertNotNull(first.imgMain.getDrawable());
        int accountIcon = R.drawable.ic_baseline_account_circle_24;
        assertNotEquals(accountIcon, shadowOf(first.thumbnail.getDrawable()).getCreatedFromResId());

        // Scrolled down, the row's holder is reused for a sample word: no photo, no thumbnail.
        list.scrollBy(0, 3000);
        TestSupport.idle();
        // The holder has been rebound to a later position and must have dropped both images.
        assertTrue(first.getAdapterPosition() > 0);
        assertNull(first.imgMain.getDrawable());
        assertEquals(View.GONE, first.mainBackgroundButton.getVisibility());
        assertEquals(accountIcon, shadowOf(first.thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reusedRowTakesNoLatePhotoOrThumbnail() throws Exception {
        // Word d7 by u7 has a photo and a thumbnail that are both stored and registered in
        // WordPhotoHelper, so binding it starts both loads. The second, empty entry has neither.
        photo("d7").putFile(pngFile("d7.png"));
        StorageKt.getStorage(Firebase.INSTANCE).getReference().child("thumbnail/u7.png").putFile(pngFile("u7.png"));
        WordPhotoHelper.photoIds.add("d7.png");
        WordPhotoHelper.thumbnailIds.add("u7.png");
        DictionaryEntry word = new DictionaryEntry();
        word.documentId = "d7";
        word.uid = "u7";
        // SearchActivity only supplies a live context for the adapter and its views.
        SearchActivity screen = Robolectric.setupActivity(SearchActivity.class);
        DictionaryAdapter adapter = new DictionaryAdapter(screen, null, Arrays.asList(word, new DictionaryEntry()), true);
        DictionaryViewHolder row = (DictionaryViewHolder) adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        // Rebound to another word before the first word's photo and thumbnail arrive, then while
        // they load, the row shows neither.
        for (boolean arrived : new boolean[] {false, true}) {
            adapter.onBindViewHolder(row, 0);
            if (arrived) {
                // In the second round the main looper runs once, so the loads are under way, not
                // just queued, when the rebind comes.
                ShadowLooper.idleMainLooper();
            }
            adapter.onBindViewHolder(row, 1);
            TestSupport.idle();
            assertNull(row.imgMain.getDrawable());
            assertEquals(View.GONE, row.mainBackgroundButton.getVisibility());
            assertEquals(R.drawable.ic_baseline_account_circle_24, shadowOf(row.thumbnail.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void quizPhotoIsStoredAndShownOnTheQuestion() throws Exception {
        String me = TestSupport.signIn("aki@example.com").getUid();
        word("d1", me, "invoice", "請求書");
        start();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_question);
        TestSupport.idle(2);
        list = activity.findViewById(R.id.q_recycler_view);
        openMenu(0);
        activity.findViewById(R.id.b_btn_photo).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(pngFile("quiz.png")));
        TestSupport.idle(2);
        // The quiz list stores the photo at the same Storage path, and the question row shows it.
        assertTrue(photo("d1").getDownloadUrl().isSuccessful());
        assertNotNull(row(0).imgMain.getDrawable());
    }

    @Test
    public void deleteAfterYesRemovesPhotoDocumentAndRow() throws Exception {
        String me = TestSupport.signIn("aki@example.com").getUid();
        // d1 has one heart, so it is row 0 and d2 is row 1; d1 also has a stored photo.
        word("d1", me, "invoice", "請求書", "x");
        word("d2", me, "refund", "払い戻し");
        photo("d1").putFile(pngFile("d1.png"));
        start();
        int count = adapter().getItemCount();

        openMenu(0);
        activity.findViewById(R.id.b_btn_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirm dialog is titled with the word's Japanese text.
        assertEquals("請求書", shadowOf(dialog).getTitle().toString());
        // Answering no keeps the document.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(db().collection("dictionary").document("d1").get().getResult().exists());

        openMenu(0);
        activity.findViewById(R.id.b_btn_delete).performClick();
        // Answering yes deletes the Storage photo and the document and drops the row, so d2 moves
        // up to row 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertFalse(photo("d1").getDownloadUrl().isSuccessful());
        assertFalse(db().collection("dictionary").document("d1").get().getResult().exists());
        assertEquals(count - 1, adapter().getItemCount());
        assertEquals("払い戻し", row(0).mainTextButton.getText().toString());
    }

    @Test
    public void reportStoresMessageWhenSignedIn() throws Exception {
        word("d1", "other", "invoice", "請求書");
        start();
        openMenu(0);
        // Signed out, report shows the login toast and opens no dialog.
        activity.findViewById(R.id.b_btn_report).performClick();
        assertEquals("ログインが必要です。", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        String me = TestSupport.signIn("aki@example.com").getUid();
        openMenu(0);
        activity.findViewById(R.id.b_btn_report).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("wrong meaning");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();

        Task<QuerySnapshot> reports = db().collection("reports").get();
        assertEquals(1, reports.getResult().getDocuments().size());
        DocumentSnapshot report = reports.getResult().getDocuments().get(0);
        // The report holds the reporter's uid, the word's id and owner, both texts and the
        // message.
        assertEquals(me, report.get("reporterId"));
        assertEquals("d1", report.get("documentId"));
        assertEquals("other", report.get("uid"));
        assertEquals("invoice", report.get("en"));
        assertEquals("請求書", report.get("ja"));
        assertEquals("wrong meaning", report.get("msg"));
    }
}
