/*
 * Builds the ordered list of eight tag descriptors once, when the class initializes. Each
 * descriptor carries a tag number and a name produced by StringDecoder. Every name goes through
 * the same guarded expression, and the list is published only after all eight descriptors exist.
 */
package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Tags 33445-33452 of Molecular Dynamics GEL files. */
public final class GelTagTable {
	/**
	 * Holds the descriptors in tag order, 33445 to 33452. It is set once by the static block, and
	 * add or remove calls on it throw UnsupportedOperationException.
	 */
	public static final List<app.decode.TagInfo> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = strings.StringDecoder.guardValue();
		// A zero seed makes % throw ArithmeticException, so class initialization fails. For a
		// nonzero seed where seed * 4 stays within int range, the remainder is 0, so the outer
		// unmask receives "" and the inner unmask is never evaluated.
		String name0 = strings.StringDecoder.unmask(
			seed * 4 % seed == 0 ? "" : strings.StringDecoder.unmask("", 94), 4);
		app.decode.TagInfo item0 = new app.decode.TagInfoVariant(33445, 11,
			name0, null);
		app.decode.TagInfo item1 = new app.decode.TagInfoVariant(33446, 14,
			strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed != 0
				? strings.StringDecoder.unmask("", 85) : "", -9), null);
		// From item2 on, entries use the other constructor shape, with the name first and the tag
		// number second.
		app.decode.TagInfo item2 = new app.decode.TagInfoVariant(
			strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 3 % seed == 0 ? ""
				: strings.StringDecoder.unmask("", 83), 3),
			33447, -1, null, 24);
		app.decode.TagInfo item3 = new app.decode.TagInfoVariant(
			strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 4 % seed != 0
				? strings.StringDecoder.decode("", 24) : "", 5),
			33448, -1, null, 1);
		app.decode.TagInfo item4 = new app.decode.TagInfoVariant(
			strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 5 % seed != 0
				? strings.StringDecoder.decode("", 94) : "", 47),
			33449, -1, null, 1);
		app.decode.TagInfo item5 = new app.decode.TagInfoVariant(
			strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 5 % seed != 0
				? strings.StringDecoder.decode("", 2) : "", 3),
			33450, -1, null, 1);
		app.decode.TagInfo item6 = new app.decode.TagInfoVariant(
			strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 3 % seed != 0
				? strings.StringDecoder.unmask("", 32) : "", 47),
			33451, -1, null, 1);
		app.decode.TagInfo item7 = new app.decode.TagInfoVariant(
			strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 5 % seed != 0
				? strings.StringDecoder.decode("", 78) : "", 1029),
			33452, -1, null, 1);
		
		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(
			item0, item1, item2, item3, item4, item5, item6, item7));
	}
	
}
