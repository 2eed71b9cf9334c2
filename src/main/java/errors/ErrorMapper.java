package errors;

import com.google.gson.Gson;

import app.http.Response;
import app.http.ResponseError;

/** The result of one API call: its response, plus the key and catalog of its error texts. */
public abstract class ErrorMapper<T> extends Response<T> {

    public abstract String getErrorKey();

    public abstract int getErrorsResourceId();

    @Override
    public ResponseError getError(String errorResponse) {
        return new Gson().fromJson(errorResponse, ResponseError.class);
    }
}
