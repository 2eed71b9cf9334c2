/*
 * Holds the application context and a single-slot queue shared with CardAppModule; a consumer left
 * in the queue takes the next configuration that onConfigReady builds, in place of a launch.
 * computeDeviceId turns a secure-settings value into a name-based UUID string.
 * readApiKeyFromMetadata reads one string from the application's manifest metadata and throws an
 * unchecked exception if the key is absent or the package cannot be found.
 */
package app.sydavik;

import checks.Checks;
import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.ondotsystems.mcs.sdk.CardAppUserConfiguration;

import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Derives a stable device identifier, reads a value from the application metadata and holds a
 * pending configuration callback.
 */
public final class DeviceInfo {
    public final Context appContext;
    /**
     * With capacity 1, at most one consumer can wait at a time; whether a second one is rejected
     * or blocked depends on the insertion method the caller uses.
     */
    public final ArrayBlockingQueue<Function1<CardAppUserConfiguration, Unit>> pendingConfigs;

    public DeviceInfo(Context appContext) {
        Checks.checkNotNullParameter(StringDecoder.unmask("", 61), appContext);
        this.appContext = appContext;
        this.pendingConfigs = new ArrayBlockingQueue<Function1<CardAppUserConfiguration, Unit>>(1);
    }

    @SuppressLint("HardwareIds")
    public String computeDeviceId() {
        Context context = appContext;
        ContentResolver resolver = context.getContentResolver();
        String androidId = Settings.Secure.getString(resolver, StringDecoder.unmask("", 3));
        // A fixed UTF-8 encoding keeps the id independent of the platform's default charset.
        byte[] bytes = androidId.getBytes(kotlin.text.Charsets.UTF_8);
        // nameUUIDFromBytes produces an MD5-based version 3 UUID, so the same settings value
        // always yields the same id string, and a different value yields a different one.
        UUID deviceUuid = UUID.nameUUIDFromBytes(bytes);
        String deviceId = deviceUuid.toString();
        return deviceId;
    }

    public String readApiKeyFromMetadata() {
        try {
            String apiKey =
                    appContext.getPackageManager()
                            .getApplicationInfo(
                                    appContext.getPackageName(),
                                    PackageManager.GET_META_DATA)
                            .metaData.getString(StringDecoder.decode("", 323));
            // A missing metadata key becomes an IllegalArgumentException instead of returning
            // null.
            if (apiKey == null) {
                throw new IllegalArgumentException(StringDecoder.decode("", 2679).toString());
            }
            return apiKey;
        } catch (PackageManager.NameNotFoundException e) {
            // The NameNotFoundException escapes unchanged as an undeclared checked exception. The
            // throw keyword satisfies the compiler because rethrow never returns normally.
            throw DeviceInfo.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown without
        // any wrapping.
        throw (T) thrown;
    }
}
