/*
 * Tests how CustomObjectMapper handles org.json JSONObject. Writing must match
 * JSONObject.toString, and reading back must give a similar object. configure must return a
 * separate mapper that still handles JSONObject.
 */
package com.jaltatia.nbu.common.global;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import tools.jackson.databind.DeserializationFeature;

class CustomObjectMapperTest {

    private final CustomObjectMapper mapper = new CustomObjectMapper();

    @Test
    void jsonObjectRoundTripsAndRejectsArray() {
        JSONObject json = new JSONObject("{\"a\":{\"b\":[1,\"x\"]}}");
        String text = mapper.writeValueAsString(json);
        assertEquals(json.toString(), text);
        assertTrue(json.similar(mapper.readValue(text, JSONObject.class)));
        // A top-level array can't become a JSONObject, so reading it must throw.
        assertThrows(Exception.class, () -> mapper.readValue("[1]", JSONObject.class));
    }

    @Test
    void configureReturnsNewMapperKeepingJSONObjectHandling() {
        CustomObjectMapper strict = mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, true);
        // strict rejects the unknown x, while the original mapper on the next line still accepts
        // it. This shows configure left the receiver unchanged.
        assertThrows(Exception.class, () -> strict.readValue("{\"x\":1}", Empty.class));
        mapper.readValue("{\"x\":1}", Empty.class);
        assertEquals(1, strict.readValue("{\"a\":1}", JSONObject.class).getInt("a"));
    }

    /**
     * It has no properties, so every input key is unknown to it.
     */
    public static class Empty {
    }
}
