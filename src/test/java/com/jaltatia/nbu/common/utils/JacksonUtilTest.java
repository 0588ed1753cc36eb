/*
 * Exercises JacksonUtil's conversions between text, UTF-8 bytes, beans, lists and org.json
 * JSONObject. It uses a small Bean that mixes a plain field with a JSONObject field. BEAN_JSON
 * carries an extra unknown key, so the reads also confirm that unknown keys are ignored. Bad input
 * gives null instead of throwing. The exception is extractFieldAsMap, which gives an empty map for
 * blank text or an absent field.
 */
package com.jaltatia.nbu.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class JacksonUtilTest {

    /**
     * Public fields let Jackson bind values without getters or setters.
     */
    public static class Bean {
        public String name;
        public JSONObject extra;
    }

    private static final String BEAN_JSON = "{\"name\":\"n\",\"extra\":{\"k\":1},\"unknown\":true}";

    private static Bean bean() {
        Bean bean = new Bean();
        bean.name = "n";
        bean.extra = new JSONObject().put("k", 1);
        return bean;
    }

    @Test
    void parseToStrWritesBeanWithJSONObject() {
        // Keys come out in alphabetical order, with extra before name, not in the order the fields
        // are declared.
        assertEquals("{\"extra\":{\"k\":1},\"name\":\"n\"}", JacksonUtil.parseToStr(bean()));
        // Null input gives null, not the text "null".
        assertNull(JacksonUtil.parseToStr(null));
    }

    @Test
    void parseToByteArrayWritesUtf8() {
        // The byte form must decode under UTF-8 to exactly the string form.
        assertEquals(JacksonUtil.parseToStr(bean()),
                new String(JacksonUtil.parseToByteArray(bean()), StandardCharsets.UTF_8));
    }

    @Test
    void convertToFillsFieldsAndIgnoresUnknown() {
        Bean bean = JacksonUtil.convertTo(BEAN_JSON, Bean.class);
        assertEquals("n", bean.name);
        assertEquals(1, bean.extra.getInt("k"));
    }

    @Test
    void badTextGivesNull() {
        // Text that breaks off after "name": fails to parse and yields null.
        assertNull(JacksonUtil.convertTo("{\"name\":", Bean.class));
        // an array where a JSONObject is wanted
        assertNull(JacksonUtil.convertTo("[1]", JSONObject.class));
        // An object where a list is wanted also yields null.
        assertNull(JacksonUtil.convertToList("{\"name\":\"n\"}", Bean.class));
        assertNull(JacksonUtil.convertFromByteArrayToList("[".getBytes(StandardCharsets.UTF_8), Bean.class));
    }

    @Test
    void convertToListReadsBeansAndJSONObjects() {
        List<Bean> beans = JacksonUtil.convertToList("[" + BEAN_JSON + "]", Bean.class);
        assertEquals("n", beans.get(0).name);
        List<JSONObject> objects = JacksonUtil.convertToList("[{\"a\":1},{\"a\":2}]", JSONObject.class);
        assertEquals(2, objects.get(1).getInt("a"));
    }

    @Test
    void convertFromByteArrayToReadsBean() {
        Bean bean = JacksonUtil.convertFromByteArrayTo(BEAN_JSON.getBytes(StandardCharsets.UTF_8), Bean.class);
        assertEquals(1, bean.extra.getInt("k"));
    }

    @Test
    void convertFromByteArrayToListReadsJSONObjects() {
        List<JSONObject> objects = JacksonUtil.convertFromByteArrayToList(
                "[{\"a\":1}]".getBytes(StandardCharsets.UTF_8), JSONObject.class);
        assertEquals(1, objects.get(0).getInt("a"));
    }

    @Test
    void extractFieldAsJson() {
        assertEquals("{\"b\":1}", JacksonUtil.extractFieldAsJson("{\"a\":{\"b\":1}}", "a"));
        // A string value comes back as JSON text, keeping its quotes.
        assertEquals("\"v\"", JacksonUtil.extractFieldAsJson("{\"a\":\"v\"}", "a"));
        assertNull(JacksonUtil.extractFieldAsJson("{\"a\":1}", "b"));
        // An explicit JSON null is treated the same as an absent field.
        assertNull(JacksonUtil.extractFieldAsJson("{\"a\":null}", "a"));
    }

    @Test
    void extractFieldAsMapGivesEmptyMapOrNull() {
        // Every value is turned into text: the number 1 becomes "1" and JSON null becomes the
        // string "null".
        assertEquals(Map.of("n", "1", "s", "x", "z", "null"),
                JacksonUtil.extractFieldAsMap("{\"a\":{\"n\":1,\"s\":\"x\",\"z\":null}}", "a"));
        assertTrue(JacksonUtil.extractFieldAsMap(" ", "a").isEmpty());
        assertTrue(JacksonUtil.extractFieldAsMap("{\"b\":1}", "a").isEmpty());
        // A non-object value under the key gives null, unlike the empty map returned for a missing
        // key.
        assertNull(JacksonUtil.extractFieldAsMap("{\"a\":[1]}", "a"));
    }
}
