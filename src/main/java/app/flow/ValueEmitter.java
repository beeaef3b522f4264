package app.flow;

import kotlinx.coroutines.channels.ProducerScope;

import work.constraints.ConstraintsState;

public final class ValueEmitter {
    public final ConstraintController controller;
    public final ProducerScope sink;

    public ValueEmitter(ConstraintController controller, ProducerScope sink) {
        this.controller = controller;
        this.sink = sink;
    }

    /**
     * Each call offers exactly one result: ConstraintsNotMet with controller.getReason() on a
     * match, else the shared ConstraintsMet.
     */
    public final void emit(Object value) {
        boolean matched = controller.isConstrained(value);

        ConstraintsState result = matched
                ? new ConstraintsState.ConstraintsNotMet(controller.getReason())
                : ConstraintsState.ConstraintsMet.INSTANCE;

        this.sink.offer(result);
    }
}
