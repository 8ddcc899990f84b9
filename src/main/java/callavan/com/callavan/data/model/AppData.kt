package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

/**
 * A static page (terms, policies, about us, points terms); content is HTML.
 */
data class AppData(
    @SerializedName("content") val content: String
)
