// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    /** A mainland mobile number: 11 digits, 1 then 3 to 9. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }
}
