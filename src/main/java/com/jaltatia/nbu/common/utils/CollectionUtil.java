/*
 * Null-tolerant emptiness check, where a null reference and an empty collection both count as
 * empty.
 */
package com.jaltatia.nbu.common.utils;

import java.util.Collection;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
