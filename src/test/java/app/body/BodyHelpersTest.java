package app.body;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import okio.Buffer;
import org.junit.Test;

public class BodyHelpersTest {
    @Test
    public void bodiesEncodeAndDecodeByCharsetAndBom() throws Exception {
        ByteArrayBody latin = RequestBody.factory.createFromString("grüße", MediaType.get("text/plain; charset=ISO-8859-1"));
        Buffer sink = new Buffer();
        latin.writeTo(sink);
        assertArrayEquals("grüße".getBytes(StandardCharsets.ISO_8859_1), sink.readByteArray());
        ByteArrayBody utf8 = RequestBody.factory.createFromString("grüße", MediaType.get("text/plain"));
        assertEquals(7, utf8.contentLength());
        try { RequestBody.RequestBodyFactory.create(new byte[2], null, 1, 2); fail(); } catch (ArrayIndexOutOfBoundsException expected) { }

        Buffer utf16 = new Buffer().write(new byte[] {(byte) 0xFE, (byte) 0xFF}).write("hi".getBytes(StandardCharsets.UTF_16BE));
        assertEquals("hi", CloseableBody.CloseableBodyFactory.create(utf16, MediaType.get("text/plain; charset=utf-8"), 6).string());
        Buffer latinSource = new Buffer().write("grüße".getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("grüße", CloseableBody.CloseableBodyFactory.create(latinSource, MediaType.get("text/plain; charset=ISO-8859-1"), 5).string());
        assertEquals("", CloseableBody.factory.createEmpty().string());
    }
}
