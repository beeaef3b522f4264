// Stands in for ActivityResultLauncher<String> (a permission request) under its name app.screen.PermissionLauncher.

package app.screen

typealias PermissionLauncher = androidx.activity.result.ActivityResultLauncher<String>
