package app.error;

import static org.junit.Assert.*;

import org.junit.Test;

public class SuppressedExceptionHandlerTest {
    @Test
    public void addsTheExceptionAsSuppressed() {
        Exception cause = new Exception("cause"), later = new IllegalStateException("later");
        new SuppressedExceptionHandler().addSuppressed(cause, later);
        assertArrayEquals(new Throwable[] {later}, cause.getSuppressed());
    }
}
