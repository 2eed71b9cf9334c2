package app.table;

import static org.junit.Assert.*;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import app.decode.TagInfo;
import app.index.IndexEntry;
import app.listing.EncodingException;
import app.listing.Listing;
import app.listing.ValueDescriptionException;
import app.operand.OperandType;

public class TiffTagTest {
    private static TagInfo tag(java.util.List<TagInfo> table, int tagId) {
        for (TagInfo entry : table) if (entry.tag == tagId) return entry;
        throw new AssertionError(tagId);
    }

    @Test
    public void tablesDecodeTheirTags() {
        TagInfo title = tag(MicrosoftTagTable.entries, 40091);
        byte[] text = "Hi\0".getBytes(StandardCharsets.UTF_16LE);
        assertEquals("Hi", title.getValue(new IndexEntry(OperandType.BYTE_TYPE, text, ByteOrder.LITTLE_ENDIAN)));
        assertTrue(title.getDescription().contains("9c9b") && title.toString().startsWith("40091"));
        TagInfo fileTag = tag(GelTagTable.entries, 33445);
        assertEquals(258L, fileTag.getValue(new IndexEntry(OperandType.LONG_TYPE, new byte[] {0, 0, 1, 2}, ByteOrder.BIG_ENDIAN)));
        assertEquals(2, tag(InternetFaxTagTable.entries, 400).dataTypes.size());
    }

    @Test
    public void errorsAndListing() {
        TagInfo title = tag(MicrosoftTagTable.entries, 40092);
        try {
            title.getValue(new IndexEntry(OperandType.SHORT_TYPE, new byte[2], ByteOrder.BIG_ENDIAN));
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof EncodingException);
        }
        assertTrue(new ValueDescriptionException("m", new int[3]).getMessage().endsWith("3"));
        Listing listing = new Listing("T");
        listing.items.add("x");
        assertTrue(listing.toString().startsWith("T") && listing.toString().contains("\t1x"));
    }
}
