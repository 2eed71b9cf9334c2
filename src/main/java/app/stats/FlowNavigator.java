package app.stats;

import android.content.Context;

import app.model.DocumentType;

/** Per document type, whether the capture flow still shows its video and manual tutorials. */
public final class FlowNavigator {
    /** The workflow's preference file; its name was not kept, like every stripped literal. */
    static final String PREFS = "";

    public static String videoTutorialKey(DocumentType type) {
        return "video_tutorial_" + type.name;
    }

    public static String manualTutorialKey(DocumentType type) {
        return "manual_tutorial_" + type.name;
    }

    public static void setShowVideoTutorial(Context context, boolean show, DocumentType type) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(videoTutorialKey(type), show).apply();
    }

    public static void setShowManualTutorial(Context context, boolean show, DocumentType type) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(manualTutorialKey(type), show).apply();
    }
}
