package com.evbedor.XueZhiBao.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date conversions for the fee item's end date.
 */
public class DateTimeUtils {

    /** "yyyy-MM-dd" (local time) to epoch milliseconds. */
    public static long dateToMillis(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
    }

    /** Epoch milliseconds to epoch seconds, as the text the server takes. */
    public static String millisToSeconds(Long millis) {
        return String.valueOf(millis / 1000);
    }
}
