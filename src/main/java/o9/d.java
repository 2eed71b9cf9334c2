package o9;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

import format.TextFormatter;

public final class d<T> implements Serializable {
    public static final boolean a(Object obj) {
        return obj instanceof a_2;
    }

    public static final class a_2 implements Serializable {

        public final Throwable p;

        public a_2(Throwable exception) {
            this.p = exception;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof a_2)) return false;
            Throwable throwable1 = this.p;
            Object object = other;
            Throwable throwable2 = ((a_2) object).p;
            return Intrinsics.areEqual(throwable1, throwable2);
        }

        @Override
        public int hashCode() {
            Throwable throwable = this.p;
            return throwable.hashCode();
        }

        @Override
        public String toString() {
            Throwable throwable = this.p;
            return TextFormatter.newBuilder("Failure(").append(throwable).append(')').toString();
        }
    }
}
