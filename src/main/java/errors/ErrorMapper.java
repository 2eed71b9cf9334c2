package errors;

import com.google.gson.Gson;

import app.http.Response;
import app.http.ResponseError;

/** The result of one API call: its response, plus the key and catalog of its error texts. */
public abstract class ErrorMapper<T> extends Response<T> {

    public abstract String getErrorKey();

    public abstract int getErrorsResourceId();

    /** The message texts loader the graph builds (AppComponent sets it). */
    public static app.config.ResourceTextLoader textLoader;

    /** The title and message for this response's error key, or the default entry. */
    public app.config.EntryInfo getErrorPrompt() {
        app.config.EntryInfo entry = textLoader.loadEntry(textLoader.context.getResources().getResourceEntryName(getErrorsResourceId()), getErrorKey());
        return entry != null ? entry : textLoader.loadDefaultEntry();
    }

    @Override
    public ResponseError getError(String errorResponse) {
        return new Gson().fromJson(errorResponse, ResponseError.class);
    }
}
