/*
 * Companion properties report build facts: a constant flag, a fixed version-name string, and
 * whether the device runs API 24 or newer.
 */
package callavan.com.callavan.utils

import android.os.Build

class BuildUtils {
    companion object {
        val isAtLeast17Api: Boolean
            get() = true
        val versionName: String
            get() = "3.4.9"
        val isAtLeast24Api: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    }

}
