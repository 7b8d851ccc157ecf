/*
 * Orders DictionaryEntry items so that those whose favorites contain the query come first, because
 * compareValues ranks false below true and the arguments are swapped.
 */
package com.example.toeic.ui

import dictionary.model.DictionaryEntry

/**
 * クエリとの比較結果の降順で並べる
 */
class SimilarityComparator<T>(private val query: String?) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val entry1 = (o1 as DictionaryEntry)
        val entry2 = (o2 as DictionaryEntry)
        //クエリとの比較結果を取得
        val score1 = entry1.favorites.contains(query)
        val score2 = entry2.favorites.contains(query)
        //降順で比較
        return compareValues(score2, score1)
    }
}
