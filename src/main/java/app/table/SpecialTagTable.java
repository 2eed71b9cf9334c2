/*
 * Builds, at class initialization, a one-element read-only list holding tag 300, created tag-first
 * with EntryKind.SPECIAL.
 */
package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The one tag (300) kept in the special directory. */
public final class SpecialTagTable {
	public static final List<app.decode.TagInfo> entries;

	static {
		// 种子非零时条件不成立，解码的是空串
		int seed;
		// seed is assigned inside the guard. A zero value throws ArithmeticException; otherwise
		// unmask gets "".
		app.decode.TagInfo item0 = new app.decode.TagInfoVariant(300, 20,
			strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 5 % seed != 0
				? strings.StringDecoder.decode("", 2) : "", 741), EntryKind.SPECIAL);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0));
	}
}
