/*
 * Runs one completion three ways against the server URL given first, with the second argument as
 * the filename and all of standard input as the context. It calls the client directly, then runs
 * the registry's Python task, then runs every task from CodeOneLineFLCCCompleteTask.tasks. The
 * last two share one parameter set, and each printed line is labelled with its route.
 */
import ai.grazie.client.common.SuspendableHTTPClient
import ai.grazie.flcc.client.SuspendableFLCCClient
import ai.grazie.flcc.task.CodeOneLineFLCCCompleteTask
import ai.grazie.flcc.task.FLCCTask
import ai.grazie.model.cloud.AuthType
import ai.grazie.model.task.exec.TaskParameters
import ai.grazie.model.task.library.code.CodeOneLineCompleteTask
import ai.grazie.utils.attributes.Attributes
import kotlinx.coroutines.runBlocking

/** A host: completes standard input through the client and both tasks. */
public fun main(args: Array<String>): Unit = runBlocking {
    // Destructuring needs at least two arguments, or an ArrayIndexOutOfBoundsException is thrown.
    val (url, filename) = args
    // Lines are read until end of input and joined with newlines, so a trailing newline is
    // dropped.
    val context = generateSequence(::readLine).joinToString("\n")
    val client = SuspendableFLCCClient(url, AuthType.User, SuspendableHTTPClient())
    client.complete(context, filename).completions.forEach { println("client: ${it.code}") }
    val parameters = TaskParameters(Attributes(Attributes.Key.Text("context") to context, Attributes.Key.Text("filename") to filename))
    // The !! throws if the registry has no task under this name and tag.
    FLCCTask.registry(client)[CodeOneLineCompleteTask.name.tag(CodeOneLineCompleteTask.FLCC.Python.tag)]!!.execute(parameters).collect { println("FLCCTask: $it") }
    CodeOneLineFLCCCompleteTask.tasks(client).forEach { it.execute(parameters).collect { data -> println("CodeOneLineFLCCCompleteTask: ${data.content}") } }
}
