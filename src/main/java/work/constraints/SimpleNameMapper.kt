/*
 * Maps a constraint controller to its runtime class's simple name, for the unmet-constraint log
 * message.
 */
package work.constraints

import app.flow.ConstraintController

object SimpleNameMapper : (ConstraintController<*>) -> CharSequence {
    override fun invoke(it: ConstraintController<*>): CharSequence {
        return it::class.java.simpleName
    }
}
