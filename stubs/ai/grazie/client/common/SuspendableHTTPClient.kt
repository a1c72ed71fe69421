// Stand-in for the HTTP client, over java.net.http.
package ai.grazie.client.common

import java.net.http.HttpClient

class SuspendableHTTPClient(val client: HttpClient = HttpClient.newHttpClient())
