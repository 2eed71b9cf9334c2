/*
 * Builds, at class initialization, an ordered list of fifteen tag descriptors: fourteen for tags
 * 48129 to 48325 and one for tag 59932. Each name is the result of StringDecoder.decode on a
 * guarded expression. Its seed comes from a fresh guardSeed call, so the decoder is called once
 * per entry, in list order.
 */
package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Tags of Microsoft HD Photo images (48129-48325) and the padding tag 59932. */
public final class HdPhotoTagTable {
	/**
	 * The list is fixed-size and read-only. Index i holds item i, so the tag numbers ascend along
	 * the list.
	 */
	public static final List<app.decode.TagInfo> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = strings.StringDecoder.guardSeed();
		// The guard divides by seed, so a zero seed throws ArithmeticException and class
		// initialization fails. With a nonzero seed and no int overflow in seed * 2, the remainder
		// is 0, so decode gets "" and the inner unmask is skipped.
		String name0 = strings.StringDecoder.decode(
			seed * 2 % seed == 0 ? "" : strings.StringDecoder.unmask("", 15), 194);
		app.decode.TagInfo item0 = new app.decode.TagInfoVariant(
			name0,
			48129, 16, null, 6);
		app.decode.TagInfo item1 = new app.decode.TagInfoVariant(48130, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: strings.StringDecoder.unmask("", 72), -117),
			null);
		app.decode.TagInfo item2 = new app.decode.TagInfoVariant(48131, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: strings.StringDecoder.unmask("", 117), 429),
			null);
		app.decode.TagInfo item3 = new app.decode.TagInfoVariant(48132, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 4 % seed == 0 ? ""
				: strings.StringDecoder.decode("", 5), 5),
			null);
		// This guard is written the other way round from the earlier ones: here != 0 selects the
		// inner call. A zero remainder still yields "", just as the == 0 ? "" form above does.
		app.decode.TagInfo item4 = new app.decode.TagInfoVariant(48256, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 2 % seed != 0
				? strings.StringDecoder.decode("", 37) : "", 2623),
			null);
		app.decode.TagInfo item5 = new app.decode.TagInfoVariant(48257, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 2 % seed != 0
				? strings.StringDecoder.unmask("", 16) : "", 83),
			null);
		app.decode.TagInfo item6 = new app.decode.TagInfoVariant(48258, 9,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 2 % seed != 0
				? strings.StringDecoder.decode("", 63) : "", 82),
			null);
		app.decode.TagInfo item7 = new app.decode.TagInfoVariant(48259, 9,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 2 % seed != 0
				? strings.StringDecoder.decode("", 57) : "", 245),
			null);
		app.decode.TagInfo item8 = new app.decode.TagInfoVariant(48320, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed != 0
				? strings.StringDecoder.decode("", 23) : "", 5),
			null);
		app.decode.TagInfo item9 = new app.decode.TagInfoVariant(48321, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 4 % seed == 0 ? ""
				: strings.StringDecoder.decode("", 109), 88),
			null);
		app.decode.TagInfo item10 = new app.decode.TagInfoVariant(48322, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 3 % seed != 0
				? strings.StringDecoder.decode("", 10) : "", 69),
			null);
		app.decode.TagInfo item11 = new app.decode.TagInfoVariant(48323, 11,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed != 0
				? strings.StringDecoder.unmask("", 34) : "", 143),
			null);
		// item12 and item13 pass 4 as the second argument, where the other tag-first entries here
		// pass 11 or 9; TagInfoVariant decides what that value selects.
		app.decode.TagInfo item12 = new app.decode.TagInfoVariant(48324, 4,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 5 % seed != 0
				? strings.StringDecoder.decode("", 68) : "", 6),
			null);
		app.decode.TagInfo item13 = new app.decode.TagInfoVariant(48325, 4,
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 3 % seed != 0
				? strings.StringDecoder.decode("", 28) : "", 4),
			null);
		// Besides item0, this is the only entry that uses the name-first constructor. Its tag,
		// 59932, lies outside the 48129-48325 run and goes last in the list.
		app.decode.TagInfo item14 = new app.decode.TagInfoVariant(
			strings.StringDecoder.decode((seed = strings.StringDecoder.guardSeed()) * 3 % seed != 0
				? strings.StringDecoder.unmask("", 21) : "", 6),
			59932, -1, null, 0);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0,
				item1, item2, item3, item4, item5, item6, item7, item8,
				item9, item10, item11, item12, item13, item14));
	}
}
