// Stand-in for the JSON wrapper, over kotlinx.serialization.
package ai.grazie.utils.json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

class JSON(val format: Json) {
    fun <T> parse(deserializer: DeserializationStrategy<T>, string: String) = format.decodeFromString(deserializer, string)

    companion object { val Default = JSON(Json) }
}
