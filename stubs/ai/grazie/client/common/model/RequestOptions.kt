// Stand-in for the request options.
package ai.grazie.client.common.model

class RequestOptions
