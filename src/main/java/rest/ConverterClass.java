package rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.http.Converter;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterClass {
    Class<? extends Converter> value();
}
