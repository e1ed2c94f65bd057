/*
 * Year-list adapter for a calendar picker. The row count comes from the owner's calendar data, and
 * each row shows the year at firstYear + position. Its content description depends on whether that
 * year is the current year, and binding then reads the matching active or inactive value from the
 * owner's animator host.
 */
package unnamed;

import java.util.Calendar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brametro.melonticket.R;

import java.util.Locale;

public final class YearAdapter extends AdapterBase {

    /**
     * Shared calendar state supplying the row count, the first year of the range and the style
     * host.
     */
    public final CalendarState owner;

    @Override
    public final int getItemCount() {
        return this.owner.data.itemCount;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView; the holder wraps it directly.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_year, parent, false);
        return new YearViewHolder(textView);
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        YearViewHolder yearViewHolder = (YearViewHolder) viewHolder;
        CalendarState calendarState = this.owner;
        // Position 0 shows firstYear and position 3 shows firstYear + 3, so itemCount and the
        // range must agree.
        int i = calendarState.data.range.firstYear + position;
        TextView textView = yearViewHolder.yearText;
        // Formatting with the default locale makes the digits follow the device's locale.
        String format = String.format(Locale.getDefault(), "%d", Integer.valueOf(i));
        textView.setText(format);
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(i);
        Context context = textView.getContext();
        // The current year gets its own accessibility description and
        // every other year the generic one.
        String string = CalendarFactory.getTodayCalendar().get(Calendar.YEAR) == i ? context.getString(R.string.mtrl_picker_navigate_to_current_year_description) : context.getString(R.string.mtrl_picker_navigate_to_year_description);
        // The chosen string resource is formatted with the year as its only argument, using the
        // default locale because none is passed.
        String format2 = String.format(string, objArr);
        textView.setContentDescription(format2);
        // The owner's host supplies the value chosen below by comparing the row's year with
        // today's year.
        AnimatorHost animatorHost = calendarState.host;
        // the style for the year is looked up, then binding always ends in a NullPointerException
        Object obj = CalendarFactory.getTodayCalendar().get(Calendar.YEAR) == i ? animatorHost.activeValue : animatorHost.inactiveValue;
        throw null;
    }

    public YearAdapter(CalendarState calendarState) {
        this.owner = calendarState;
    }
}
