package app.flow;

import kotlinx.coroutines.channels.ProducerScope;

import work.constraints.LoadEmpty;
import work.constraints.LoadResult;
import work.constraints.LoadSuccess;

public final class ValueEmitter {
    public final ConstraintController filter;
    public final ProducerScope sink;

    public ValueEmitter(ConstraintController filter, ProducerScope sink) {
        this.filter = filter;
        this.sink = sink;
    }

    /**
     * Each call offers exactly one result: LoadSuccess with controller.value() on a match, else
     * the shared LoadEmpty.
     */
    public final void emit(Object obj) {
        ConstraintController controller = this.filter;
        boolean matched = controller.matches(obj);

        LoadResult result = matched
                ? new LoadSuccess(controller.value())
                : LoadEmpty.INSTANCE;

        this.sink.offer(result);
    }
}
