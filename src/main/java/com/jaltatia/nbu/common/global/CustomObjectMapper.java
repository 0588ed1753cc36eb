/*
 * Lets Jackson read and write org.json JSONObject values by passing them through JSON text, and
 * ignores properties that the target type does not declare. The constructor builds the mapper from
 * a builder that registers both converters and turns off the unknown-property failure. configure
 * never changes the mapper it is called on; it returns a new instance with one feature switched.
 */
package com.jaltatia.nbu.common.global;

import org.json.JSONObject;

import tools.jackson.core.JacksonException;
import tools.jackson.core.JsonGenerator;
import tools.jackson.core.JsonParser;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.DeserializationFeature;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.SerializationContext;
import tools.jackson.databind.ValueDeserializer;
import tools.jackson.databind.ValueSerializer;
import tools.jackson.databind.json.JsonMapper;
import tools.jackson.databind.module.SimpleModule;

public class CustomObjectMapper extends JsonMapper {

    public CustomObjectMapper() {
        super(buildBuilder());
    }

    private static Builder buildBuilder() {
        SimpleModule module = new SimpleModule();
        module.addDeserializer(JSONObject.class, new JSONObjectDeserializer());
        module.addSerializer(JSONObject.class, new JSONObjectSerializer());
        return JsonMapper.builder()
                .addModule(module)
                .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
    }

    public CustomObjectMapper configure(DeserializationFeature feature, boolean state) {
        // rebuild carries over this mapper's module and settings, so the returned copy keeps the
        // JSONObject handling; callers must use the returned mapper.
        Builder builder = rebuild();
        if (state) {
            builder.enable(feature);
        } else {
            builder.disable(feature);
        }
        return new CustomObjectMapper(builder);
    }

    private CustomObjectMapper(Builder builder) {
        super(builder);
    }

    public static class JSONObjectDeserializer extends ValueDeserializer<JSONObject> {

        @Override
        public JSONObject deserialize(JsonParser jsonParser, DeserializationContext ctxt)
                throws JacksonException {
            // The whole current value is read as a tree and its text is parsed again by
            // JSONObject, so a non-object value such as an array makes the JSONObject constructor
            // throw.
            JsonNode parent = ctxt.readTree(jsonParser);
            return new JSONObject(parent.toString());
        }
    }

    public static class JSONObjectSerializer extends ValueSerializer<JSONObject> {

        @Override
        public void serialize(JSONObject jsonObject, JsonGenerator jsonGenerator,
                SerializationContext ctxt)
                throws JacksonException {
            // writeRawValue emits the text as given, without the generator checking or escaping it
            // again.
            jsonGenerator.writeRawValue(jsonObject.toString());
        }
    }
}
