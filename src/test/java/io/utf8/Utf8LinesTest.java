package io.utf8;

import static org.junit.Assert.*;

import java.io.EOFException;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import org.junit.Test;

public class Utf8LinesTest {
    @Test
    public void readsLinesAndSelectsOptions() throws EOFException {
        Buffer buffer = new Buffer().writeUtf8("ab\r\ncd\nef");
        assertEquals("ab", Utf8LinesKt.readUtf8Line(buffer, buffer.indexOf((byte) '\n')));
        assertEquals("cd", Utf8LinesKt.readUtf8Line(buffer, buffer.indexOf((byte) '\n')));
        Options options = Options.of(ByteString.encodeUtf8("ef"), ByteString.encodeUtf8("gh"));
        assertEquals(0, Utf8LinesKt.selectIndex(buffer, options, false));
        assertEquals(1, Utf8LinesKt.selectIndex(new Buffer().writeUtf8("ghi"), options, false));
        assertEquals(-1, Utf8LinesKt.selectIndex(new Buffer().writeUtf8("xy"), options, false));
        assertEquals(-2, Utf8LinesKt.selectIndex(new Buffer().writeUtf8("g"), options, true));
        assertEquals(-1, Utf8LinesKt.selectIndex(new Buffer(), options, false));
    }
}
