/*
 * Registered with Gson, this factory wraps the next adapter in the chain for each type it is asked
 * for. Writes pass straight through. A read that throws is caught, the rest of the failing value
 * is consumed with skipValue, and null is returned, so the reader stays positioned for the next
 * value.
 */
package com.lanlelin.core.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

//Safe解析：解析失败时跳过该值并返回 null，不影响其他参数
public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {

        // getDelegateAdapter skips this factory, so the wrapper does not end up wrapping itself
        // recursively.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out,value);
            }

            private void skipValue(JsonReader in) throws IOException {
                // hasNext is false at the end of the current array or object, so there is nothing
                // to skip.
                if (!in.hasNext()) {
                    return;
                }
                JsonToken token = in.peek();
                if (token == JsonToken.STRING) {
                    in.nextString();
                } else if (token == JsonToken.BEGIN_ARRAY) {
                    // Every nested value or name/value pair is skipped before closing the container.
                    in.beginArray();
                    while (in.hasNext()) skipValue(in);
                    in.endArray();
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    in.beginObject();
                    while (in.hasNext()) skipValue(in);
                    in.endObject();
                } else if (token == JsonToken.END_ARRAY) {
                    in.endArray();
                } else if (token == JsonToken.END_OBJECT) {
                    in.endObject();
                } else if(token == JsonToken.NUMBER){
                    // A number is consumed as a string so that large or fractional values cannot
                    // fail while being skipped.
                    in.nextString();
                } else if(token == JsonToken.BOOLEAN){
                    in.nextBoolean();
                } else if(token == JsonToken.NAME){
                    // Consumes the name and then its value, so a name/value pair is skipped as one
                    // unit.
                    in.nextName();
                    skipValue(in);
                } else if(token == JsonToken.NULL){
                    in.nextNull();
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                try {
                    // Example: an Integer field given "abc" makes the delegate throw. The string
                    // is still unread, so skipValue consumes it through the STRING branch and null
                    // is returned.
                    return delegate.read(in);
                } catch (Throwable ignored) {
                    skipValue(in);
                }
                return null;
            }
        };
    }

}
