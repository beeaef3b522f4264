// Stands in for the package-manager wrapper that app.signature calls as packages.PackageHelper;
// it hands on to the context's PackageManager.
package packages

import android.content.Context
import android.content.pm.PackageInfo

class PackageHelper(private val context: Context) {
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo = context.packageManager.getPackageInfo(packageName, flags)

    companion object {
        @JvmStatic fun get(context: Context): PackageHelper = PackageHelper(context.applicationContext ?: context)
    }
}
