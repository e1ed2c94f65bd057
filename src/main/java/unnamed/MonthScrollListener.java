/*
 * Keeps a calendar's month header in step with a horizontally scrolled list of months. On each
 * scroll it takes a visible position from the layout manager and adds that many months to the
 * start of the selector's bounds. The result is stored as the host's current month and written to
 * the label as a localized month and year. The host is then asked to show the month at the
 * matching offset from the start.
 */
package unnamed;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class MonthScrollListener extends ScrollListener {
    public final CalendarHost calendar;
    public final com.google.android.material.datepicker.c selector;

    public MonthScrollListener(CalendarHost calendar, com.google.android.material.datepicker.c selector) {
        this.calendar = calendar;
        this.selector = selector;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position;
        CalendarBounds bounds = this.selector.d;
        CalendarHost host = this.calendar;
        RecyclerView monthsRecycler = host.monthsRecycler;
        // scrolling back takes the first visible month, forward the last one
        if (dx < 0) {
            position = ((LinearLayoutManager) monthsRecycler.getLayoutManager()).N0();
        }
        else {
            position = ((LinearLayoutManager) monthsRecycler.getLayoutManager()).O0();
        }
        Calendar calendar = CalendarFactory.copy(bounds.start.calendar);
        // position counts months from the start of the bounds; e.g. a March start with position
        // 10 gives January of the next year.
        calendar.add(Calendar.MONTH, position);
        host.currentMonth = new MonthValue(calendar);
        TextView textView = host.monthLabel;
        // The label is built from a second calendar moved to the same month and set to day 1
        // (Calendar.MONTH and DAY_OF_MONTH), so the formatted instant is that month's first day.
        Calendar monthStart = CalendarFactory.copy(bounds.start.calendar);
        monthStart.add(2, position);
        monthStart.set(5, 1);
        Calendar monthCopy = CalendarFactory.copy(monthStart);
        monthCopy.get(2);
        monthCopy.get(1);
        monthCopy.getMaximum(7);
        monthCopy.getActualMaximum(5);
        monthCopy.getTimeInMillis();
        long timeInMillis = monthCopy.getTimeInMillis();
        Locale locale = Locale.getDefault();
        AtomicReference atomicReference = CalendarFactory.timeSource;
        // The yMMMM skeleton lets the locale decide the order of the full month name and the year,
        // and standalone capitalization suits a label shown on its own.
        DateFormat dateFormat = DateFormat.getInstanceForSkeleton("yMMMM", locale);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
        textView.setText((CharSequence)dateFormat.format(new Date(timeInMillis)));
        // The offset from the start of the bounds to the new current month is what the host
        // receives.
        host.showMonthAt(bounds.start.monthsUntil(host.currentMonth));
    }
}
