/*
 * Static helpers that post in-process broadcasts through LocalBroadcastManager and read the
 * display's rotation and orientation. Each send method builds an Intent whose action and extra
 * keys come from StringDecoder, adds its arguments, and sends nothing when the context is null.
 * The rotation helpers combine the default display's rotation with the configuration orientation
 * to tell whether the natural orientation is landscape. getRotationCode calls getRotation and
 * getOrientationMode and maps the pair to an ActivityInfo screen orientation. The static cameraId
 * is shared state read by getCameraRotation.
 */
package app.widget.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Surface;
import android.view.WindowManager;

import app.camera2.CameraHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import strings.StringDecoder;

public final class CaptureBroadcasts {
    
    public static int lastResult;
    
    /**
     * Static, so one value is shared by every caller of getCameraRotation.
     */
    public static int cameraId;
    
    /**
     * Sends code as an int extra; LocalBroadcastManager delivers it only to receivers registered
     * in this process.
     */
    public static void sendStatus(final Context context, int code) {

        if (null != context) {
            Intent codeIntent = new Intent();
            int seed = StringDecoder.unscrambleSeed();
            codeIntent.setAction(StringDecoder.unscramble(seed * 2 % seed == 0 ? ""
                    : StringDecoder.unscramble("", 86), 153));
            int seed1 = StringDecoder.unscrambleSeed();
            codeIntent.putExtra(StringDecoder.unscramble(seed1 * 2 % seed1 != 0 ? StringDecoder.unscramble("", 25)
                    : "", 3), code);
            LocalBroadcastManager.getInstance(context).sendBroadcast(codeIntent);
        }
    }
    
