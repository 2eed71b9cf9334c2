package credentials;

import static org.junit.Assert.*;

import okio.ByteString;

import org.junit.Test;

public class CredentialPairTest {
    @Test
    public void sizeCountsBothPartsPlusOverheadAndEqualityUsesBoth() {
        CredentialPair pair = new CredentialPair("name", "välue");
        assertEquals(4 + 6 + 32, pair.hpackSize);
        assertEquals(ByteString.encodeUtf8("välue"), pair.value);
        CredentialPair same = new CredentialPair(ByteString.encodeUtf8("name"), "välue");
        assertEquals(pair, same);
        assertEquals(pair.hashCode(), same.hashCode());
        assertNotEquals(pair, new CredentialPair("name", "other"));
        assertTrue(pair.toString().startsWith("name") && pair.toString().endsWith("välue"));
    }

    @Test
    public void nullPartsAreRefused() {
        assertThrows(NullPointerException.class, () -> new CredentialPair("name", (String) null));
        assertThrows(NullPointerException.class, () -> new CredentialPair((ByteString) null, "value"));
        assertThrows(NullPointerException.class, () -> new CredentialPair(ByteString.EMPTY, (ByteString) null));
    }
}
