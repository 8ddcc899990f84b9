package callavan.com.callavan.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Insets
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import callavan.com.callavan.R
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.Cart
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.StoreCategory
import callavan.com.callavan.data.repositories.UserRepository

/**
 * Null, empty or whitespace-only messages fall back to the generic something-went-wrong string, so
 * callers can pass raw error text without checking it first.
 */
fun Context.toast(message: String?){
    if (message.isNullOrBlank()){
        Toast.makeText(this, this.getString(R.string.something_went_wrong_msg), Toast.LENGTH_SHORT).show()
        return
    }
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Activity.hideKeyBoard(){
    // The root content view is used only to get the window token that hideSoftInputFromWindow
    // needs; the flag 0 requests no special hide behaviour.
    val view: View? = findViewById(android.R.id.content)
    if (view != null) {
        val imm = this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The "package" scheme with this app's own package name makes the details screen open this
    // app's settings page.
    val uri = Uri.fromParts("package", this.packageName, null)
    intent.data = uri
    startActivity(intent)
}

/**
 * On API 24 and later the overload that takes a mode is called with legacy mode, which matches the
 * behaviour of the single-argument call kept for earlier versions.
 */
fun fromHtml(html: String): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(html)
    }
}


//VALIDATIONS

fun CharSequence?.isValidEmail(): Boolean {
    // The blank check runs first, so null never reaches the matcher, and matches() requires the
    // whole sequence to fit the email pattern, not just part of it.
    return !(this.isNullOrBlank()) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}


fun CharSequence?.isValidString():Boolean{
   return !this.isNullOrBlank()
}




//INTENT
fun String.shareToOthers(activity: Activity){
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, this)
    // resolveActivity returns null when no installed app handles a plain-text send, so
    // startActivity is skipped and the user sees a toast instead.
    if (shareIntent.resolveActivity(activity.packageManager) != null) {
        activity.startActivity(shareIntent)
    }else{
        activity.toast("Not allowed")
    }
}

//UTILS

fun String.addWithSpace(endstring:String?):String{
    // A null or blank suffix returns the receiver unchanged with no trailing space; for example,
    // "Size".addWithSpace("L") gives "Size L".
    if (endstring.isNullOrBlank()){
        return this
    }else{
        return this + " " + endstring
    }
}

/**
 * Only year, month and day-of-month are compared, each read in its own calendar's time zone; hours
 * and smaller fields are ignored.
 */
fun Calendar.isSameDay(checkingdate:Calendar):Boolean{

    val year1 = this.get(Calendar.YEAR)
    val month1 = this.get(Calendar.MONTH)
    val day1 = this.get(Calendar.DAY_OF_MONTH)
    val year2 = checkingdate.get(Calendar.YEAR)
    val month2 = checkingdate.get(Calendar.MONTH)
    val day2 = checkingdate.get(Calendar.DAY_OF_MONTH)
    return year1 == year2 && month1 == month2 && day1 == day2
}

fun String?.toIntOrZero():Int{
    var value = 0
    try {
        // Null gives 0 through the elvis operator; non-numeric or out-of-range text such as "12a"
        // makes toInt throw, and the catch also yields 0.
        value = this?.toInt() ?: 0
    }catch (e:java.lang.Exception){
        value = 0
    }
    return value
}

fun String.getCalendarWithoutTime():Calendar?{
     val calendar = Calendar.getInstance()
     try {
         // Parsing uses the server date-time pattern with an English locale so that it does not
         // depend on the device locale. Text that does not match makes parse throw, and the catch
         // returns null.
         val date = SimpleDateFormat(Constants.SERVER_OUTPUT_DATE_TIME_FORMAT, Locale.ENGLISH).parse(this)
         val datecheck = date?.let {
             calendar.time = it
             // Clearing hour through millisecond moves the instant to the start of its day in the
             // default time zone, so two times on the same day end up with equal fields.
             calendar.set(Calendar.HOUR_OF_DAY, 0)
             calendar.set(Calendar.MINUTE,0)
             calendar.set(Calendar.SECOND, 0)
             calendar.set(Calendar.MILLISECOND, 0)
             DateUtils.copyDates(calendar)
         }
         // The fallback is reached only if parse returns null without throwing; the calendar then
         // still holds the current time.
         return datecheck ?: calendar
     }catch (e:Exception){
         return null
     }
}

