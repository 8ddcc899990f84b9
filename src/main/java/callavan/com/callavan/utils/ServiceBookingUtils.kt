/*
 * Opens the right booking screen and works out the rate variation for a booking time.
 * getServiceRateVariation sorts a ServiceDateTimeSlot into night, holiday, weekend or normal. It
 * uses the service's night window, state holidays and weekday flags, then reads the matching type
 * and amount from a ServiceRateVariation. getUrgentServiceDateTimeSlot builds a slot from the
 * current clock plus a fixed delay. Results come back as a Triple of variation kind, variation
 * type and amount string.
 */
package callavan.com.callavan.utils

import android.content.Context

import java.util.Calendar

import callavan.com.callavan.data.model.Availability
import callavan.com.callavan.data.model.NightSlot
import callavan.com.callavan.data.model.ServiceDateTimeSlot
import callavan.com.callavan.data.model.ServiceRateVariation
import callavan.com.callavan.data.model.ServiceRateVariationEnum
import callavan.com.callavan.data.model.ServiceRateVariationTypeEnum
import callavan.com.callavan.data.model.StateHoliday
import callavan.com.callavan.data.repositories.UserRepository
import callavan.com.callavan.ui.servicebooking.view.ServiceBookingActivity
import callavan.com.callavan.ui.servicebooking.view.ServiceBookingOptionActivity

import kotlin.Triple

object ServiceBookingUtils {
    /**
     * Services with a price category go to the option screen, which gets only the offline-data
     * flag. Others go straight to the booking screen, which gets only the category-pricing flag.
     */
    fun showServiceBookingPage(
        context: Context,
        serviceid: Int,
        servicename: String?,
        haspricecategory: Boolean,
        checkofflinedataforserviceoption: Boolean,
        checkcategorypricinginservicebooking: Boolean
    ) {
        val intent = if (haspricecategory) {
            ServiceBookingOptionActivity.newIntent(
                context,
                serviceid,
                servicename,
                checkofflinedataforserviceoption
            )
        } else {
            ServiceBookingActivity.newIntent(
                context,
                serviceid,
                servicename,
                checkcategorypricing = checkcategorypricinginservicebooking
            )
        }
        context.startActivity(intent)
    }

    /**
     * The slot starts at now plus the delay constant, so a call near midnight can land on the next
     * day. Its month comes from Calendar.MONTH and so is zero-based, matching the Calendar.set
     * calls that later read slots. The zeros fill the remaining positions, and DateUtils builds
     * the slot text from the same shifted time.
     */
    fun getUrgentServiceDateTimeSlot(): ServiceDateTimeSlot {
        val currentTime = Calendar.getInstance()
        currentTime.add(Calendar.MINUTE, Constants.URGENTLY_REQUIRED_TIME_DELAY_IN_MINUTES)
        return ServiceDateTimeSlot(
            currentTime.get(Calendar.YEAR),
            currentTime.get(Calendar.MONTH),
            currentTime.get(Calendar.DAY_OF_MONTH),
            currentTime.get(Calendar.HOUR_OF_DAY),
            0,
            currentTime.get(Calendar.MINUTE),
            0,
            currentTime.get(Calendar.SECOND),
            0,
            DateUtils.createTimeSlot(currentTime)
        )
    }

