/*
 * Tests the client and both task routes against a local server. For each request, that server
 * completes the last line from earlier lines that start with it. The helper check puts one task
 * route through a match, a miss, and each required attribute missing.
 */
package ai.grazie.flcc

import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.flcc.client.SuspendableFLCCClient
import ai.grazie.flcc.task.CodeOneLineFLCCCompleteTask
import ai.grazie.flcc.task.FLCCTask
import ai.grazie.model.cloud.AuthType
import ai.grazie.model.task.exec.TaskParameters
import ai.grazie.model.task.library.code.CodeOneLineCompleteTask
import ai.grazie.utils.attributes.Attributes
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import server.serve
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

private const val CODE = "import os\nimport sys\nimport os\n    imp"
/**
 * Port 0 lets the OS pick a free port, and the URL takes the bound port from the server, which
 * serve has already started.
 */
private val client = SuspendableFLCCClient("http://127.0.0.1:${serve(0).address.port}", AuthType.User, SuspendableHTTPClient())
private val context = Attributes.Key.Text("context")
private val file = Attributes.Key.Text("filename") to "a.py"

private fun check(execute: suspend (Attributes) -> List<String>) = runBlocking<Unit> {
    // For CODE the server returns "ort os", "ort sys", "ort os", yet a task is expected to yield
    // only the first.
    assertEquals(listOf("ort os"), execute(Attributes(context to CODE, file)))
    // No earlier line starts with "x", so there are no completions.
    assertEquals(emptyList(), execute(Attributes(context to "import os\nx", file)))
    // Leaving out either context or filename must fail with IllegalStateException.
    assertFailsWith<IllegalStateException> { execute(Attributes(file)) }
    assertFailsWith<IllegalStateException> { execute(Attributes(context to CODE)) }
}

class FLCCTest {
    @Test
    fun `client echoes the request with ordered distinct completions`() = runBlocking {
        val result = client.complete(CODE, "a.py")
        // The repeated "ort os" is expected only once, keeping the server's order.
        assertEquals(listOf(CODE, "a.py", "ort os", "ort sys"), listOf(result.context, result.filename) + result.completions.map { it.code })
    }

    @Test
    fun `FLCCTask from the registry`() = check {
        FLCCTask.registry(client)[CodeOneLineCompleteTask.name.tag(CodeOneLineCompleteTask.FLCC.Python.tag)]!!.execute(TaskParameters(it)).toList()
    }

    @Test
    fun `CodeOneLineFLCCCompleteTask for a client only`() {
        // Without a client there are no tasks, and with one, single() requires exactly one.
        assertEquals(emptyList(), CodeOneLineFLCCCompleteTask.tasks(null))
        check { CodeOneLineFLCCCompleteTask.tasks(client).single().execute(TaskParameters(it)).toList().map { data -> data.content } }
    }
}
