// Stands in for the Firebase project-id lookup of ML Kit's metrics logger: with no Firebase
// project, the logger's feature name stands as the id.
package identity

object ProjectIdResolver {
    fun resolve(featureName: String): String = featureName
}
