package callavan.com.callavan.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys here start with capitals (Facebook_url, Mobilelength) while the properties are
 * lowercase, so the annotations carry the exact case that must match.
 */
data class ServiceListResponse(
  @SerializedName("categories_status")
    val categories_status: Int,
    @SerializedName("categories")
    val categories: List<Category>,
    @SerializedName("Facebook_url")
    val facebook_url: String,
    @SerializedName("Twitter_url")
    val twitter_url: String,
    @SerializedName("Google_url")
    val google_url: String,
    @SerializedName("Linkedin_url")
    val linkedin_url: String,
    @SerializedName("Instagram_url")
    val instagram_url: String,
    @SerializedName("Youtube_url")
    val youtube_url: String,
    @SerializedName("Copyright")
    val copyright: String,
    @SerializedName("Mobilelength")
    val mobilelength: String
)
