// Stand-in for the streaming task interface.
package ai.grazie.tasks.model

import ai.grazie.model.task.data.TaskStreamData
import ai.grazie.model.task.exec.TaskParameters
import kotlinx.coroutines.flow.Flow

interface BasicTask {
    val nameDescriptor: Any
    val tagDescriptor: Any
    val schemaDescriptor: Any
    suspend fun execute(parameters: TaskParameters): Flow<TaskStreamData>
}
