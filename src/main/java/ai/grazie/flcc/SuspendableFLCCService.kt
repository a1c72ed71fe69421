package ai.grazie.flcc

/** A full-line code completion service. */
public interface SuspendableFLCCService {
    public suspend fun complete(context: String, filename: String): CodeWithCompletions
}
