package app.flow;

import streams.MutableSource;
import streams.StateHolder;

import work.constraints.LoadEmpty;
import work.constraints.LoadResult;
import work.constraints.LoadSuccess;

public final class ValueEmitter {
    public final ConstraintController filter;
    public final StateHolder sink;

    public ValueEmitter(ConstraintController filter, StateHolder sink) {
        this.filter = filter;
        this.sink = sink;
    }

    /**
     * Each call offers exactly one result: LoadSuccess with controller.value() on a match, else
     * the shared LoadEmpty. sink must be a MutableSource.
     */
    public final void emit(Object obj) {
        ConstraintController controller = this.filter;
        boolean matched = controller.matches(obj);

        LoadResult result = matched
                ? new LoadSuccess(controller.value())
                : LoadEmpty.INSTANCE;

        ((MutableSource) this.sink).offer(result);
    }
}