/**
 * Works like getCalendarWithoutTime, except that it parses with the date-only server pattern.
 */
fun String.getCalendarWithoutTime2():Calendar?{
    val calendar = Calendar.getInstance()
    try {
        val date = SimpleDateFormat(Constants.SERVER_OUTPUT_DATE_FORMAT, Locale.ENGLISH).parse(this)
        val datecheck = date?.let {
            calendar.time = it
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE,0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            DateUtils.copyDates(calendar)
        }
        return datecheck ?: calendar
    }catch (e:Exception){
        return null
    }
}


/**
 * Parses with the date-only pattern and, unlike getCalendarWithoutTime2, does not clear any time
 * fields itself.
 */
fun String.getCalendar2():Calendar?{
    val calendar = Calendar.getInstance()
    try {
        val date = SimpleDateFormat(Constants.SERVER_OUTPUT_DATE_FORMAT, Locale.ENGLISH).parse(this)
        val datecheck = date?.let {
            calendar.time = it
            DateUtils.copyDates(calendar)
        }
        return datecheck ?: calendar
    }catch (e:Exception){
        return null
    }
}

/**
 * Counterpart of getCalendar2 for the date-time pattern; showChatTime and the turnaround-time
 * helper depend on it.
 */
fun String.getCalendar3():Calendar?{
    val calendar = Calendar.getInstance()
    try {
        val date = SimpleDateFormat(Constants.SERVER_OUTPUT_DATE_TIME_FORMAT, Locale.ENGLISH).parse(this)
        val datecheck = date?.let {
            calendar.time = it
            DateUtils.copyDates(calendar)
        }
        return datecheck ?: calendar
    }catch (e:Exception){
        return null
    }
}

fun String.toDoubleOrZero():Double{
    return this.toDoubleOrNull()?:0.00
}

/**
 * Mutates the receiver by one calendar day before returning copyDates of it; month and year roll
 * over, for example 31 Jan becomes 1 Feb, and callers holding the receiver see it advanced as
 * well.
 */
fun Calendar.plus1Day(): Calendar {
    this.add(Calendar.DATE,1)
    return DateUtils.copyDates(this)
}

fun String.showPriceWithoutCurrencyWithPoints(): String {
    return CommonUtils.getPriceAsStringPoint(this.toDoubleOrNull()?:0.00)
}

/**
 * The user's country is read on each call; with no country or currency, the formatted amount is
 * returned with no prefix.
 */
fun String.showPriceWithPoints(context: Context): String {
    var country = UserRepository().getUserCountry(context)
    var currency = country?.currency?:""
    return currency+ CommonUtils.getPriceAsStringPoint(this.toDoubleOrNull()?:0.00)
}

fun Double.showPriceWithoutCurrencyIgnoringPoints(context: Context): String {
    return CommonUtils.getPriceAsString(this)
}


fun Context.getCurrency():String{
    var country = UserRepository().getUserCountry(this)
    return country?.currency?:""
}


fun String.showPriceWithFreeText(context: Context):String{
    var country = UserRepository().getUserCountry(context)
    var currency = country?.currency?:""
    if (this.isBlank()){
        return context.getString(R.string.free)
    }
    if (this.toDoubleOrZero() == 0.0){
        return context.getString(R.string.free)
    }
    return CommonUtils.getPriceAsStringWithCurrency(currency,this)

}

/**
 * In the free cases the first element is empty and the second holds the free text; otherwise
 * CommonUtils builds the pair.
 */
fun String.showPriceWithoutCurrencyWithFreeText(context: Context):Pair<String,String>{
    if (this.isBlank()){
        return Pair("",context.getString(R.string.free))
    }
    if (this.toDoubleOrZero() == 0.0){
        return Pair("",context.getString(R.string.free))
    }

    return CommonUtils.getPriceAsStringWithoutCurrency(context,this)

}

fun String.showPriceWithoutFreeText(context: Context): String {
    var country = UserRepository().getUserCountry(context)
    var currency = country?.currency?:""
    return CommonUtils.getPriceAsStringWithCurrency(currency,this)
}

