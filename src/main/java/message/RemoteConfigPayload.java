package message;

import android.content.Context;

import app.device.DeviceParams;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * The remote configuration payload: held in memory once handled or read back from its file.
 */
public final class RemoteConfigPayload {
    public static String stored;

    public static boolean isValid(File file, Context context) {
        return stored != null && file.exists();
    }

    public static String transform(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static void store(String payload) {
        stored = payload;
    }

    public static void handle(String payload, Context context, DeviceParams params) {
        store(transform(payload.getBytes(StandardCharsets.UTF_8)));
    }

    public static void cleanup(File file, Context context) {
        file.delete();
        stored = null;
    }
}
