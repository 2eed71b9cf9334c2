/*
 * Reads text entries from the app's packaged resources and returns them as EntryInfo objects with
 * a title, a message and, on the tree path, linked text. loadEntry opens a raw resource named from
 * a file name, parses it as JSON, takes the object under an entry key and turns its name fields
 * into resource names through resolveName. resolveString then maps each name to a resource
 * identifier in this package and returns that text after passing it through the PromptSubstitutor.
 * findEntry instead walks a ConfigNode tree by path segments and resolves children of the node it
 * reaches through normalizeName and resolveString. A missing raw resource, unparsable JSON, absent
 * entry key or unmatched path segment yields null.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;

import app.dialog2.PromptSubstitutor;

import util.TextJoiner;

import tree.ConfigNode;

import strings.StringDecoder;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceTextLoader {
    /**
     * Supplies resources, the package name and string lookups to the instance methods.
     */
    public Context context;
    /**
     * Applied to each text resolveString finds, just before it is returned.
     */
    public PromptSubstitutor substitutor;

    public ResourceTextLoader(Context context, PromptSubstitutor substitutor) {
        this.context = context;
        this.substitutor = substitutor;
    }
    
    /**
     * Joins the given prefix (or the key's own prefix) with the remainder of the key.
     */
    public static String resolveName(String screen, String full) {
        // A null key gives null, so a JSON entry without a name field ends with that EntryInfo
        // field null.
        if (full == null) {
            return null;
        }
        // Splits the key at the index indexOf returns: the part before becomes the key's own
        // prefix, lowercased in the default locale, and the part after the separator character
        // becomes the remainder.
        String first = full.substring(0, full.indexOf(""));
        if (Integer.parseInt("0") == 0) {
            first = first.toLowerCase(Locale.getDefault());
        }
        String rem = full.substring(full.indexOf("") + 1);
        // The caller's screen prefix is replaced by the key's own prefix when they are equal
        // ignoring case, or when the screen text occurs nowhere in the key's prefix, unless that
        // prefix equals the decoded string compared below. For screen "home", prefix "homepage"
        // keeps "home", while prefix "settings" replaces it. Pattern.quote makes the screen text
        // match literally, so a "." in it is not a regex wildcard.
        if (first.equalsIgnoreCase(screen) || !Pattern.compile(Pattern.quote(screen), Pattern.CASE_INSENSITIVE).matcher(first).find()) {
            int seed = StringDecoder.opaqueValue();
            if (!first.equalsIgnoreCase(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.unmask("", 4)
                    : "", 5))) {
                screen = first;
            }
        }
        StringBuilder builder = new StringBuilder();
        String separator;
        // parseInt("0") is zero, so the else branch runs and the builder starts with the chosen
        // screen prefix.
        if (Integer.parseInt("0") != 0) {
            separator = null;
        } else {
            builder.append(screen);
            separator = "";
        }
        // The result is the chosen prefix, the separator and the remainder, joined by TextJoiner.
        return TextJoiner.join(builder, separator, rem);
    }
    
    /**
     * Loads the raw resource named from fileName, reads the title and message names stored under
     * entryKey and resolves each to display text. It returns null when the resource cannot be
     * opened or read, the JSON does not parse, or entryKey is absent. An entry lacking a name
     * field still gives an EntryInfo, with that field null.
     */
    public final EntryInfo loadEntry(String fileName, String entryKey) {
        // Android resource names are lowercase; the same lowered text is later passed to
        // resolveName as the screen prefix.
        String lowerName = fileName.toLowerCase(Locale.getDefault());
        String firstName = null;
        int step = 6;
        int divisor = 1;
        String json;
        try {
            StringBuilder builder = new StringBuilder();
            int seed;
            int factor;
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                factor = 1;
            } else {
                seed = StringDecoder.opaqueValue();
                factor = 2;
            }
            String prefix;
            if (factor * seed % seed == 0) {
                prefix = "";
            } else {
                prefix = StringDecoder.unmask("", 92);
            }
            int flag = Integer.parseInt("0");
            String marker = "0";
            int state;
            String check;
            if (flag != 0) {
                state = 10;
                check = "";
            } else {
                prefix = StringDecoder.decode(prefix, -75);
                state = 7;
                check = "0";
            }
            if (state != 0) {
                // The resource name is built as decoded prefix, then lowered file name, then
                // decoded suffix.
                builder.append(prefix);
                builder.append(lowerName);
                check = "0";
            }
            int suffixSeed;
            int suffixFactor;
            if (Integer.parseInt(check) != 0) {
                suffixSeed = 1;
                suffixFactor = 1;
            } else {
                suffixSeed = StringDecoder.opaqueValue();
                suffixFactor = 3;
            }
            String suffix;
            if (suffixFactor * suffixSeed % suffixSeed == 0) {
                suffix = "";
            } else {
                suffix = StringDecoder.unmask("", 87);
            }
            int suffixState;
            if (Integer.parseInt("0") != 0) {
                suffixState = 4;
            } else {
                suffix = StringDecoder.decode(suffix, 5);
                suffixState = 9;
            }
            String resourceName = suffixState != 0 ? builder.append(suffix).toString() : null;
            Resources resources = context.getResources();
            int typeSeed = StringDecoder.opaqueValue();
            // getIdentifier returns 0 when no resource matches; openRawResource then throws, and
            // the catch below turns that into a null result.
            int identifier = resources.getIdentifier(resourceName,
                    StringDecoder.decode(typeSeed * 4 % typeSeed != 0 ? StringDecoder.decode("", 21) : "", 1287),
                    context.getPackageName());
            String streamCheck;
            Context source;
            int streamState;
            if (Integer.parseInt("0") != 0) {
                streamState = 11;
                streamCheck = "";
                source = null;
                identifier = 1;
            } else {
                source = context;
                streamCheck = "0";
                streamState = 13;
            }
            InputStream is;
            if (streamState != 0) {
                is = source.getResources().openRawResource(identifier);
                streamCheck = "0";
                streamState = 0;
            } else {
                streamState += 9;
                is = null;
            }
            int size;
            if (Integer.parseInt(streamCheck) != 0) {
                streamState += 4;
                is = null;
                size = 1;
                marker = streamCheck;
            } else {
                // The buffer is sized from available() and filled by a single read call.
                size = is.available();
                streamState += 9;
            }
            byte[] buffer;
            if (streamState != 0) {
                buffer = new byte[size];
                marker = "0";
            } else {
                buffer = null;
            }
            if (Integer.parseInt(marker) != 0) {
                buffer = null;
            } else {
                is.read(buffer);
            }
            is.close();
            int charsetSeed;
            // The bytes are decoded into text with the charset named by the decoded string.
            json = new String(buffer,
                    StringDecoder.decode((charsetSeed = StringDecoder.opaqueValue()) * 5 % charsetSeed == 0 ? "" : StringDecoder.decode("", 27),
                    -34));
        } catch (Exception stringDecoderFailed) {
            int seed;
            int factor;
            if (Integer.parseInt("0") != 0) {
                seed = 1;
                factor = 1;
            } else {
                seed = StringDecoder.opaqueValue();
                factor = 2;
            }
            StringDecoder.decode(factor * seed % seed == 0 ? "" : StringDecoder.decode("", 78), 6);
            // Any exception while naming, opening or reading the resource leaves json null, which
            // makes the method return null.
            json = null;
        }
        
        if (json == null) {
            return null;
        }
        
        JSONObject base;
        String titleKey;
        String messageKey;
        int flag;
        EntryInfo entry;
        EntryInfo result;
        try {
            // wrapperLocal ends up null on this path, so entryKey is looked up only in the
            // top-level object.
            JSONObject wrapper = new JSONObject(json);
            int wrapperState;
            JSONObject wrapperLocal;
            if (Integer.parseInt("0") != 0) {
                wrapperState = 13;
                wrapperLocal = wrapper;
                wrapper = null;
            } else {
                wrapperLocal = null;
                wrapperState = 4;
            }
            if (wrapperState == 0) {
                wrapperLocal = null;
            }
            if (wrapper.has(entryKey)) {
                // getJSONObject throws JSONException when the value under entryKey is not an
                // object, and the catch below then returns null.
                base = wrapper.getJSONObject(entryKey);
            } else if (wrapperLocal != null && wrapperLocal.has(entryKey)) {
                base = wrapperLocal.getJSONObject(entryKey);
            } else {
                base = null;
            }
            
            if (base == null) {
                return null;
            }
            
            int seed = StringDecoder.opaqueValue();
            // The title name is read only when its field exists, so a missing field leaves
            // titleKey null instead of throwing.
            if (base.has(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 13), 2891))) {
                int valueSeed = StringDecoder.opaqueValue();
                titleKey = base.getString(StringDecoder.decode(valueSeed * 2 % valueSeed == 0 ? ""
                        : StringDecoder.decode("", 76), 4));
            } else {
                titleKey = null;
            }
            int otherSeed = StringDecoder.opaqueValue();
            // The message name follows the same rule: it is read only if present, otherwise
            // messageKey stays null.
            if (base.has(StringDecoder.decode(otherSeed * 3 % otherSeed == 0 ? ""
                    : StringDecoder.decode("", 85), 5))) {
                int valueSeed = StringDecoder.opaqueValue();
                messageKey = base.getString(StringDecoder.decode(valueSeed * 4 % valueSeed != 0
                        ? StringDecoder.decode("", 55) : "", -5));
            } else {
                messageKey = null;
            }
            
            entry = new EntryInfo();
            result = entry;
            // flag is zero, so the else branch below resolves both names.
            flag = Integer.parseInt("0");
        } catch (JSONException ignored) {
            int factor;
            if (Integer.parseInt("0") != 0) {
                factor = 1;
            } else {
                divisor = StringDecoder.opaqueValue();
                factor = 2;
            }
            StringDecoder.decode(factor * divisor % divisor == 0 ? "" : StringDecoder.unmask("", 110), 4);
            return null;
        }
        
        String check;
        String secondName;
        if (flag != 0) {
            check = "";
            secondName = null;
            entry = null;
            result = null;
        } else {
            // Both names use the lowered file name as the screen prefix. step becomes 12, so
            // resolvedFirst comes from titleKey, and check stays "0", so the message is set from
            // secondName and firstName takes the resolved title name.
            secondName = resolveName(lowerName, messageKey);
            step = 12;
            check = "0";
        }
        String resolvedFirst;
        if (step != 0) {
            resolvedFirst = resolveName(lowerName, titleKey);
            check = "0";
        } else {
            resolvedFirst = secondName;
            secondName = null;
        }
        if (Integer.parseInt(check) == 0) {
            entry.message = resolveString(secondName);
            firstName = resolvedFirst;
        }
        // By this point firstName holds the resolved title name.
        entry.title = resolveString(firstName);
        int optionSeed = StringDecoder.opaqueValue();
        base.optBoolean(StringDecoder.decode(optionSeed * 5 % optionSeed == 0 ? "" : StringDecoder.decode("", 86),
                119), false);
        // result refers to the same object as entry, now carrying both resolved texts.
        return result;
    }
    
    /**
     * Calls loadEntry with a file name and an entry key that are both produced by
     * StringDecoder.unmask.
     */
    public final EntryInfo loadDefaultEntry() {
        int flag = Integer.parseInt("0");
        int seed = 1;
        int shift;
        if (flag != 0) {
            shift = 1;
        } else {
            seed = StringDecoder.opaqueSeed();
            shift = -74;
        }
        String fileName = StringDecoder.unmask(seed * 3 % seed != 0 ? StringDecoder.decode("", 111)
                : "", shift);
        int keyFlag = Integer.parseInt("0");
        int base = 0;
        int offset;
        if (keyFlag != 0) {
            offset = 0;
        } else {
            base = -12;
            offset = -15;
        }
        // With keyFlag zero, base is -12 and offset is -15, so keyShift is -12 - (-15) = 3.
        int keyShift = base - offset;
        int keySeed = StringDecoder.opaqueSeed();
        return loadEntry(fileName, StringDecoder.unmask(keySeed * 4 % keySeed != 0 ? StringDecoder.decode("", 43) : "", keyShift));
    }
    
    /**
     * Turns each '.' into '_', so a.b.c becomes a_b_c. If the key starts with one of two decoded
     * prefixes, it replaces every occurrence of a decoded target within it, then looks the result
     * up through resolveString. A null name returns null.
     */
    public final String normalizeName(String nameString) {
        if (nameString != null) {
            String key = nameString.replace('.', '_');
            int seed = StringDecoder.opaqueSeed();
            String target;
            String replacement;
            int shift;
            // The first prefix test wins; the second runs only when the first fails, so at most
            // one replace call is made.
            if (key.startsWith(StringDecoder.unmask(seed * 4 % seed == 0 ? "" : StringDecoder.unmask("", 12), 3))) {
                int targetSeed = StringDecoder.opaqueSeed();
                target = StringDecoder.unmask(targetSeed * 2 % targetSeed == 0 ? "" : StringDecoder.unmask("", 58), 218);
                int replacementSeed = StringDecoder.opaqueSeed();
                replacement = replacementSeed * 4 % replacementSeed != 0 ? StringDecoder.decode("", 29) : "";
                shift = 5;
                key = key.replace(target, StringDecoder.unmask(replacement, shift));
            } else {
                int otherSeed = StringDecoder.opaqueSeed();
                if (key.startsWith(StringDecoder.unmask(otherSeed * 5 % otherSeed == 0 ? "" : StringDecoder.unmask("", 74), 74))) {
                    int targetSeed = StringDecoder.opaqueSeed();
                    target = StringDecoder.unmask(targetSeed * 2 % targetSeed == 0 ? ""
                            : StringDecoder.unmask("", 117), 135);
                    int replacementSeed = StringDecoder.opaqueSeed();
                    replacement = replacementSeed * 3 % replacementSeed == 0 ? "" : StringDecoder.decode("", 113);
                    shift = 4;
                    key = key.replace(target, StringDecoder.unmask(replacement, shift));
                }
            }
            return resolveString(key);
        }
        return null;
    }
    
    /**
     * Guards the recursive walk: a null or empty segment list, or a null root, returns null
     * without touching the tree.
     */
    public final EntryInfo findEntry(List<String> segments, ConfigNode root, ConfigNode questionNode) {
        if (segments != null && segments.size() >= 1 && root != null) {
            return findEntryRecursive(segments, root, questionNode);
        }
        return null;
    }
    
    /**
     * Consumes segments from the front, descending one child per segment, so the caller's list is
     * modified. For segments [a, b], root's child a and then that node's child b become the node
     * read below. A missing child at any level returns null and leaves the remaining segments in
     * the list.
     */
    public final EntryInfo findEntryRecursive(List<String> segments, ConfigNode root, ConfigNode questionNode) {
        if (segments.size() > 0) {
            String segment = segments.get(0);
            ConfigNode node = (ConfigNode) root.children.get(segment);
            if (node != null) {
                segments.remove(0);
                return findEntryRecursive(segments, node, questionNode);
            }
            return null;
        }
        
        // Each field is filled only when the reached node has the matching child key, so an absent
        // child leaves that field unset.
        EntryInfo entry = new EntryInfo();
        int seed = StringDecoder.opaqueValue();
        String key = StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.unmask("", 100) : "", -4);
        if (root.children.containsKey(key)) {
            int valueSeed = StringDecoder.opaqueValue();
            // The title text goes through normalizeName, so it is converted to a resource name and
            // resolved to text rather than used verbatim.
            entry.title = normalizeName(root.child(StringDecoder.decode(valueSeed * 5 % valueSeed != 0 ? StringDecoder.decode("", 120) : "", 6))
                    .text());
        }
        
        int secondSeed = StringDecoder.opaqueValue();
        String secondKey = StringDecoder.decode(secondSeed * 5 % secondSeed != 0 ? StringDecoder.unmask("", 121) : "", 799);
        if (root.children.containsKey(secondKey)) {
            int valueSeed = StringDecoder.opaqueValue();
            // The message text is normalized and resolved the same way as the title.
            entry.message = normalizeName(root.child(StringDecoder.decode(valueSeed * 4 % valueSeed == 0 ? ""
                    : StringDecoder.decode("", 62), 2457)).text());
        }
        
        int linkSeed = StringDecoder.opaqueValue();
        String linkKey = StringDecoder.decode(linkSeed * 4 % linkSeed == 0 ? ""
                : StringDecoder.unmask("", 93), 1275);
        // The linked text is looked up in the second node by a reference held in the first
        if (root.children.containsKey(linkKey)) {
            int unusedSeed = StringDecoder.opaqueValue();
            StringDecoder.decode(unusedSeed * 5 % unusedSeed != 0 ? StringDecoder.unmask("", 29)
                    : "",
                    147);
            int referenceSeed = StringDecoder.opaqueValue();
            String reference = root.child(StringDecoder.decode(referenceSeed * 2 % referenceSeed != 0 ? StringDecoder.decode("", 46)
                    : "", 3717)).text();
            // questionNode is dereferenced once the link child exists. The reference picks which
            // of its children supplies linkedText, and that text is stored as is, without
            // normalizeName.
            if (questionNode.children.containsKey(reference)) {
                int valueSeed = StringDecoder.opaqueValue();
                entry.linkedText = questionNode.child(root.child(StringDecoder.decode(valueSeed * 2 % valueSeed != 0
                        ? StringDecoder.decode("", 118) : "", 92))
                        .text()).text();
            }
        }
        
        int lastSeed = StringDecoder.opaqueValue();
        String lastKey = StringDecoder.decode(lastSeed * 3 % lastSeed != 0 ? StringDecoder.unmask("", 17) : "", 1645);
        if (root.children.containsKey(lastKey)) {
            int valueSeed = StringDecoder.opaqueValue();
            // resolve() is called on that child, and nothing from it is stored in entry.
            root.child(StringDecoder.decode(valueSeed * 2 % valueSeed == 0 ? "" : StringDecoder.unmask("", 125), 6)).resolve();
        }
        
        return entry;
    }
    
    /**
     * Maps a resource name to its identifier in this package and returns the text formatted by
     * substitutor. It returns null when key is null or no resource is found, either directly or by
     * the retry below.
     */
    public final String resolveString(String key) {
        if (key == null) {
            return null;
        }
        Resources resources = context.getResources();
        int seed = StringDecoder.opaqueValue();
        int identifier = resources.getIdentifier(key,
                StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 112), 40),
                context.getPackageName());
        // When the direct lookup misses, a key starting with the decoded prefix gives up. Any
        // other key is retried as a decoded prefix followed by the part after the separator index.
        if (identifier == 0) {
            int prefixSeed = StringDecoder.opaqueSeed();
            if (key.startsWith(StringDecoder.unmask(prefixSeed * 4 % prefixSeed == 0 ? ""
                    : StringDecoder.decode("", 96), 1767))) {
                identifier = 0;
            } else {
                int separatorIndex = key.indexOf("");
                int typeSeed = 1;
                // augmentedKey drops everything up to and including the character at the separator
                // index.
                String augmentedKey = key.substring(separatorIndex + 1);
                String check = "0";
                int flag = Integer.parseInt("0");
                String marker = "0";
                int state;
                Context source;
                String sourceCheck;
                if (flag != 0) {
                    state = 7;
                    sourceCheck = "";
                    augmentedKey = null;
                    source = null;
                } else {
                    source = context;
                    sourceCheck = "0";
                    state = 8;
                }
                int factor = 5;
                StringBuilder sb;
                Resources otherResources;
                int builderState;
                if (state != 0) {
                    otherResources = source.getResources();
                    sb = new StringBuilder();
                    sourceCheck = "0";
                    builderState = 0;
                } else {
                    builderState = state + 5;
                    otherResources = null;
                    sb = null;
                }
                int builderFlag = Integer.parseInt(sourceCheck);
                int nameState = 10;
                int shift;
                if (builderFlag != 0) {
                    builderState += 15;
                    shift = 1;
                } else {
                    shift = 3;
                    builderState += 10;
                }
                int prefixDivisor;
                if (builderState != 0) {
                    prefixDivisor = StringDecoder.opaqueSeed();
                } else {
                    prefixDivisor = 1;
                    factor = 1;
                }
                String prefix = StringDecoder.unmask(factor * prefixDivisor % prefixDivisor == 0 ? ""
                        : StringDecoder.decode("", 17), shift);
                if (Integer.parseInt("0") != 0) {
                    marker = "";
                } else {
                    sb.append(prefix);
                    sb.append(augmentedKey);
                    nameState = 6;
                }
                String name;
                int numerator;
                int denominator;
                if (nameState != 0) {
                    name = sb.toString();
                    numerator = 325;
                    denominator = 89;
                } else {
                    denominator = 0;
                    check = marker;
                    numerator = 256;
                    name = null;
                }
                int typeShift;
                if (Integer.parseInt(check) != 0) {
                    typeShift = 1;
                } else {
                    // check holds "0" on this path, so typeShift is 325 / 89 = 3 by integer
                    // division.
                    typeShift = numerator / denominator;
                    typeSeed = StringDecoder.opaqueSeed();
                }
                identifier = otherResources.getIdentifier(name,
                        StringDecoder.unmask(typeSeed * 4 % typeSeed == 0 ? "" : StringDecoder.decode("", 53), typeShift), context.getPackageName());
            }
        }
        if (identifier != 0) {
            // context.getString returns the resource's text, and formatPrompt rewrites it before
            // it is returned.
            return substitutor.formatPrompt(context.getString(identifier));
        }
        return null;
    }
}
