package stdlib;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

import format.TextFormatter;

public final class Result<T> implements Serializable {
    public static final boolean isFailure(Object obj) {
        return obj instanceof Failure;
    }

    public static final class Failure implements Serializable {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Failure)) return false;
            Throwable throwable1 = this.exception;
            Throwable throwable2 = ((Failure) other).exception;
            return Intrinsics.areEqual(throwable1, throwable2);
        }

        @Override
        public int hashCode() {
            Throwable throwable = this.exception;
            return throwable.hashCode();
        }

        @Override
        public String toString() {
            Throwable throwable = this.exception;
            return TextFormatter.newBuilder("Failure(").append(throwable).append(')').toString();
        }
    }
}
