/*
 * Shows a search result for one English word. A header gives up to three Japanese meanings, taken
 * from DictionaryHolder entries whose English matches exactly, and a three-column grid shows
 * related entries. onCreateView fills the header at once, then starts a coroutine that polls every
 * second until DictionaryRepository.entries is loaded. The coroutine then builds the grid from
 * both sources, repository entries first. Within each source, entries are grouped as exact,
 * prefix, suffix, substring and Japanese-substring matches.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dictionary.view.UserListAdapter
import dictionary.model.DictionaryEntry
import app.data.DictionaryHolder
import app.data.DictionaryRepository
import com.mia.toeic.R
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchResultFragment() : Fragment() {
    // The word is kept in the arguments, so a fragment that the system re-creates still has it.
    constructor(englishWord: String) : this() { arguments = Bundle().apply { putString("englishWord", englishWord) } }
    private val englishWord get() = requireArguments().getString("englishWord")!!

    private lateinit var rootView: View

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_search_result, container, false)
        // タイトルに検索した文字列を表示
        val txtEnglish = rootView.findViewById<TextView>(R.id.sr_txt_en)
        txtEnglish.text = englishWord

        // 辞書から該当する英単語を抽出(複数ある場合は最大3つまで表示)
        val selectData = DictionaryHolder.entries.filter { e -> e.english == englishWord }
        // 最初の日本語は`sr_txt_jp1`要素に設定
        if (selectData.isNotEmpty()) {
            // The header rows follow the holder's own order, so the first exact match becomes
            // meaning 1. Rows 2 and 3 become visible only when that many matches exist, and any
            // matches beyond three are left out.
            rootView.findViewById<TextView>(R.id.sr_txt_jp1).text = selectData[0].japanese
        }
        // 2つ目が存在する場合
        if (selectData.size > 1) {
            // 日本語2の見出し`sr_txt_title_jp2`を表示
            rootView.findViewById<TextView>(R.id.sr_txt_title_jp2).visibility = View.VISIBLE
            // 日本語2の要素を表示
            rootView.findViewById<TextView>(R.id.sr_txt_jp2).apply {
                text = selectData[1].japanese
                visibility = View.VISIBLE
            }
        }
        // 3つ目が存在する場合
        if (selectData.size > 2) {
            rootView.findViewById<TextView>(R.id.sr_txt_title_jp3).visibility = View.VISIBLE
            rootView.findViewById<TextView>(R.id.sr_txt_jp3).apply {
                text = selectData[2].japanese
                visibility = View.VISIBLE
            }
        }

        // An empty word passes the prefix, suffix and substring filters for every entry, so the
        // grid then lists both whole dictionaries.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Polls once a second until the repository has loaded; if entries stays null, the loop
            // ends only with the view and the grid is never filled.
            while (DictionaryRepository.entries == null) delay(1000)

            // 表示するリスト
            val entries = arrayListOf<DictionaryEntry>()
            // DictionaryRepository の英単語辞書
            val entriesA = DictionaryRepository.entries!!.sortedWith { o1, o2 -> o2.english.length - o1.english.length }
            // 一致
            entries.addAll(entriesA.filter { e -> e.english == englishWord })
            // 前方一致
            entries.addAll(entriesA.filter { e -> e.english.startsWith(englishWord) })
            // 後方一致
            entries.addAll(entriesA.filter { e -> e.english.endsWith(englishWord) })
            // 部分一致
            entries.addAll(entriesA.filter { e -> e.english.contains(englishWord) })
            // 日本語の部分一致
            entries.addAll(entriesA.filter { e -> e.japanese.contains(englishWord) })

            // DictionaryHolder の英単語辞書
            val entriesB = DictionaryHolder.entries.sortedWith(DocumentComparator())
            // These are the same five groups as for the repository, added after all of them. Here
            // the holder's entries are ordered by DocumentComparator rather than by length.
            entries.addAll(entriesB.filter { e -> e.english == englishWord })
            entries.addAll(entriesB.filter { e -> e.english.startsWith(englishWord) })
            entries.addAll(entriesB.filter { e -> e.english.endsWith(englishWord) })
            entries.addAll(entriesB.filter { e -> e.english.contains(englishWord) })
            entries.addAll(entriesB.filter { e -> e.japanese.contains(englishWord) })

            // リスト表示
            val recyclerView = rootView.findViewById<RecyclerView>(R.id.sr_recycler_view)
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            // An exact match also passes the prefix, suffix and substring filters, so it appears
            // in the list several times. distinct keeps the first of equal entries, which places
            // each one in its highest group. For "run", "running" lands in the prefix group and
            // "rerun" in the suffix group. In the repository part, the descending-length sort puts
            // "running" (7) before "runs" (4) within the prefix group.
            val adapter = UserListAdapter(context!!, entries.distinct())
            recyclerView.adapter = adapter
        }

        return rootView
    }
}
