package callavan.com.callavan

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import org.robolectric.Shadows.shadowOf

/**
 * The host's part: gives Robolectric's package manager what a phone with Google Play services has,
 * the packages com.google.android.gms and com.android.vending installed as enabled system apps,
 * signed with Google's public release certificate (the bytes play-services-basement compares
 * against), at a version not older than the one the library requires. The served availability
 * check (GooglePlayServicesUtilLight.isGooglePlayServicesAvailable) then answers SUCCESS on its own.
 */
object PlayServicesOnDevice {
    /** play-services-basement's GOOGLE_PLAY_SERVICES_VERSION_CODE. */
    private fun requiredVersion(): Int =
        Class.forName("com.google.android.gms.common.GooglePlayServicesUtilLight").getField("GOOGLE_PLAY_SERVICES_VERSION_CODE").getInt(null)

    /** Google's public release certificate as play-services-basement holds it (zzn.zzc, read through zzj.zzf()). */
    private fun googleCertificate(): ByteArray {
        val holder = Class.forName("com.google.android.gms.common.zzn").getDeclaredField("zzc").apply { isAccessible = true }.get(null)
        val bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(holder)
        return bytes as ByteArray
    }

    fun install(context: Context) {
        val cert = Signature(googleCertificate())
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            val app = ApplicationInfo().apply {
                packageName = name
                enabled = true
                flags = ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_INSTALLED
            }
            val info = PackageInfo().apply {
                packageName = name
                @Suppress("DEPRECATION")
                versionCode = requiredVersion() + 1000
                @Suppress("DEPRECATION")
                signatures = arrayOf(cert)
                applicationInfo = app
            }
            shadowOf(context.packageManager).installPackage(info)
        }
    }
}
