// Stand-in for the streamed task output.
package ai.grazie.model.task.data

class TaskStreamData(val content: String)
