package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;

import strings.StringDecoder;

// Stores build properties and values read through StringDecoder under decoded keys.
public final class BuildInfoCollector implements InfoCollector {
    @Override
    public final String key() {
        int parseInt = Integer.parseInt("0");
        int factor = 1;
        int seed;
        int shift;
        if (parseInt != 0) {
            seed = 1;
            shift = 1;
        } else {
            seed = StringDecoder.length();
            shift = 14;
            factor = seed;
        }
        return StringDecoder.pad(factor * 2 % seed != 0 ? StringDecoder.mask("", 18) : "", shift);
    }

    @Override
    @SuppressLint("HardwareIds")
    public final void collect(Context context, DeviceParams info) {
        int displaySeed = StringDecoder.seed();
        String displayKey = StringDecoder.mask(displaySeed * 4 % displaySeed == 0 ? "" : StringDecoder.mask("", 99), 66);
        String display = Build.DISPLAY;
        info.values.put(displayKey, display);
        int sdkSeed = StringDecoder.seed();
        int sdkRemainder = sdkSeed * 3 % sdkSeed;
        int contentState = 12;
        String sdkKey = StringDecoder.mask(sdkRemainder == 0 ? "" : StringDecoder.mask("", 12), 513);
        String sdk = Integer.toString(Build.VERSION.SDK_INT);
        info.values.put(sdkKey, sdk);
        try {
            int hashSeed = StringDecoder.seed();
            String hashKey = StringDecoder.mask(hashSeed * 5 % hashSeed == 0 ? "" : StringDecoder.mask("", 94), 4);
            String fingerprint = Build.FINGERPRINT;
            int charsetSeed = StringDecoder.seed();
            String hash = StringDecoder.encode(fingerprint.getBytes(StringDecoder.mask(charsetSeed * 2 % charsetSeed != 0 ? StringDecoder.pad("", 85) : "", 36)));
            info.values.put(hashKey, hash);
        } catch (UnsupportedEncodingException e) {}
        int modelSeed = StringDecoder.seed();
        String modelKey = StringDecoder.mask(modelSeed * 3 % modelSeed != 0 ? StringDecoder.mask("", 58) : "", 6);
        String model = Build.MODEL;
        info.values.put(modelKey, model);
        int idSeed = StringDecoder.seed();
        String idKey = StringDecoder.mask(idSeed * 5 % idSeed == 0 ? "" : StringDecoder.pad("", 71), 6);
        String id = Build.ID;
        info.values.put(idKey, id);
        int fingerprintSeed = StringDecoder.seed();
        String fingerprintKey = StringDecoder.mask(fingerprintSeed * 2 % fingerprintSeed == 0 ? "" : StringDecoder.mask("", 99), 4);
        String fingerprintValue = Build.FINGERPRINT;
        info.values.put(fingerprintKey, fingerprintValue);
        int deviceSeed = StringDecoder.seed();
        String deviceKey = StringDecoder.mask(deviceSeed * 2 % deviceSeed == 0 ? ""
                : StringDecoder.mask("", 7), -37);
        String device = Build.DEVICE;
        info.values.put(deviceKey, device);
        int hostSeed = StringDecoder.seed();
        String hostKey = StringDecoder.mask(hostSeed * 5 % hostSeed == 0 ? "" : StringDecoder.mask("", 22), 4);
        String host = Build.HOST;
        info.values.put(hostKey, host);
        int manufacturerSeed = StringDecoder.seed();
        String manufacturerKey = StringDecoder.mask(manufacturerSeed * 3 % manufacturerSeed != 0 ? StringDecoder.pad("", 73)
                : "", 80);
        String manufacturer = Build.MANUFACTURER;
        info.values.put(manufacturerKey, manufacturer);
        int productSeed = StringDecoder.seed();
        String productKey = StringDecoder.mask(productSeed * 3 % productSeed != 0 ? StringDecoder.mask("", 91) : "", 141);
        String product = Build.PRODUCT;
        info.values.put(productKey, product);
        int timeSeed = StringDecoder.seed();
        String timeKey = StringDecoder.mask(timeSeed * 4 % timeSeed == 0 ? "" : StringDecoder.pad("", 100), -38);
        String time = Long.toString(Build.TIME);
        info.values.put(timeKey, time);
        int releaseSeed = StringDecoder.seed();
        String releaseKey = StringDecoder.mask(releaseSeed * 2 % releaseSeed != 0
                ? StringDecoder.pad("", 125) : "", 5);
        String release = Build.VERSION.RELEASE;
        info.values.put(releaseKey, release);
        int brandSeed = StringDecoder.seed();
        String brandKey = StringDecoder.mask(brandSeed * 5 % brandSeed == 0 ? ""
                : StringDecoder.pad("", 14), -26);
        String brand = Build.BRAND;
        info.values.put(brandKey, brand);
        int uptimeSeed = StringDecoder.seed();
        String uptimeKey = StringDecoder.mask(uptimeSeed * 2 % uptimeSeed != 0 ? StringDecoder.pad("", 3) : "", 6);
        String uptime = Double.toString(SystemClock.uptimeMillis() / 1000.0);
        HashMap map = info.values;
        int uptimeState;
        if (Integer.parseInt("0") != 0) {
            uptimeState = 5;
        } else {
            map.put(uptimeKey, uptime);
            uptimeState = 4;
        }
        int permissionFlag = 1;
        int lineKeySeed;
        if (uptimeState != 0) {
            lineKeySeed = StringDecoder.seed();
        } else {
            lineKeySeed = 1;
        }
        String lineKey;
        if (lineKeySeed * 5 % lineKeySeed != 0) {
            lineKey = StringDecoder.mask("", 122);
        } else {
            lineKey = "";
        }
        int lineKeyState;
        if (Integer.parseInt("0") != 0) {
            lineKeyState = 10;
        } else {
            lineKey = StringDecoder.mask(lineKey, 215);
            lineKeyState = 9;
        }
        int sourceSeed;
        int sourceDivisor;
        if (lineKeyState != 0) {
            sourceSeed = StringDecoder.seed();
            sourceDivisor = sourceSeed;
        } else {
            sourceSeed = 1;
            sourceDivisor = 1;
            lineKey = null;
        }
        String sourceText;
        if (sourceSeed * 3 % sourceDivisor != 0) {
            sourceText = StringDecoder.pad("", 91);
        } else {
            sourceText = "";
        }
        int parseInt = Integer.parseInt("0");
        String sizeFlag = "0";
        int sourceState;
        String sourceFlag;
        if (parseInt != 0) {
            sourceState = 14;
            sourceFlag = "";
        } else {
            sourceText = StringDecoder.mask(sourceText, 969);
            sourceState = 8;
            sourceFlag = "0";
        }
        String sourceContent;
        if (sourceState != 0) {
            sourceText = StringDecoder.normalize(sourceText);
            sourceContent = sourceText;
            sourceFlag = "0";
        } else {
            sourceContent = null;
        }
        int parseInt1 = Integer.parseInt(sourceFlag);
        int sizeState = 2;
        int prefixSeed;
        int prefixDivisor;
        int prefixFactor;
        if (parseInt1 != 0) {
            prefixSeed = 1;
            prefixDivisor = 1;
            prefixFactor = 1;
        } else {
            prefixSeed = StringDecoder.seed();
            prefixDivisor = prefixSeed;
            prefixFactor = 2;
        }
        String linePrefix = StringDecoder.mask(prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                : StringDecoder.mask("", 49), 1071);
        String lineValue;
        if (sourceText != null) {
            String firstLine;
            String[] lines;
            if (sourceContent != null && (lines = sourceContent.split("\n")) != null && lines.length >= 1) {
                firstLine = lines[0];
            } else {
                firstLine = null;
            }
            if (firstLine != null) {
                String upperLine = firstLine.toUpperCase(Locale.getDefault());
                if (upperLine.startsWith(linePrefix.toUpperCase(Locale.getDefault()))) {
                    lineValue = upperLine.substring(12, upperLine.length());
                } else {
                    lineValue = null;
                }
            } else {
                lineValue = null;
            }
        } else {
            lineValue = null;
        }
        HashMap lineMap = info.values;
        int lineState;
        if (Integer.parseInt("0") != 0) {
            lineState = 15;
        } else {
            lineMap.put(lineKey, lineValue);
            lineState = 8;
        }
        int sizeKeySeed;
        if (lineState != 0) {
            sizeKeySeed = StringDecoder.seed();
        } else {
            sizeKeySeed = 1;
        }
        String sizeKey;
        if (sizeKeySeed * 3 % sizeKeySeed == 0) {
            sizeKey = "";
        } else {
            sizeKey = StringDecoder.pad("", 78);
        }
        int parseInt2 = Integer.parseInt("0");
        int readState = 13;
        int sizeKeyState;
        String sizeKeyFlag;
        if (parseInt2 != 0) {
            sizeKeyState = 13;
            sizeKeyFlag = "";
        } else {
            sizeKey = StringDecoder.mask(sizeKey, 5);
            sizeKeyFlag = "0";
            sizeKeyState = 6;
        }
        long defaultSize = 0L;
        long sizeDivisor;
        if (sizeKeyState != 0) {
            sizeDivisor = 1024L;
            sizeKeyFlag = "0";
        } else {
            sizeKey = null;
            sizeDivisor = 0L;
        }
        int sizeSourceSeed;
        int sizeSourceDivisor;
        int sizeSourceFactor;
        if (Integer.parseInt(sizeKeyFlag) != 0) {
            sizeSourceSeed = 1;
            sizeSourceDivisor = 1;
            sizeSourceFactor = 1;
        } else {
            sizeSourceSeed = StringDecoder.seed();
            sizeSourceFactor = 4;
            sizeSourceDivisor = sizeSourceSeed;
        }
        String sizeText;
        if (sizeSourceSeed * sizeSourceFactor % sizeSourceDivisor == 0) {
            sizeText = "";
        } else {
            sizeText = StringDecoder.mask("", 121);
        }
        if (Integer.parseInt("0") != 0) {
            sizeFlag = "";
        } else {
            sizeText = StringDecoder.mask(sizeText, 1519);
            readState = 8;
        }
        String sizeLine;
        if (readState != 0) {
            String sizeContent = StringDecoder.normalize(sizeText);
            String[] lines;
            if (sizeContent != null && (lines = sizeContent.split("\n")) != null && lines.length >= 1) {
                sizeText = lines[0];
            } else {
                sizeText = null;
            }
            sizeLine = sizeText;
            sizeFlag = "0";
        } else {
            sizeLine = null;
        }
        int sizePrefixSeed;
        int sizePrefixDivisor;
        if (Integer.parseInt(sizeFlag) != 0) {
            sizePrefixSeed = 1;
            sizePrefixDivisor = 1;
            sizeLine = null;
        } else {
            sizePrefixSeed = StringDecoder.seed();
            sizePrefixDivisor = sizePrefixSeed;
        }
        String sizePrefix;
        if (sizePrefixSeed * 3 % sizePrefixDivisor != 0) {
            sizePrefix = StringDecoder.pad("", 114);
        } else {
            sizePrefix = "";
        }
        int sizePrefixState;
        if (Integer.parseInt("0") != 0) {
            sizePrefixState = 12;
        } else {
            sizePrefix = StringDecoder.mask(sizePrefix, 9);
            sizePrefixState = 14;
        }
        int suffixSeed;
        int suffixDivisor;
        if (sizePrefixState != 0) {
            suffixSeed = StringDecoder.seed();
            suffixDivisor = suffixSeed;
        } else {
            suffixSeed = 1;
            suffixDivisor = 1;
            sizePrefix = null;
        }
        String sizeSuffix = StringDecoder.mask(suffixSeed * 5 % suffixDivisor != 0 ? StringDecoder.pad("", 8) : "", 525);
        String sizeValue;
        if (sizeText != null && sizeLine.startsWith(sizePrefix) && sizeLine.endsWith(sizeSuffix)) {
            // The number between the fixed-width prefix and suffix, divided by 1024
            String number = sizeLine.substring(17, sizeLine.length() - 3);
            sizeValue = Long.toString((Integer.parseInt("0") == 0 ? Long.valueOf(number.trim()).longValue() : defaultSize) / sizeDivisor);
        } else {
            sizeValue = null;
        }
        HashMap sizeMap = info.values;
        if (Integer.parseInt("0") != 0) {
            sizeState = 12;
        } else {
            sizeMap.put(sizeKey, sizeValue);
        }
        int contentKeySeed;
        if (sizeState != 0) {
            contentKeySeed = StringDecoder.seed();
        } else {
            contentKeySeed = 1;
        }
        String contentKey;
        if (contentKeySeed * 5 % contentKeySeed != 0) {
            contentKey = StringDecoder.mask("", 50);
        } else {
            contentKey = "";
        }
        if (Integer.parseInt("0") != 0) {
            contentState = 4;
        } else {
            contentKey = StringDecoder.mask(contentKey, 3);
        }
        int contentSeed;
        int contentDivisor;
        if (contentState != 0) {
            contentSeed = StringDecoder.seed();
            contentDivisor = contentSeed;
        } else {
            contentSeed = 1;
            contentDivisor = 1;
            contentKey = null;
        }
        String contentSource;
        if (contentSeed * 4 % contentDivisor == 0) {
            contentSource = "";
        } else {
            contentSource = StringDecoder.mask("", 103);
        }
        String content = StringDecoder.normalize(Integer.parseInt("0") == 0 ? StringDecoder.mask(contentSource, 363) : contentSource);
        String serial = "";
        String contentValue = (content == null ? "" : content).trim();
        HashMap contentMap = info.values;
        if (Integer.parseInt("0") == 0) {
            contentMap.put(contentKey, contentValue);
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            int permissionSeed = StringDecoder.seed();
            if ((context.checkCallingOrSelfPermission(StringDecoder.mask(permissionSeed * 4 % permissionSeed != 0
                    ? StringDecoder.mask("", 14)
                    : "",
                    49)) == PackageManager.PERMISSION_GRANTED ? 1 : 0) != 0) {
                int serialKeySeed = StringDecoder.seed();
                String serialKey;
                if (serialKeySeed * 4 % serialKeySeed != 0) {
                    serialKey = StringDecoder.mask("", 94);
                } else {
                    serialKey = "";
                }
                int serialKeyState;
                if (Integer.parseInt("0") != 0) {
                    serialKeyState = 7;
                } else {
                    serialKey = StringDecoder.mask(serialKey, 64);
                    serialKeyState = 5;
                }
                if (serialKeyState == 0) {
                    serial = serialKey;
                    serialKey = null;
                }
                int serialPermissionSeed = StringDecoder.seed();
                // The serial is read only when the second permission is granted too
                String serialValue = (context.checkCallingOrSelfPermission(StringDecoder.mask(serialPermissionSeed * 2 % serialPermissionSeed == 0
                        ? ""
                        : StringDecoder.mask("", 104),
                        130)) != 0 ? 0 : permissionFlag) != 0 ? Build.getSerial() : serial;
                info.values.put(serialKey, serialValue);
            }
        }
    }
}
