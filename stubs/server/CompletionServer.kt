// Stand-in for the FLCC model server: completes the last line from earlier lines.
package server

import ai.grazie.flcc.api.FLCCCompletionAPI
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import java.net.InetSocketAddress

fun serve(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
    createContext(FLCCCompletionAPI.path) { exchange ->
        val lines = Json.decodeFromString<FLCCCompletionAPI.Request>(exchange.requestBody.reader().readText()).context.lines()
        val prefix = lines.last().trimStart()
        val completions = lines.dropLast(1).reversed().map { it.trimStart() }.filter { it.startsWith(prefix) }.map { it.drop(prefix.length) }
        val body = Json.encodeToString(FLCCCompletionAPI.Response(completions)).toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    start()
}

fun main(args: Array<String>) { serve(args[0].toInt()) }
