// Stands in for androidx.activity's ActivityResult under its name app.result.LaunchResult.
package app.result

typealias LaunchResult = androidx.activity.result.ActivityResult
