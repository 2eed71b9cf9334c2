/*
 * Base for body converters: subclasses turn an object into an OkHttp request body and parse a
 * response stream back into an object of a given reflective type, while readString gives them a
 * shared way to drain a stream into text.
 */
package app.http;

import okhttp3.RequestBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public abstract class Converter {

    public abstract RequestBody toBody(Object object, Type type);

    public abstract Object fromBody(InputStream inputStream, Type type) throws ConversionException;

    public static String readString(InputStream in) throws ConversionException {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(in));
            StringBuilder out = Integer.parseInt("0") != 0 ? null : new StringBuilder();
            char[] buf = new char[1024];
            // Reads 1024-char chunks until read returns -1, so empty input yields an empty string;
            // the reader uses the platform default charset.
            for (int read = 0; ((read = reader.read(buf)) != -1); ) {
                out.append(buf, 0, read);
            }
            String inputAsStr = out.toString();
            reader.close();
            return inputAsStr;
        } catch (IOException ex) {
            // Error occurred, this error has to be propagated to client code
            ex.getMessage();
            try {
                in.close();
            } catch (IOException ignored) {
            }
            // On failure the original stream is closed, any error from that close is dropped, and
            // the IOException is wrapped.
            throw new ConversionException(ex);
        }
    }
}
