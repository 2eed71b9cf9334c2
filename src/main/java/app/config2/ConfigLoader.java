/*
 * Fetches a remote configuration over HTTPS and copies the results into a shared device-parameter
 * map for a fraud-detection SDK. start stores the context and parameters, reads the app key from
 * the registry singleton and, only when the registry configuration's b is non-empty and a is true,
 * runs FetchTask off the main thread. FetchTask.requestConfig builds the URL, pins trust to two
 * certificates loaded from assets, posts a small JSON body and returns the response text;
 * doInBackground parses it and writes the static remoteConfig and the instance fields httpStatus,
 * loadTimeMs and serverId. fillParams later copies those values into params.values, so what it
 * adds depends on how far the fetch has got when it is called.
 */
package app.config2;

import message.RemoteConfigPayload;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.SystemClock;

import app.device.DeviceParams;

import com.dynatrace.android.callback.Callback;
import com.iovation.mobile.android.FraudForceConfiguration;
import com.memberscooperativecu.mobile.R;

import registry.FraudSdkRegistry;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import app.device.DeviceDataSink;
import format.TextFormatter;
import strings.StringDecoder;

/**
 * Data sink whose fetch results live partly in static fields (appKey, remoteConfig), which every
 * instance shares, and partly in instance fields written by the background task.
 */
public final class ConfigLoader implements DeviceDataSink {
    /**
     * Set by start from the registry's nested data; it is both sent in the request body and copied
     * into params by fillParams.
     */
    public static String appKey;
    /**
     * Holds the JSON object taken from the response by doInBackground; it stays null until a
     * response containing that key is parsed, and a later fetch replaces it.
     */
    public static JSONObject remoteConfig;
    public Context context;
    public DeviceParams params;
    /**
     * -1 means no non-200 status has been seen; requestConfig only overwrites it when the response
     * code is not HTTP_OK, so a successful fetch leaves it at -1.
     */
    public int httpStatus = -1;
    /**
     * Elapsed real time of the last completed requestConfig, from just before the trust store is
     * built until the body has been read; it stays 0 if the request never got that far.
     */
    public long loadTimeMs;
    /**
     * Read from the response JSON by doInBackground; it stays null if the fetch failed before that
     * point.
     */
    public String serverId;

    /**
     * Returns a name built by StringDecoder from an empty seed; Integer.parseInt("0") is zero, so
     * the else branch always runs, giving multiplier equal to modulus and shift 5.
     */
    @Override
    public final String getEndpoint() {
        int parseInt = Integer.parseInt("0");
        int multiplier = 1;
        int modulus;
        int shift;
        if (parseInt != 0) {
            modulus = 1;
            shift = 1;
        } else {
            modulus = StringDecoder.modulus();
            shift = 5;
            multiplier = modulus;
        }
        // With multiplier equal to modulus, multiplier * 4 is a multiple of modulus, so the
        // remainder is 0 and the empty string goes to decode; a zero modulus would throw
        // ArithmeticException instead.
        return StringDecoder.decode(multiplier * 4 % modulus == 0 ? "" : StringDecoder.unmask("", 60), shift);
    }

