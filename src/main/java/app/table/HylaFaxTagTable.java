/*
 * Builds the read-only list of four descriptors for tags 34908 to 34911 at class initialization.
 * The entries alternate between the tag-first and name-first TagInfoVariant constructors, and each
 * name comes from StringDecoder.decode.
 */
package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** HylaFAX's fax tags 34908-34911. */
public final class HylaFaxTagTable {
	public static final List<app.decode.TagInfo> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = strings.StringDecoder.guardSeed();
		// A zero seed throws ArithmeticException here. Otherwise, without overflow, seed * 5 %
		// seed is 0 and decode receives "".
		String name0 = strings.StringDecoder.decode(
			seed * 5 % seed != 0 ? strings.StringDecoder.unmask("", 108) : "", 4);
		app.decode.TagInfo item0 = new app.decode.TagInfoVariant(34908, 11,
			name0, null);
		// seed is refreshed from guardSeed before each guard, inside the argument expression
		// itself.
		app.decode.TagInfo item1 = new app.decode.TagInfoVariant(
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: strings.StringDecoder.unmask("", 110), 1829),
			34909, -1, null, 1);
		app.decode.TagInfo item2 = new app.decode.TagInfoVariant(34910, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: strings.StringDecoder.decode("", 98), 4), null);
		app.decode.TagInfo item3 = new app.decode.TagInfoVariant(
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: strings.StringDecoder.unmask("", 7), 121),
			34911, -1, null, 1);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0,
				item1, item2, item3));
	}
}
