/*
 * Wraps a suspending code-completion client as a task that runs one completion request per call.
 * It reads the context and filename attributes through the schema descriptor and passes both to
 * the client. It then emits the code of the first returned completion as a single stream item.
 */
package ai.grazie.flcc.task

import ai.grazie.flcc.CodeWithCompletions
import ai.grazie.flcc.SuspendableFLCCService
import ai.grazie.model.task.data.TaskStreamData
import ai.grazie.model.task.exec.TaskParameters
import ai.grazie.model.task.library.code.CodeOneLineCompleteTask
import ai.grazie.tasks.model.BasicTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class CodeOneLineFLCCCompleteTask(
    private val client: SuspendableFLCCService,
) : BasicTask {

    override val nameDescriptor = CodeOneLineCompleteTask
    override val tagDescriptor = CodeOneLineCompleteTask.FLCC.Python
    override val schemaDescriptor = CodeOneLineCompleteTask.FLCC.Schema

    override suspend fun execute(parameters: TaskParameters): Flow<TaskStreamData> {
        // A missing attribute makes error() throw IllegalStateException before the client is
        // called. Context is checked first, so a request missing both reports only context.
        val context = parameters.attributes[schemaDescriptor.context.key()]
            ?.let { schemaDescriptor.context.unwrap(it) }
            ?: error("Expected ${schemaDescriptor.context.name} parameter")

        val filename = parameters.attributes[schemaDescriptor.filename.key()]
            ?.let { schemaDescriptor.filename.unwrap(it) }
            ?: error("Expected ${schemaDescriptor.filename.name} parameter")

        // The client call happens when execute runs, not when the flow is collected. An empty
        // completions list gives an empty flow, not an error.
        val completion: CodeWithCompletions.CodeCompletion = client.complete(
            context,
            filename,
        ).completions.firstOrNull() ?: return emptyFlow()

        // Only the first suggested completion is streamed
        return flowOf(completion.code).map { TaskStreamData(it) }
    }

    companion object {
        /**
         * A null client gives an empty list, so callers can register the result without checks;
         * otherwise the list holds exactly one task.
         */
        fun tasks(client: SuspendableFLCCService?): List<CodeOneLineFLCCCompleteTask> =
                client?.let(::CodeOneLineFLCCCompleteTask)?.let { listOf(it) }.orEmpty()
    }

}