    /**
     * Adds entries to params.values in a fixed order: registry values and the app key always, then
     * either a group of fetch results (when the configuration is enabled) or a single disabled
     * marker. Keys come from StringDecoder calls whose seed selects the empty string whenever the
     * returned modulus is nonzero.
     */
    @Override
    public final void fillParams(Context context, DeviceParams params) {
        FraudSdkRegistry entry = FraudSdkRegistry.getInstance();
        // b is read directly off the configuration cast; if configuration is not a
        // FraudForceConfiguration the cast throws ClassCastException before anything is written.
        String subscriberKey = ((FraudForceConfiguration) entry.configuration).b;
        HashMap values = params.values;
        int modulus = StringDecoder.modulus();
        String seed = modulus * 4 % modulus != 0 ? StringDecoder.unmask("", 19) : "";
        int disabledStep = 5;
        values.put(StringDecoder.decode(seed, 5), subscriberKey);
        FraudForceConfiguration configuration = (FraudForceConfiguration) entry.configuration;
        Boolean.toString(configuration.a);
        // The same nested registry value that start assigns to the static appKey, read again here
        // so it is present even if start has not run.
        String storedAppKey = (String) ((FraudSdkRegistry) FraudSdkRegistry.getInstance().data).data;
        HashMap keyValues = params.values;
        int keyModulus = StringDecoder.modulus();
        keyValues.put(StringDecoder.decode(keyModulus * 5 % keyModulus != 0 ? StringDecoder.decode("", 80) : "", 16), storedAppKey);
        // May still be null if start was never called, in which case a null value is stored under
        // the decoded key.
        String currentAppKey = ConfigLoader.appKey;
        HashMap appKeyValues = params.values;
        int parseInt = Integer.parseInt("0");
        int statusStep = 6;
        int disabledModulus = 1;
        int appKeyStep;
        int appKeyShift;
        if (parseInt != 0) {
            appKeyStep = 14;
            appKeyShift = 1;
        } else {
            appKeyStep = 6;
            appKeyShift = 6;
        }
        int serverIdFactor = 4;
        int appKeyModulus;
        int appKeyFactor;
        if (appKeyStep != 0) {
            appKeyModulus = StringDecoder.modulus();
            appKeyFactor = 4;
        } else {
            appKeyModulus = 1;
            appKeyFactor = 1;
        }
        String appKeyName = StringDecoder.decode(appKeyFactor * appKeyModulus % appKeyModulus == 0 ? "" : StringDecoder.unmask("", 120), appKeyShift);
        // Integer.parseInt("0") is always zero, so this put always happens; the same pattern
        // guards the later puts.
        if (Integer.parseInt("0") == 0) {
            appKeyValues.put(appKeyName, currentAppKey);
        }
        String enabledKey = ((FraudForceConfiguration) entry.configuration).b;
        int serverIdStep = 10;
        // Same enabled test as in start: b must be non-null and non-empty and a must be true; a
        // null b skips the branch without reaching the equals call.
        if (enabledKey != null && !enabledKey.isEmpty() && !((FraudForceConfiguration) entry.configuration).b.equals("")
                && ((FraudForceConfiguration) entry.configuration).a) {
            HashMap flagValues = params.values;
            int flagStep;
            int flagShift;
            if (Integer.parseInt("0") != 0) {
                flagStep = 12;
                flagShift = 1;
            } else {
                flagShift = 1073;
                flagStep = 13;
            }
            int statusFactor = 3;
            int flagModulus;
            int flagFactor;
            if (flagStep != 0) {
                flagModulus = StringDecoder.modulus();
                flagFactor = 3;
            } else {
                flagModulus = 1;
                flagFactor = 1;
            }
            String flagName = StringDecoder.decode(flagFactor * flagModulus % flagModulus != 0 ? StringDecoder.decode("", 97) : "", flagShift);
            if (Integer.parseInt("0") == 0) {
                // An empty value is stored under this name whenever the enabled branch runs.
                flagValues.put(flagName, "");
            }
            // The status entry is added only once a non-200 response has been recorded; for
            // example, while the fetch is still running or after an HTTP 200, httpStatus is -1 and
            // nothing is added, whereas a 404 response stores "404".
            int status = this.httpStatus;
            if (status > -1) {
                String statusText = Integer.toString(status);
                HashMap statusValues = params.values;
                int statusShift;
                if (Integer.parseInt("0") != 0) {
                    statusShift = 1;
                } else {
                    statusShift = 52;
                    statusStep = 3;
                }
                int statusModulus;
                if (statusStep != 0) {
                    statusModulus = StringDecoder.modulus();
                } else {
                    statusModulus = 1;
                    statusFactor = 1;
                }
                statusValues.put(StringDecoder.decode(statusFactor * statusModulus % statusModulus == 0 ? "" : StringDecoder.unmask("", 56),
                        statusShift), statusText);
            }
            // Always added in the enabled branch, so before the fetch completes the value is "0".
            String loadTime = Long.toString(this.loadTimeMs);
            HashMap loadTimeValues = params.values;
            int loadTimeModulus = StringDecoder.modulus();
            loadTimeValues.put(StringDecoder.decode(loadTimeModulus * 4 % loadTimeModulus == 0 ? "" : StringDecoder.unmask("", 114), 143),
                    loadTime);
            // Can be null here if the response has not been parsed yet or lacked the field, and
            // then null is stored.
            String currentServerId = serverId;
            HashMap serverIdValues = params.values;
            int serverIdShift;
            if (Integer.parseInt("0") != 0) {
                serverIdShift = 1;
            } else {
                serverIdShift = 50;
                serverIdStep = 9;
            }
            int serverIdModulus;
            if (serverIdStep != 0) {
                serverIdModulus = StringDecoder.modulus();
            } else {
                serverIdModulus = 1;
                serverIdFactor = 1;
            }
            String serverIdName = StringDecoder.decode(serverIdFactor * serverIdModulus % serverIdModulus == 0 ? ""
                    : StringDecoder.unmask("", 16), serverIdShift);
            if (Integer.parseInt("0") == 0) {
                serverIdValues.put(serverIdName, currentServerId);
            }
            // Reads the static field directly, so this copies whatever the most recent fetch by
            // any instance stored.
            JSONObject config = ConfigLoader.remoteConfig;
            if (config != null) {
                // Copy every remote setting into the parameters under an upper-case key
                Iterator<String> iterator = config.keys();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    try {
                        // Locale.US keeps the upper-casing independent of the device locale, where
                        // some languages would map letters such as i differently. Keys that differ
                        // only in case collapse: "mode" and "MODE" both land on "MODE", and
                        // whichever the iterator yields last wins.
                        String upperName = name.toUpperCase(Locale.US);
                        // getString fails with JSONException when the value cannot be returned as
                        // a string, for example JSON null, and the catch below records it and
                        // moves on to the next key.
                        String string = ConfigLoader.remoteConfig.getString(name);
                        params.values.put(upperName, string);
                    } catch (JSONException e) {
                        // The exception message is stored under a fixed decoded key, so several
                        // failing keys overwrite one another and only the last message remains.
                        String message = e.getMessage();
                        Map map;
                        int base;
                        int errorStep;
                        if (Integer.parseInt("0") != 0) {
                            map = null;
                            base = 0;
                            errorStep = 13;
                        } else {
                            map = params.values;
                            base = 11;
                            errorStep = 14;
                        }
                        int errorShift;
                        int errorModulus;
                        if (errorStep != 0) {
                            // base is 11 in the branch that always runs, so errorShift is 55.
                            errorShift = base * 5;
                            errorModulus = StringDecoder.modulus();
                        } else {
                            errorShift = 1;
                            errorModulus = 1;
                        }
                        map.put(StringDecoder.decode(errorModulus * 2 % errorModulus != 0 ? StringDecoder.decode("", 125)
                                : "", errorShift), message);
                    }
                }
            }
        } else {
            // Disabled configuration: only an empty value under a decoded key is added, and none
            // of the fetch results are copied.
            HashMap disabledValues = params.values;
            int disabledShift;
            if (Integer.parseInt("0") != 0) {
                disabledShift = 1;
            } else {
                disabledShift = 116;
                disabledStep = 10;
            }
            int disabledFactor;
            if (disabledStep != 0) {
                disabledModulus = StringDecoder.modulus();
                disabledFactor = 2;
            } else {
                disabledFactor = 1;
            }
            disabledValues.put(StringDecoder.decode(disabledFactor * disabledModulus % disabledModulus != 0 ? StringDecoder.unmask("", 14) : "",
                    disabledShift), "");
        }
    }

    /**
     * Entry point: must run before fillParams can report fetch results, because it stores the
     * context and params the background task writes into and starts that task.
     */
    @Override
    public final void start(Context context, DeviceParams params) {
        this.context = context;
        this.params = params;
        int parseInt = Integer.parseInt("0");
        String argument = null;
        int step;
        FraudSdkRegistry configEntry;
        FraudSdkRegistry rootEntry;
        FraudSdkRegistry keyEntry;
        if (parseInt != 0) {
            step = 9;
            configEntry = null;
            rootEntry = null;
            keyEntry = null;
        } else {
            // The registry singleton is read once and shared by all three local references, so
            // every check below sees the same instance.
            rootEntry = FraudSdkRegistry.getInstance();
            keyEntry = rootEntry;
            step = 10;
            configEntry = keyEntry;
        }
        String storedAppKey;
        if (step != 0) {
            storedAppKey = (String) ((FraudSdkRegistry) rootEntry.data).data;
        } else {
            storedAppKey = null;
            configEntry = null;
        }
        // Stored statically before the enabled check, so the app key is set even when no fetch is
        // started.
        appKey = storedAppKey;
        String subscriberKey = ((FraudForceConfiguration) keyEntry.configuration).b;
        // Same enabled test as fillParams; when it fails, nothing is fetched and httpStatus,
        // loadTimeMs and serverId keep their initial values.
        if (subscriberKey != null && !subscriberKey.isEmpty() && !((FraudForceConfiguration) configEntry.configuration).b.equals("")
                && ((FraudForceConfiguration) configEntry.configuration).a) {
            AsyncTask task = new FetchTask();
            int parseInt1 = Integer.parseInt("0");
            int index = 1;
            int argsStep;
            String[] args;
            String[] argsArray;
            if (parseInt1 != 0) {
                argsStep = 5;
                args = null;
                argsArray = null;
            } else {
                // A one-element array whose only slot is set to the empty string at index 0;
                // doInBackground ignores its arguments.
                argsArray = new String[1];
                argsStep = 3;
                args = argsArray;
            }
            if (argsStep != 0) {
                index = 0;
                argument = "";
            } else {
                args = null;
            }
            argsArray[index] = argument;
            // AsyncTask.execute runs doInBackground on a background thread, so start returns
            // before any network work has happened.
            task.execute(args);
        }
    }

    /**
     * Background task that performs the request and stores its results in the enclosing
     * ConfigLoader, reaching it through ConfigLoader.this.
     */
    public final class FetchTask extends AsyncTask<String, Void, String> {
        /**
         * Built on every requestConfig call and kept in the field; the connection uses its socket
         * factory.
         */
        public SSLContext sslContext;

        /**
         * Runs requestConfig, parses the text as a JSON object and dispatches on which keys it
         * has; any exception on this path lands in the single catch below. The returned string is
         * the raw response, or null if requestConfig itself threw.
         */
        @Override
        public final String doInBackground(String... args) {
            int factor = 4;
            Map errorValues = null;
            int errorModulus = 1;
            String response = null;
            try {
                response = requestConfig();
                // A response body that is not a JSON object, including the empty string returned
                // when no input stream was available, throws JSONException here.
                JSONObject responseJson = new JSONObject(response);
                int hasModulus;
                int hasFactor;
                if (Integer.parseInt("0") != 0) {
                    hasModulus = 1;
                    hasFactor = 1;
                } else {
                    hasModulus = StringDecoder.altModulus();
                    hasFactor = 4;
                }
                if (responseJson.has(StringDecoder.unmask(hasFactor * hasModulus % hasModulus == 0 ? ""
                        : StringDecoder.unmask("", 60), 1131))) {
                    int v = StringDecoder.altModulus();
                    String string = responseJson.getString(StringDecoder.unmask(v * 3 % v == 0 ? "" : StringDecoder.decode("", 72), -10));
                    ConfigLoader loader = ConfigLoader.this;
                    // When the first key is present, its string value is handed to
                    // RemoteConfigPayload.handle along with the loader's context and params.
                    RemoteConfigPayload.handle(string, loader.context, loader.params);
                } else {
                    // When that key is absent, a file with a decoded name in the app's files
                    // directory is opened instead of calling handle.
                    File filesDir = ConfigLoader.this.context.getFilesDir();
                    int v = StringDecoder.altModulus();
                    String fileName = StringDecoder.unmask(v * 5 % v != 0 ? StringDecoder.unmask("", 40) : "", 387);
                    File file = new File(filesDir, fileName);
                    try {
                        int v1 = StringDecoder.altModulus();
                        String mode = StringDecoder.unmask(v1 * 4 % v1 == 0 ? ""
                                : StringDecoder.decode("", 2), -63);
                        // Grow and shrink the file back to touch it without changing its content
                        RandomAccessFile randomAccessFile = new RandomAccessFile(file, mode);
                        long length = randomAccessFile.length();
                        // Growing by one byte and truncating back updates the file's modification
                        // time; a missing file is created by RandomAccessFile in a write mode, and
                        // any IOException is ignored.
                        randomAccessFile.setLength(1L + length);
                        randomAccessFile.setLength(length);
                        randomAccessFile.close();
                    } catch (IOException e) {
                    }
                }
                int v = StringDecoder.altModulus();
                if (responseJson.has(StringDecoder.unmask(v * 4 % v == 0 ? ""
                        : StringDecoder.unmask("", 4), 2145))) {
                    int v1 = StringDecoder.altModulus();
                    // getJSONObject throws if the value is not an object, which sends control to
                    // the catch and leaves remoteConfig as it was.
                    ConfigLoader.remoteConfig = responseJson.getJSONObject(StringDecoder.unmask(v1 * 5 % v1 == 0 ? ""
                            : StringDecoder.unmask("", 67), 5));
                }
                ConfigLoader loader = ConfigLoader.this;
                int v1 = StringDecoder.altModulus();
                // getString throws JSONException when this key is absent; the catch then runs even
                // though response was already assigned, so a non-null string is still returned.
                loader.serverId = responseJson.getString(StringDecoder.unmask(v1 * 4 % v1 != 0
                        ? StringDecoder.decode("", 74) : "", 169));
            } catch (Exception exception) {
                // All failures, including the IOException thrown for a non-200 code, end here;
                // every step below takes the branch where Integer.parseInt("0") is zero.
                Throwable error = exception;
                int step;
                String digits;
                String message;
                DeviceParams target;
                if (Integer.parseInt("0") != 0) {
                    step = 13;
                    digits = "";
                    message = null;
                    target = null;
                } else {
                    target = ConfigLoader.this.params;
                    message = error.getMessage();
                    digits = "0";
                    step = 15;
                }
                if (step != 0) {
                    errorValues = target.values;
                    digits = "0";
                } else {
                    message = null;
                }
                if (Integer.parseInt(digits) != 0) {
                    factor = 1;
                } else {
                    errorModulus = StringDecoder.altModulus();
                }
                String seed;
                if (factor * errorModulus % errorModulus == 0) {
                    seed = "";
                } else {
                    seed = StringDecoder.decode("", 15);
                }
                // The exception message is stored in params.values under a decoded key; it may be
                // null if the exception carries no message.
                errorValues.put(Integer.parseInt("0") == 0 ? StringDecoder.unmask(seed, 6) : seed, message);
                Context context = ConfigLoader.this.context;
                File filesDir = context.getFilesDir();
                int v = StringDecoder.altModulus();
                String fileName = StringDecoder.unmask(v * 2 % v != 0 ? StringDecoder.decode("", 73) : "",
                        169);
                // After recording the error, RemoteConfigPayload.cleanup is given a file with a
                // decoded name in the files directory together with the context.
                RemoteConfigPayload.cleanup(new File(filesDir, fileName), context);
            }
            // Null when requestConfig threw, otherwise the body text even if a later parsing step
            // failed.
            return response;
        }

        /**
         * Builds the request URL, creates an SSL context that trusts only the bundled
         * certificates, POSTs a JSON object and returns the body of an HTTP 200 response; any
         * other status throws IOException after recording httpStatus.
         */
        public final String requestConfig() throws IOException, JSONException, GeneralSecurityException {
            FraudSdkRegistry entry = FraudSdkRegistry.getInstance();
            String sendDigits = "0";
            int parseInt = Integer.parseInt("0");
            String fallbackDigits = "0";
            String sdkVersion = null;
            String digits;
            int step;
            Context context;
            if (parseInt != 0) {
                digits = "";
                step = 6;
                entry = null;
                context = null;
            } else {
                context = ConfigLoader.this.context;
                digits = "0";
                step = 5;
            }
            int index = 0;
            String endpoint;
            if (step != 0) {
                // The base endpoint comes from the ff_ep string resource; TextFormatter.newBuilder
                // starts the builder with it.
                endpoint = context.getString(R.string.ff_ep);
                digits = "0";
                step = 0;
            } else {
                step += 12;
                endpoint = null;
            }
            int parseInt1 = Integer.parseInt(digits);
            int keyStep = 9;
            StringBuilder builder;
            if (parseInt1 != 0) {
                step += 9;
                builder = null;
            } else {
                builder = TextFormatter.newBuilder(endpoint);
                step += 13;
            }
            int pathModulus;
            int pathFactor;
            if (step != 0) {
                pathModulus = StringDecoder.altModulus();
                pathFactor = 3;
            } else {
                pathModulus = 1;
                pathFactor = 1;
            }
            String path;
            if (pathFactor * pathModulus % pathModulus == 0) {
                path = "";
            } else {
                path = StringDecoder.decode("", 94);
            }
            String keyDigits;
            if (Integer.parseInt("0") != 0) {
                keyDigits = "";
            } else {
                path = StringDecoder.unmask(path, 121);
                keyStep = 10;
                keyDigits = "0";
            }
            FraudForceConfiguration configuration;
            if (keyStep != 0) {
                builder.append(path);
                configuration = (FraudForceConfiguration) entry.configuration;
                keyDigits = "0";
            } else {
                configuration = null;
            }
            String subscriberKey;
            int charsetModulus;
            if (Integer.parseInt(keyDigits) != 0) {
                subscriberKey = null;
                charsetModulus = 1;
            } else {
                subscriberKey = configuration.b;
                charsetModulus = StringDecoder.altModulus();
            }
            String charset;
            if (3 * charsetModulus % charsetModulus != 0) {
                charset = StringDecoder.unmask("", 25);
            } else {
                charset = "";
            }
            int encodeStep;
            if (Integer.parseInt("0") != 0) {
                encodeStep = 10;
            } else {
                charset = StringDecoder.unmask(charset, 287);
                encodeStep = 2;
            }
            int suffixModulus;
            if (encodeStep != 0) {
                // The configuration's b value is URL-encoded with the decoded charset name before
                // being appended, so characters such as spaces or slashes cannot change the URL
                // structure. A null b throws NullPointerException here, which doInBackground
                // catches.
                builder.append(URLEncoder.encode(subscriberKey, charset));
                suffixModulus = StringDecoder.altModulus();
            } else {
                suffixModulus = 1;
            }
            String suffix;
            if (suffixModulus * 2 % suffixModulus == 0) {
                suffix = "";
            } else {
                suffix = StringDecoder.decode("", 35);
            }
            int suffixStep;
            if (Integer.parseInt("0") != 0) {
                suffixStep = 11;
            } else {
                suffix = StringDecoder.unmask(suffix, 703);
                suffixStep = 5;
            }
            // The final address is endpoint, then a decoded path, then the encoded value, then a
            // decoded suffix; new URL throws MalformedURLException if the result has no valid
            // protocol.
            String address = suffixStep != 0 ? builder.append(suffix).toString() : null;
            URL url = new URL(address);
            // The timing window starts before certificate loading, so loadTimeMs includes building
            // the trust store as well as the network round trip.
            long startTime = SystemClock.elapsedRealtime();
            CertificateFactory certificateFactory = null;
            try {
                int v2 = StringDecoder.altModulus();
                // If no factory exists for the decoded type, certificateFactory stays null and no
                // asset is loaded, leaving both certificate slots null.
                certificateFactory = CertificateFactory.getInstance(StringDecoder.unmask(v2 * 5 % v2 == 0 ? ""
                        : StringDecoder.unmask("", 101), 2537));
            } catch (CertificateException unused) {
            }
            String[] assetNames = new String[2];
            int v2 = StringDecoder.altModulus();
            assetNames[0] = StringDecoder.unmask(v2 * 3 % v2 == 0 ? ""
                    : StringDecoder.unmask("", 106), 5);
            int v3 = StringDecoder.altModulus();
            assetNames[1] = StringDecoder.unmask(v3 * 3 % v3 != 0 ? StringDecoder.unmask("", 115) : "", 55);
            Certificate[] certificates = new Certificate[2];
            if (certificateFactory != null) {
                AssetManager assets = ConfigLoader.this.context.getResources().getAssets();
                // index was initialised to 0 at the top of the method and is not changed before
                // this loop, so both asset names are tried in order.
                for (; index < 2; index++) {
                    String assetName = assetNames[index];
                    if (assetName != null) {
                        Certificate certificate = null;
                        try {
                            InputStream stream = assets.open(assetName);
                            // A missing asset or unparsable certificate is ignored, leaving that
                            // slot null.
                            certificate = certificateFactory.generateCertificate(new BufferedInputStream(stream));
                        } catch (CertificateException | IOException unused) {
                        }
                        if (certificate != null) {
                            certificates[index] = certificate;
                        }
                    }
                }
            }
            // Trust only the certificates bundled with the app
            KeyStore defaultKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            KeyStore keyStore;
            if (Integer.parseInt("0") != 0) {
                keyStore = null;
            } else {
                keyStore = defaultKeyStore;
            }
            // Loading with a null stream initialises an empty key store, which must happen before
            // setCertificateEntry can be called.
            defaultKeyStore.load(null, null);
            // Each certificate is added under a decoded prefix followed by its index, giving two
            // distinct aliases ending in 0 and 1.
            for (int i = 0; i < 2; i++) {
                StringBuilder aliasBuilder = new StringBuilder();
                int v4 = StringDecoder.altModulus();
                keyStore.setCertificateEntry(aliasBuilder.append(StringDecoder.unmask(v4 * 3 % v4 == 0 ? ""
                        : StringDecoder.unmask("", 119),
                        119)).append(i).toString(), certificates[i]);
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The trust managers are derived from this store alone, so the server's chain must
            // lead to one of the stored certificates instead of the system trust anchors.
            trustManagerFactory.init(keyStore);
            int v4 = StringDecoder.altModulus();
            this.sslContext = SSLContext.getInstance(StringDecoder.unmask(v4 * 5 % v4 == 0 ? ""
                    : StringDecoder.decode("", 110), 609));
            this.sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            URLConnection openConnection = url.openConnection();
            HttpsURLConnection httpsURLConnection;
            if (Integer.parseInt("0") != 0) {
                httpsURLConnection = null;
            } else {
                // The connection passes through the Callback wrapper before being cast; a URL that
                // does not use HTTPS would fail this cast with ClassCastException.
                Callback.openConnection(openConnection);
                httpsURLConnection = (HttpsURLConnection) openConnection;
            }
            // Both read and connect time out after 1000 ms, so a slow server fails quickly into
            // the catch in doInBackground.
            httpsURLConnection.setReadTimeout(1000);
            httpsURLConnection.setConnectTimeout(1000);
            int v5 = StringDecoder.altModulus();
            httpsURLConnection.setRequestMethod(StringDecoder.unmask(v5 * 2 % v5 == 0 ? "" : StringDecoder.decode("", 47), 147));
            int v6 = StringDecoder.altModulus();
            String contentTypeName = StringDecoder.unmask(v6 * 3 % v6 != 0 ? StringDecoder.decode("", 105)
                    : "", 6);
            int v7 = StringDecoder.altModulus();
            httpsURLConnection.setRequestProperty(contentTypeName,
                    StringDecoder.unmask(v7 * 5 % v7 == 0 ? "" : StringDecoder.decode("", 67), -94));
            int v8 = StringDecoder.altModulus();
            String acceptName = StringDecoder.unmask(v8 * 3 % v8 != 0
                    ? StringDecoder.decode("", 76) : "", 1419);
            int v9 = StringDecoder.altModulus();
            httpsURLConnection.setRequestProperty(acceptName,
                    StringDecoder.unmask(v9 * 4 % v9 == 0 ? "" : StringDecoder.unmask("", 126), 437));
            int versionModulus = 1;
            httpsURLConnection.setDoInput(true);
            int streamStep;
            String streamDigits;
            if (Integer.parseInt("0") != 0) {
                streamStep = 10;
                streamDigits = "";
            } else {
                // The pinned socket factory must be set before output is requested, because
                // obtaining the output stream opens the connection.
                httpsURLConnection.setSSLSocketFactory(this.sslContext.getSocketFactory());
                streamDigits = "0";
                streamStep = 15;
            }
            OutputStream outputStream;
            JSONStringer stringer;
            if (streamStep != 0) {
                // Obtaining the output stream through the wrapper makes the connection send a
                // body, which pairs with the request method set above.
                outputStream = Callback.getOutputStream(httpsURLConnection);
                stringer = new JSONStringer();
                streamDigits = "0";
            } else {
                outputStream = null;
                stringer = null;
            }
            int sdkKeyModulus;
            JSONStringer writer;
            if (Integer.parseInt(streamDigits) != 0) {
                sdkKeyModulus = 1;
                writer = stringer;
            } else {
                // The body is one JSON object with two keys: the first holds the ff_sdk_ver string
                // resource and the second the static appKey.
                writer = stringer.object();
                sdkKeyModulus = StringDecoder.altModulus();
            }
            int appKeyStep = 3;
            String sdkKey;
            if (sdkKeyModulus * 3 % sdkKeyModulus == 0) {
                sdkKey = "";
            } else {
                sdkKey = StringDecoder.decode("", 40);
            }
            int sdkStep;
            String sdkDigits;
            if (Integer.parseInt("0") != 0) {
                sdkStep = 8;
                sdkDigits = "";
            } else {
                sdkKey = StringDecoder.unmask(sdkKey, 136);
                sdkDigits = "0";
                sdkStep = 7;
            }
            ConfigLoader loader;
            if (sdkStep != 0) {
                writer = writer.key(sdkKey);
                loader = ConfigLoader.this;
                sdkStep = 0;
                sdkDigits = "0";
            } else {
                sdkStep += 10;
                loader = null;
            }
            if (Integer.parseInt(sdkDigits) != 0) {
                sdkStep += 14;
            } else {
                sdkVersion = loader.context.getString(R.string.ff_sdk_ver);
                sdkStep += 15;
            }
            if (sdkStep != 0) {
                writer = writer.value(sdkVersion);
                versionModulus = StringDecoder.altModulus();
            }
            String appKeyName;
            if (2 * versionModulus % versionModulus == 0) {
                appKeyName = "";
            } else {
                appKeyName = StringDecoder.decode("", 88);
            }
            String appKeyDigits;
            if (Integer.parseInt("0") != 0) {
                appKeyDigits = "";
                appKeyStep = 7;
            } else {
                appKeyName = StringDecoder.unmask(appKeyName, 85);
                appKeyDigits = "0";
            }
            int bodyStep;
            if (appKeyStep != 0) {
                // A null appKey is still written, which JSONStringer accepts and emits as JSON
                // null.
                writer = writer.key(appKeyName).value(ConfigLoader.appKey);
                bodyStep = 0;
                appKeyDigits = "0";
            } else {
                bodyStep = appKeyStep + 14;
            }
            if (Integer.parseInt(appKeyDigits) != 0) {
                bodyStep += 5;
                fallbackDigits = appKeyDigits;
            } else {
                writer.endObject();
                stringer.toString();
                bodyStep += 5;
            }
            byte[] bytes;
            if (bodyStep != 0) {
                // getBytes with no argument uses the platform default charset.
                bytes = stringer.toString().getBytes();
            } else {
                bytes = null;
                sendDigits = fallbackDigits;
            }
            if (Integer.parseInt(sendDigits) == 0) {
                // The body is written and the stream closed before connect; the connection is
                // already open by now, so connect has no further effect.
                outputStream.write(bytes);
                outputStream.close();
                httpsURLConnection.connect();
            }
            int responseCode = Callback.getResponseCode(httpsURLConnection);
            // Any status except 200, including other 2xx codes, is recorded in httpStatus and
            // raised as an IOException whose message ends with the numeric code.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                ConfigLoader.this.httpStatus = responseCode;
                int v10 = StringDecoder.altModulus();
                throw new IOException(StringDecoder.unmask(v10 * 2 % v10 != 0
                        ? StringDecoder.unmask("", 81)
                        : "", 4) + responseCode);
            }
            InputStream inputStream = null;
            String body;
            try {
                inputStream = Callback.getInputStream(httpsURLConnection);
                body = "";
                if (inputStream != null) {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    // Lines are concatenated without separators, so a body of "{", "\"a\":1" and
                    // "}" on three lines becomes {"a":1}; JSON parsing tolerates this, but
                    // newlines inside values are lost.
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        stringBuilder.append(readLine);
                    }
                    body = stringBuilder.toString();
                }
            } finally {
                // The finally block closes the stream and disconnects even when reading throws, so
                // the connection is released on every path.
                if (inputStream != null) {
                    inputStream.close();
                }
                httpsURLConnection.disconnect();
            }
            // Set only on success, after the body is fully read; failures leave the previous value
            // in place.
            ConfigLoader.this.loadTimeMs = SystemClock.elapsedRealtime() - startTime;
            if (body == null) {
                int v10 = StringDecoder.altModulus();
                throw new IOException(StringDecoder.unmask(v10 * 2 % v10 == 0 ? ""
                        : StringDecoder.decode("", 18), 315));
            }
            // Never null here: body starts as the empty string and is only replaced by the
            // StringBuilder result.
            return body;
        }
    }

}
