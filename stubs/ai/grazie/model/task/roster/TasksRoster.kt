// Stand-in for the task roster.
package ai.grazie.model.task.roster

class TasksRoster(val names: Set<String>) {
    companion object { fun of(vararg names: String) = TasksRoster(names.toSet()) }
}
