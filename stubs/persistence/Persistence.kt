// WorkManager under its renamed name.
package persistence

typealias WorkScheduler = androidx.work.WorkManager
