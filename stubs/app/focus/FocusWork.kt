// Stands in for WorkManager's WorkSpec: androidx.work's own.
package app.focus

typealias WorkSpec = androidx.work.impl.model.WorkSpec
