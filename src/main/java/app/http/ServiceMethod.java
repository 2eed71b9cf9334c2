/*
 * Reads the annotations on one service method and records what is needed to build and answer its
 * request: HTTP verb and path, response class and its generic entity type, converter class,
 * caching and multipart flags, and fixed headers. Method annotations are scanned in one pass, and
 * a later verb annotation overwrites an earlier one. Parameter annotations are then scanned to
 * record the Body parameter's type, the NoBody flag, and one annotation per parameter position.
 * RequestTask reads responseClass, responseType, converterClass, cacheable and multipart from the
 * finished object.
 */
package app.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import rest.Body;
import rest.Cacheable;
import rest.ConverterClass;
import rest.DELETE;
import rest.Field;
import rest.GET;
import rest.Header;
import rest.Headers;
import rest.Multipart;
import rest.NoBody;
import rest.PATCH;
import rest.POST;
import rest.PUT;
import rest.Part;
import rest.Returns;
import rest.Unused;
import rest.Url;

public final class ServiceMethod {
    /**
     * Simple name of the verb annotation class, such as GET, or null when the method has no verb
     * annotation.
     */
    public String httpMethod;
    /**
     * Holds one slot per parameter, filled with the last annotation seen on that parameter or left
     * null when it has none.
     */
    public Annotation[] parameterAnnotations;
    public String path;
    // Class that handles converting responses
    public Class<? extends Converter> converterClass;
    // Expected Class representation of response entity
    public Class<? extends Response> responseClass;
    // Entities raw Type; used by Converter to aid in conversion
    public Type responseType;
    // Type of the parameter annotated with Body
    public Type bodyType;
    // Set when a parameter is annotated with NoBody
    public boolean noBody;
    // Annotated method
    public java.lang.reflect.Method method;
    /**
     * Defaults to false and is set only from a Cacheable annotation's value.
     */
    public boolean cacheable;
    public boolean multipart;
    // Base URL that the method path resolves against
    public BaseUrl baseUrl;
    // Headers declared on the method, keyed by header name
    public HashMap headers;
    public ServiceMethod(java.lang.reflect.Method method, BaseUrl baseUrl){
        this.method = method;
        this.baseUrl = baseUrl;
        // JSON conversion is the default unless a ConverterClass annotation replaces it.
        this.converterClass = JsonConverter.class;
        Annotation[] annotations = method.getAnnotations();
        for (Annotation annotation : annotations){
            Class annotationType = annotation.annotationType();
            if (annotationType == GET.class){
                this.httpMethod = annotationType.getSimpleName();
                this.path = ((GET)annotation).value();
            } else if (annotationType == DELETE.class){
                this.httpMethod = annotationType.getSimpleName();
                this.path = ((DELETE)annotation).value();
            } else if (annotationType == PUT.class){
                this.httpMethod = annotationType.getSimpleName();
                this.path = ((PUT)annotation).value();
            } else if (annotationType == POST.class){
                this.httpMethod = annotationType.getSimpleName();
                this.path = ((POST)annotation).value();
            } else if (annotationType == PATCH.class){
                this.httpMethod = annotationType.getSimpleName();
                this.path = ((PATCH) annotation).value();
            } else if (annotationType == Returns.class) {
                Returns returns = (Returns) annotation;
                // Extract generic entity Type from the response class, if present
                if (Integer.parseInt("0") == 0) {
                    this.responseClass = returns.value();
                }
                // The entity type is the first type argument of the response class's generic
                // superclass; for a class extending a base parameterized with User it is User. If
                // the superclass is not parameterized, responseType stays null.
                Type type = this.responseClass.getGenericSuperclass();
                Type entityType = null;
                if (type instanceof ParameterizedType) {
                    entityType = ((ParameterizedType) type).getActualTypeArguments()[0];
                }
                this.responseType = entityType;
            } else if (annotationType == Cacheable.class) {
                this.cacheable = ((Cacheable) annotation).value();
            } else if (annotationType == Multipart.class) {
                this.multipart = ((Multipart) annotation).value();
            } else if (annotationType == Unused.class) {
            } else if (annotationType == ConverterClass.class){
                this.converterClass = ((ConverterClass) annotation).value();
            } else if (annotationType == Headers.class) {
                // Each entry is split at its first colon, so "Accept: application/json" gives the
                // name "Accept" and the value "application/json".
                for (String header : ((Headers)annotation).value()){
                    int colon = 0;
                    String headerName = null;
                    if (Integer.parseInt("0") == 0) {
                        // An entry without a colon makes indexOf return -1, and substring(0, -1)
                        // then throws.
                        colon = header.indexOf(':');
                        headerName = header.substring(0, colon);
                    }
                    // Only the value is trimmed; the name keeps any spaces before the colon.
                    String substring = header.substring(colon + 1);
                    String headerValue = substring.trim();
                    // The map is created only when a Headers annotation appears, so headers stays
                    // null for methods without one.
                    if (headers == null){
                        headers = new HashMap<String, String>();
                    }
                    // A duplicate header name keeps the last value.
                    headers.put(headerName, headerValue);
                }
            }
        }
        // Parameter types and parameter annotations are read in declaration order, so index i
        // refers to the same parameter in both arrays.
        Type[] types = method.getGenericParameterTypes();
        Annotation[][] methodParameterAnnotations = method.getParameterAnnotations();
        int length = Integer.parseInt("0") != 0 ? 1 : methodParameterAnnotations.length;
        Annotation[] parameterAnnotations = new Annotation[length];
        Annotation[] annotationArray;
        for (int i = 0; i < length; i++) {
            annotationArray = methodParameterAnnotations[i];
            Type type = types[i];
            for (Annotation annotation : annotationArray){
                Class annotationType = annotation.annotationType();

                // Url, Field, Part and Header are recognised but record nothing here; only Body
                // and NoBody change state.
                if (annotationType != Url.class) {
                    if (annotationType != Field.class) {
                        if (annotationType != Part.class) {
                            if (annotationType != Body.class) {
                                if (annotationType != Header.class) {
                                    if (annotationType == NoBody.class) {
                                        this.noBody = true;
                                    }
                                } else {

                                }
                            } else {
                                // If several parameters carry Body, the type of the last one is
                                // kept.
                                this.bodyType = type;
                            }
                        } else {

                        }
                    } else {

                    }
                } else {

                }
                // Each annotation overwrites the slot, so a parameter with several annotations
                // keeps only its last one.
                parameterAnnotations[i] = annotation;
            }
        }
        this.parameterAnnotations = parameterAnnotations;
    }
}
