// Stands in for JankStats' PerformanceMetricsState.Holder under its name metrics.MetricsHolder.
package metrics

class MetricsHolder {
    @JvmField var state: Any? = null
}
