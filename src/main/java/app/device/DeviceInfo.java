package app.device;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.UserManager;
import android.view.Display;
import android.view.Surface;

import com.memberscooperativecu.mobile.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import strings.StringDecoder;

public final class DeviceInfo implements InfoCollector {
    public final int kind;

    public DeviceInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public final String key() {
        int seed = 1;
        switch (this.kind) {
            case 0: {
                int shift;
                if (Integer.parseInt("0") != 0) {
                    shift = 1;
                } else {
                    seed = StringDecoder.seed();
                    shift = 84;
                }
                return StringDecoder.decrypt(seed * 4 % seed != 0 ? StringDecoder.decrypt("", 125) : "", shift);
            }
            case 1: {
                int altSeed = StringDecoder.seedAlt();
                return StringDecoder.decode(altSeed * 2 % altSeed != 0 ? StringDecoder.decode("", 92) : "", 3);
            }
            case 2: {
                int shift;
                if (Integer.parseInt("0") != 0) {
                    shift = 1;
                } else {
                    seed = StringDecoder.seed();
                    shift = 2419;
                }
                return StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringDecoder.decrypt("", 15), shift);
            }
            case 3: {
                int shift;
                if (Integer.parseInt("0") != 0) {
                    shift = 1;
                } else {
                    seed = StringDecoder.seed();
                    shift = 369;
                }
                return StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 44), shift);
            }
            case 4: {
                int shift;
                if (Integer.parseInt("0") != 0) {
                    shift = 1;
                } else {
                    seed = StringDecoder.seed();
                    shift = 111;
                }
                return StringDecoder.decrypt(seed * 5 % seed != 0 ? StringDecoder.decrypt("", 57) : "", shift);
            }
            default: {
                int shift;
                if (Integer.parseInt("0") != 0) {
                    shift = 1;
                } else {
                    seed = StringDecoder.seed();
                    shift = 1113;
                }
                return StringDecoder.decrypt(seed * 3 % seed == 0 ? "" : StringDecoder.decrypt("", 94), shift);
            }
        }
    }

    @Override
    public final void collect(Context context, DeviceParams output) {
        switch (this.kind) {
            case 0:
                try {
                    int seed = StringDecoder.seed();
                    final String key = StringDecoder.decrypt(seed * 4 % seed != 0 ? StringDecoder.decode("", 72) : "", -26);
                    final String value = getStorageMb();
                    output.values.put(key, value);
                } catch (IllegalArgumentException ill) {
                    int seed = StringDecoder.seed();
                    final String key = StringDecoder.decrypt(seed * 5 % seed != 0 ? StringDecoder.decrypt("", 35) : "", 69);
                    output.values.put(key, "");
                }
                return;
            case 1: {
                int batterySeed = StringDecoder.seedAlt();
                final Intent battery = context.registerReceiver(null, new IntentFilter(StringDecoder.decode(batterySeed * 2 % batterySeed == 0 ? "" : StringDecoder.decrypt("", 17), 138)));
                try {
                    int levelSeed = StringDecoder.seedAlt();
                    final int level = battery.getIntExtra(StringDecoder.decode(levelSeed * 5 % levelSeed != 0 ? StringDecoder.decrypt("", 13) : "", 1645), -1);
                    int scaleSeed = StringDecoder.seedAlt();
                    final float level_pct = (float) level / battery.getIntExtra(StringDecoder.decode(scaleSeed * 3 % scaleSeed == 0 ? "" : StringDecoder.decode("", 93), 84), -1);
                    int keySeed = StringDecoder.seedAlt();
                    final String level_key = StringDecoder.decode(keySeed * 3 % keySeed == 0 ? "" : StringDecoder.decode("", 118), 5);
                    output.values.put(level_key, Float.toString(level_pct));
                }
                catch (NullPointerException npe) {
                    // No sticky broadcast was returned for the filter.
                }

                int chargingSeed = StringDecoder.seedAlt();
                final String charging_key = StringDecoder.decode(chargingSeed * 2 % chargingSeed == 0 ? "" : StringDecoder.decode("", 51), 2365);
                int stickySeed = StringDecoder.seedAlt();
                final Intent sticky = context.registerReceiver(null, new IntentFilter(StringDecoder.decode(stickySeed * 4 % stickySeed != 0 ? StringDecoder.decode("", 43) : "", 139)));
                int factor = 3;
                int codeSeed;
                if (Integer.parseInt("0") != 0) {
                    codeSeed = 1;
                    factor = 1;
                } else {
                    codeSeed = StringDecoder.seedAlt();
                }
                String code_key;
                if (factor * codeSeed % codeSeed == 0) {
                    code_key = "";
                } else {
                    code_key = StringDecoder.decrypt("", 30);
                }
                final int code = sticky.getIntExtra(Integer.parseInt("0") == 0 ? StringDecoder.decode(code_key, 99) : code_key, -1);
                String charging = ((code == 1 || code == 2) ? "" : "");

                output.values.put(charging_key, charging);
                return;
            }
            case 2: {
                int keySeed = StringDecoder.seedAlt();
                final String key = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? StringDecoder.decrypt("", 4) : "", 6);
                int valueSeed = StringDecoder.seedAlt();
                final String value = StringDecoder.decode(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.decrypt("", 104), 7);
                HashMap values = output.values;
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 10;
                } else {
                    values.put(key, value);
                    step = 7;
                }
                int timeKeySeed;
                if (step != 0) {
                    timeKeySeed = StringDecoder.seedAlt();
                } else {
                    timeKeySeed = 1;
                }
                final String time_key = StringDecoder.decode(timeKeySeed * 3 % timeKeySeed == 0 ? "" : StringDecoder.decode("", 5), -20);
                String time_value = null;
                try {
                    int zoneSeed = StringDecoder.seedAlt();
                    final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode(zoneSeed * 4 % zoneSeed == 0 ? "" : StringDecoder.decrypt("", 33), 38)));
                    int formatSeed = StringDecoder.seedAlt();
                    time_value = String.format(Locale.ENGLISH, StringDecoder.decode(formatSeed * 2 % formatSeed == 0 ? "" : StringDecoder.decrypt("", 102), -41),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) - Calendar.JANUARY + 1,
                            calendar.get(Calendar.DATE),
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            calendar.get(Calendar.SECOND),
                            calendar.get(Calendar.MILLISECOND));
                } catch (Throwable jvm_is_busted) {
                }
                output.values.put(time_key, time_value);
                int versionSeed = StringDecoder.seedAlt();
                String build_keys = StringDecoder.decode(versionSeed * 4 % versionSeed == 0 ? "" : StringDecoder.decode("", 86), 5);
                String build_vals = context.getString(R.string.ff_sdk_ver);
                output.values.put(build_keys, build_vals);
                int buildSeed = StringDecoder.seedAlt();
                build_keys = StringDecoder.decode(buildSeed * 4 % buildSeed == 0 ? "" : StringDecoder.decode("", 67), 285);
                build_vals = context.getString(R.string.ff_sdk_b);
                output.values.put(build_keys, build_vals);
                return;
            }
            case 3: {
                Display display = null;
                try {
                    int serviceSeed = StringDecoder.seedAlt();
                    display = ((DisplayManager) context.getSystemService(StringDecoder.decode(serviceSeed * 2 % serviceSeed != 0 ? StringDecoder.decrypt("", 14) : "", 168))).getDisplay(Display.DEFAULT_DISPLAY);
                } catch (UnsupportedOperationException unsupported) {
                }

                if (display != null) {
                    String orientationtx;
                    String orientationrx;
                    final int orientation = display.getRotation();
                    if (orientation == Surface.ROTATION_0) {
                        int keySeed = StringDecoder.seedAlt();
                        orientationtx = StringDecoder.decode(keySeed * 5 % keySeed == 0 ? "" : StringDecoder.decrypt("", 112), 63);
                        int valueSeed = StringDecoder.seedAlt();
                        orientationrx = StringDecoder.decode(valueSeed * 5 % valueSeed != 0 ? StringDecoder.decode("", 95) : "", 150);
                        output.values.put(orientationtx, orientationrx);
                    } else if (orientation == Surface.ROTATION_180) {
                        int keySeed = StringDecoder.seedAlt();
                        orientationtx = StringDecoder.decode(keySeed * 4 % keySeed == 0 ? "" : StringDecoder.decrypt("", 36), 127);
                        int valueSeed = StringDecoder.seedAlt();
                        orientationrx = StringDecoder.decode(valueSeed * 3 % valueSeed == 0 ? "" : StringDecoder.decrypt("", 48), 3);
                        output.values.put(orientationtx, orientationrx);
                    } else if (orientation == Surface.ROTATION_90) {
                        int keySeed = StringDecoder.seedAlt();
                        orientationtx = StringDecoder.decode(keySeed * 3 % keySeed != 0 ? StringDecoder.decrypt("", 75) : "", 5);
                        int valueSeed = StringDecoder.seedAlt();
                        orientationrx = StringDecoder.decode(valueSeed * 2 % valueSeed == 0 ? "" : StringDecoder.decode("", 110), 897);
                        output.values.put(orientationtx, orientationrx);
                    } else if (orientation == Surface.ROTATION_270) {
                        int keySeed = StringDecoder.seedAlt();
                        orientationtx = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? StringDecoder.decode("", 126) : "", 549);
                        int valueSeed = StringDecoder.seedAlt();
                        orientationrx = StringDecoder.decode(valueSeed * 3 % valueSeed == 0 ? "" : StringDecoder.decode("", 8), 71);
                        output.values.put(orientationtx, orientationrx);
                    }

                    final int x = display.getWidth(), y = display.getHeight();
                    int resolutionSeed = StringDecoder.seedAlt();
                    String resolutiontx = StringDecoder.decode(resolutionSeed * 2 % resolutionSeed != 0 ? StringDecoder.decode("", 101) : "", 91);
                    String resolutionrx = x + "" + y;
                    output.values.put(resolutiontx, resolutionrx);
                }
                return;
            }
            case 4: {
                int serviceSeed = StringDecoder.seedAlt();
                final Object service = context.getSystemService(StringDecoder.decode(serviceSeed * 4 % serviceSeed == 0 ? "" : StringDecoder.decrypt("", 52), 5));
                int keySeed;
                SensorManager sensor;
                if (Integer.parseInt("0") != 0) {
                    keySeed = 1;
                    sensor = null;
                } else {
                    sensor = (SensorManager) service;
                    keySeed = StringDecoder.seedAlt();
                }
                String encoded_key;
                if (keySeed * 5 % keySeed != 0) {
                    encoded_key = StringDecoder.decrypt("", 47);
                } else {
                    encoded_key = "";
                }
                final String key = Integer.parseInt("0") == 0 ? StringDecoder.decode(encoded_key, 119) : encoded_key;
                final String value = (sensor.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null ? Integer.valueOf(1) : Integer.valueOf(0)).toString();
                output.values.put(key, value);
                return;
            }
            default: {
                int serviceSeed = StringDecoder.seed();
                final UserManager user = (UserManager) context.getSystemService(StringDecoder.decrypt(serviceSeed * 5 % serviceSeed != 0 ? StringDecoder.decrypt("", 102) : "", 1007));
                if (user.isUserAGoat()) {
                    int keySeed = StringDecoder.seed();
                    final String key = StringDecoder.decrypt(keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decrypt("", 44), 3);
                    final String value = "";
                    output.values.put(key, value);
                }

                if (ActivityManager.isUserAMonkey()) {
                    int keySeed = StringDecoder.seed();
                    final String key = StringDecoder.decrypt(keySeed * 5 % keySeed != 0 ? StringDecoder.decode("", 82) : "", -26);
                    final String value = "";
                    output.values.put(key, value);
                }
                return;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final String getStorageMb() {
        int guard = Integer.parseInt("0");
        String external_path = null;
        StatFs fs;
        if (guard != 0) {
            fs = null;
        } else {
            // Check internal memory size
            fs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        }
        long block_size = fs.getBlockSizeLong();
        long block_count = fs.getBlockCountLong();
        int guard1 = Integer.parseInt("0");
        String pending = "0";
        long storage_size = 0L;
        String guard_text;
        long internal_size;
        int step;
        if (guard1 != 0) {
            step = 15;
            guard_text = "";
            internal_size = 0L;
        } else {
            internal_size = block_count * block_size;
            step = 9;
            guard_text = "0";
            // From here on the count holds the internal size in bytes.
            block_count = internal_size;
        }

        // Grab external memory details
        StatFs external_fs;
        if (step != 0) {
            external_fs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            guard_text = "0";
            step = 0;
        } else {
            step += 8;
            internal_size = block_size;
            external_fs = null;
        }
        long external_block_size;
        long external_block_count;
        if (Integer.parseInt(guard_text) != 0) {
            step += 14;
            external_block_count = 0L;
            pending = guard_text;
            external_block_size = 0L;
        } else {
            external_block_size = external_fs.getBlockSizeLong();
            external_block_count = external_fs.getBlockCountLong();
            step += 12;
        }
        long external_size;
        if (step != 0) {
            external_size = external_block_count * external_block_size;
            pending = "0";
            external_block_count = external_size;
        } else {
            external_size = 0L;
        }
        if (Integer.parseInt(pending) == 0) {
            external_path = Environment.getExternalStorageDirectory().getAbsolutePath();
            external_block_size = external_size;
        }

        if (block_count != external_block_count) {
            int guard2 = Integer.parseInt("0");
            int seed = 1;
            int shift;
            if (guard2 != 0) {
                shift = 1;
            } else {
                seed = StringDecoder.seed();
                shift = -14;
            }
            // Coalesce disjoint memory entries.
            if (!external_path.contains(StringDecoder.decrypt(seed * 3 % seed != 0 ? StringDecoder.decode("", 32) : "", shift))) {
                storage_size = internal_size + external_block_size;
            } else {
                storage_size = internal_size;
            }
        } else if (block_count == external_block_count) {
            // Platform reports shared memory across internal & external.
            storage_size = internal_size;
        }
        return Long.toString(storage_size / 1048576L);
    }
}
