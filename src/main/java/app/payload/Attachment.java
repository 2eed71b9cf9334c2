/*
 * Holds either a named attachment's bytes and MIME type or only a size; each constructor leaves
 * the other fields unset.
 */
package app.payload;

public final class Attachment {
    public Attachment(String name, byte[] data, String mimeType) {
        this.name = name;
        this.data = data;
        this.mimeType = mimeType;
    }

    public Attachment(int size) {
        this.size = size;
    }
    public int size;
    public String name;
    public byte[] data;
    public String mimeType;
}
