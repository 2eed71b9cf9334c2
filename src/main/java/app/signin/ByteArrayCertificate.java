package app.signin;

public final class ByteArrayCertificate extends CertificateData {
    private final byte[] bytes;

    public ByteArrayCertificate(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
