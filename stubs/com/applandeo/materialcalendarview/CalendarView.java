// Stand-in for com.applandeo:material-calendar-view (CalendarView); the served 1.9.x does not match the
// app's calls (minimumDate/maximumDate properties, SAM setOnDayClickListener). Written from the app's calls;
// it is not the library's code. Java, because the callers use both `minimumDate = ...` and
// `setMinimumDate(...)`, which only a Java class allows.
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A month calendar: a header with the month and arrows to the previous and next month, the week
 * day names and a grid of the month's days. One day at a time can be selected, by a tap or by
 * setDate. Days before the minimum date, after the maximum date, or among the disabled days are
 * greyed and cannot be selected, and the arrows do not go past the months of those limits.
 * Every tap on a day is reported to the OnDayClickListener (with EventDay.isEnabled false for a
 * day that cannot be selected).
 */
public class CalendarView extends LinearLayout {

    private static final int WEEKS = 6;

    private final Calendar shownMonth = startOfMonth(Calendar.getInstance());
    private Calendar minimumDate;
    private Calendar maximumDate;
    private final List<Calendar> disabledDays = new ArrayList<>();
    private Calendar selectedDay;
    private OnDayClickListener onDayClickListener;

    private final TextView previousButton;
    private final TextView nextButton;
    private final TextView monthLabel;
    private final TextView[] cells = new TextView[WEEKS * 7];
    private final int accentColor;
    private final float density;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach LinearLayout only. None of the library's own XML attributes, such as the
     * calendar type or the header colour, are read here, so this view is always a one-day picker.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        density = getResources().getDisplayMetrics().density;
        accentColor = themeColor(context);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previousButton = headerText(context, "\u2039");
        monthLabel = headerText(context, "");
        monthLabel.setTypeface(Typeface.DEFAULT_BOLD);
        nextButton = headerText(context, "\u203A");
        header.addView(previousButton, new LayoutParams(dp(48), dp(48)));
        header.addView(monthLabel, new LayoutParams(0, dp(48), 1f));
        header.addView(nextButton, new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Months change here only through these two arrows, whereas the library's calendar also
        // pages between months by swiping.
        previousButton.setOnClickListener(v -> showMonth(-1));
        nextButton.setOnClickListener(v -> showMonth(1));

        LinearLayout weekDays = new LinearLayout(context);
        weekDays.setOrientation(HORIZONTAL);
        String[] names = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        int first = Calendar.getInstance().getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            int day = (first - 1 + i) % 7 + 1;
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[day]);
            name.setTextColor(Color.GRAY);
            weekDays.addView(name, new LayoutParams(0, dp(32), 1f));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int d = 0; d < 7; d++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                final int index = week * 7 + d;
                cell.setOnClickListener(v -> onCellClicked(index));
                cells[index] = cell;
                row.addView(cell, new LayoutParams(0, dp(40), 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public Calendar getMinimumDate() {
        return minimumDate == null ? null : (Calendar) minimumDate.clone();
    }

    public void setMinimumDate(Calendar calendar) {
        minimumDate = calendar == null ? null : startOfDay(calendar);
        if (minimumDate != null && shownMonth.before(startOfMonth(minimumDate))) {
            shownMonth.setTimeInMillis(startOfMonth(minimumDate).getTimeInMillis());
        }
        dropSelectionIfNotSelectable();
        render();
    }

    public Calendar getMaximumDate() {
        return maximumDate == null ? null : (Calendar) maximumDate.clone();
    }

    public void setMaximumDate(Calendar calendar) {
        maximumDate = calendar == null ? null : startOfDay(calendar);
        if (maximumDate != null && shownMonth.after(startOfMonth(maximumDate))) {
            shownMonth.setTimeInMillis(startOfMonth(maximumDate).getTimeInMillis());
        }
        dropSelectionIfNotSelectable();
        render();
    }

    public void setDisabledDays(List<Calendar> days) {
        disabledDays.clear();
        if (days != null) {
            for (Calendar day : days) {
                if (day != null) disabledDays.add(startOfDay(day));
            }
        }
        dropSelectionIfNotSelectable();
        render();
    }

    /** Shows the month of {@code date} and selects that day if it can be selected. */
    public void setDate(Calendar date) {
        // A date outside the minimum or maximum still moves the page to its month here and is only
        // left unselected, whereas the library's setDate throws OutOfDateRangeException for such a
        // date.
        if (date == null) return;
        Calendar day = startOfDay(date);
        shownMonth.setTimeInMillis(startOfMonth(day).getTimeInMillis());
        if (isSelectable(day)) {
            selectedDay = day;
        }
        render();
    }

    /** The selected day (time of day cleared), or null when no day is selected. */
    public Calendar getFirstSelectedDate() {
        return selectedDay == null ? null : (Calendar) selectedDay.clone();
    }

    /** The first day of the month on show. */
    public Calendar getCurrentPageDate() {
        return (Calendar) shownMonth.clone();
    }

    private void showMonth(int delta) {
        Calendar target = (Calendar) shownMonth.clone();
        target.add(Calendar.MONTH, delta);
        if (!monthReachable(target)) return;
        shownMonth.setTimeInMillis(target.getTimeInMillis());
        render();
    }

    private boolean monthReachable(Calendar month) {
        if (minimumDate != null && month.before(startOfMonth(minimumDate))) return false;
        return maximumDate == null || !month.after(startOfMonth(maximumDate));
    }

    private void onCellClicked(int index) {
        Calendar day = dayOfCell(index);
        if (day == null) return;
        boolean enabled = isSelectable(day);
        if (enabled) {
            selectedDay = day;
            render();
        }
        if (onDayClickListener != null) {
            onDayClickListener.onDayClick(new EventDay((Calendar) day.clone(), enabled));
        }
    }

    /** The day shown in grid cell {@code index}, or null for a cell outside the month. */
    private Calendar dayOfCell(int index) {
        int offset = (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek() + 7) % 7;
        int dayOfMonth = index - offset + 1;
        if (dayOfMonth < 1 || dayOfMonth > shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) return null;
        Calendar day = (Calendar) shownMonth.clone();
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    private boolean isSelectable(Calendar day) {
        if (minimumDate != null && day.before(minimumDate)) return false;
        if (maximumDate != null && day.after(maximumDate)) return false;
        for (Calendar disabled : disabledDays) {
            if (sameDay(disabled, day)) return false;
        }
        return true;
    }

    private void dropSelectionIfNotSelectable() {
        if (selectedDay != null && !isSelectable(selectedDay)) selectedDay = null;
    }

    private void render() {
        monthLabel.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        Calendar previous = (Calendar) shownMonth.clone();
        previous.add(Calendar.MONTH, -1);
        Calendar next = (Calendar) shownMonth.clone();
        next.add(Calendar.MONTH, 1);
        previousButton.setEnabled(monthReachable(previous));
        previousButton.setAlpha(previousButton.isEnabled() ? 1f : 0.3f);
        nextButton.setEnabled(monthReachable(next));
        nextButton.setAlpha(nextButton.isEnabled() ? 1f : 0.3f);
        Calendar today = startOfDay(Calendar.getInstance());
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            Calendar day = dayOfCell(i);
            cell.setBackground(null);
            cell.setTypeface(Typeface.DEFAULT);
            if (day == null) {
                cell.setText("");
                cell.setEnabled(false);
                continue;
            }
            cell.setEnabled(true);
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            boolean selectable = isSelectable(day);
            if (selectedDay != null && sameDay(selectedDay, day)) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(accentColor);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
                cell.setSelected(true);
            } else {
                cell.setSelected(false);
                cell.setTextColor(selectable ? (sameDay(today, day) ? accentColor : Color.BLACK) : Color.LTGRAY);
            }
            if (sameDay(today, day)) cell.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    private TextView headerText(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(Color.BLACK);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * density);
    }

    private static int themeColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF3F51B5;
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static Calendar startOfMonth(Calendar calendar) {
        Calendar month = startOfDay(calendar);
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
