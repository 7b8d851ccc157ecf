package com.example.toeic.ui

import dictionary.model.DictionaryEntry
import e.e.a.c.a.D
import h.g.c_2

/**
 * クエリとの比較結果の降順で並べる
 */
class SimilarityComparator<T>(private val query: String?) : Comparator<T> {
    /**
     * A non-DictionaryEntry item fails with ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        val pair1 = (o1 as DictionaryEntry)
        val pair2 = (o2 as DictionaryEntry)
        //クエリとの比較結果を取得
        val score1 = c_2.a(pair1.reading, query)
        val score2 = c_2.a(pair2.reading, query)
        //降順で比較
        return D(score2, score1)
    }
}
