// Stand-in for the sign-in settings; no sign-in.
package ai.grazie.model.cloud

enum class AuthType { User }
enum class AuthVersion { V5 }
