/*
 * Converts between objects and JSON using Gson. toBody serializes with the declared type and wraps
 * the text in an OkHttp body whose media type comes from StringDecoder. fromBody drains the stream
 * through readString and then deserializes the text.
 */
package app.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Type;

import strings.StringDecoder;

public final class JsonConverter extends Converter {

    @Override
    public RequestBody toBody(final Object request, Type type) {
        StringWriter stringWriter = new StringWriter();
        Gson jsonParser = new Gson();
        try {
            // Passing type lets Gson honour generic declared types instead of only the runtime
            // class; an IOException from the writer becomes the unchecked JsonIOException.
            jsonParser.toJson(request, type, jsonParser.newJsonWriter(stringWriter));
        } catch (final IOException ex) {
            throw new JsonIOException(ex);
        }

        int v = StringDecoder.opaqueValue();
        String string = StringDecoder.unmask(v * 3 % v != 0 ? StringDecoder.decode("", 20) : "", 105);
        return RequestBody.create(stringWriter.toString(), MediaType.get(string));
    }

    @Override
    public Object fromBody(InputStream in, Type type) throws ConversionException {
        try {
            String inputAsStr = readString(in);
            // Gson parse errors become ConversionException, and empty input text makes fromJson
            // return null.
            return new GsonBuilder().create().fromJson(inputAsStr, type);
        } catch (JsonIOException | JsonSyntaxException ex) {
            throw new ConversionException(ex);
        }
    }


}
