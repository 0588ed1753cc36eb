/*
 * Exception recording the raw JSON string that could not be parsed, readable through a getter.
 */
package com.jaltatia.nbu.common.exception;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@ToString
public class JSONParseException extends JSONException {
    @Getter
    private final String jsonStr;
}
