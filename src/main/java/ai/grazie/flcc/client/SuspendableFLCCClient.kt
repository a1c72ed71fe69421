/*
 * Sends a code context and file name to the cloud completion endpoint and returns the suggestions
 * as a CodeWithCompletions. Server URL, auth type and JSON settings come from
 * SuspendableCloudClient. complete builds a request, posts it with sendAndGet, parses the reply
 * body and removes duplicate suggestions.
 */
package ai.grazie.flcc.client

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.client.common.cloud.SuspendableCloudClient
import ai.grazie.client.common.extensions.sendAndGet
import ai.grazie.client.common.model.RequestOptions
import ai.grazie.flcc.CodeWithCompletions
import ai.grazie.flcc.SuspendableFLCCService
import ai.grazie.flcc.api.FLCCCompletionAPI
import ai.grazie.model.cloud.AuthType
import ai.grazie.model.cloud.AuthVersion
import ai.grazie.utils.json.JSON
import kotlinx.serialization.serializer

/**
 * The cloud [SuspendableFLCCService] client for the FLCC API.
 */
public class SuspendableFLCCClient(
    serverUrl: String,
    authType: AuthType,
    httpClient: SuspendableHTTPClient
) : SuspendableCloudClient(
    serverUrl,
    authType,
    httpClient,
    json = JSON.Default,
    AuthVersion.V5
), SuspendableFLCCService {

    override suspend fun complete(context: String, filename: String): CodeWithCompletions {
        val request = FLCCCompletionAPI.Request(context, filename)
        val result = httpClient.sendAndGet(
            url(FLCCCompletionAPI),
            request,
            requestSerializer = serializer(),
            requestOptions = RequestOptions(),
            json = json
        )
        // The non-null assertion throws NullPointerException when the reply has no content.
        val parsedResult = JSON.Default.parse(serializer<FLCCCompletionAPI.Response>(), result.content!!)
        // distinct keeps the first of each group of CodeCompletion values that are equal under
        // equals, in their original order.
        val completions = parsedResult.completions.map { CodeWithCompletions.CodeCompletion(it) }.distinct().toTypedArray()
        // Context and file name come from the caller's arguments, not from the server reply.
        return CodeWithCompletions(context, filename, completions)
    }
}
