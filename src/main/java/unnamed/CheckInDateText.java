package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Check-in date and time as the used overlay shows them ("yyyy.MM.dd" and "HH:mm") from the
 * server's "yyyy-MM-dd'T'HH:mm:ss"; text that is not such a date is shown as it is.
 */
public final class CheckInDateText {
    public static String formatDate(String dateTime) {
        return reformat(dateTime, "yyyy.MM.dd");
    }

    public static String formatTime(String dateTime) {
        return reformat(dateTime, "HH:mm");
    }

    private static String reformat(String dateTime, String pattern) {
        if (dateTime == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.KOREA).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA).parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
