/*
 * Prepares and keeps up device-related values in an injected DeviceInfoStore, with every key and
 * value computed through StringDecoder. initialize acts only when a readPreference lookup returns
 * null. It then builds a second DeviceInfoStore backed by an AesStringEncryptor, has it collect
 * device info, writes a preference, and copies two values read from the new store into the
 * injected one. synchronize acts only when a getPreference lookup returns null. Depending on
 * whether another stored value is blank, it either copies that value to a second key or writes
 * empty strings and preferences. Both paths then end with one final stored value.
 */
package app.main;

import android.content.Context;

import app.crypto2.AesStringEncryptor;
import app.deviceinfo.DeviceInfoStore;
import strings.StringDecoder;

public final class SessionSetup {
    /**
     * Used only in initialize, to construct the encryptor and the second store.
     */
    public Context context;
    /**
     * Every read in both methods and every copy destination goes through this store.
     */
    public DeviceInfoStore store;

    public SessionSetup(Context context, DeviceInfoStore deviceInfoStore) {
        this.context = context;
        this.store = deviceInfoStore;
    }

    /**
     * Many branches below test Integer.parseInt("0"), which is 0. The traces follow the branch
     * each test selects.
     */
    public final void initialize() {
        DeviceInfoStore store = this.store;
        int zero;
        int factor;
        // parseInt is 0, so zero comes from StringDecoder.zero() and factor is 3. Their remainder
        // chooses the string decoded as the lookup key.
        if (Integer.parseInt("0") != 0) {
            zero = 1;
            factor = 1;
        } else {
            zero = StringDecoder.zero();
            factor = 3;
        }
        String key = factor * zero % zero == 0 ? "" : StringDecoder.decodeAlt("", 59);
        int valueFactor = 5;
        // The whole body runs only when readPreference returns null for that key; otherwise
        // initialize does nothing.
        if (store.readPreference(StringDecoder.decode(key, 5)) == null) {
            Context context;
            // A separate DeviceInfoStore on the same Context, whose AesStringEncryptor wraps the
            // injected store. Values are read from it and copied into the injected store below.
            DeviceInfoStore collected = new DeviceInfoStore(context = this.context, new AesStringEncryptor(context, this.store));
            int parseInt = Integer.parseInt("0");
            DeviceInfoStore lastTarget = null;
            int step;
            String text;
            // parseInt is 0, so collectDeviceInfo runs with two empty strings and step becomes 13.
            // The nonzero step then runs getClass on collected and keeps text at "0".
            if (parseInt != 0) {
                step = 12;
                text = "";
                collected = null;
            } else {
                collected.collectDeviceInfo("", "");
                text = "0";
                step = 13;
            }
            if (step != 0) {
                collected.getClass();
                text = "0";
            }
            int checkZero;
            DeviceInfoStore target;
            // text is "0", so target is the injected store and checkZero comes from
            // StringDecoder.zero().
            if (Integer.parseInt(text) != 0) {
                checkZero = 1;
                target = null;
            } else {
                target = this.store;
                checkZero = StringDecoder.zero();
            }
            int remainder = checkZero * 4 % checkZero;
            int keyStep = 10;
            String prefKey;
            if (remainder == 0) {
                prefKey = "";
            } else {
                prefKey = StringDecoder.decode("", 10);
            }
            // parseInt1 is 0, so prefKey is decoded with 107 and keyStep becomes 9. Because
            // keyStep is nonzero, the value below uses StringDecoder.zero() with valueFactor 5.
            int parseInt1 = Integer.parseInt("0");
            int storeStep = 9;
            if (parseInt1 == 0) {
                prefKey = StringDecoder.decode(prefKey, 107);
                keyStep = 9;
            }
            int valueZero;
            if (keyStep != 0) {
                valueZero = StringDecoder.zero();
            } else {
                valueFactor = 1;
                valueZero = 1;
            }
            // Writes a preference on the injected store through putPreference before any value is
            // copied.
            target.putPreference(prefKey, StringDecoder.decode(valueFactor * valueZero % valueZero != 0 ? StringDecoder.decodeAlt("", 60) : "", 6));
            int zero1 = StringDecoder.zero();
            // Reads from the newly collected store with the flag true. The result goes to
            // storeValue unchecked, so a null read is passed on as null.
            String preference = collected.getPreference(StringDecoder.decode(zero1 * 5 % zero1 != 0 ? StringDecoder.decodeAlt("", 98) : "", 64), true);
            DeviceInfoStore storeTarget;
            // parseInt is 0, so the read value is kept, storeTarget is the injected store and
            // storeStep is 15. That selects factor 2 for the key remainder.
            if (Integer.parseInt("0") != 0) {
                preference = null;
                storeTarget = null;
            } else {
                storeTarget = this.store;
                storeStep = 15;
            }
            int zero2;
            int factor2;
            if (storeStep != 0) {
                zero2 = StringDecoder.zero();
                factor2 = 2;
            } else {
                zero2 = 1;
                factor2 = 1;
            }
            String storeKey;
            if (factor2 * zero2 % zero2 == 0) {
                storeKey = "";
            } else {
                storeKey = StringDecoder.decodeAlt("", 7);
            }
            // Copies the first collected value into the injected store under a key decoded with
            // 2067, with the flag true.
            storeTarget.storeValue(Integer.parseInt("0") == 0 ? StringDecoder.decode(storeKey, 2067) : storeKey, preference, true);
            int zero3 = StringDecoder.zero();
            String preference2 = collected.getPreference(StringDecoder.decode(zero3 * 3 % zero3 == 0 ? "" : StringDecoder.decodeAlt("", 85), 6), true);
            // parseInt is 0, so preference2 is kept and lastTarget becomes the injected store. It
            // starts as null and gets no other assignment.
            if (Integer.parseInt("0") != 0) {
                preference2 = null;
            } else {
                lastTarget = this.store;
            }
            int zero4 = StringDecoder.zero();
            String storeKey2;
            if (zero4 * 2 % zero4 != 0) {
                storeKey2 = StringDecoder.decode("", 15);
            } else {
                storeKey2 = "";
            }
            // Copies the second collected value under a key decoded with 225, also with the flag
            // true.
            lastTarget.storeValue(Integer.parseInt("0") == 0 ? StringDecoder.decode(storeKey2, 225) : storeKey2, preference2, true);
        }
    }

