/*
 * Collects app and device details into a private SharedPreferences file and maps resource ids to
 * names taken from an XML resource. collectDeviceInfo first points the inherited preferences field
 * at a named private file, then fills resourceNames by parsing the XML and resolving each
 * attribute through getResourceId. It then writes version, build number, OS version, app name,
 * company name and Android ID values, and removes one of two keys depending on the enabled input
 * methods. Every write goes through storeValue, which removes a key when the value is null or
 * empty. putPreference and readPreference choose the secure flag per key with isSecureKey.
 */
package app.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.memberscooperativecu.mobile.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import prefs.PrefsConfig;
import strings.StringDecoder;

/**
 * Built on AbstractSettingsStore, which supplies the context, config and preferences fields used
 * here, and the getPreference and getAndroidId methods.
 */
public final class DeviceInfoStore extends AbstractSettingsStore {
    /**
     * Maps each id returned by getResourceId to the attribute value it was resolved from, and is
     * cleared and refilled on every collectDeviceInfo call. Names that resolve under no type all
     * land on key 0, so only the last such name is kept there; a repeated name simply overwrites
     * its own entry.
     */
    public HashMap<Integer, String> resourceNames = new HashMap<>();

    public DeviceInfoStore(Context context, PrefsConfig config) {
        super(context, config);
    }

    // 读取存储值
    public final String readPreference(String encodedKey) {
        // Passes the same isSecureKey result that putPreference uses when writing, so a key is
        // read with the secure flag it was stored with.
        return super.getPreference(encodedKey, AbstractSettingsStore.isSecureKey(encodedKey));
    }

    // 获取资源ID
    public final int getResourceId(String resourceName) {
        // Holds three resource type names, filled at indices 0, 1 and 2 below and then tried in
        // that order.
        String[] types = new String[3];
        int flag = Integer.parseInt("0");
        int lastSeed = 1;
        int step1 = 11;
        int step2;
        String[] target;
        int base;
        int index;
        if (flag != 0) {
            step2 = 8;
            target = null;
            base = 256;
            index = 1;
        } else {
            // On the path taken, target aliases types and index starts at 0; with step2 at 11 the
            // next block uses the current decoder key and shift1 = 326 / 87 = 3 (integer
            // division).
            base = 326;
            target = types;
            step2 = 11;
            index = 0;
        }
        int shift1;
        int seed1;
        if (step2 != 0) {
            shift1 = base / 87;
            seed1 = StringDecoder.currentKey();
        } else {
            seed1 = 1;
            shift1 = 1;
        }
        // Decodes the first type name with shift 3.
        String type1 = StringDecoder.decodeRange(seed1 * 2 % seed1 == 0 ? "" : StringDecoder.decodeString("", 28), shift1);
        int flag2 = Integer.parseInt("0");
        String marker2 = "0";
        String marker1;
        int nextIndex;
        if (flag2 != 0) {
            marker1 = "";
            nextIndex = 0;
        } else {
            // Stores the first type name in types[0] and moves nextIndex to 1; setting step1 to 9
            // makes the next block use shift 315.
            target[index] = type1;
            step1 = 9;
            target = types;
            nextIndex = 1;
            marker1 = "0";
        }
        int shift2;
        if (step1 != 0) {
            shift2 = 315;
            marker1 = "0";
        } else {
            shift2 = 1;
            nextIndex = 1;
        }
        int seed2;
        int factor2;
        if (Integer.parseInt(marker1) != 0) {
            seed2 = 1;
            factor2 = 1;
        } else {
            seed2 = StringDecoder.currentKey();
            factor2 = 3;
        }
        // Decodes the second type name with shift 315 using a fresh currentKey value.
        String type2 = StringDecoder.decodeRange(factor2 * seed2 % seed2 != 0 ? StringDecoder.decodeString("", 71) : "", shift2);
        int flag3 = Integer.parseInt("0");
        int lastFactor = 2;
        int step3;
        if (flag3 != 0) {
            step3 = 10;
            marker2 = "";
        } else {
            // Stores the second type name in types[1] and advances nextIndex to 2; step3 of 14
            // selects shift -10 for the third name.
            target[nextIndex] = type2;
            step3 = 14;
            target = types;
            nextIndex = 2;
        }
        int shift3;
        if (step3 != 0) {
            shift3 = -10;
            marker2 = "0";
        } else {
            shift3 = 1;
        }
        int seed3;
        int factor3;
        if (Integer.parseInt(marker2) != 0) {
            seed3 = 1;
            factor3 = 1;
        } else {
            seed3 = StringDecoder.currentKey();
            factor3 = 2;
        }
        // Fills types[2], so all three slots are set before the lookup loop runs.
        target[nextIndex] = StringDecoder.decodeRange(factor3 * seed3 % seed3 == 0 ? "" : StringDecoder.decodeString("", 15), shift3);
        // getIdentifier returns 0 when the name is absent under a type, so the first type with a
        // positive id wins. A name that exists under several types therefore resolves to the
        // earliest type in the array.
        for (String type : types) {
            int id = this.context.getResources().getIdentifier(resourceName, type, this.context.getPackageName());
            if (id > 0) {
                return id;
            }
        }
        // Reached only when no type yields an id. The method then returns 0, which
        // collectDeviceInfo records as the key for this name.
        int flag4 = Integer.parseInt("0");
        int step4 = 4;
        int shift4;
        if (flag4 != 0) {
            shift4 = 1;
        } else {
            step4 = 13;
            shift4 = 4;
        }
        if (step4 != 0) {
            lastSeed = StringDecoder.currentKey();
        } else {
            lastFactor = 1;
        }
        StringDecoder.decodeRange(lastFactor * lastSeed % lastSeed != 0 ? StringDecoder.decodeRange("", 41) : "",
                shift4);
        Integer.parseInt("0");
        return 0;
    }

