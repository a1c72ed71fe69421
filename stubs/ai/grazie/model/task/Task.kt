// Stand-in for the task interface and LLM usage kinds.
package ai.grazie.model.task

import ai.grazie.model.task.exec.TaskParameters
import kotlinx.coroutines.flow.Flow

interface LLMUsage

interface Task {
    val llmUsage: Set<LLMUsage>
    suspend fun execute(parameters: TaskParameters): Flow<String>
}
