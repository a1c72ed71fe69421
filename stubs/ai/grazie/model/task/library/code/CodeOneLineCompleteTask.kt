// Stand-in for the one-line code completion task descriptor.
package ai.grazie.model.task.library.code

import ai.grazie.utils.attributes.Attributes

class TaskName(val id: String) {
    fun tag(tag: String) = "$id:$tag"
}

class TextField(val name: String) {
    fun key() = Attributes.Key.Text(name)
    fun unwrap(value: Attributes.Value) = value.value
}

object CodeOneLineCompleteTask {
    val name = TaskName("code-oneline-complete")

    object FLCC {
        object Python { val tag = "flcc-python" }

        object Schema {
            val context = TextField("context")
            val filename = TextField("filename")
        }
    }
}
