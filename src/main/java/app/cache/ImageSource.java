/*
 * Represents where an image comes from as one of three variants: an empty source, a URI or a file
 * path. The URI and path variants are value types whose equals and hashCode depend only on the
 * wrapped value, so equal sources collapse in hash-based collections. Each of these two renders as
 * decoded text, then the value, then ')'. The empty variant keeps Object identity equality and is
 * reached through its shared instance field.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import checks.Checks;
import strings.StringDecoder;

/**
 * A source of an image.
 */
public abstract class ImageSource {
    /**
     * An empty source.
     */
    public static final class EmptySource extends ImageSource {
        /**
         * The instance.
         */
        public static final EmptySource instance = new EmptySource();
    }

    /**
     * A URI-based image source.
     */
    public static final class UriSource extends ImageSource {
        /**
         * The URI.
         */
        public final Uri uri;

        /**
         * @param uri the uri.
         */
        public UriSource(final Uri uri) {
            super();

            // The seed selects between two decoded inputs for the name that is handed to
            // Checks.requireNotNull together with uri, before the field is set.
            final int seed = StringDecoder.seed();
            Checks.requireNotNull(StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 5) : "", 165), uri);
            this.uri = uri;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof UriSource)) {
                return false;
            }

            UriSource other = (UriSource) o;
            final int parsed = Integer.parseInt("0");
            Uri value = null;

            if (parsed != 0) {
                other = null;
            } else {
                // parseInt("0") is 0, so value is this source's uri and the comparison runs
                // against the other's uri.
                value = uri;
            }

            // Null-safe comparison: two null uris count as equal.
            if (!Intrinsics.areEqual(value, other.uri)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes only the uri, the single field that equals compares.
            return uri.hashCode();
        }

        @Override
        public final String toString() {
            final StringBuilder builder = new StringBuilder();
            final int parsed = Integer.parseInt("0");
            int seed = 1;
            int step;
            int key;

            if (parsed != 0) {
                step = 15;
                key = 1;
            } else {
                // Because parseInt("0") is 0, key is 1575 and step is 3, which sends the next
                // block to the seed branch with factor 2.
                key = 1575;
                step = 3;
            }

            int factor;
            int divisor;

            if (step != 0) {
                seed = StringDecoder.seed();
                factor = 2;
                divisor = seed;
            } else {
                factor = 1;
                divisor = 1;
            }

            final String prefix = StringDecoder.decode(seed * factor % divisor != 0 ? StringDecoder.decode("", 91) : "", key);
            Uri value;

            if (Integer.parseInt("0") != 0) {
                value = null;
            } else {
                builder.append(prefix);
                value = this.uri;
            }

            // value holds this.uri here, so the URI's text goes between the decoded prefix and
            // ')'.
            return builder.append(value).append(')').toString();
        }
    }

    /**
     * A path-based image source.
     */
    public static final class PathSource extends ImageSource {
        /**
         * The path.
         */
        public final String path;

        /**
         * @param path the path.
         */
        public PathSource(final String path) {
            super();

            // Uses the seedVariant and decodeVariant pair, not seed and decode as in UriSource, to
            // build the name passed with path to Checks.requireNotNull.
            final int seed = StringDecoder.seedVariant();
            Checks.requireNotNull(StringDecoder.decodeVariant(seed * 5 % seed != 0 ? StringDecoder.decode("", 34) : "", 3), path);
            this.path = path;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof PathSource)) {
                return false;
            }

            PathSource other = (PathSource) o;
            final int parsed = Integer.parseInt("0");
            String value = null;

            if (parsed != 0) {
                other = null;
            } else {
                // parseInt("0") is 0, so value is this source's path; two null paths count as
                // equal.
                value = path;
            }

            if (!Intrinsics.areEqual(value, other.path)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes only the path, matching equals.
            return path.hashCode();
        }

        @Override
        public final String toString() {
            final StringBuilder builder = new StringBuilder();
            final int parsed = Integer.parseInt("0");
            int seed = 1;
            int factor;
            int divisor;

            if (parsed != 0) {
                factor = 1;
                divisor = 1;
            } else {
                seed = StringDecoder.seedVariant();
                factor = 2;
                divisor = seed;
            }

            String text;

            if (seed * factor % divisor != 0) {
                text = StringDecoder.decodeVariant("", 60);
            } else {
                text = "";
            }

            int step;

            if (Integer.parseInt("0") != 0) {
                step = 9;
            } else {
                // The chosen text passes through decodeVariant again with key 377 before it
                // becomes the prefix.
                text = StringDecoder.decodeVariant(text, 377);
                step = 3;
            }

            if (step != 0) {
                builder.append(text);
                text = path;
            }

            // text holds path here, so the result is prefix, path and ')'.
            return builder.append(text).append(')').toString();
        }
    }
}
