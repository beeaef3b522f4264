package app.flow;

import kotlinx.coroutines.channels.ProducerScope;

import work.constraints.ConstraintsState;

public final class ValueEmitter {
    public final ConstraintController filter;
    public final ProducerScope sink;

    public ValueEmitter(ConstraintController filter, ProducerScope sink) {
        this.filter = filter;
        this.sink = sink;
    }

    /**
     * Each call offers exactly one result: ConstraintsNotMet with controller.getReason() on a
     * match, else the shared ConstraintsMet.
     */
    public final void emit(Object obj) {
        ConstraintController controller = this.filter;
        boolean matched = controller.isConstrained(obj);

        ConstraintsState result = matched
                ? new ConstraintsState.ConstraintsNotMet(controller.getReason())
                : ConstraintsState.ConstraintsMet.INSTANCE;

        this.sink.offer(result);
    }
}
