// Stands in for androidx.activity's ActivityResultLauncher under its name app.focus.ActivityLauncher.
package app.focus

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