    /**
     * Acts only when getPreference on the injected store returns null for the key decoded with
     * 2379. parseInt is 0 here, so zero comes from StringDecoder.zero() with factor 4.
     */
    public final void synchronize() {
        DeviceInfoStore store = this.store;
        int parseInt = Integer.parseInt("0");
        int step = 4;
        int zero;
        int factor;
        if (parseInt != 0) {
            zero = 1;
            factor = 1;
        } else {
            zero = StringDecoder.zero();
            factor = 4;
        }
        if (store.getPreference(StringDecoder.decode(factor * zero % zero == 0 ? "" : StringDecoder.decode("", 74), 2379), true) == null) {
            DeviceInfoStore source = this.store;
            int sourceZero;
            int sourceFactor;
            // parseInt is 0, so sourceZero comes from StringDecoder.zero() with factor 3. The
            // source key is then decoded with -20.
            if (Integer.parseInt("0") != 0) {
                sourceZero = 1;
                sourceFactor = 1;
            } else {
                sourceZero = StringDecoder.zero();
                sourceFactor = 3;
            }
            String sourceKey;
            if (sourceFactor * sourceZero % sourceZero == 0) {
                sourceKey = "";
            } else {
                sourceKey = StringDecoder.decode("", 117);
            }
            String preference = source.getPreference(Integer.parseInt("0") == 0 ? StringDecoder.decode(sourceKey, -20) : sourceKey, true);
            // StringDecoder.isBlank on the source value chooses between the copy path and the
            // empty-value path.
            boolean blank = StringDecoder.isBlank(preference);
            // Defaults shared by both branches and the tail: text "0", lastFactor 5, emptyValue
            // "", keyStep 13, valueFactor 2. persist starts false, and only the blank branch sets
            // it to true before use.
            String text = "0";
            int lastFactor = 5;
            String emptyValue = "";
            int keyStep = 13;
            int valueFactor = 2;
            boolean persist = false;
            // Non-blank path: copy the source value to a second key, write a preference, then
            // store an empty string under another key.
            if (!blank) {
                DeviceInfoStore target = this.store;
                int targetZero;
                int targetFactor;
                if (Integer.parseInt("0") != 0) {
                    targetZero = 1;
                    targetFactor = 1;
                } else {
                    targetZero = StringDecoder.zero();
                    targetFactor = 4;
                }
                String key;
                if (targetFactor * targetZero % targetZero != 0) {
                    key = StringDecoder.decode("", 97);
                } else {
                    key = "";
                }
                // parseInt is 0, so the key is decoded with 4 and step stays 4. The copy then
                // runs, text becomes "0" and offset 0.
                if (Integer.parseInt("0") != 0) {
                    text = "";
                    step = 15;
                } else {
                    key = StringDecoder.decode(key, 4);
                }
                int offset;
                if (step != 0) {
                    target.storeValue(key, preference, true);
                    text = "0";
                    offset = 0;
                } else {
                    offset = step + 13;
                }
                DeviceInfoStore prefTarget;
                // text is "0", so prefTarget is the injected store and offset becomes 2. That
                // selects StringDecoder.zero() with prefFactor 5.
                if (Integer.parseInt(text) != 0) {
                    offset += 8;
                    prefTarget = null;
                } else {
                    prefTarget = this.store;
                    offset += 2;
                }
                int prefZero;
                int prefFactor;
                if (offset != 0) {
                    prefZero = StringDecoder.zero();
                    prefFactor = 5;
                } else {
                    prefZero = 1;
                    prefFactor = 1;
                }
                String prefKey;
                if (prefFactor * prefZero % prefZero == 0) {
                    prefKey = "";
                } else {
                    prefKey = StringDecoder.decode("", 43);
                }
                // The key is decoded with 5 and keyStep becomes 8, which selects
                // StringDecoder.zero() with factor 2 for the value.
                if (Integer.parseInt("0") == 0) {
                    prefKey = StringDecoder.decode(prefKey, 5);
                    keyStep = 8;
                }
                int valueZero;
                int prefValueFactor;
                if (keyStep != 0) {
                    valueZero = StringDecoder.zero();
                    prefValueFactor = 2;
                } else {
                    valueZero = 1;
                    prefValueFactor = 1;
                }
                String prefValue;
                if (prefValueFactor * valueZero % valueZero == 0) {
                    prefValue = "";
                } else {
                    prefValue = StringDecoder.decode("", 1);
                }
                // The value is decoded with 40 because parseInt is 0.
                prefTarget.putPreference(prefKey, Integer.parseInt("0") == 0 ? StringDecoder.decode(prefValue, 40) : prefValue);
                int clearZero;
                DeviceInfoStore clearTarget;
                // parseInt is 0, so clearTarget is the injected store and clearZero comes from
                // StringDecoder.zero().
                if (Integer.parseInt("0") != 0) {
                    clearZero = 1;
                    clearTarget = null;
                } else {
                    clearTarget = this.store;
                    clearZero = StringDecoder.zero();
                }
                // Stores an empty string with the flag false, unlike the true used when copying
                // the source value.
                clearTarget.storeValue(StringDecoder.decode(clearZero * 3 % clearZero != 0 ? StringDecoder.decode("", 67) : "", -50), "", false);
            } else {
                // Blank path: nothing is copied. An empty string is stored under one key and a
                // preference is written.
                DeviceInfoStore target = this.store;
                int targetZero;
                int targetFactor;
                if (Integer.parseInt("0") != 0) {
                    targetZero = 1;
                    targetFactor = 1;
                } else {
                    targetZero = StringDecoder.zero();
                    targetFactor = 2;
                }
                String key;
                if (targetFactor * targetZero % targetZero == 0) {
                    key = "";
                } else {
                    key = StringDecoder.decode("", 121);
                }
                int offset;
                // parseInt is 0, so the key is decoded with 105 and offset is 7. Offset is
                // nonzero, so text is "0", offset2 is 0, persist becomes true and emptyValue stays
                // "".
                if (Integer.parseInt("0") != 0) {
                    offset = 10;
                    text = "";
                } else {
                    key = StringDecoder.decode(key, 105);
                    offset = 7;
                }
                int offset2;
                if (offset != 0) {
                    text = "0";
                    offset2 = 0;
                    persist = true;
                } else {
                    offset2 = offset + 13;
                    emptyValue = null;
                }
                int offset3;
                SessionSetup owner;
                // text is "0", so storeValue writes "" with persist true. offset3 becomes 15 and
                // owner is this.
                if (Integer.parseInt(text) != 0) {
                    offset3 = offset2 + 6;
                    owner = null;
                } else {
                    target.storeValue(key, emptyValue, persist);
                    offset3 = offset2 + 15;
                    owner = this;
                }
                DeviceInfoStore prefTarget;
                int prefZero;
                // offset3 is 15, so prefTarget is the injected store through owner.
                if (offset3 != 0) {
                    prefTarget = owner.store;
                    prefZero = StringDecoder.zero();
                } else {
                    prefZero = 1;
                    prefTarget = null;
                }
                String prefKey;
                if (prefZero * 2 % prefZero == 0) {
                    prefKey = "";
                } else {
                    prefKey = StringDecoder.decode("", 72);
                }
                int prefStep;
                // parseInt is 0, so the key is decoded with 2223 and prefStep is 9. That selects
                // StringDecoder.zero() with factor 3 for the value, which is decoded with 75.
                if (Integer.parseInt("0") != 0) {
                    prefStep = 11;
                } else {
                    prefKey = StringDecoder.decode(prefKey, 2223);
                    prefStep = 9;
                }
                int valueZero;
                int prefValueFactor;
                if (prefStep != 0) {
                    valueZero = StringDecoder.zero();
                    prefValueFactor = 3;
                } else {
                    valueZero = 1;
                    prefValueFactor = 1;
                }
                prefTarget.putPreference(prefKey, StringDecoder.decode(prefValueFactor * valueZero % valueZero != 0 ? StringDecoder.decode("", 40) : "", 75));
            }
            // The tail runs after either branch. parseInt is 0, so lastFactor stays 5 and lastZero
            // comes from StringDecoder.zero().
            DeviceInfoStore lastTarget = this.store;
            int lastZero;
            if (Integer.parseInt("0") != 0) {
                lastZero = 1;
                lastFactor = 1;
            } else {
                lastZero = StringDecoder.zero();
            }
            String lastKey;
            if (lastFactor * lastZero % lastZero == 0) {
                lastKey = "";
            } else {
                lastKey = StringDecoder.decode("", 45);
            }
            int lastStep;
            // The key is decoded with 3 and lastStep becomes 14, so valueZero comes from
            // StringDecoder.zero() and valueFactor keeps its default of 2.
            if (Integer.parseInt("0") != 0) {
                lastStep = 7;
            } else {
                lastKey = StringDecoder.decode(lastKey, 3);
                lastStep = 14;
            }
            int valueZero;
            if (lastStep != 0) {
                valueZero = StringDecoder.zero();
            } else {
                valueZero = 1;
                valueFactor = 1;
            }
            // The final value is decoded with 6 and stored with the flag true, on both the blank
            // and non-blank paths.
            lastTarget.storeValue(lastKey, StringDecoder.decode(valueFactor * valueZero % valueZero == 0 ? "" : StringDecoder.decodeAlt("", 118), 6), true);
        }
    }
}
