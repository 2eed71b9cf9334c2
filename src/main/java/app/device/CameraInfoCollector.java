package app.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import format.TextFormatter;
import search.IndexFinder;

import strings.StringDecoder;

public final class CameraInfoCollector implements InfoCollector {
    @Override
    public final String key() {
        int seed = StringDecoder.seed();
        return StringDecoder.mask(seed * 2 % seed == 0 ? "" : StringDecoder.pad("", 26), -67);
    }

    @Override
    public final void collect(Context context, DeviceParams info) {
        int seed = StringDecoder.seed();
        if ((context.checkCallingOrSelfPermission(StringDecoder.mask(seed * 2 % seed != 0
                ? StringDecoder.pad("", 116) : "", 627)) == PackageManager.PERMISSION_GRANTED ? 1
                : 0) != 0) {
            try {
                int keySeed = StringDecoder.seed();
                String key = StringDecoder.mask(keySeed * 2 % keySeed != 0 ? StringDecoder.pad("", 89) : "", 539);
                String cameraInfo = getCameraInfo(context);
                info.values.put(key, cameraInfo);
            } catch (Exception e) {}
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final String getCameraInfo(Context context) throws CameraAccessException {
        int seed = StringDecoder.seed();
        Object systemService = context.getSystemService(StringDecoder.mask(seed * 5 % seed == 0 ? ""
                : StringDecoder.pad("", 48), 3));
        CameraManager manager;
        String result;
        if (Integer.parseInt("0") != 0) {
            manager = null;
            result = null;
        } else {
            manager = (CameraManager) systemService;
            result = "";
        }
        for (int i = 0; i < manager.getCameraIdList().length; i++) {
            int lookupState;
            CameraCharacteristics characteristics;
            if (Integer.parseInt("0") != 0) {
                lookupState = 8;
                characteristics = null;
            } else {
                characteristics = manager.getCameraCharacteristics(manager.getCameraIdList()[i]);
                lookupState = 9;
            }
            CameraCharacteristics.Key<Integer> key;
            CameraCharacteristics current;
            if (lookupState != 0) {
                key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
                current = characteristics;
            } else {
                key = null;
                current = null;
            }
            Integer level = characteristics.get(key);
            if (level != null) {
                int intValue = level;
                int divisor = 1;
                // Only FULL (1) and LEVEL_3 (3) cameras are reported
                if (intValue == 1 || level.intValue() == 3) {
                    Object transform = current.get(CameraCharacteristics.SENSOR_CALIBRATION_TRANSFORM1);
                    int parseInt = Integer.parseInt("0");
                    int appendState = 14;
                    String transformText;
                    int textState;
                    if (parseInt != 0) {
                        transformText = null;
                        textState = 14;
                    } else {
                        transformText = String.valueOf(transform);
                        textState = 10;
                    }
                    int factor = 5;
                    int compareSeed;
                    int compareFactor;
                    if (textState != 0) {
                        compareSeed = StringDecoder.seed();
                        compareFactor = 5;
                    } else {
                        compareSeed = 1;
                        compareFactor = 1;
                    }
                    if (!transformText.equals(StringDecoder.mask(compareFactor * compareSeed % compareSeed != 0 ? StringDecoder.mask("", 102)
                            : "", 62))) {
                        StringBuilder builder = TextFormatter.newBuilder(result);
                        if (Integer.parseInt("0") == 0) {
                            builder.append("");
                            appendState = 13;
                        }
                        int separatorSeed;
                        if (appendState != 0) {
                            builder.append(i);
                            separatorSeed = StringDecoder.seed();
                        } else {
                            separatorSeed = 1;
                        }
                        String separator;
                        if (separatorSeed * 5 % separatorSeed == 0) {
                            separator = "";
                        } else {
                            separator = StringDecoder.mask("", 56);
                        }
                        int separatorState;
                        String flag;
                        if (Integer.parseInt("0") != 0) {
                            separatorState = 11;
                            flag = "";
                        } else {
                            separator = StringDecoder.mask(separator, 38);
                            separatorState = 2;
                            flag = "0";
                        }
                        if (separatorState != 0) {
                            builder.append(separator);
                            builder.append(transformText);
                            flag = "0";
                        }
                        if (Integer.parseInt(flag) != 0) {
                            factor = 1;
                        } else {
                            divisor = StringDecoder.seed();
                        }
                        result = IndexFinder.search(factor * divisor % divisor != 0 ? StringDecoder.pad("", 56) : "",
                                72, builder);
                    }
                }
            }
        }
        if (result.equals("")) {
            return "";
        }
        return TextFormatter.concat(result, "");
    }
}
