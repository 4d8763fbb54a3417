package com.welvoria.ll.git.base_logic.bean.question;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Gson adapter for beans that carry more than the app reads: the JSON members without a field
 * (question text, option text, analysis ... that only the answer web page shows) are kept in
 * {@link HasExtras#extras()} and written out again, so a parsed, copied or saved question still
 * reaches the page whole.
 */
public class ExtraFieldsAdapterFactory implements TypeAdapterFactory {

    /** name of the field that holds the extras in each bean; never written as a JSON member */
    public static final String EXTRAS_FIELD = "extras";

    /** a bean that keeps its unknown JSON members (as JSON text, so it stays Serializable) */
    public interface HasExtras {
        Map<String, String> extras();
    }

    /** a bean that mends itself after parsing (e.g. lists the JSON left null become empty) */
    public interface AfterRead {
        void afterRead();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (!HasExtras.class.isAssignableFrom(type.getRawType())
                && !AfterRead.class.isAssignableFrom(type.getRawType())) return null;
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final Set<String> known = knownNames(type.getRawType());
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                JsonElement tree = delegate.toJsonTree(value);
                Map<String, String> extras = value instanceof HasExtras ? ((HasExtras) value).extras() : null;
                if (tree.isJsonObject() && value instanceof HasExtras) tree.getAsJsonObject().remove(EXTRAS_FIELD);
                if (tree.isJsonObject() && extras != null) {
                    JsonObject obj = tree.getAsJsonObject();
                    for (Map.Entry<String, String> e : extras.entrySet()) {
                        if (!obj.has(e.getKey())) obj.add(e.getKey(), JsonParser.parseString(e.getValue()));
                    }
                }
                Streams.write(tree, out);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                JsonElement tree = Streams.parse(in);
                if (tree == null || tree.isJsonNull()) return null;
                T value = delegate.fromJsonTree(tree);
                if (value instanceof HasExtras && tree.isJsonObject()) {
                    Map<String, String> extras = ((HasExtras) value).extras();
                    if (extras != null) {
                        for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                            if (!known.contains(e.getKey())) extras.put(e.getKey(), e.getValue().toString());
                        }
                    }
                }
                if (value instanceof AfterRead) ((AfterRead) value).afterRead();
                return value;
            }
        };
    }

    private static Set<String> knownNames(Class<?> cls) {
        Set<String> names = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                com.google.gson.annotations.SerializedName sn = f.getAnnotation(com.google.gson.annotations.SerializedName.class);
                names.add(sn != null ? sn.value() : f.getName());
                if (sn != null) for (String alt : sn.alternate()) names.add(alt);
            }
        }
        return names;
    }

    static Map<String, String> newExtras() {
        return new HashMap<>();
    }
}
