/*
 * Routes Glide's URL image downloads through OkHttp, with connect, read and write timeouts all set
 * to Constants.API_TIME_OUT seconds. Glide calls registerComponents while initialising, and the
 * client built there feeds the loader factory.
 */
package callavan.com.callavan.utils.imageutils

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream
import java.util.concurrent.TimeUnit

import callavan.com.callavan.utils.Constants

import okhttp3.OkHttpClient

/**
 * Makes Glide load URLs through OkHttp, using the app's API timeouts.
 */
@GlideModule
class CallavanAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val httpClient = OkHttpClient.Builder()
        // Each timeout applies to its own phase, not to the whole request.
        httpClient.connectTimeout(Constants.API_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(Constants.API_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(Constants.API_TIME_OUT, TimeUnit.SECONDS)
        // Replace, not append, removes Glide's default GlideUrl loader, so every
        // GlideUrl-to-stream load uses this client.
        registry.replace(
                GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(httpClient.build())
        )
    }
}
