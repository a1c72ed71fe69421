// Stand-in for the cloud client and endpoint; no sign-in.
package ai.grazie.client.common.cloud

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.model.cloud.AuthType
import ai.grazie.model.cloud.AuthVersion
import ai.grazie.utils.json.JSON

open class Endpoint(val path: String)

abstract class SuspendableCloudClient(
    val serverUrl: String,
    authType: AuthType,
    val httpClient: SuspendableHTTPClient,
    val json: JSON,
    authVersion: AuthVersion,
) {
    fun url(api: Endpoint) = serverUrl + api.path
}
