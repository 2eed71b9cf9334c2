/*
 * Builds, once at class initialization, the read-only list of four name-first descriptors for tags
 * 50215 to 50218. All four share the same trailing arguments: -1, null and 1. Names come from
 * StringDecoder.decode, with seed refreshed from guardSeed for each entry.
 */
package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Tags 50215-50218 of Oce scan job descriptions. */
public final class OceScanjobTagTable {
	public static final List<app.decode.TagInfo> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = strings.StringDecoder.guardSeed();
		// A zero seed makes % throw ArithmeticException. A nonzero seed that keeps seed * 3 within
		// int range gives a remainder of 0, so decode receives "".
		String name0 = strings.StringDecoder.decode(
			seed * 3 % seed == 0 ? "" : strings.StringDecoder.unmask("", 112), 23);
		app.decode.TagInfo item0 = new app.decode.TagInfoVariant(
			name0,
			50215, -1, null, 1);
		app.decode.TagInfo item1 = new app.decode.TagInfoVariant(
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 2 % seed != 0
				? strings.StringDecoder.decode("", 17) : "", 175),
			50216, -1, null, 1);
		app.decode.TagInfo item2 = new app.decode.TagInfoVariant(
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 4 % seed != 0
				? strings.StringDecoder.unmask("", 115) : "", 245),
			50217, -1, null, 1);
		app.decode.TagInfo item3 = new app.decode.TagInfoVariant(
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed != 0
				? strings.StringDecoder.unmask("", 117) : "", -70),
			50218, -1, null, 1);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0,
				item1, item2, item3));
	}
}
