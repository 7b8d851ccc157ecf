/*
 * A named marker whose equality is identity, because equals is not overridden.
 */
package app.coroutines.context

/**
 * A unique marker object, compared by identity (kotlinx.coroutines keeps its own internal).
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
