package io.binary;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import org.junit.Test;

import app.listing.EncodingException;

public class StreamUtilsTest {
    @Test
    public void readsAndWritesBothOrders() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EndianOutputStream out = new EndianOutputStream(bytes, ByteOrder.LITTLE_ENDIAN);
        out.writeInt(0x01020304);
        out.byteOrder = ByteOrder.BIG_ENDIAN;
        out.writeShort(0x0506);
        assertEquals(6, out.count);
        ByteArrayInputStream in = new ByteArrayInputStream(bytes.toByteArray());
        assertEquals(0x01020304, StreamUtils.readInt(in, "", ByteOrder.LITTLE_ENDIAN));
        assertEquals(0x0506, StreamUtils.readShort(in, "", ByteOrder.BIG_ENDIAN));
        assertTrue(StreamUtils.regionMatches(1, 2, new byte[] {9, 1, 2}, new byte[] {1, 2}));
        assertFalse(StreamUtils.regionMatches(0, 2, new byte[] {9, 1, 2}, new byte[] {1, 2}));
        assertEquals(new ByteArrayKey(new byte[] {7}), new ByteArrayKey(new byte[] {7}));
    }

    @Test
    public void shortOrWrongInputThrows() {
        try {
            StreamUtils.expectMagic(new ByteArrayInputStream(new byte[] {1, 3}), new ByteArrayKey(new byte[] {1, 2}), "m");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof EncodingException);
        }
        try {
            StreamUtils.readFully(new ByteArrayInputStream(new byte[] {1}), 2, "short");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException && e.getMessage().startsWith("short"));
        }
        try {
            StreamUtils.readShort(new ByteArrayInputStream(new byte[1]), "eof", ByteOrder.BIG_ENDIAN);
            fail();
        } catch (IOException e) {
            assertEquals("eof", e.getMessage());
        }
        assertArrayEquals(new byte[] {5, 6}, StreamUtils.readFully(new ByteArrayInputStream(new byte[] {5, 6}), 2, ""));
    }
}
