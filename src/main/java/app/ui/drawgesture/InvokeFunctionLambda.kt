/*
 * Binds a destination to its handler, giving click listeners a call that takes no arguments.
 */
package app.ui.drawgesture

import app.navigation.TopLevelDestination

class InvokeFunctionLambda(
    private val kind: Int,
    private val function: (TopLevelDestination) -> Unit,
    private val item: TopLevelDestination,
) {
    fun invoke() {
        function(item)
    }
}
