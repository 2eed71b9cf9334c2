package app.table;

import static org.junit.Assert.*;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import app.decode.Instruction;
import app.index.IndexEntry;
import app.listing.EncodingException;
import app.listing.Listing;
import app.listing.ValueDescriptionException;
import app.operand.OperandType;

public class TiffTagTest {
    private static Instruction tag(java.util.List<Instruction> table, int opcode) {
        for (Instruction entry : table) if (entry.opcode == opcode) return entry;
        throw new AssertionError(opcode);
    }

    @Test
    public void tablesDecodeTheirTags() {
        Instruction title = tag(MicrosoftTagTable.entries, 40091);
        byte[] text = "Hi\0".getBytes(StandardCharsets.UTF_16LE);
        assertEquals("Hi", title.decode(new IndexEntry(OperandType.BYTE_TYPE, text, ByteOrder.LITTLE_ENDIAN)));
        assertTrue(title.format().contains("9c9b") && title.toString().startsWith("40091"));
        Instruction fileTag = tag(GelTagTable.entries, 33445);
        assertEquals(258L, fileTag.decode(new IndexEntry(OperandType.LONG_TYPE, new byte[] {0, 0, 1, 2}, ByteOrder.BIG_ENDIAN)));
        assertEquals(2, tag(InternetFaxTagTable.entries, 400).handlers.size());
    }

    @Test
    public void errorsAndListing() {
        Instruction title = tag(MicrosoftTagTable.entries, 40092);
        try {
            title.decode(new IndexEntry(OperandType.SHORT_TYPE, new byte[2], ByteOrder.BIG_ENDIAN));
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
