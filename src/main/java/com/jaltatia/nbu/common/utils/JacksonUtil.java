/*
 * Converts objects to JSON text or bytes and back, and pulls single fields out of JSON text, all
 * through one shared CustomObjectMapper. Failures are logged and returned as null instead of being
 * thrown, so a null result can mean either null input or a failed conversion. The list readers
 * first try a generic List type and fall back to reading an array of the element class.
 * extractFieldAsMap builds on extractFieldAsJson.
 */
package com.jaltatia.nbu.common.utils;

import com.jaltatia.nbu.common.global.CustomObjectMapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.experimental.UtilityClass;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;

import tools.jackson.core.JacksonException;
import tools.jackson.core.type.TypeReference;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.ObjectMapper;

@Slf4j
@UtilityClass
public class JacksonUtil {

    /**
     * Every helper goes through this one mapper, so all of them share its JSONObject handling and
     * its tolerance of unknown properties.
     */
    private static ObjectMapper objectMapper = new CustomObjectMapper();

    public static String parseToStr(Object data) {
        if (data == null) {
            return null;
        }
        try {
            return objectMapper.writeValueAsString(data);
        } catch (JacksonException e) {
            log.error("data can not parse to string {} of class.", data.getClass(), e);
            return null;
        }
    }

    public static byte[] parseToByteArray(Object data) {
        if (data == null) {
            return null;
        }
        try {
            return objectMapper.writeValueAsBytes(data);
        } catch (JacksonException e) {
            log.error("data can not parse to string {} of class.", data.getClass(), e);
            return null;
        }
    }

    public static <T> T convertTo(String data, Class<T> cl) {
        if (data == null) {
            return null;
        }
        try {
            // Any Exception is caught, not only Jackson ones, so a type mismatch also ends in a
            // logged null.
            return objectMapper.readValue(data, cl);
        } catch (Exception e) {
            log.error("string convert: convert to object failed.", e);
        }
        return null;
    }

    public static <T> List<T> convertToList(String data, Class<T> cl) {
        if (data == null) {
            return null;
        }
        try {
            try {
                // This reads straight into List<cl> through a collection type built from the
                // mapper's type factory.
                return objectMapper
                        .readValue(data, objectMapper.getTypeFactory()
                                .constructCollectionType(List.class, cl));
            } catch (Exception e) {
                log.warn(
                        "string convert: convert json to array failed because of the version of java.");
                // The array class is looked up by name: for cl com.x.Foo the name "[Lcom.x.Foo;"
                // gives Foo[]. A primitive cl such as int has no such class, so the lookup throws
                // and the outer catch returns null. Arrays.asList returns a fixed-size list backed
                // by the array.
                Class<T[]> arrayClass = (Class<T[]>) Class.forName("[L" + cl.getName() + ";");
                T[] objects = objectMapper.readValue(data, arrayClass);
                return Arrays.asList(objects);
            }
        } catch (Exception e) {
            log.error("string convert: convert to object failed.", e);
        }
        return null;
    }

    public static <T> T convertFromByteArrayTo(byte[] data, Class<T> cl) {
        if (data == null) {
            return null;
        }
        try {
            return objectMapper.readValue(data, cl);
        } catch (Exception e) {
            log.error("byte array convert: convert to object failed.", e);
        }
        return null;
    }

    public static <T> List<T> convertFromByteArrayToList(byte[] data, Class<T> cl) {
        if (data == null) {
            return null;
        }
        try {
            try {
                return objectMapper
                        .readValue(data, objectMapper.getTypeFactory()
                                .constructCollectionType(List.class, cl));
            } catch (Exception e) {
                log.warn(
                        "byte array convert: convert json to array failed because of the version of java.");
                // Same array fallback as in convertToList, applied to the byte input.
                Class<T[]> arrayClass = (Class<T[]>) Class.forName("[L" + cl.getName() + ";");
                T[] objects = objectMapper.readValue(data, arrayClass);
                return Arrays.asList(objects);
            }
        } catch (Exception e) {
            log.error("byte array convert: convert to object failed.", e);
        }
        return null;
    }

    public static String extractFieldAsJson(String inputText, String fieldName) {
        try {
            JsonNode root = objectMapper.readTree(inputText);
            // path gives a missing node when the field is absent or the root is not an object; a
            // JSON null is also rejected. For {"a":{"b":1}} and field "a" the result is {"b":1},
            // and for {"a":"v"} it is "\"v\"", with the quotes.
            JsonNode resultNode = root.path(fieldName);
            if (!resultNode.isMissingNode() && !resultNode.isNull()) {
                return resultNode.toString();
            }
        } catch (Exception e) {
            log.error("Unable to extractFieldAsJson: {}", e.getMessage(), e);
        }
        return null;
    }

    public static Map<String, String> extractFieldAsMap(String inputText, String fieldName) {
        // Blank input gives an empty map, but a parse failure further down gives null, so callers
        // must handle both.
        if (StringUtils.isBlank(inputText)) {
            return Collections.emptyMap();
        }
        try {
            String fieldJson = extractFieldAsJson(inputText, fieldName);
            if (StringUtils.isBlank(fieldJson)) {
                return Collections.emptyMap();
            }
            // A field that is not a JSON object, such as an array, fails to read here and ends in
            // the catch, which makes the method return null.
            Map<String, Object> result = objectMapper.readValue(fieldJson,
                    new TypeReference<>() {
                    });
            // Values become strings through String.valueOf: 1 becomes "1", null becomes "null",
            // and a nested {"n":1} becomes "{n=1}", which is map text rather than JSON.
            return result.entrySet().stream()
                    .collect(Collectors.toMap(Map.Entry::getKey, e -> String.valueOf(e.getValue())));
        } catch (Exception e) {
            log.error("Unable to extractFieldAsMap: {}", e.getMessage(), e);
        }
        return null;
    }

}
