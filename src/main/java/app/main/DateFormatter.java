/*
 * Formats and parses dates with SimpleDateFormat instances held in static fields. defaultFormat is
 * built once in the static initializer, with a pattern from StringDecoder and Locale.US.
 * widgetFormat and fullFormat are set only when a DateFormatter is constructed with a Context,
 * from string resources. formatWithWidgetFormat therefore needs a constructor call before it is
 * used. format and parse take the formatter as an argument, so callers choose which shared
 * instance applies.
 */
package app.main;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;
import android.content.Context;

import com.memberscooperativecu.mobile.R;

import app.lookup.ParameterCheck;
import strings.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    /**
     * Built in the static block with Locale.US, so month and day names don't follow the device
     * locale.
     */
    public static final SimpleDateFormat defaultFormat;
    /**
     * Null until the constructor runs; each new DateFormatter replaces it, because the field is
     * static.
     */
    public static SimpleDateFormat widgetFormat;
    public static SimpleDateFormat fullFormat;

    /**
     * Both arguments pass Checks.checkNotNullParameter, with labels computed through
     * StringDecoder. The formatted string is then checked with Checks.checkNotNull before it is
     * returned.
     */
    public static String format(Date date, SimpleDateFormat simpleDateFormat) {
        int zero = StringDecoder.zero();
        Checks.checkNotNullParameter(StringDecoder.decode(zero * 3 % zero == 0 ? "" : StringDecoder.decodeAlt("", 33), -25), date);
        int zero1 = StringDecoder.zero();
        Checks.checkNotNullParameter(StringDecoder.decode(zero1 * 3 % zero1 != 0 ? StringDecoder.decode("", 32) : "", 455), simpleDateFormat);
        String format = simpleDateFormat.format(date);
        int zero2 = StringDecoder.zero();
        Checks.checkNotNull(StringDecoder.decode(zero2 * 4 % zero2 != 0 ? StringDecoder.decodeAlt("", 48) : "", 87), format);
        return format;
    }

    /**
     * Delegates to format using widgetFormat. If no DateFormatter has been constructed yet, the
     * field is null and an uninitialized-property exception is thrown instead.
     */
    public static String formatWithWidgetFormat(Date date) {
        SimpleDateFormat simpleDateFormat = widgetFormat;
        if (simpleDateFormat != null) {
            return format(date, simpleDateFormat);
        }
        int zero = StringDecoder.zero();
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(zero * 3 % zero == 0 ? "" : StringDecoder.decode("", 39), 475));
        // throwUninitializedPropertyAccessException always throws; this statement only gives the
        // method a terminating path the compiler accepts.
        throw null;
    }

    /**
     * ParameterCheck.checkAndSeed handles the text argument. Its returned int then feeds the label
     * computation for the formatter's null check.
     */
    public static Date parse(String text, SimpleDateFormat simpleDateFormat) {
        int zero = StringDecoder.zero();
        int checkSeed = ParameterCheck.checkAndSeed(zero * 3 % zero == 0 ? "" : StringDecoder.decode("", 56), 2745, text);
        Checks.checkNotNullParameter(StringDecoder.decode(checkSeed * 3 % checkSeed == 0 ? "" : StringDecoder.decodeAlt("", 11), 855), simpleDateFormat);
        try {
            return simpleDateFormat.parse(text);
        } catch (ParseException unused) {
            // parseInt is 0, so the else branch runs: divisor comes from StringDecoder.zero() and
            // factor becomes 4. The decode result below is discarded.
            int parseInt = Integer.parseInt("0");
            int factor = 1;
            int divisor;
            if (parseInt != 0) {
                divisor = 1;
            } else {
                divisor = StringDecoder.zero();
                factor = 4;
            }
            String message = factor * divisor % divisor == 0 ? "" : StringDecoder.decodeAlt("", 121);
            if (Integer.parseInt("0") == 0) {
                StringDecoder.decode(message, -8);
            }
            return null;
        }
    }

    static {
        int zero;
        // The pattern comes from StringDecoder.decode with argument 1845, computed once when the
        // class loads.
        defaultFormat = new SimpleDateFormat(StringDecoder.decode((zero = StringDecoder.zero()) * 4 % zero != 0 ? StringDecoder.decode("", 46) : "", 1845), Locale.US);
    }

    /**
     * Reads the widget and full date patterns from the Context's resources, both with Locale.US.
     * The decodeAlt results are discarded.
     */
    public DateFormatter(Context context) {
        int one = StringDecoder.one();
        StringDecoder.decodeAlt(one * 2 % one == 0 ? "" : StringDecoder.decodeAlt("", 93), 2205);
        widgetFormat = new SimpleDateFormat(context.getResources().getString(R.string.widgetDateFormat), Locale.US);
        SimpleDateFormat format = new SimpleDateFormat(context.getResources().getString(R.string.fullDateFormat), Locale.US);
        int one2 = StringDecoder.one();
        StringDecoder.decodeAlt(one2 * 2 % one2 == 0 ? "" : StringDecoder.decode("", 48), 957);
        // Both formats are static, so the patterns from the most recently constructed instance's
        // Context apply to every caller.
        fullFormat = format;
    }
}
