/*
 * Exception carrying the JSON object that lacked a parameter and that parameter's name, both
 * exposed through getters.
 */
package com.jaltatia.nbu.common.exception;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

import org.json.JSONObject;

@AllArgsConstructor
@Getter
@ToString
public class JSONParamMissException extends JSONException {
    private final JSONObject jsonObject;

    private final String missingParam;
}
