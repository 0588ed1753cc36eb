package com.jaltatia.nbu.common.exception;

/**
 * Base of the library's JSON errors; unchecked, so callers catch it where they choose.
 */
public class JSONException extends RuntimeException {
}
