// Stand-in for the HTTP client extensions.
package ai.grazie.client.common.extensions

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.client.common.model.RequestOptions
import ai.grazie.utils.json.JSON
import kotlinx.coroutines.future.await
import kotlinx.serialization.SerializationStrategy
import java.net.URI
import java.net.http.HttpRequest
import java.net.http.HttpResponse

class Reply(val content: String?)

suspend fun <T> SuspendableHTTPClient.sendAndGet(
    url: String, request: T, requestSerializer: SerializationStrategy<T>, requestOptions: RequestOptions, json: JSON,
): Reply {
    val body = HttpRequest.BodyPublishers.ofString(json.format.encodeToString(requestSerializer, request))
    val reply = client.sendAsync(HttpRequest.newBuilder(URI(url)).POST(body).build(), HttpResponse.BodyHandlers.ofString())
    return Reply(reply.await().body().ifEmpty { null })
}
