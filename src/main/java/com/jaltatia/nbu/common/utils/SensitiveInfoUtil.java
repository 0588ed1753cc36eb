/*
 * Masks the values of named keys in JSON-style text by regex replacement, and passes emails to
 * CipherUtil.sha1.
 */
package com.jaltatia.nbu.common.utils;

public class SensitiveInfoUtil {
    private static final String HIDDEN_MESSAGE = "***";

    public static String hideSensitiveInfo(String raw, String[] keys) {
        String result = raw;
        // Keys are applied in order, each one to the previous result.
        for (String key : keys) {
            result = hideSensitiveInfo(result, key);
        }
        return result;
    }

    public static String hideSensitiveInfo(String raw, String key) {
        return raw.replaceAll(getRegex(key), getReplacement(key));
    }

    public static String hideEmail(String raw) {
        return CipherUtil.sha1(raw);
    }

    private static String getRegex(String key) {
        // Case-insensitive and matches only "key":"value" with no spaces around the colon; the key
        // is inserted unescaped. For example, {"Pwd":"x1"} with key pwd becomes {"pwd":"***"}.
        return "(?i)\"" + key + "\":\".*?\"";
    }

    private static String getReplacement(String key) {
        return "\"" + key + "\":\"" + HIDDEN_MESSAGE + "\"";
    }

    private SensitiveInfoUtil() {
        throw new IllegalStateException("Utility class");
    }
}
