package app.signin;

public final class SessionManager extends CertificateData {
    private final byte[] bytes;

    public SessionManager(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }
}
