/*
 * Gathers one device trait per instance into a DeviceParams map, with the trait picked by the kind
 * set at construction. key() returns the name for that kind, and collect() reads the platform for
 * it: storage size, battery level and charging state, a timestamp plus SDK build strings, display
 * rotation and size, proximity sensor presence, or test-harness flags. Each reading is stored as a
 * string entry in output.values. Entry names and most literals are built by StringDecoder from a
 * seed and a shift value. getStorageMb serves kind 0 by totalling internal and external storage
 * unless the two appear to be the same volume.
 */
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

/**
 * One collector per trait: kinds 0 to 4 select a specific reading, and any other value falls to
 * the default branch in both key() and collect(), so the two switches must stay aligned.
 */
public final class DeviceInfo implements InfoCollector {
    /**
     * Final and set once, so key() and collect() of one instance always refer to the same trait.
     */
    public final int kind;

    public DeviceInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public final String key() {
        // Starts at 1 and is replaced by StringDecoder.seed() in every branch, because
        // Integer.parseInt("0") is 0 and the else branch always runs.
        int seed = 1;
        // Each branch passes a per-kind shift to StringDecoder to build the name; the decoded text
        // is whatever the decoder yields for that shift.
        switch (this.kind) {
            case 0: {
                int shift;
                if (Integer.parseInt("0") != 0) {
                    shift = 1;
                } else {
                    seed = StringDecoder.seed();
                    shift = 84;
                }
                // The first argument depends on whether seed times the factor divides evenly by
                // seed, and the shift chosen above is then applied to it.
                return StringDecoder.decrypt(seed * 4 % seed != 0 ? StringDecoder.decrypt("", 125) : "", shift);
            }
            case 1: {
                // Kind 1 uses the alternate seed and decode() rather than decrypt(), unlike its
                // sibling branches.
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
        // Every branch ends with return, so one call writes only the entries for this.kind, and
        // entries already in output.values under the same key are overwritten.
        switch (this.kind) {
            case 0:
                try {
                    int seed = StringDecoder.seed();
                    final String key = StringDecoder.decrypt(seed * 4 % seed != 0 ? StringDecoder.decode("", 72) : "", -26);
                    // StatFs can throw IllegalArgumentException for a path it cannot stat, which
                    // lands in the catch below.
                    final String value = getStorageMb();
                    output.values.put(key, value);
                } catch (IllegalArgumentException ill) {
                    int seed = StringDecoder.seed();
                    final String key = StringDecoder.decrypt(seed * 5 % seed != 0 ? StringDecoder.decrypt("", 35) : "", 69);
                    // On failure the entry is still written, with an empty value and under a key
                    // built from a different seed and shift.
                    output.values.put(key, "");
                }
                return;
            case 1: {
                int batterySeed = StringDecoder.seedAlt();
                // Registering a null receiver just returns the current sticky broadcast for the
                // filter, or null if there is none; nothing is left registered.
                final Intent battery = context.registerReceiver(null, new IntentFilter(StringDecoder.decode(batterySeed * 2 % batterySeed == 0 ? "" : StringDecoder.decrypt("", 17), 138)));
                try {
                    int levelSeed = StringDecoder.seedAlt();
                    // -1 is the fallback when the extra is absent.
                    final int level = battery.getIntExtra(StringDecoder.decode(levelSeed * 5 % levelSeed != 0 ? StringDecoder.decrypt("", 13) : "", 1645), -1);
                    int scaleSeed = StringDecoder.seedAlt();
                    // Level is divided by scale as floats, e.g. level 45 and scale 100 give 0.45,
                    // stored as "0.45".
                    final float levelFraction = (float) level / battery.getIntExtra(StringDecoder.decode(scaleSeed * 3 % scaleSeed == 0 ? "" : StringDecoder.decode("", 93), 84), -1);
                    int keySeed = StringDecoder.seedAlt();
                    final String levelKey = StringDecoder.decode(keySeed * 3 % keySeed == 0 ? "" : StringDecoder.decode("", 118), 5);
                    output.values.put(levelKey, Float.toString(levelFraction));
                }
                catch (NullPointerException npe) {
                    // No sticky broadcast was returned for the filter.
                }

                int chargingSeed = StringDecoder.seedAlt();
                final String chargingKey = StringDecoder.decode(chargingSeed * 2 % chargingSeed == 0 ? "" : StringDecoder.decode("", 51), 2365);
                int stickySeed = StringDecoder.seedAlt();
                // A second sticky-broadcast lookup, read for a status code rather than the level.
                final Intent sticky = context.registerReceiver(null, new IntentFilter(StringDecoder.decode(stickySeed * 4 % stickySeed != 0 ? StringDecoder.decode("", 43) : "", 139)));
                int factor = 3;
                int codeSeed;
                if (Integer.parseInt("0") != 0) {
                    codeSeed = 1;
                    factor = 1;
                } else {
                    codeSeed = StringDecoder.seedAlt();
                }
                String codeKey;
                if (factor * codeSeed % codeSeed == 0) {
                    codeKey = "";
                } else {
                    codeKey = StringDecoder.decrypt("", 30);
                }
                // The code read here is checked against 1 and 2 below to choose the charging
                // value.
                final int code = sticky.getIntExtra(Integer.parseInt("0") == 0 ? StringDecoder.decode(codeKey, 99) : codeKey, -1);
                String charging = ((code == 1 || code == 2) ? "" : "");

                output.values.put(chargingKey, charging);
                return;
            }
            case 2: {
                int keySeed = StringDecoder.seedAlt();
                final String key = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? StringDecoder.decrypt("", 4) : "", 6);
                int valueSeed = StringDecoder.seedAlt();
                final String value = StringDecoder.decode(valueSeed * 5 % valueSeed == 0 ? "" : StringDecoder.decrypt("", 104), 7);
                // Raw HashMap reference to output.values; entries put here are the same ones
                // callers of output read.
                HashMap values = output.values;
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 10;
                } else {
                    // Integer.parseInt("0") is 0, so this put always runs and step becomes 7,
                    // which selects the seedAlt() path next.
                    values.put(key, value);
                    step = 7;
                }
                int timeKeySeed;
                if (step != 0) {
                    timeKeySeed = StringDecoder.seedAlt();
                } else {
                    timeKeySeed = 1;
                }
                final String timeKey = StringDecoder.decode(timeKeySeed * 3 % timeKeySeed == 0 ? "" : StringDecoder.decode("", 5), -20);
                String timeValue = null;
                try {
                    int zoneSeed = StringDecoder.seedAlt();
                    // The calendar is created for a named time zone rather than the device
                    // default, so the fields below are in that zone.
                    final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode(zoneSeed * 4 % zoneSeed == 0 ? "" : StringDecoder.decrypt("", 33), 38)));
                    int formatSeed = StringDecoder.seedAlt();
                    // Calendar months are zero-based, so one is added after subtracting JANUARY:
                    // March gives 2 - 0 + 1 = 3.
                    timeValue = String.format(Locale.ENGLISH, StringDecoder.decode(formatSeed * 2 % formatSeed == 0 ? "" : StringDecoder.decrypt("", 102), -41),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) - Calendar.JANUARY + 1,
                            calendar.get(Calendar.DATE),
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            calendar.get(Calendar.SECOND),
                            calendar.get(Calendar.MILLISECOND));
                } catch (Throwable error) {
                }
                // If building the timestamp threw, timeValue stays null and is still stored;
                // HashMap accepts null values.
                output.values.put(timeKey, timeValue);
                int versionSeed = StringDecoder.seedAlt();
                String buildKey = StringDecoder.decode(versionSeed * 4 % versionSeed == 0 ? "" : StringDecoder.decode("", 86), 5);
                // SDK version and build strings come from app resources, not from the device.
                String buildValue = context.getString(R.string.ff_sdk_ver);
                output.values.put(buildKey, buildValue);
                int buildSeed = StringDecoder.seedAlt();
                buildKey = StringDecoder.decode(buildSeed * 4 % buildSeed == 0 ? "" : StringDecoder.decode("", 67), 285);
                buildValue = context.getString(R.string.ff_sdk_b);
                output.values.put(buildKey, buildValue);
                return;
            }
            case 3: {
                Display display = null;
                try {
                    int serviceSeed = StringDecoder.seedAlt();
                    // A missing or unsupported display service leaves display null, and the whole
                    // block below is then skipped.
                    display = ((DisplayManager) context.getSystemService(StringDecoder.decode(serviceSeed * 2 % serviceSeed != 0 ? StringDecoder.decrypt("", 14) : "", 168))).getDisplay(Display.DEFAULT_DISPLAY);
                } catch (UnsupportedOperationException unsupported) {
                }

                if (display != null) {
                    String orientationKey;
                    String orientationValue;
                    // Only the four Surface rotation constants add an entry; other values write no
                    // orientation key.
                    final int orientation = display.getRotation();
                    if (orientation == Surface.ROTATION_0) {
                        int keySeed = StringDecoder.seedAlt();
                        orientationKey = StringDecoder.decode(keySeed * 5 % keySeed == 0 ? "" : StringDecoder.decrypt("", 112), 63);
                        int valueSeed = StringDecoder.seedAlt();
                        orientationValue = StringDecoder.decode(valueSeed * 5 % valueSeed != 0 ? StringDecoder.decode("", 95) : "", 150);
                        output.values.put(orientationKey, orientationValue);
                    } else if (orientation == Surface.ROTATION_180) {
                        int keySeed = StringDecoder.seedAlt();
                        orientationKey = StringDecoder.decode(keySeed * 4 % keySeed == 0 ? "" : StringDecoder.decrypt("", 36), 127);
                        int valueSeed = StringDecoder.seedAlt();
                        orientationValue = StringDecoder.decode(valueSeed * 3 % valueSeed == 0 ? "" : StringDecoder.decrypt("", 48), 3);
                        output.values.put(orientationKey, orientationValue);
                    } else if (orientation == Surface.ROTATION_90) {
                        int keySeed = StringDecoder.seedAlt();
                        orientationKey = StringDecoder.decode(keySeed * 3 % keySeed != 0 ? StringDecoder.decrypt("", 75) : "", 5);
                        int valueSeed = StringDecoder.seedAlt();
                        orientationValue = StringDecoder.decode(valueSeed * 2 % valueSeed == 0 ? "" : StringDecoder.decode("", 110), 897);
                        output.values.put(orientationKey, orientationValue);
                    } else if (orientation == Surface.ROTATION_270) {
                        int keySeed = StringDecoder.seedAlt();
                        orientationKey = StringDecoder.decode(keySeed * 2 % keySeed != 0 ? StringDecoder.decode("", 126) : "", 549);
                        int valueSeed = StringDecoder.seedAlt();
                        orientationValue = StringDecoder.decode(valueSeed * 3 % valueSeed == 0 ? "" : StringDecoder.decode("", 8), 71);
                        output.values.put(orientationKey, orientationValue);
                    }

                    // Width and height are joined with an empty separator, so 1080 and 2340 give
                    // "10802340".
                    final int x = display.getWidth(), y = display.getHeight();
                    int resolutionSeed = StringDecoder.seedAlt();
                    String resolutionKey = StringDecoder.decode(resolutionSeed * 2 % resolutionSeed != 0 ? StringDecoder.decode("", 101) : "", 91);
                    String resolution = x + "" + y;
                    output.values.put(resolutionKey, resolution);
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
                    // The service is cast to SensorManager here; Integer.parseInt("0") is 0, so
                    // the null branch is not taken.
                    sensor = (SensorManager) service;
                    keySeed = StringDecoder.seedAlt();
                }
                String encodedKey;
                if (keySeed * 5 % keySeed != 0) {
                    encodedKey = StringDecoder.decrypt("", 47);
                } else {
                    encodedKey = "";
                }
                final String key = Integer.parseInt("0") == 0 ? StringDecoder.decode(encodedKey, 119) : encodedKey;
                // Stores "1" when a default proximity sensor exists and "0" otherwise.
                final String value = (sensor.getDefaultSensor(Sensor.TYPE_PROXIMITY) != null ? Integer.valueOf(1) : Integer.valueOf(0)).toString();
                output.values.put(key, value);
                return;
            }
            default: {
                int serviceSeed = StringDecoder.seed();
                // UserManager is fetched through a decoded service name using the primary seed,
                // matching the decrypt() calls in this branch.
                final UserManager user = (UserManager) context.getSystemService(StringDecoder.decrypt(serviceSeed * 5 % serviceSeed != 0 ? StringDecoder.decrypt("", 102) : "", 1007));
                // Each of the two checks adds its own keyed entry with an empty value only when
                // true, so absent keys mean false.
                if (user.isUserAGoat()) {
                    int keySeed = StringDecoder.seed();
                    final String key = StringDecoder.decrypt(keySeed * 2 % keySeed == 0 ? "" : StringDecoder.decrypt("", 44), 3);
                    final String value = "";
                    output.values.put(key, value);
                }

                // ActivityManager.isUserAMonkey() is true while the platform's monkey test tool is
                // driving the device.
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

    /**
     * Needs the Long variants of StatFs, which arrived in API 18; the target annotation covers
     * them.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final String getStorageMb() {
        int guard = Integer.parseInt("0");
        String externalPath = null;
        StatFs fs;
        if (guard != 0) {
            fs = null;
        } else {
            // Check internal memory size
            fs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        }
        // Block size times block count gives the total bytes of the data partition, free or used.
        long blockSize = fs.getBlockSizeLong();
        long blockCount = fs.getBlockCountLong();
        int guard1 = Integer.parseInt("0");
        String pending = "0";
        long storageSize = 0L;
        String guardText;
        long internalSize;
        int step;
        if (guard1 != 0) {
            step = 15;
            guardText = "";
            internalSize = 0L;
        } else {
            // Integer.parseInt("0") is 0, so this branch runs, e.g. 4096-byte blocks times
            // 16777216 blocks gives 68719476736 bytes.
            internalSize = blockCount * blockSize;
            step = 9;
            guardText = "0";
            // From here on the count holds the internal size in bytes.
            blockCount = internalSize;
        }

        // Grab external memory details
        StatFs externalFs;
        if (step != 0) {
            // step is 9 here, so external storage is always statted and step resets to 0.
            externalFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            guardText = "0";
            step = 0;
        } else {
            step += 8;
            internalSize = blockSize;
            externalFs = null;
        }
        long externalBlockSize;
        long externalBlockCount;
        if (Integer.parseInt(guardText) != 0) {
            step += 14;
            externalBlockCount = 0L;
            pending = guardText;
            externalBlockSize = 0L;
        } else {
            // guardText is "0", so the external block size and count are read and step becomes 12.
            externalBlockSize = externalFs.getBlockSizeLong();
            externalBlockCount = externalFs.getBlockCountLong();
            step += 12;
        }
        long externalSize;
        if (step != 0) {
            // External total in bytes; the count variable then holds it so it can be compared with
            // the internal total below.
            externalSize = externalBlockCount * externalBlockSize;
            pending = "0";
            externalBlockCount = externalSize;
        } else {
            externalSize = 0L;
        }
        if (Integer.parseInt(pending) == 0) {
            // pending is "0", so the external path is captured for the marker check and
            // externalBlockSize now holds the external byte total.
            externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            externalBlockSize = externalSize;
        }

        // Both values are byte totals at this point, so equal totals are treated as one shared
        // volume reported twice.
        if (blockCount != externalBlockCount) {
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
            if (!externalPath.contains(StringDecoder.decrypt(seed * 3 % seed != 0 ? StringDecoder.decode("", 32) : "", shift))) {
                // Separate volumes are added, e.g. 16 GiB internal and 8 GiB external give 24 GiB,
                // which returns "24576".
                storageSize = internalSize + externalBlockSize;
            } else {
                // When the external path contains the decoded marker, only internal storage is
                // counted.
                storageSize = internalSize;
            }
        } else if (blockCount == externalBlockCount) {
            // Platform reports shared memory across internal & external.
            storageSize = internalSize;
        }
        // Integer division by 1048576 converts bytes to whole mebibytes, so 68719476736 bytes
        // becomes "65536" and any remainder is dropped.
        return Long.toString(storageSize / 1048576L);
    }
}
