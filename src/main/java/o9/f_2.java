package o9;

public final class f_2 extends RuntimeException {
    public f_2(String s) {
        super(s);
    }
}
