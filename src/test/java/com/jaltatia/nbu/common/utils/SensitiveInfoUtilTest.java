/*
 * Tests masking of chosen JSON keys and the hashing of e-mail addresses.
 */
package com.jaltatia.nbu.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SensitiveInfoUtilTest {

    @Test
    void hidesKeysCaseInsensitivelyWritingKeyAsPassed() {
        // PassWord matches password ignoring case. The output writes the key as passed, with its
        // value replaced by ***.
        assertEquals("{\"password\":\"***\",\"user\":\"u\"}",
                SensitiveInfoUtil.hideSensitiveInfo("{\"PassWord\":\"s3\",\"user\":\"u\"}", "password"));
        // Each key in the array is masked, and keys not listed keep their values.
        assertEquals("{\"a\":\"***\",\"b\":\"***\",\"c\":\"3\"}",
                SensitiveInfoUtil.hideSensitiveInfo("{\"a\":\"1\",\"b\":\"2\",\"c\":\"3\"}", new String[] {"a", "b"}));
    }

    @Test
    void hideEmailGivesSha1() {
        // The expected value is a fixed 40-hex-digit digest of the address.
        assertEquals("1022b0c3a1d9a6409ae0dd2364fdcfe41f63ae22", SensitiveInfoUtil.hideEmail("a@b.com"));
    }
}
