/*
 * Contract for code that adds headers to an OkHttp request builder.
 */
package app.http;

import okhttp3.Request;

public interface HeaderWriter {

    void writeHeaders(Request.Builder headers);
}
