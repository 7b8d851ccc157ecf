/*
 * Shows dictionary entries in a RecyclerView with a bottom sheet of actions and two text-to-speech
 * engines. onCreateView inflates the layout, creates both engines, hides the sheet and wires the
 * listeners. It then polls DictionaryRepository.entries every second until the entries exist,
 * builds filterList and attaches the adapter scrolled to initialDocumentId. onMenuClick toggles
 * the sheet for one entry, onSpeak picks an engine by comparing the text with the entry's English,
 * and onDestroyView shuts both engines down.
 */
package com.example.toeic.ui

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.DictionaryHolder
import app.data.DictionaryRepository
import dictionary.model.DictionaryEntry
import app.dictionary.view.DictionaryAdapter
import app.dictionary.view.ItemActionListener
import app.ui.listeners.ActivityResultListener
import app.ui.listeners.HomeClickListener
import app.ui.listeners.HomeDeleteClick
import app.ui.listeners.HomeOpenClick
import app.ui.listeners.HomeSearchClick
import app.ui.listeners.HomeTouchListener
import app.ui.listeners.ItemSizeComparator
import app.ui.listeners.OpenDocumentClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.mia.toeic.R
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment() :
    Fragment(), TextToSpeech.OnInitListener, ItemActionListener {
    // Both are kept in the arguments, so a fragment that the system re-creates shows the same list.
    constructor(filterIds: ArrayList<String>?, initialDocumentId: String?) : this() {
        arguments = Bundle().apply { putStringArrayList("filterIds", filterIds); putString("initialDocumentId", initialDocumentId) }
    }
    /**
     * Read from the arguments on each access; null when there are no arguments or no list, which
     * means the full list is shown.
     */
    private val filterIds get() = arguments?.getStringArrayList("filterIds")
    private val initialDocumentId get() = arguments?.getString("initialDocumentId")
    /**
     * Set in onCreateView; hideBottomSheet and onMenuClick read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root: View

    // Text to speech
    private lateinit var ttsEn: TextToSpeech
    /**
     * Both engines report to this fragment's onInit.
     */
    private lateinit var ttsJp: TextToSpeech

    /**
     * Assigned only once the coroutine finds repository data; reading it before then throws.
     */
    lateinit var adapter: DictionaryAdapter
    /**
     * The adapter is given this same list object.
     */
    var filterList = mutableListOf<DictionaryEntry>()

    /**
     * Empty until onMenuClick opens the sheet; hiding the sheet does not clear it.
     */
    var selectDocumentId = ""

    companion object {
        /**
         * Lower bound for the scroll position when initialDocumentId is not in the list.
         */
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        root = inflater.inflate(R.layout.fragment_home, container, false)

        // TTSの準備
        ttsEn = TextToSpeech(context, this)
        ttsJp = TextToSpeech(context, this)

        // This must follow the inflate above because hideBottomSheet looks the sheet up through
        // root.
        hideBottomSheet()  // 起動時に非表示にする
        root.findViewById<RecyclerView>(R.id.h_recycler_view).setOnTouchListener(HomeTouchListener(this))
        root.findViewById<Button>(R.id.b_btn_close).setOnClickListener(HomeOpenClick(this))

        // アクティビティ結果のリスナーを登録》》》
        val switchActivityForResult =
            registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this)
            )
        // <<< アクティビティ結果のリスナーを登録

        // 写真ボタンです
        root.findViewById<Button>(R.id.b_btn_photo).setOnClickListener(OpenDocumentClickListener(this,
            switchActivityForResult
        ))

        // ユーザーの選択したドキュメントを削除する
        root.findViewById<Button>(R.id.b_btn_delete).setOnClickListener(HomeDeleteClick(this))

        // 通報ボタンです
        root.findViewById<Button>(R.id.b_btn_report).setOnClickListener(HomeClickListener(this))

        // 検索ボタンです
        val mFloatingSearch = root.findViewById<FloatingActionButton>(R.id.h_floating_search)
        mFloatingSearch.setOnClickListener(HomeSearchClick(this))
        // Only the unfiltered list makes the search button visible; with filterIds set, the
        // layout's own visibility stays.
        if (filterIds == null){
            mFloatingSearch.visibility = View.VISIBLE
        }
        // リポジトリのデータが用意されるまで待ち、RecyclerViewを準備
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Polling runs in the view's lifecycle scope, so it is cancelled with the view even if
            // entries never become non-null.
            var temporaryList: MutableList<DictionaryEntry>?
            while (true) {
                temporaryList = DictionaryRepository.entries
                if (temporaryList != null) break
                delay(1000)
            }
            // The loop exits only with a non-null list. A view made anew fills the list anew.
            val list = temporaryList!!.toMutableList()
            // Clearing first keeps entries from a previous view of this fragment out of the new
            // list.
            this@HomeFragment.filterList.clear()
            if (filterIds == null){
                // Repository entries are sorted by ItemSizeComparator; DictionaryHolder entries
                // follow, unsorted.
                this@HomeFragment.filterList.addAll(list.sortedWith(ItemSizeComparator()))
                this@HomeFragment.filterList.addAll(DictionaryHolder.entries)
            }else{
                // This appends to a copy, so DictionaryRepository.entries keeps only its own entries.
                list.addAll(DictionaryHolder.entries)
                // The result follows the order of filterIds, and a repeated id adds its entry
                // twice. first throws NoSuchElementException when an id matches no entry, which
                // ends the coroutine.
                filterIds!!.forEach { filterId ->
                    filterList.add(list.first { it.documentId == filterId })
                }
            }
            // indexOfFirst gives -1 when no documentId matches, so max(-1, 0) scrolls to 0; a
            // match at position 3 gives max(3, 0) = 3.
            val index: Int = max(
                a = filterList.indexOfFirst { it.documentId == initialDocumentId },
                b = defaultIndex
            )
            this@HomeFragment.adapter = DictionaryAdapter(
                context!!,
                this@HomeFragment,
                this@HomeFragment.filterList,
                true
            )
            root.findViewById<RecyclerView>(R.id.h_recycler_view).apply{
                layoutManager = LinearLayoutManager(this@HomeFragment.context)
                adapter = this@HomeFragment.adapter
                scrollToPosition(index)
            }
        }
        return root
    }

    override fun onDestroyView() {
        // Each engine is stopped and then released; the next onCreateView creates fresh ones.
        ttsEn.stop()
        ttsEn.shutdown()
        ttsJp.stop()
        ttsJp.shutdown()

        super.onDestroyView()
    }

    // 言語の読み上げ開始
    override fun onSpeak(item: DictionaryEntry, text: String) {
        hideBottomSheet()  // 非表示にする
        // Both engines are stopped so the new utterance never overlaps speech from the other
        // engine.
        if (ttsEn.isSpeaking) {
            ttsEn.stop()
        }
        if (ttsJp.isSpeaking) {
            ttsJp.stop()
        }
        // Only an exact match with item.english uses the English engine. Any other text goes to the
        // Japanese one.
        val textToSpeech = if (text == item.english) ttsEn else ttsJp
        // QUEUE_FLUSH drops anything still queued on the chosen engine. Every utterance reuses the
        // same id.
        textToSpeech.speak(
            text,
            TextToSpeech.QUEUE_FLUSH,
            null,
            "utteranceId"
        )
    }

    // BottomSheetを表示、または非表示にします
    override fun onMenuClick(item: DictionaryEntry, position: Int) {
        val linearLayout = root.findViewById<LinearLayout>(R.id.b_bottom_sheet)
        BottomSheetBehavior.from(linearLayout).apply {
            // This acts as a toggle. A hidden sheet opens half expanded, and any other state, such
            // as collapsed, expanded or settling, hides it.
            when(state){
                BottomSheetBehavior.STATE_HIDDEN -> {
                    // アイテムのUIDとユーザーIDが異なれば、写真、削除ボタンを非表示にします。
                    val currentUserUid = Firebase.auth.currentUser?.uid
                    // With no signed-in user, currentUserUid is null and matches only a null
                    // item.uid.
                    val same = currentUserUid == item.uid
                    //同じUIDのデータならば表示する
                    root.findViewById<Button>(R.id.b_btn_photo).visibility = if (same) View.VISIBLE else View.GONE
                    root.findViewById<Button>(R.id.b_btn_delete).visibility = if (same) View.VISIBLE else View.GONE
                    // A ratio of 0.5 makes the half-expanded state cover half of the parent's
                    // height.
                    halfExpandedRatio = 0.5f // BottomSheetを半分表示にする比率
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED // 半分表示で開く
                    // ユーザーの選択したドキュメントIDを保持します
                    selectDocumentId = item.documentId
                }
                else -> hideBottomSheet() // state->hiddenにする
            }
        }
    }

    // BottomSheetを非表示にします
    fun hideBottomSheet(){
        val linearLayout = root.findViewById<LinearLayout>(R.id.b_bottom_sheet)
        // BottomSheetBehavior.from requires the sheet view to be a child of a CoordinatorLayout
        // with this behaviour set.
        BottomSheetBehavior.from(linearLayout).apply {
            // hiddenにする
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Taps on the heart, the text and the thumbnail just close the sheet.
     */
    override fun onHeartClick() {
        hideBottomSheet()
    }

    override fun onTextClick() {
        hideBottomSheet()
    }

    override fun onThumbnailClick() {
        hideBottomSheet()
    }
    // Callback from ttsEn or ttsJp
    override fun onInit(status: Int) {
        // TTSが初期化が成功した場合, すなわち準備が完了した場合、以下の処理が動く。
        if (status == TextToSpeech.SUCCESS) {
            // Each engine's successful callback sets the languages of both engines, so this runs
            // once per engine that starts.
            ttsEn.language = Locale.ENGLISH
            ttsJp.language = Locale.JAPAN
        }
    }

}
