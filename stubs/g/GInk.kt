// Stands in for ML Kit's cancellable executor wrapper (renamed g.O): a command is dropped, and its
// task cancelled, once cancellation has been requested.
package g

import java.util.concurrent.Executor

class O(
    private val executor: Executor,
    private val token: k4.CancellationToken,
    private val source: k4.b_2,
    private val completion: k4.m_2<Any?>
) : Executor {
    override fun execute(command: Runnable) {
        if (token.a.i()) {
            completion.a.p()
            return
        }
        executor.execute {
            try {
                command.run()
            } catch (e: RuntimeException) {
                completion.a.setException(e)
            }
        }
    }
}
