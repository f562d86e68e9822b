package com.alipay.security.mobile.module.util;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * True for a non-empty text of readable characters: no control characters other than tab and
     * line breaks, and no U+FFFD left by bytes that were not valid text.
     */
    public static boolean isValidText(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\uFFFD' || (Character.isISOControl(c) && c != '\t' && c != '\n' && c != '\r')) {
                return false;
            }
        }
        return true;
    }
}