fun String.showPriceWithoutFreeTextWithPoints(context: Context): String {
    var country = UserRepository().getUserCountry(context)
    var currency = country?.currency?:""
    return CommonUtils.getPriceAsStringWithCurrencyPoints(currency,this)
}

/**
 * Uses the same free rules as showPriceWithFreeText, but non-free values go through
 * showPriceWithPoints.
 */
fun String.showPriceWithFreeTextWithPoints(context: Context): String {
    if (this.isBlank()){
        return context.getString(R.string.free)
    }
    if (this.toDoubleOrZero() == 0.0){
        return context.getString(R.string.free)
    }
    return showPriceWithPoints(context)
}

/**
 * Messages from today show only their time via getChatTime; older ones use DateUtils' date-time
 * string, or empty text if that is null. If the string cannot be parsed, it is returned as it is.
 */
fun String.showChatTime(): String {
    val today = Calendar.getInstance()
    val messagetime = this.getCalendar3()
    if (messagetime!=null){
        return if (today.isSameDay(messagetime)) {
            messagetime.getChatTime()
        } else {
            DateUtils.getDateTimeString(this) ?: ""
        }
    }
    return this
}

fun Calendar.getChatTime():String{
    // Any exception thrown while formatting is caught and produces an empty string.
    val format = SimpleDateFormat(Constants.FORM_TIME_FORMAT, Locale.ENGLISH)
    return try{
        format.format(this.time)
    }catch (e:Exception){
        ""
    }
}

fun String.toFloatOrZero():Float{

    // Relies on catching the exception thrown by toFloat; "1.5" gives 1.5f, while "" or "x" gives
    // 0f.
    return try {
        this.toFloat()
    }catch (e:Exception){
        0.0f
    }
}

fun Activity.rotateWithLocale(vararg imageviews: ImageView){
    var rotateY = 0.0f
    // In left-to-right layouts the images are left as they are; in any other direction they are
    // mirrored horizontally by a 180-degree Y rotation.
    if (resources.configuration.layoutDirection==View.LAYOUT_DIRECTION_LTR){
        rotateY = 0.0f
    }else{
        rotateY = 180.0f
    }
    for (view in imageviews){
        view.rotationY = rotateY
    }
}

fun Context.getLocale(): Locale {
    val language = UserRepository().getUserLanguage(this)
    if (language!=null){
        // The language name, lowercased, is looked up in supportedLanguages; a missing language or
        // a missing map entry falls back to English.
        return Constants.supportedLanguages[language.name.lowercase(Locale.ROOT)]?.let { Locale(it) } ?: Locale.ENGLISH
    }
    return Locale.ENGLISH
}

fun Context.isRtl():Boolean{
    return this.resources.configuration.layoutDirection==View.LAYOUT_DIRECTION_RTL
}

/**
 * A null error and a blank message both lead to the generic message, which is then shown through
 * the String overload.
 */
fun Context.toast(error: DataLoadError?) {
    var message = error?.message?:""
    if (message.isBlank()){
        message = getString(R.string.something_went_wrong_msg)
    }
    this.toast(message)
}

fun String.getYearMonthDayHourMinuteSecondWithTurnAroundTime(turnaroundtime:String):Triple<Triple<Int,Int,Int>,Triple<Int,Int,Int>,Date>{
    // An unparseable date falls back to the current time. The turnaround string is added as hours,
    // or 0 if it is not an integer; for example, 22:30 plus "5" gives 03:30 on the next day, and
    // day, month and year roll over with it. The month is zero-based, as Calendar reports it.
    val calendar = this.getCalendar3()?:Calendar.getInstance()
    calendar.add(Calendar.HOUR_OF_DAY,turnaroundtime.toIntOrZero())

    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH)
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    val second = calendar.get(Calendar.SECOND)
    return Triple(
            Triple(year,month,day),
            Triple(hour,minute,second),
            calendar.time
    )
}

/**
 * Only grocery products are looked up in the saved cart; any other product returns 0. Ids are
 * compared after trimming, and when several cart rows match, only the first row's quantity counts.
 */
