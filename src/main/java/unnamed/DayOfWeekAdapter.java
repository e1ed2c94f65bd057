/*
 * Supplies one column header per weekday, rotated so the columns begin at a chosen first day. Both
 * constructors take a calendar from CalendarFactory and use its maximum DAY_OF_WEEK as the count.
 * getItem and getView use the same wrap-around arithmetic to turn a position into a Calendar day
 * number.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brametro.melonticket.R;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {
    public final Calendar calendar;
    public final int firstDayOfWeek;
    public final int weekLength;

    public DayOfWeekAdapter() {
        Calendar c = CalendarFactory.getCalendar(null);
        this.calendar = c;
        // The number of weekdays in the calendar.
        this.weekLength = c.getMaximum(Calendar.DAY_OF_WEEK);
        this.firstDayOfWeek = c.getFirstDayOfWeek();
    }

    public DayOfWeekAdapter(int firstDayOfWeek) {
        Calendar c = CalendarFactory.getCalendar(null);
        this.calendar = c;
        // The literal 7 is Calendar.DAY_OF_WEEK, the same field the default constructor reads.
        this.weekLength = c.getMaximum(7);
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public final int getCount() {
        return this.weekLength;
    }

    @Override
    public final Object getItem(int index) {
        int i = this.weekLength;
        // Positions at or past the week length map to no day, so null is returned.
        if (index >= i) {
            return null;
        }
        int i2 = this.firstDayOfWeek + index;
        // Wraps past the last day: with first day 2 and a 7-day week, index 6 gives 8, which
        // becomes 1.
        return i2 > i ? Integer.valueOf(i2 - i) : Integer.valueOf(i2);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        int i = this.firstDayOfWeek + position;
        int i2 = this.weekLength;
        if (i > i2) {
            i -= i2;
        }
        Calendar calendar2 = this.calendar;
        // The one calendar is mutated on every call, so each name is read right after its day is
        // set.
        calendar2.set(7, i);
        // The visible text is the narrow day name in the view's locale. The content description
        // uses the long name in the default locale.
        textView.setText(calendar2.getDisplayName(7, 4, textView.getResources().getConfiguration().locale));
        textView.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), new Object[]{calendar2.getDisplayName(7, 2, Locale.getDefault())}));
        return textView;
    }
}