    /**
     * Night beats holiday, holiday beats weekend, and weekend beats normal. A null
     * serviceRateVariation, a scheduled booking at a normal time, or a variation type that maps to
     * NONE all give (NONE, NONE, "0").
     */
    fun getServiceRateVariation(
        context: Context,
        time: ServiceDateTimeSlot,
        isondemand: Boolean,
        serviceholidays: ArrayList<StateHoliday>?,
        weekend: Availability?,
        nightSlot: NightSlot?,
        serviceRateVariation: ServiceRateVariation?
    ): Triple<ServiceRateVariationEnum, ServiceRateVariationTypeEnum, String> {
        serviceRateVariation?.let {
            // Midnight on the service date, used for the weekday lookup and the holiday date
            // comparison.
            val serviceDate = Calendar.getInstance()
            serviceDate.set(
                time.year,
                time.month,
                time.day,
                0,
                0,
                0
            )
            serviceDate.printData()
            // A weekday counts as weekend only when its Availability flag equals 1. A null
            // Availability gives false.
            val isWeekend = weekend?.let {
                when (serviceDate.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> {
                        it.sunday
                    }
                    Calendar.MONDAY -> {
                        it.monday
                    }
                    Calendar.TUESDAY -> {
                        it.tuesday
                    }
                    Calendar.WEDNESDAY -> {
                        it.wednesday
                    }
                    Calendar.THURSDAY -> {
                        it.thursday
                    }
                    Calendar.FRIDAY -> {
                        it.friday
                    }
                    Calendar.SATURDAY -> {
                        it.saturday
                    }
                    else -> {
                        0
                    }
                } == 1
            } ?: false
            // True when either the slot's start or its end falls inside the night window.
            val isNightTime = nightSlot?.let {
                val from = it.from
                val to = it.to
                if (!from.isNullOrBlank() && !to.isNullOrBlank()) {
                    val fromHMS = DateUtils.getHourMinuteSecond(from)
                    val toHMS = DateUtils.getHourMinuteSecond(to)
                    val userstarthour = time.starthour
                    val userstartminute = time.startminute
                    val userstartsecond = time.startsecond
                    val userendhour = time.endhour
                    val userendminute = time.endminute
                    val userendsecond = time.endsecond
                    // A night slot that ends after midnight ends on the following day
                    val nighttoHour = if (fromHMS.first > toHMS.first) {
                        toHMS.first + 24
                    } else {
                        toHMS.first
                    }
                    // The night window starts on the service date, or the day before for an
                    // early-morning slot.
                    val nightFromTime = Calendar.getInstance()
                    nightFromTime.set(
                        time.year,
                        time.month,
                        time.day,
                        fromHMS.first,
                        fromHMS.second,
                        fromHMS.third
                    )
                    nightFromTime.set(Calendar.MILLISECOND, 0)

                    // Example: from 22:00:00 and to 06:00:00 give nighttoHour 30. Adding 30 hours
                    // to midnight of the service date puts the window end at 06:00 the next day,
                    // so the window runs from 22:00 on the service date to 06:00 the day after.
                    val nightToTime = Calendar.getInstance()
                    nightToTime.set(
                        time.year,
                        time.month,
                        time.day,
                        0,
                        0,
                        0
                    )
                    nightToTime.set(Calendar.MILLISECOND, 0)
                    // The hours are added rather than set, so values of 24 or more roll into the
                    // next day.
                    nightToTime.add(Calendar.HOUR_OF_DAY, nighttoHour)
                    nightToTime.set(Calendar.MINUTE, toHMS.second)
                    nightToTime.set(Calendar.SECOND, toHMS.third)

                    val userstartTime = Calendar.getInstance()
                    userstartTime.set(
                        time.year,
                        time.month,
                        time.day,
                        userstarthour,
                        userstartminute,
                        userstartsecond
                    )
                    userstartTime.set(Calendar.MILLISECOND, 0)

                    val userendTime = Calendar.getInstance()
                    userendTime.set(
                        time.year,
                        time.month,
                        time.day,
                        userendhour,
                        userendminute,
                        userendsecond
                    )
                    userendTime.set(Calendar.MILLISECOND, 0)

                    // A slot starting before the end of the night that began the evening before
                    // belongs to that night.
                    if (fromHMS.first > toHMS.first) {
                        // Example: for a 22:00–06:00 night and a slot starting at 02:00,
                        // previousNightToTime is 06:00 on the service date. 02:00 is earlier, so
                        // the window shifts to 22:00 the day before through 06:00 on the service
                        // date, and the slot counts as night. A slot starting at 23:00 keeps the
                        // evening window.
                        val previousNightToTime = nightToTime.clone() as Calendar
                        previousNightToTime.add(Calendar.DAY_OF_MONTH, -1)
                        if (userstartTime < previousNightToTime) {
                            nightFromTime.add(Calendar.DAY_OF_MONTH, -1)
                            nightToTime.add(Calendar.DAY_OF_MONTH, -1)
                        }
                    }

                    // The bounds are inclusive, but a slot that only touches the window does not
                    // count for that endpoint: one starting exactly at its end, or ending exactly
                    // at its start. Example: a 20:00–22:00 slot against a 22:00 night start is not
                    // night, while a 21:00–23:00 slot is.
                    val checkForStartTimeIsNightOrNot =
                        nightFromTime <= userstartTime && userstartTime <= nightToTime
                    val checkForEndTimeIsNightOrNot =
                        nightFromTime <= userendTime && userendTime <= nightToTime
                    val halfNightTimeStart = userstartTime == nightToTime
                    val halfNightTimeEnd = userendTime == nightFromTime

                    if ((checkForStartTimeIsNightOrNot && !halfNightTimeStart) || (checkForEndTimeIsNightOrNot && !halfNightTimeEnd)) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } ?: false
            // Needs the user's saved city to have a stateid. Each holiday's state field is split
            // on commas and trimmed. A holiday counts if one entry equals that id and its date
            // parses and is the same day as the service date. A null holiday list, city or stateid
            // gives false.
            val isHoliday = serviceholidays?.let {
                val currentCity = UserRepository().getUserCity(context)
                currentCity?.stateid?.let {
                    val stateid = it
                    serviceholidays.filter { holiday ->
                        val states = holiday.state.split(",")
                        states.filter {
                            (it.trim() == stateid) && (holiday.holidayDate.getCalendar2()?.isSameDay(serviceDate) ?: false)
                        }.isNotEmpty()
                    }.isNotEmpty()
                } ?: false
            } ?: false
            // Because night is checked first, a night slot on a holiday or weekend uses the night
            // rates. A scheduled booking that is none of the three gets NONE directly, with no
            // rate lookup.
            val currentTypeEnum = if (isNightTime) {
                if (isondemand) ServiceRateVariationEnum.NIGHT_ON_DEMAND else ServiceRateVariationEnum.NIGHT_SCHEDULED
            } else if (isHoliday) {
                if (isondemand) ServiceRateVariationEnum.HOLIDAY_ON_DEMAND else ServiceRateVariationEnum.HOLIDAY_SCHEDULED
            } else if (isWeekend) {
                if (isondemand) ServiceRateVariationEnum.WEEKEND_ON_DEMAND else ServiceRateVariationEnum.WEEKEND_SCHEDULED
            } else {
                if (isondemand) ServiceRateVariationEnum.NORMAL_ON_DEMAND else ServiceRateVariationEnum.NONE
            }
            // Each branch parses its stored type string with toIntOrZero and maps it through
            // getEnum. The amount string is returned as stored, without parsing.
            return when(currentTypeEnum) {
                ServiceRateVariationEnum.NONE -> {
                    Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
                }
                ServiceRateVariationEnum.NORMAL_ON_DEMAND -> {
                    val typeEnum = ServiceRateVariationTypeEnum.getEnum(serviceRateVariation.normalondemandpricevariationtype.toIntOrZero())
                    // A type of NONE collapses the result to the same (NONE, NONE, "0") triple, so
                    // callers see one "no change" form.
                    if (typeEnum == ServiceRateVariationTypeEnum.NONE) {
                        Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
                    } else {
                        Triple(ServiceRateVariationEnum.NORMAL_ON_DEMAND, typeEnum, serviceRateVariation.normalondemandpricevariationamount)
                    }
                }
                ServiceRateVariationEnum.WEEKEND_ON_DEMAND -> {
                    val typeEnum = ServiceRateVariationTypeEnum.getEnum(serviceRateVariation.weekendondemandpricevariationtype.toIntOrZero())
                    if (typeEnum == ServiceRateVariationTypeEnum.NONE) {
                        Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
                    } else {
                        Triple(ServiceRateVariationEnum.WEEKEND_ON_DEMAND, typeEnum, serviceRateVariation.weekendondemandpricevariationamount)
                    }
                }
                ServiceRateVariationEnum.WEEKEND_SCHEDULED -> {
                    val typeEnum = ServiceRateVariationTypeEnum.getEnum(serviceRateVariation.weekendscheduledpricevariationtype.toIntOrZero())
                    if (typeEnum == ServiceRateVariationTypeEnum.NONE) {
                        Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
                    } else {
                        Triple(ServiceRateVariationEnum.WEEKEND_SCHEDULED, typeEnum, serviceRateVariation.weekendscheduledpricevariationamount)
                    }
                }
                ServiceRateVariationEnum.HOLIDAY_ON_DEMAND -> {
                    val typeEnum = ServiceRateVariationTypeEnum.getEnum(serviceRateVariation.holidayondemandpricevariationtype.toIntOrZero())
                    if (typeEnum == ServiceRateVariationTypeEnum.NONE) {
                        Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
                    } else {
                        Triple(ServiceRateVariationEnum.HOLIDAY_ON_DEMAND, typeEnum, serviceRateVariation.holidayondemandpricevariationamount)
                    }
                }
                ServiceRateVariationEnum.HOLIDAY_SCHEDULED -> {
                    val typeEnum = ServiceRateVariationTypeEnum.getEnum(serviceRateVariation.holidayscheduledpricevariationtype.toIntOrZero())
                    if (typeEnum == ServiceRateVariationTypeEnum.NONE) {
                        Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
                    } else {
                        Triple(ServiceRateVariationEnum.HOLIDAY_SCHEDULED, typeEnum, serviceRateVariation.holidayscheduledpricevariationamount)
                    }
                }
                ServiceRateVariationEnum.NIGHT_ON_DEMAND -> {
                    val typeEnum = ServiceRateVariationTypeEnum.getEnum(serviceRateVariation.nightondemandpricevariationtype.toIntOrZero())
                    if (typeEnum == ServiceRateVariationTypeEnum.NONE) {
                        Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
                    } else {
                        Triple(ServiceRateVariationEnum.NIGHT_ON_DEMAND, typeEnum, serviceRateVariation.nightondemandpricevariationamount)
                    }
                }
                ServiceRateVariationEnum.NIGHT_SCHEDULED -> {
                    val typeEnum = ServiceRateVariationTypeEnum.getEnum(serviceRateVariation.nightscheduledpricevariationtype.toIntOrZero())
                    if (typeEnum == ServiceRateVariationTypeEnum.NONE) {
                        Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
                    } else {
                        Triple(ServiceRateVariationEnum.NIGHT_SCHEDULED, typeEnum, serviceRateVariation.nightscheduledpricevariationamount)
                    }
                }
            }
        }?: kotlin.run {
            // Reached only when serviceRateVariation is null, because the let block above returns
            // on every path.
            return Triple(ServiceRateVariationEnum.NONE, ServiceRateVariationTypeEnum.NONE, "0")
        }
    }
}
