/*
 * Maps errors into a list of ListErrorItem from the shared raw errors resource, with the key
 * computed once at class load and returned by getErrorKey.
 */
package app.errors;

import com.memberscooperativecu.mobile.R;

import java.util.ArrayList;

import errors.ErrorMapper;
import models.ListErrorItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import strings.StringDecoder;

public final class ListErrors extends ErrorMapper<ArrayList<ListErrorItem>> {

    private static final String ERROR_KEY;

    public static final Companion Companion = new Companion(null);

    // The key is decoded once when the class is loaded
    static {
        int seed = StringDecoder.seed();
        // The inner fallback uses decrypt with 73 while the outer call is decode with -45; the
        // test seed*4 % seed picks between them, and a zero seed throws ArithmeticException at
        // class load.
        ERROR_KEY = StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decrypt("", 73) : "", -45);
    }

    @Override
    public int getErrorsResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getErrorKey() {
        return ERROR_KEY;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
   }
}
