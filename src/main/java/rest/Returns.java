package rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.http.Response;

@Retention(RetentionPolicy.RUNTIME)
public @interface Returns {
    Class<? extends Response> value();
}