    /**
     * Same pattern as sendStatus, but with its own action and extra key, carrying value as an int
     * extra.
     */
    public static void sendCommand(final Context context, int value) {

        if (null != context) {
            Intent valueIntent = new Intent();
            int seed = StringDecoder.decodeSeed();
            valueIntent.setAction(StringDecoder.decode(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 116), 43));
            int seed1 = StringDecoder.decodeSeed();
            valueIntent.putExtra(StringDecoder.decode(seed1 * 4 % seed1 == 0 ? ""
                    : StringDecoder.unscramble("", 88), 124), value);
            LocalBroadcastManager.getInstance(context).sendBroadcast(valueIntent);
        }
    }
    
    /**
     * The error type comes before the context in this signature. Both type and adapterName travel
     * as extras of one broadcast.
     */
    public static void sendError(int type, final Context context, String adapterName) {

        if (null != context) {
            Intent dataIntent = new Intent();
            int seed = StringDecoder.unscrambleSeed();
            dataIntent.setAction(StringDecoder.unscramble(seed * 4 % seed == 0 ? ""
                    : StringDecoder.decode("", 39), 6));
            int seed1 = StringDecoder.unscrambleSeed();
            dataIntent.putExtra(StringDecoder.unscramble(seed1 * 3 % seed1 == 0 ? "" : StringDecoder.decode("", 116),
                    5), type);
            int seed2 = StringDecoder.unscrambleSeed();
            dataIntent.putExtra(StringDecoder.unscramble(seed2 * 3 % seed2 == 0
                    ? ""
                    : StringDecoder.unscramble("", 57), 627), adapterName);
            LocalBroadcastManager.getInstance(context).sendBroadcast(dataIntent);
        }
    }
    
    /**
     * Takes no payload from the caller: the single extra is always the constant 40019.
     */
    public static void broadcastRefresh(final Context context) {

        if (null != context) {
            Intent itemIntent = new Intent();
            int seed = StringDecoder.unscrambleSeed();
            itemIntent.setAction(StringDecoder.unscramble(seed * 5 % seed != 0 ? StringDecoder.decode("", 37)
                    : "",
                    -18));
            int seed1 = StringDecoder.unscrambleSeed();
            itemIntent.putExtra(StringDecoder.unscramble(seed1 * 5 % seed1 == 0 ? "" : StringDecoder.decode("", 73),
                    3), 40019);
            LocalBroadcastManager.getInstance(context).sendBroadcast(itemIntent);
        }
    }

    /**
     * Uses whatever cameraId holds at call time, 0 until it is assigned.
     */
    public static int getCameraRotation(final Context context) {

        return CameraHelper.getCameraDisplayOrientation(context, cameraId);
    }

    /**
     * Returns the raw configuration value, for example 1 for ORIENTATION_PORTRAIT or 2 for
     * ORIENTATION_LANDSCAPE.
     */
    public static int getOrientation(final Context context) {

        return context.getResources().getConfiguration().orientation;
    }
    
    /**
     * Returns the default display's rotation, a Surface.ROTATION_* value from 0 to 3. The service
     * found by the decoded name is cast to WindowManager.
     */
    public static int getRotation(final Context context) {

        int seed = StringDecoder.decodeSeed();
        Object windowService = context.getSystemService(StringDecoder.decode(seed * 4 % seed != 0
                ? StringDecoder.decode("", 42) : "", 168));
        String digits = "0";
        int flag = Integer.parseInt("0");
        int factor = 1;
        String pending;
        int step;
        int rotation;
        // Integer.parseInt("0") is 0, so the else branch runs and rotation is read from the
        // display.
        if (flag != 0) {
            pending = "";
            step = 12;
            rotation = 1;
        } else {
            rotation = ((WindowManager) windowService).getDefaultDisplay().getRotation();
            step = 9;
            pending = "";
        }
        StringBuilder builder;
        int offset;
        int shownRotation;
        if (step != 0) {
            builder = new StringBuilder();
            offset = 0;
            shownRotation = rotation;
        } else {
            builder = null;
            shownRotation = 1;
            offset = step + 14;
            digits = pending;
        }
        int flag1 = Integer.parseInt(digits);
        int multiplier = 5;
        int nextStep;
        int key;
        if (flag1 != 0) {
            nextStep = offset + 5;
            key = 1;
        } else {
            key = 70;
            nextStep = offset + 12;
        }
        int divisor;
        if (nextStep != 0) {
            factor = StringDecoder.decodeSeed();
            divisor = factor;
        } else {
            divisor = 1;
            multiplier = 1;
        }
        builder.append(StringDecoder.decode(factor * multiplier % divisor != 0 ? StringDecoder.decode("", 13)
                : "", key)).append(shownRotation);

        return rotation;
    }
    
    /** Returns 2 when the current rotation and orientation indicate landscape, otherwise 1. */
    public static int getOrientationMode(final Context context) {

        // As in getRotation, the service found by the decoded name is cast to WindowManager to
        // read the display rotation.
        int seed = StringDecoder.unscrambleSeed();
        Object windowService = context.getSystemService(StringDecoder.unscramble(seed * 5 % seed != 0
                ? StringDecoder.unscramble("", 2) : "", 1357));
        int step;
        int rotation;
        if (Integer.parseInt("0") != 0) {
            step = 6;
            rotation = 1;
        } else {
            rotation = ((WindowManager) windowService).getDefaultDisplay().getRotation();
            step = 15;
        }
        Resources resources;
        int checkedRotation;
        // step is 15 on the path taken, so checkedRotation equals rotation and resources come from
        // the context.
        if (step != 0) {
            resources = context.getResources();
            checkedRotation = rotation;
        } else {
            resources = null;
            checkedRotation = 1;
        }
        final int orientation = resources.getConfiguration().orientation;
        // Landscape (2) is returned only for rotation 0 or 180 with a landscape configuration, or
        // 90 or 270 with a portrait one. Example: ROTATION_90 with ORIENTATION_PORTRAIT gives 2,
        // and ROTATION_90 with ORIENTATION_LANDSCAPE gives 1. An undefined or square configuration
        // fails both clauses and gives 1.
        if ((rotation != Surface.ROTATION_0 && checkedRotation != Surface.ROTATION_180 || orientation != Configuration.ORIENTATION_LANDSCAPE)
                && (checkedRotation != Surface.ROTATION_90 && checkedRotation != Surface.ROTATION_270 || orientation != Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        return Configuration.ORIENTATION_LANDSCAPE;
    }
    
    /** Maps the current rotation to an ActivityInfo screen orientation value (0, 1, 8 or 9). */
    public static int getRotationCode(final Context context) {

        // Each helper reads the display on its own, so rotation and mode are sampled separately.
        int rotation = getRotation(context);
        int result = 0;
        // getOrientationMode returns only 1 or 2, so one case always runs. result stays 0
        // (SCREEN_ORIENTATION_LANDSCAPE) only if rotation matches no Surface constant.
        switch (getOrientationMode(context)) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                // For a natural-landscape display each rotation maps a quarter turn further than
                // in the portrait table: ROTATION_90 gives REVERSE_PORTRAIT (9), not LANDSCAPE
                // (0).
                switch (rotation) {
                    case Surface.ROTATION_0:
                        result = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        break;
                    case Surface.ROTATION_90:
                        result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        break;
                    case Surface.ROTATION_180:
                        result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        break;
                    case Surface.ROTATION_270:
                        result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        break;
                }
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                // Natural-portrait mapping: for example ROTATION_90 gives LANDSCAPE (0) and
                // ROTATION_270 gives REVERSE_LANDSCAPE (8).
                switch (rotation) {
                    case Surface.ROTATION_0:
                        result = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        break;
                    case Surface.ROTATION_90:
                        result = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        break;
                    case Surface.ROTATION_180:
                        result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        break;
                    case Surface.ROTATION_270:
                        result = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        break;
                }
                break;
            }
        }

        return result;
    }
}
