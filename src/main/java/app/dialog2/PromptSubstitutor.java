/*
 * Expands placeholders in prompt text into resource strings. The regex comes from a string
 * resource read once in the constructor. formatPrompt builds a resource name from group 1 of each
 * match and looks it up in the app package. When the resource exists, its text replaces the whole
 * match and the search starts over on the new text. Placeholders that resolve to nothing stay in
 * the prompt unchanged.
 */
package app.dialog2;

import android.content.Context;
import android.content.res.Resources;

import com.memberscooperativecu.mobile.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import strings.StringDecoder;

public final class PromptSubstitutor
{
    public final Context context;
    public final String pattern;

    public PromptSubstitutor(Context context)
    {
        this.context = context;
        // The pattern must define capturing group 1, because formatPrompt calls matcher.group(1)
        // on every match.
        this.pattern = this.context.getString(R.string.promptSubstitutionPattern);
    }

    // Replaces each matched key with the string resource it names, when such a resource exists.
    public final String formatPrompt(String prompt)
    {
        Matcher matcher = Pattern.compile(this.pattern).matcher(prompt);
        while (matcher.find())
        {
            String key = matcher.group(1);
            // group(1) is null when that group took no part in the match; such matches are left in
            // place.
            if (key != null)
            {
                Context currentContext = this.context;
                int guard = Integer.parseInt("0");
                int replaceStep = 4;
                String replaced = null;
                int stage;
                Resources resources;
                StringBuilder builder;
                if (guard != 0) {
                    stage = 4;
                    resources = null;
                    builder = null;
                } else {
                    resources = currentContext.getResources();
                    builder = new StringBuilder();
                    stage = 2;
                }
                int seed;
                int divisor;
                int factor;
                if (stage != 0) {
                    seed = StringDecoder.checkValue();
                    divisor = seed;
                    factor = 5;
                } else {
                    seed = 1;
                    divisor = 1;
                    factor = 1;
                }
                String prefix;
                if (seed * factor % divisor == 0) {
                    prefix = "";
                } else {
                    prefix = StringDecoder.decode("", 112);
                }
                int appendStep;
                String appendText;
                if (Integer.parseInt("0") != 0) {
                    appendStep = 12;
                    appendText = "";
                } else {
                    prefix = StringDecoder.unscramble(prefix, 561);
                    appendStep = 9;
                    appendText = "";
                }
                if (appendStep != 0) {
                    // The resource name is the StringDecoder prefix followed by the key, and its
                    // type comes from StringDecoder the same way.
                    builder.append(prefix);
                    builder.append(key);
                    appendText = "0";
                }
                int typeSeed;
                int typeDivisor;
                String resourceName;
                if (Integer.parseInt(appendText) != 0) {
                    typeSeed = 1;
                    typeDivisor = 1;
                    resourceName = null;
                } else {
                    resourceName = builder.toString();
                    typeSeed = StringDecoder.checkValue();
                    typeDivisor = typeSeed;
                }
                String resourceType;
                if (typeSeed * 5 % typeDivisor == 0) {
                    resourceType = "";
                } else {
                    resourceType = StringDecoder.unscramble("", 1);
                }
                int packageStep;
                if (Integer.parseInt("0") != 0) {
                    packageStep = 8;
                } else {
                    resourceType = StringDecoder.unscramble(resourceType, -102);
                    packageStep = 14;
                }
                // getIdentifier returns 0 when no resource with that name and type exists in the
                // app package. The match then stays as it is and find() continues after it.
                int identifier = resources.getIdentifier(resourceName, resourceType, packageStep != 0 ? this.context.getPackageName() : null);
                if (identifier != 0) {
                    Context resourceContext = this.context;
                    String replacement;
                    if (Integer.parseInt("0") != 0) {
                        replacement = null;
                    } else {
                        replacement = resourceContext.getString(identifier);
                        replaceStep = 13;
                    }
                    if (replaceStep != 0) {
                        // The resource text is spliced over the matched span. For a prompt
                        // "ab<k>cd" with a match from index 2 to 5, the result is "ab" +
                        // replacement + "cd".
                        replaced = prompt.substring(0, matcher.start()) + replacement + prompt.substring(matcher.end());
                    }
                    // Resetting on the new text restarts the search at index 0, since offsets
                    // after the splice have shifted. Text brought in by a replacement is scanned
                    // as well, so any key it contains is expanded too.
                    matcher.reset(replaced);
                    prompt = replaced;
                }
            }
        }

        // Returns the input unchanged when nothing matched or no key resolved.
        return prompt;
    }
}