fun Context.getCartCountForProduct(featuredProduct: FeaturedProduct): Int {
    var cartitem: Cart? = null
    var qty: Int = 0
    if (featuredProduct.isGrocery){
        val cartSavedList = UserRepository().getCartDataSaved(this)
        if (!cartSavedList.isNullOrEmpty()) {
            val updatedList = ArrayList<Cart>()
            for (i in cartSavedList) {
                if (i.productId.trim() == featuredProduct.id.trim()) {
                    updatedList.add(i)
                }
            }
            if (updatedList.isNotEmpty()) {
                cartitem = updatedList[0]
            }
        }
    }
    if (cartitem!=null)
        qty = cartitem.quantity.toIntOrZero()
    return qty
}


/**
 * Does the same lookup as the FeaturedProduct overload, for store subcategory products.
 */
fun Context.getCartCountForProduct(product: StoreCategory.Subcategory.Product): Int {
    var cartitem: Cart? = null
    var qty: Int = 0
    if (product.isGrocery){
        val cartSavedList = UserRepository().getCartDataSaved(this)
        if (!cartSavedList.isNullOrEmpty()) {
            val updatedList = ArrayList<Cart>()
            for (i in cartSavedList) {
                if (i.productId.trim() == product.id.trim()) {
                    updatedList.add(i)
                }
            }
            if (updatedList.isNotEmpty()) {
                cartitem = updatedList[0]
            }
        }
    }
    if (cartitem!=null)
        qty = cartitem.quantity.toIntOrZero()
    return qty
}

@Suppress("DEPRECATION")
fun Activity.getScreenWidth():Int{
    val width: Int
    // On API 30 and later the width is the window bounds minus the left and right system-bar
    // insets, counted even while the bars are hidden; older versions use the deprecated display
    // metrics, hence the suppression.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = this.windowManager.currentWindowMetrics
        val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        width = windowMetrics.bounds.width() - insets.left - insets.right
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        width = displayMetrics.widthPixels
    }
    return width
}

// Builds a dynamic link on the "dl." subdomain of the user's country site
fun String.createDynamicLinkUrl(context: Context, sharetype: String,id:String): String {
    val country = UserRepository().getUserCountry(context)
    val url = country?.url?:"https://app.example/"
    val uri = Uri.parse(url)
    return uri.scheme+"://dl."+uri.authority+"/refer/?link="+this+"?id="+id+"/"+sharetype+"&apn=YOUR_ANDROID_PACKAGE_NAME&isi=YOUR_APP_STORE_ID&ibi=YOUR_IOS_BUNDLE_ID"
}

/**
 * Replaces the contents in place, so every reference to this list sees the new data; passing the
 * list itself as data leaves it empty, because the clear runs first.
 */
fun<T> ArrayList<T>.clearAndAdd(data:List<T>){
    this.clear()
    this.addAll(data)
}

/**
 * Logs each field on its own debug line under the tag Calendar; MONTH is zero-based, so January
 * prints 0.
 */
fun Calendar.printData(){
    Log.d("Calendar",this.get(Calendar.YEAR).toString())
    Log.d("Calendar",this.get(Calendar.MONTH).toString())
    Log.d("Calendar",this.get(Calendar.DAY_OF_MONTH).toString())
    Log.d("Calendar",this.get(Calendar.HOUR_OF_DAY).toString())
    Log.d("Calendar",this.get(Calendar.MINUTE).toString())
    Log.d("Calendar",this.get(Calendar.SECOND).toString())
}

/**
 * Logs the slot's date fields, followed by its start and end time fields, one per debug line under
 * the tag ServiceTimeSlot.
 */
fun ServiceDateTimeSlot.printData(){
    Log.d("ServiceTimeSlot",this.year.toString())
    Log.d("ServiceTimeSlot",this.month.toString())
    Log.d("ServiceTimeSlot",this.day.toString())
    Log.d("ServiceTimeSlot",this.starthour.toString())
    Log.d("ServiceTimeSlot",this.endhour.toString())
    Log.d("ServiceTimeSlot",this.startminute.toString())
    Log.d("ServiceTimeSlot",this.endminute.toString())
    Log.d("ServiceTimeSlot",this.startsecond.toString())
    Log.d("ServiceTimeSlot",this.endsecond.toString())
}

/**
 * ResourcesCompat.getFont loads the bundled font resource; this method and the one below switch a
 * button between the bold and regular faces.
 */
fun Button.changeFontToBold(){
    this.typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_bold)
}

fun Button.changeFontToNormal(){
    this.typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_regular)
}
