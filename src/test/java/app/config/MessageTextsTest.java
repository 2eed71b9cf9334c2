package app.config;

import static org.junit.Assert.*;

import app.di.AppComponent;

import com.lanteza.ArchitectApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageTextsTest {
    /** The message texts are read from a raw JSON resource whose name and charset are stripped
     *  (ResourceTextLoader:79-177), so no entry or default entry comes back, and a string key resolves to
     *  nothing because the resource type is stripped (ResourceTextLoader:422). */
    @Test
    public void textsStopAtTheStrippedResourceNames() {
        AppComponent graph = (AppComponent) ((ArchitectApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        ResourceTextLoader texts = graph.resourceTextLoader.get();
        assertNull(texts.loadEntry("shared", "errSystemGeneral"));
        assertNull(texts.loadDefaultEntry());
        assertNull(texts.resolveString("app_name"));
    }
}
