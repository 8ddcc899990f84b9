/*
 * Except String.fromHtml, each function here passes its first argument as the receiver of the
 * extension with the same name, along with the remaining arguments, and returns what that
 * extension returns. Nothing is checked or converted on the way, so null handling and failures
 * belong to the extension. The getCartCountForProduct, printData and toast overloads are chosen at
 * compile time by the declared type of the argument.
 */
package callavan.com.callavan.utils

import android.app.Activity
import android.content.Context
import callavan.com.callavan.data.dataloadstatus.DataLoadError
import callavan.com.callavan.data.model.FeaturedProduct
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.StoreCategory
import java.util.Calendar

/*
 * The ViewUtils extensions in the plain form the callers use: receiver first.
 */
fun toast(context: Context, message: String?) = context.toast(message)
fun toast(context: Context, error: DataLoadError?) = context.toast(error)
fun hideKeyBoard(activity: Activity) = activity.hideKeyBoard()
fun openAppSettings(context: Context) = context.openAppSettings()
fun getCurrency(context: Context) = context.getCurrency()
fun isRtl(context: Context) = context.isRtl()
fun getCartCountForProduct(context: Context, featuredProduct: FeaturedProduct) = context.getCartCountForProduct(featuredProduct)
fun getCartCountForProduct(context: Context, product: StoreCategory.Subcategory.Product) = context.getCartCountForProduct(product)
fun isValidString(text: CharSequence?) = text.isValidString()
fun isValidEmail(text: CharSequence?) = text.isValidEmail()
fun toDoubleOrZero(value: String) = value.toDoubleOrZero()
fun toIntOrZero(value: String?) = value.toIntOrZero()
fun addWithSpace(start: String, endstring: String?) = start.addWithSpace(endstring)
fun shareToOthers(text: String, activity: Activity) = text.shareToOthers(activity)
fun showChatTime(time: String) = time.showChatTime()
fun showPriceWithFreeText(price: String, context: Context) = price.showPriceWithFreeText(context)
fun showPriceWithFreeTextWithPoints(price: String, context: Context) = price.showPriceWithFreeTextWithPoints(context)
fun showPriceWithoutFreeText(price: String, context: Context) = price.showPriceWithoutFreeText(context)
fun showPriceWithoutFreeTextWithPoints(price: String, context: Context) = price.showPriceWithoutFreeTextWithPoints(context)
fun showPriceWithoutCurrencyWithFreeText(price: String, context: Context) = price.showPriceWithoutCurrencyWithFreeText(context)
fun showPriceWithoutCurrencyWithPoints(price: String) = price.showPriceWithoutCurrencyWithPoints()
fun getCalendar2(date: String) = date.getCalendar2()
fun getCalendarWithoutTime(date: String) = date.getCalendarWithoutTime()
fun getCalendarWithoutTime2(date: String) = date.getCalendarWithoutTime2()
/**
 * The turnaround time is passed on as a String, unparsed here.
 */
fun getYearMonthDayHourMinuteSecondWithTurnAroundTime(date: String, turnaroundtime: String) =
    date.getYearMonthDayHourMinuteSecondWithTurnAroundTime(turnaroundtime)
fun isSameDay(date: Calendar, checkingdate: Calendar) = date.isSameDay(checkingdate)
fun printData(calendar: Calendar) = calendar.printData()
fun printData(slot: ServiceDateTimeSlot) = slot.printData()
/**
 * T ties list and data together, so a list of one element type cannot take data of another.
 */
fun <T> clearAndAdd(list: ArrayList<T>, data: List<T>) = list.clearAndAdd(data)
fun createDynamicLinkUrl(seourl: String, context: Context, sharetype: String, id: String) =
    seourl.createDynamicLinkUrl(context, sharetype, id)
/**
 * This one runs the other way: it is an extension on String that calls a plain fromHtml with the
 * string as its argument.
 */
fun String.fromHtml() = fromHtml(this)
/**
 * The spread operator passes the vararg array on as separate image views.
 */
fun rotateWithLocale(activity: Activity, vararg imageviews: android.widget.ImageView) = activity.rotateWithLocale(*imageviews)
