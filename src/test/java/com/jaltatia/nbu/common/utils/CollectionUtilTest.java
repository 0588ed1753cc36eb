/*
 * Checks that CollectionUtil.isEmpty treats null the same as an empty list, and a one-element list
 * as non-empty.
 */
package com.jaltatia.nbu.common.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CollectionUtilTest {

    @Test
    void nullAndEmptyAreEmpty() {
        assertTrue(CollectionUtil.isEmpty(null));
        assertTrue(CollectionUtil.isEmpty(List.of()));
        assertFalse(CollectionUtil.isEmpty(List.of(1)));
    }
}
