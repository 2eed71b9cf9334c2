package app.http;

import c6.t_2;

import ga.v_2;
import ga.w;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.lang.reflect.Type;

import strings.StringDecoder;

public final class JsonConverter extends Converter {

    @Override
    public v_2 toBody(final Object request, Type type) {
        StringWriter stringWriter = new StringWriter();
        c6.i_2 jsonParser = new c6.i_2();
        try {
            jsonParser.h(request, type, jsonParser.f(stringWriter));
        } catch (final IOException ex) {
            throw new c6.o(ex);
        }

        int v = StringDecoder.opaqueValue();
        String string = StringDecoder.unmask(v * 3 % v != 0 ? StringDecoder.decode("", 20) : "", 105);
        return w.a.a(stringWriter.toString(), ga.r_2.e.b(string));
    }

    @Override
    public Object fromBody(InputStream in, Type type) throws ConversionException {
        try {
            String inputAsStr = readString(in);
            return new c6.j_2().a().c(inputAsStr, type);
        } catch (c6.o | t_2 ex) {
            throw new ConversionException(ex);
        }
    }


}
