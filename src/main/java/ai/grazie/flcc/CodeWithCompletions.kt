package ai.grazie.flcc

/** The completions suggested for the code [context] of the file [filename]. */
public class CodeWithCompletions(
    public val context: String,
    public val filename: String,
    public val completions: Array<CodeCompletion>,
) {
    /** One suggested completion. */
    public data class CodeCompletion(public val code: String)
}
