// Stand-in for Hilt's ApplicationContextModule: the application context the graph hands out.
package modules

import android.content.Context

class ApplicationContextModule(val context: Context)
