// Stand-in for the attributes: named text values.
package ai.grazie.utils.attributes

class Attributes(vararg values: Pair<Key.Text, String>) {
    private val values = values.toMap()

    operator fun get(key: Key.Text) = values[key]?.let(::Value)
    fun getText(key: Key.Text) = get(key)

    class Value(val value: String)
    interface Key { data class Text(val name: String) : Key }
}
