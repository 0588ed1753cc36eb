/*
 * Checks that JSONParamMissException and JSONParseException can both be caught as JSONException.
 * Also checks that each still carries the data it was built with once it is cast back.
 */
package com.jaltatia.nbu.common.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class JSONExceptionTest {

    @Test
    void subclassesAreCaughtAsJSONExceptionAndKeepTheirContext() {
        JSONObject json = new JSONObject();
        JSONException miss = assertThrows(JSONException.class, () -> {
            throw new JSONParamMissException(json, "id");
        });
        // assertSame proves the exception keeps the very same JSONObject instance, not an equal
        // copy.
        assertSame(json, ((JSONParamMissException) miss).getJsonObject());
        assertEquals("id", ((JSONParamMissException) miss).getMissingParam());
        JSONException parse = assertThrows(JSONException.class, () -> {
            throw new JSONParseException("{");
        });
        // The parse exception keeps the rejected text exactly as it was given.
        assertEquals("{", ((JSONParseException) parse).getJsonStr());
    }
}
