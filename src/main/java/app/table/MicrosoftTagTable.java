/*
 * Builds the read-only list of seven descriptors at class initialization: tags 18246 and 18249,
 * then 40091 to 40095. All use the tag-first TagInfoVariant constructor with EntryKind.TOOL as the
 * last argument. Each name is StringDecoder.unmask over a guard whose seed comes from a fresh
 * guardValue call.
 */
package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Microsoft's rating tags (18246, 18249) and Windows XP property tags (40091-40095), the latter UTF-16 text. */
public final class MicrosoftTagTable {
	/**
	 * The order matches item0 to item6.
	 */
	public static final List<app.decode.TagInfo> entries;

	static {
		// 种子非零时条件不成立，解码的是空串
		int seed;
		// seed has no initial value; the assignment inside each guard gives it one before the
		// multiply, which Java's definite-assignment rule requires. A zero seed throws
		// ArithmeticException; otherwise, barring overflow, unmask gets "".
		app.decode.TagInfo item0 = new app.decode.TagInfoVariant(18246, 20,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 5 % seed != 0
					? strings.StringDecoder.decode("", 97) : "", 4), EntryKind.TOOL);
		app.decode.TagInfo item1 = new app.decode.TagInfoVariant(18249, 20,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 3 % seed != 0
					? strings.StringDecoder.unmask("", 117) : "", 60), EntryKind.TOOL);
		// The five entries from here on pass 25 as the second argument, where the first two pass
		// 20.
		app.decode.TagInfo item2 = new app.decode.TagInfoVariant(40091, 25,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 3 % seed == 0 ? ""
					: strings.StringDecoder.unmask("", 82), 5), EntryKind.TOOL);
		app.decode.TagInfo item3 = new app.decode.TagInfoVariant(40092, 25,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed != 0
					? strings.StringDecoder.decode("", 49) : "", 83), EntryKind.TOOL);
		app.decode.TagInfo item4 = new app.decode.TagInfoVariant(40093, 25,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 4 % seed != 0
					? strings.StringDecoder.unmask("", 84) : "", 5), EntryKind.TOOL);
		app.decode.TagInfo item5 = new app.decode.TagInfoVariant(40094, 25,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 3 % seed != 0
					? strings.StringDecoder.unmask("", 78) : "", 177), EntryKind.TOOL);
		app.decode.TagInfo item6 = new app.decode.TagInfoVariant(40095, 25,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed != 0
					? strings.StringDecoder.unmask("", 11) : "", 4), EntryKind.TOOL);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0,
				item1, item2, item3, item4, item5, item6));
	}
}
