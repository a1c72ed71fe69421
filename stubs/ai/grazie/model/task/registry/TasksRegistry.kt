// Stand-in for the task registry.
package ai.grazie.model.task.registry

import ai.grazie.model.task.Task
import ai.grazie.model.task.roster.TasksRoster

class TasksRegistry(private val tasks: Map<String, Task>) {
    operator fun get(name: String) = tasks[name]
    fun verify(roster: TasksRoster) = apply { check(tasks.keys == roster.names) }

    companion object { fun of(vararg tasks: Pair<String, Task>) = TasksRegistry(tasks.toMap()) }
}