    // 收集设备与应用信息并写入存储
    public final void collectDeviceInfo(String appName, String companyName) {
        // Stays empty if Build.VERSION.RELEASE cannot be split. Storing an empty value later
        // removes that key instead of writing it.
        String osVersion = "";
        int step1;
        String marker1;
        if (Integer.parseInt("0") != 0) {
            marker1 = "";
            step1 = 8;
        } else {
            PreferenceManager.getDefaultSharedPreferences(this.context);
            step1 = 6;
            marker1 = "0";
        }
        AbstractSettingsStore owner;
        Context ctx;
        int step2;
        if (step1 != 0) {
            ctx = this.context;
            owner = this;
            marker1 = "0";
            step2 = 0;
        } else {
            step2 = step1 + 12;
            ctx = null;
            owner = null;
        }
        int step3;
        int shift1;
        if (Integer.parseInt(marker1) != 0) {
            step3 = step2 + 5;
            shift1 = 1;
        } else {
            step3 = step2 + 4;
            shift1 = 5;
        }
        int optionStep = 3;
        int seed1;
        int factor1;
        if (step3 != 0) {
            seed1 = StringDecoder.currentKey();
            factor1 = 3;
        } else {
            seed1 = 1;
            factor1 = 1;
        }
        // Decodes the preference file name with shift 5 and a multiplier of 3 on the current key.
        String prefsName = StringDecoder.decodeRange(factor1 * seed1 % seed1 != 0 ? StringDecoder.decodeRange("", 23) : "", shift1);
        if (Integer.parseInt("0") == 0) {
            // owner is this, so the inherited preferences field now points at this private-mode
            // file. Every storeValue call made later in this method writes there.
            owner.preferences = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        // Clears the map before parsing so that entries from an earlier call cannot survive a
        // failed or shorter parse.
        this.resourceNames.clear();
        XmlResourceParser parser = null;
        try {
            Context xmlContext = this.context;
            int seed2;
            AbstractSettingsStore xmlOwner;
            Resources resources;
            if (Integer.parseInt("0") != 0) {
                seed2 = 1;
                xmlOwner = null;
                resources = null;
            } else {
                resources = xmlContext.getResources();
                // The XML resource names are decoded with secondaryKey, while the preference keys
                // further down use currentKey.
                seed2 = StringDecoder.secondaryKey();
                xmlOwner = this;
            }
            String label;
            if (seed2 * 5 % seed2 == 0) {
                label = "";
            } else {
                label = StringDecoder.decodeString("", 75);
            }
            int step4;
            if (Integer.parseInt("0") != 0) {
                step4 = 11;
            } else {
                // label, decoded with shift -11, is the resource name. xmlAttName, decoded with
                // shift 19, is the resource type passed to getIdentifier.
                label = StringDecoder.decodeString(label, -11);
                step4 = 9;
            }
            int seed3;
            int factor2;
            if (step4 != 0) {
                seed3 = StringDecoder.secondaryKey();
                factor2 = 2;
            } else {
                seed3 = 1;
                factor2 = 1;
            }
            String xmlAttName = StringDecoder.decodeString(factor2 * seed3 % seed3 != 0 ? StringDecoder.decodeRange("", 65) : "", 19);
            // If getIdentifier returns 0, getXml throws Resources.NotFoundException. The catch
            // below absorbs it and leaves resourceNames empty.
            XmlPullParser xml = resources.getXml(xmlOwner.context.getResources().getIdentifier(label, xmlAttName, xmlOwner.context.getPackageName()));
            // parser is assigned only after getXml succeeds, so the finally block closes it only
            // when a parser was actually opened.
            parser = (XmlResourceParser) xml;
            while (true) {
                int event = xml.next();
                // Event 1 is XmlPullParser.END_DOCUMENT, which ends the loop. Event 2 is
                // START_TAG, the only event type whose attributes are read.
                if (event == 1) {
                    break;
                }
                if (event == 2) {
                    int key = StringDecoder.secondaryKey();
                    String xmlAtt = StringDecoder.decodeString(key * 4 % key == 0 ? ""
                            : StringDecoder.decodeString("", 39), 6);
                    key = StringDecoder.secondaryKey();
                    // Looks the attribute up by a decoded namespace and a decoded local name. Tags
                    // that lack the attribute return null and are skipped.
                    String property = xml.getAttributeValue(xmlAtt,
                            StringDecoder.decodeString(key * 5 % key == 0 ? ""
                            : StringDecoder.decodeString("", 27), 729));
                    if (property != null) {
                        // Each attribute value is resolved through the three resource types in
                        // getResourceId before it is stored.
                        int id = getResourceId(property);
                        HashMap<Integer, String> map;
                        if (Integer.parseInt("0") != 0) {
                            id = 1;
                            map = null;
                        } else {
                            map = this.resourceNames;
                        }
                        map.put(id, property);
                    }
                }
            }
        } catch (IOException | XmlPullParserException | Resources.NotFoundException e) {
            // A parse or lookup failure stops the loop but keeps the entries already added. The
            // method then carries on with the rest of the collection.
            int key2;
            int factor;
            if (Integer.parseInt("0") != 0) {
                key2 = 1;
                factor = 1;
            } else {
                key2 = StringDecoder.secondaryKey();
                factor = 5;
            }
            StringDecoder.decodeString(factor * key2 % key2 == 0 ? ""
                    : StringDecoder.decodeRange("", 112), 693);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        // Stays null when the package is not found, so the later storeValue for the version
        // removes that key.
        String versionName = null;
        try {
            Context pmContext = this.context;
            PackageManager manager;
            Context packageContext;
            if (Integer.parseInt("0") != 0) {
                manager = null;
                packageContext = null;
            } else {
                manager = pmContext.getPackageManager();
                packageContext = this.context;
            }
            versionName = manager.getPackageInfo(packageContext.getPackageName(), 0).versionName;
            int key = StringDecoder.currentKey();
            // replaceAll treats the decoded string as a regular expression and deletes every match
            // from the version name.
            versionName = versionName.replaceAll(StringDecoder.decodeRange(key * 5 % key != 0 ? StringDecoder.decodeRange("", 114)
                    : "", 50), "");
        } catch (PackageManager.NameNotFoundException e2) {
        }
        Context buildContext = this.context;
        String marker2;
        String buildId;
        int step5;
        if (Integer.parseInt("0") != 0) {
            marker2 = "";
            buildId = null;
            step5 = 9;
        } else {
            // Reads the build number from the string resource R.string.build_number.
            buildId = buildContext.getString(R.string.build_number);
            marker2 = "0";
            step5 = 13;
        }
        int base1;
        DeviceInfoStore writer1;
        int mult1;
        if (step5 != 0) {
            base1 = 57;
            writer1 = this;
            marker2 = "0";
            mult1 = 29;
        } else {
            base1 = 0;
            writer1 = null;
            mult1 = 0;
        }
        int shift2;
        int seed4;
        if (Integer.parseInt(marker2) != 0) {
            shift2 = 1;
            seed4 = 1;
        } else {
            // On the path taken, shift2 = 57 * 29 = 1653.
            shift2 = base1 * mult1;
            seed4 = StringDecoder.currentKey();
        }
        // key1 uses shift 1653 and val1 uses shift 65. The pair is written with flag false, like
        // every write in this method, so none of them pass through config.encrypt.
        String key1 = StringDecoder.decodeRange(seed4 * 4 % seed4 == 0 ? ""
                : StringDecoder.decodeRange("", 78), shift2);
        int shift3;
        int step6;
        if (Integer.parseInt("0") != 0) {
            shift3 = 1;
            step6 = 14;
        } else {
            shift3 = 65;
            step6 = 13;
        }
        int seed5;
        int factor3;
        if (step6 != 0) {
            seed5 = StringDecoder.currentKey();
            factor3 = 5;
        } else {
            factor3 = 1;
            seed5 = 1;
        }
        String val1 = StringDecoder.decodeRange(factor3 * seed5 % seed5 == 0 ? ""
                : StringDecoder.decodeString("", 72), shift3);
        String marker3;
        int step7;
        if (Integer.parseInt("0") != 0) {
            marker3 = "";
            step7 = 4;
        } else {
            writer1.storeValue(key1, val1, false);
            marker3 = "0";
            step7 = 5;
        }
        int dividend;
        DeviceInfoStore writer2;
        int divisor;
        if (step7 != 0) {
            dividend = 239;
            writer2 = this;
            divisor = 44;
            marker3 = "0";
        } else {
            dividend = 256;
            divisor = 0;
            writer2 = null;
        }
        int shift4;
        int seed6;
        int modulus1;
        if (Integer.parseInt(marker3) != 0) {
            shift4 = 1;
            seed6 = 1;
            modulus1 = 1;
        } else {
            // shift4 = 239 / 44 = 5 in integer division, giving the key under which the OS version
            // is stored.
            shift4 = dividend / divisor;
            seed6 = StringDecoder.currentKey();
            modulus1 = seed6;
        }
        String key3 = StringDecoder.decodeRange(seed6 * 2 % modulus1 == 0 ? ""
                : StringDecoder.decodeString("", 25), shift4);
        int step8;
        String marker4;
        if (Integer.parseInt("0") != 0) {
            step8 = 10;
            osVersion = null;
            marker4 = "";
        } else {
            String release = Build.VERSION.RELEASE;
            String[] parts = null;
            try {
                int key = StringDecoder.currentKey();
                // split takes the decoded string as a regular expression. Any exception leaves
                // parts null and osVersion empty.
                parts = release.split(StringDecoder.decodeRange(key * 3 % key == 0 ? "" : StringDecoder.decodeRange("", 16), 5));
            } catch (Exception e) {
            }
            if (parts != null) {
                // 只保留开头的数字段，以点号连接
                StringBuilder builder = new StringBuilder();
                boolean stop = false;
                // Worked example: parts {"8","1","0"} gives "8.1.0". Parts {"11","2beta","3"}
                // gives "11.2", because the 'b' sets stop after the digits "2" are kept. Parts
                // {"", "5"} gives "" because the first run of digits is empty.
                for (int i = 0; i < parts.length && !stop; i++) {
                    String part = parts[i];
                    StringBuilder digits = new StringBuilder();
                    for (int j = 0; j < part.length(); j++) {
                        char charAt = part.charAt(j);
                        if (!Character.isDigit(charAt)) {
                            stop = true;
                            break;
                        }
                        digits.append(charAt);
                    }
                    // An empty digit run ends the scan without appending anything. This covers
                    // both an empty part and a part that starts with a non-digit.
                    if (digits.toString().equals("")) {
                        break;
                    }
                    if (builder.length() != 0) {
                        builder.append('.');
                    }
                    builder.append(digits);
                }
                osVersion = builder.toString();
            }
            marker4 = "0";
            step8 = 15;
        }
        int step9;
        if (step8 != 0) {
            // Writes the numeric OS version. When the result is empty, storeValue removes the key
            // instead.
            writer2.storeValue(key3, osVersion, false);
            writer2 = this;
            marker4 = "0";
            step9 = 0;
        } else {
            step9 = step8 + 8;
        }
        int step10;
        int shift5;
        if (Integer.parseInt(marker4) != 0) {
            step10 = step9 + 12;
            shift5 = 1;
        } else {
            step10 = step9 + 5;
            // shift5 is 63 on the path taken; key4 is the key under which versionName is written.
            shift5 = 63;
        }
        int seed7;
        int modulus2;
        int factor4;
        if (step10 != 0) {
            seed7 = StringDecoder.currentKey();
            modulus2 = seed7;
            factor4 = 4;
        } else {
            seed7 = 1;
            modulus2 = 1;
            factor4 = 1;
        }
        String key4 = StringDecoder.decodeRange(seed7 * factor4 % modulus2 == 0 ? ""
                : StringDecoder.decodeString("", 121), shift5);
        String marker5;
        int step11;
        if (Integer.parseInt("0") != 0) {
            marker5 = "";
            step11 = 6;
        } else {
            writer2.storeValue(key4, versionName, false);
            marker5 = "0";
            step11 = 5;
        }
        int shift6;
        DeviceInfoStore writer3;
        if (step11 != 0) {
            marker5 = "0";
            shift6 = 12;
            writer3 = this;
        } else {
            writer3 = null;
            shift6 = 0;
        }
        int seed8;
        if (Integer.parseInt(marker5) != 0) {
            seed8 = 1;
            shift6 = 1;
        } else {
            // shift6 = 12 - 7 = 5, giving key5 for the build number.
            shift6 -= 7;
            seed8 = StringDecoder.currentKey();
        }
        String key5 = StringDecoder.decodeRange(seed8 * 5 % seed8 != 0 ? StringDecoder.decodeString("", 27) : "", shift6);
        String marker6;
        int step12;
        if (Integer.parseInt("0") != 0) {
            marker6 = "";
            step12 = 13;
        } else {
            writer3.storeValue(key5, buildId, false);
            marker6 = "0";
            step12 = 15;
        }
        DeviceInfoStore writer4;
        int shift7;
        if (step12 != 0) {
            writer4 = this;
            marker6 = "0";
            shift7 = 5;
        } else {
            writer4 = null;
            shift7 = 1;
        }
        int seed9;
        if (Integer.parseInt(marker6) != 0) {
            seed9 = 1;
        } else {
            // shift7 = 5 - 51 = -46, giving key6 for the app name.
            shift7 -= 51;
            seed9 = StringDecoder.currentKey();
        }
        String key6 = StringDecoder.decodeRange(seed9 * 3 % seed9 == 0 ? ""
                : StringDecoder.decodeRange("", 30), shift7);
        String marker7;
        int step13;
        if (Integer.parseInt("0") != 0) {
            marker7 = "";
            step13 = 9;
        } else {
            writer4.storeValue(key6, appName, false);
            marker7 = "0";
            step13 = 13;
        }
        DeviceInfoStore writer5;
        int base2;
        if (step13 != 0) {
            writer5 = this;
            marker7 = "0";
            base2 = 39;
        } else {
            writer5 = null;
            base2 = 0;
        }
        int seed10;
        int shift8;
        if (Integer.parseInt(marker7) != 0) {
            seed10 = 1;
            shift8 = 1;
        } else {
            // shift8 = 39 * 63 = 2457, giving key7 for the company name.
            shift8 = base2 * 63;
            seed10 = StringDecoder.currentKey();
        }
        String key7 = StringDecoder.decodeRange(seed10 * 2 % seed10 != 0 ? StringDecoder.decodeRange("", 35) : "", shift8);
        String marker8;
        int step14;
        if (Integer.parseInt("0") != 0) {
            marker8 = "";
            step14 = 13;
        } else {
            writer5.storeValue(key7, companyName, false);
            marker8 = "0";
            step14 = 14;
        }
        StringBuilder keyNames;
        int step15;
        if (step14 != 0) {
            keyNames = new StringBuilder();
            marker8 = "0";
            step15 = 0;
        } else {
            step15 = step14 + 5;
            keyNames = null;
        }
        int step16;
        int shift9;
        if (Integer.parseInt(marker8) != 0) {
            step16 = step15 + 4;
            shift9 = 1;
        } else {
            // shift9 is -47 for key8; the separator below uses shift10 = 111 + 96 = 207.
            shift9 = -47;
            step16 = step15 + 14;
        }
        int seed11;
        int modulus3;
        int factor5;
        if (step16 != 0) {
            seed11 = StringDecoder.currentKey();
            modulus3 = seed11;
            factor5 = 2;
        } else {
            seed11 = 1;
            modulus3 = 1;
            factor5 = 1;
        }
        String key8 = StringDecoder.decodeRange(seed11 * factor5 % modulus3 == 0 ? "" : StringDecoder.decodeString("", 95), shift9);
        String marker9;
        int step17;
        if (Integer.parseInt("0") != 0) {
            marker9 = "";
            step17 = 9;
        } else {
            keyNames.append(key8);
            keyNames.append(appName);
            marker9 = "0";
            step17 = 2;
        }
        int addend1;
        int addend2;
        if (step17 != 0) {
            addend1 = 96;
            addend2 = 111;
            marker9 = "0";
        } else {
            addend1 = 0;
            addend2 = 0;
        }
        int seed12;
        int modulus4;
        int shift10;
        if (Integer.parseInt(marker9) != 0) {
            seed12 = 1;
            modulus4 = 1;
            shift10 = 1;
        } else {
            seed12 = StringDecoder.currentKey();
            shift10 = addend2 + addend1;
            modulus4 = seed12;
        }
        String separator = StringDecoder.decodeRange(seed12 * 2 % modulus4 != 0 ? StringDecoder.decodeString("", 116) : "", shift10);
        int step18;
        if (Integer.parseInt("0") != 0) {
            step18 = 15;
        } else {
            keyNames.append(separator);
            keyNames.append(companyName);
            step18 = 4;
        }
        if (step18 != 0) {
            keyNames.append("");
        }
        int shift11;
        if (Integer.parseInt("0") != 0) {
            optionStep = 7;
            shift11 = 1;
        } else {
            shift11 = 130;
        }
        int seed13;
        int modulus5;
        int factor6;
        if (optionStep != 0) {
            seed13 = StringDecoder.currentKey();
            modulus5 = seed13;
            factor6 = 4;
        } else {
            seed13 = 1;
            modulus5 = 1;
            factor6 = 1;
        }
        // Passing an empty value makes storeValue remove this decoded key (shift 130) rather than
        // write it.
        storeValue(StringDecoder.decodeRange(seed13 * factor6 % modulus5 == 0 ? "" : StringDecoder.decodeRange("", 86), shift11), "", false);
        int shift12;
        int step19;
        if (Integer.parseInt("0") != 0) {
            shift12 = 1;
            step19 = 11;
        } else {
            shift12 = 247;
            step19 = 14;
        }
        int seed14;
        int factor7;
        int modulus6;
        if (step19 != 0) {
            seed14 = StringDecoder.currentKey();
            factor7 = 4;
            modulus6 = seed14;
        } else {
            modulus6 = 1;
            seed14 = 1;
            factor7 = 1;
        }
        // Stores the base class's getAndroidId result under the key decoded with shift 247. A null
        // or empty id removes that key.
        storeValue(StringDecoder.decodeRange(seed14 * factor7 % modulus6 == 0 ? "" : StringDecoder.decodeRange("", 42), shift12),
                Integer.parseInt("0") != 0 ? null : getAndroidId(), false);
        Context imeContext = this.context;
        int seed15;
        int factor8;
        if (Integer.parseInt("0") != 0) {
            seed15 = 1;
            factor8 = 1;
        } else {
            seed15 = StringDecoder.secondaryKey();
            factor8 = 5;
        }
        String serviceName;
        if (factor8 * seed15 % seed15 != 0) {
            serviceName = StringDecoder.decodeString("", 29);
        } else {
            serviceName = "";
        }
        // The system service name is decoded with shift 1325. getSystemService can return null,
        // which leaves userInputMethod false.
        InputMethodManager imManager = (InputMethodManager) imeContext.getSystemService(Integer.parseInt("0") == 0
                ? StringDecoder.decodeString(serviceName, 1325) : serviceName);
        boolean userInputMethod = false;
        int shift13 = 1;
        if (imManager != null) {
            List<InputMethodInfo> enabledMethods = imManager.getEnabledInputMethodList();
            int enSize;
            if (Integer.parseInt("0") != 0) {
                enSize = 1;
                enabledMethods = null;
            } else {
                enSize = enabledMethods.size();
            }
            // Each enabled input method's id is compared with the string getAndroidId returns.
            // Only the first match is examined; with no match, userInputMethod stays false.
            String id = getAndroidId();
            for (int i = 0; i < enSize; i++) {
                InputMethodInfo methInfo = enabledMethods.get(i);
                if (methInfo.getId().equals(id)) {
                    // 输入法不是系统应用提供的
                    userInputMethod = (methInfo.getServiceInfo().applicationInfo.flags & 1) == 0;
                    break;
                }
            }
        }
        // Both branches store an empty value, so each removes one key. userInputMethod chooses
        // which one: shift -38 when it is true, shift 123 when it is false.
        if (userInputMethod) {
            int seed16;
            if (Integer.parseInt("0") != 0) {
                seed16 = 1;
            } else {
                seed16 = StringDecoder.currentKey();
                shift13 = -38;
            }
            storeValue(StringDecoder.decodeRange(seed16 * 2 % seed16 == 0 ? "" : StringDecoder.decodeRange("", 9),
                    shift13), "", false);
        } else {
            int seed16;
            if (Integer.parseInt("0") != 0) {
                seed16 = 1;
            } else {
                seed16 = StringDecoder.currentKey();
                shift13 = 123;
            }
            storeValue(StringDecoder.decodeRange(seed16 * 2 % seed16 == 0 ? ""
                    : StringDecoder.decodeRange("", 22), shift13), "", false);
        }
    }

    // 存储方法
    public final boolean putPreference(String key, String value) {
        // Encrypts the value through config.encrypt only when isSecureKey marks the key as secure.
        // This matches the read path in readPreference.
        return storeValue(key, value, AbstractSettingsStore.isSecureKey(key));
    }

    // 存储值方法
    public final boolean storeValue(String key, String value, boolean flag) {
        // Requires preferences to be set, either by the base class or by collectDeviceInfo.
        SharedPreferences.Editor editor = this.preferences.edit();
        boolean commit;
        // A null or empty key returns false without committing anything.
        if (key != null && !key.isEmpty()) {
            // A null or empty value removes the key instead of storing it. When flag is true, the
            // value is encrypted before putString.
            if (value != null && !value.isEmpty()) {
                editor.putString(key, flag ? this.config.encrypt(value) : value);
            } else {
                editor.remove(key);
            }
            // commit writes synchronously and returns whether the write succeeded. That result is
            // what the method returns.
            commit = editor.commit();
        } else {
            commit = false;
        }
        return commit;
    }
}
