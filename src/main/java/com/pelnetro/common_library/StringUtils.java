package com.pelnetro.common_library;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * null gives "".
     */
    public static String string(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /**
     * Splits at every literal occurrence of separator (not a regex).
     */
    public static List<String> split(String s, String separator) {
        return Arrays.asList(s.split(Pattern.quote(separator)));
    }
}
