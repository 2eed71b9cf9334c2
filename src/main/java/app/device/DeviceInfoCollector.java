package app.device;

import message.RemoteConfigPayload;

import android.content.Context;

import app.config2.ConfigLoader;
import app.config2.LocationReporter;
import app.config2.LocationCollector;

import com.iovation.mobile.android.details.RP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Map;

import strings.StringDecoder;

public final class DeviceInfoCollector {
    public static final ArrayList collectors = new ArrayList<>();
    public static final ArrayList sinks = new ArrayList<>();
    public static DeviceParams info = new DeviceParams(1);

    static {
        collectors.add(new DeviceInfo(2));
        collectors.add(new BuildInfoCollector());
        collectors.add(new EmptyValueProvider());
        collectors.add(new LocaleCollector());
        collectors.add(new TelephonyCollector());
        collectors.add(new AccountCollector());
        collectors.add(new DeviceInfo(1));
        collectors.add(new DeviceInfo(4));
        collectors.add(new DeviceInfo(0));
        collectors.add(new AdbSettingCollector());
        collectors.add(new NetworkCollector());
        collectors.add(new PackageCollector());
        collectors.add(new RP());
        collectors.add(new DeviceIdCollector());
        collectors.add(new DeviceInfo(5));
        collectors.add(new CameraInfoCollector());
        collectors.add(new DeviceInfo(3));
        collectors.add(new PermissionFlagProvider());
        LocationCollector locationCollector = new LocationCollector();
        sinks.add(locationCollector);
        sinks.add(new ConfigLoader());
        sinks.add(new LocationReporter(locationCollector));
    }

    public static void collect(Context context) {
        int errorSeed = 1;
        DeviceParams current = info = new DeviceParams(1);
        try {
            int fileSeed;
            if (!RemoteConfigPayload.isValid(new File(context.getFilesDir(),
                    StringDecoder.pad((fileSeed = StringDecoder.length()) * 4 % fileSeed == 0 ? "" : StringDecoder.mask("", 126), 16)), context)) {
                int nameSeed = StringDecoder.length();
                String fileName = StringDecoder.pad(nameSeed * 5 % nameSeed == 0 ? ""
                        : StringDecoder.mask("", 70), 2597);
                StringBuilder builder = new StringBuilder();
                String content = "";
                read: {
                    InputStream stream;
                    try {
                        stream = context.openFileInput(fileName);
                    } catch (FileNotFoundException e) {
                        break read;
                    }
                    try {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            builder.append(line);
                        }
                    } finally {
                        try {
                            stream.close();
                        } catch (Throwable e) {}
                    }
                    content = builder.toString();
                }
                if (!content.isEmpty()) {
                    int charsetSeed = StringDecoder.length();
                    RemoteConfigPayload.store(RemoteConfigPayload.transform(content.getBytes(StringDecoder.pad(charsetSeed * 2 % charsetSeed == 0 ? ""
                            : StringDecoder.mask("", 29), -30))));
                }
            }
        } catch (Exception e) {
            String message = e.getMessage();
            int errorState;
            Map map;
            int shiftBase;
            if (Integer.parseInt("0") != 0) {
                errorState = 11;
                map = null;
                shiftBase = 256;
            } else {
                map = current.values;
                shiftBase = 289;
                errorState = 4;
            }
            int shift;
            if (errorState != 0) {
                shift = shiftBase / 71;
                errorSeed = StringDecoder.length();
            } else {
                shift = 1;
            }
            map.put(StringDecoder.pad(errorSeed * 2 % errorSeed != 0 ? StringDecoder.mask("", 94) : "", shift), message);
        }
        for (InfoCollector collector : (ArrayList<InfoCollector>) collectors) {
            collector.collect(context, current);
        }
        for (DeviceDataSink sink : (ArrayList<DeviceDataSink>) sinks) {
            sink.start(context, info);
            sink.fillParams(context, info);
        }
    }
}
