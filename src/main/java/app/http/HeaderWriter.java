package app.http;

import ga.u_2;

public interface HeaderWriter {

    void writeHeaders(u_2.a_2 headers);
}
