// Stand-in for the task parameters.
package ai.grazie.model.task.exec

import ai.grazie.utils.attributes.Attributes

class TaskParameters(val attributes: Attributes)
