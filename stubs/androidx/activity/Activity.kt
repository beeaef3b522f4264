// Stands in for enableEdgeToEdge under its compiled name androidx.activity.r_2.b.

package androidx.activity

object r_2 {
    @JvmStatic fun b(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
