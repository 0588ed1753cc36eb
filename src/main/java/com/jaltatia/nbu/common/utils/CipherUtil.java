package com.jaltatia.nbu.common.utils;

import lombok.experimental.UtilityClass;

import org.apache.commons.codec.digest.DigestUtils;

@UtilityClass
public class CipherUtil {

    /**
     * SHA-1 of the text's UTF-8 bytes, as 40 lower-case hex digits.
     */
    public static String sha1(String raw) {
        return DigestUtils.sha1Hex(raw);
    }
}
