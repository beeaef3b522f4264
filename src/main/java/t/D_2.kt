package t

import Z.E0_2
import Z.z1_2
import u.I0_2

class D_2(
    private val owner: I0_2,
    private val receiver: z1_2,
) : suspend (E0_2) -> Unit {
    override suspend fun invoke(source: E0_2) {
        // The flow reads B_2 kind 0, so its values are the both-PostExit check; C_2 gets them
        // along with source, owner and receiver.
        val valueFlow = app.coroutines.M_2.R(B_2(owner, 0))
        val collector = C_2(source, owner, receiver)
        valueFlow.c(collector)
    }
}
