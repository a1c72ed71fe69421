/*
 * Defines the completion endpoint path and its serializable request and response bodies. The local
 * test server handles requests on this path.
 */
package ai.grazie.flcc.api

import ai.grazie.client.common.cloud.Endpoint
import kotlinx.serialization.Serializable

/** The FLCC completion endpoint and its messages. */
public object FLCCCompletionAPI : Endpoint("/v5/flcc/complete") {
    @Serializable
    public class Request(public val context: String, public val filename: String)

    @Serializable
    public class Response(public val completions: List<String>)
}
