/*
 * Adapts a suspendable completion service to the Task interface: execute reads the context and
 * filename text attributes, asks the client for completions and emits at most one code string. The
 * companion binds this task to one tagged Python one-line completion name.
 */
package ai.grazie.flcc.task

import ai.grazie.flcc.SuspendableFLCCService
import ai.grazie.model.task.LLMUsage
import ai.grazie.model.task.Task
import ai.grazie.model.task.exec.TaskParameters
import ai.grazie.model.task.library.code.CodeOneLineCompleteTask
import ai.grazie.model.task.registry.TasksRegistry
import ai.grazie.model.task.roster.TasksRoster
import ai.grazie.utils.attributes.Attributes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

public class FLCCTask(
    private val client: SuspendableFLCCService,
) : Task {

    override val llmUsage: Set<LLMUsage> = emptySet()

    override suspend fun execute(parameters: TaskParameters): Flow<String> {
        // Both attributes are required; a missing one throws IllegalStateException before the
        // client is called.
        val context = parameters.attributes.getText(CONTEXT_KEY)?.value
            ?: error("Expected $CONTEXT_KEY parameter")

        val filename = parameters.attributes.getText(FILENAME_KEY)?.value
            ?: error("Expected $FILENAME_KEY parameter")

        val result = client.complete(
            context = context,
            filename = filename,
        )

        // Only the first completion is used; with none, the returned flow completes without
        // emitting.
        val completion = result.completions.firstOrNull() ?: return emptyFlow()

        return flowOf(completion.code)
    }

    public companion object {
        public val roster: TasksRoster = TasksRoster.of(
            CodeOneLineCompleteTask.name.tag(CodeOneLineCompleteTask.FLCC.Python.tag)
        )

        /**
         * The key repeats the tag built in roster, and the resulting registry is passed to verify
         * with that roster.
         */
        public fun registry(client: SuspendableFLCCService): TasksRegistry =
            TasksRegistry.of(
                CodeOneLineCompleteTask.name.tag(CodeOneLineCompleteTask.FLCC.Python.tag) to FLCCTask(client)
            ).verify(roster)

        private val CONTEXT_KEY: Attributes.Key.Text = Attributes.Key.Text("context")
        private val FILENAME_KEY: Attributes.Key.Text = Attributes.Key.Text("filename")
    }
}
