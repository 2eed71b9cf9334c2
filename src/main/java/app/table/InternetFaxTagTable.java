/*
 * Builds, at class initialization, an ordered read-only list of thirteen descriptors: twelve
 * TagInfoVariant and one DirectoryTagInfo for tag 400. Together they cover tags 326 through 559
 * plus 34732. Names come from StringDecoder.unmask over guarded expressions, with seed refreshed
 * from guardValue for each.
 */
package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Tags of the Internet fax format (RFC 2301). */
public final class InternetFaxTagTable {
	/**
	 * Element order follows the argument order below, because Java evaluates the asList arguments
	 * left to right. That same order fixes the sequence of guardValue calls.
	 */
	public static final List<app.decode.TagInfo> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = strings.StringDecoder.guardValue();
		// A zero seed makes % throw ArithmeticException, and the class fails to initialize. For a
		// nonzero seed without overflow in seed * 3, the remainder is 0, so unmask gets "" and the
		// inner decode is skipped.
		String name0 = strings.StringDecoder.unmask(
			seed * 3 % seed != 0 ? strings.StringDecoder.decode("", 111) : "", -39);
		// The list is built inline, with no named items. DirectoryTagInfo takes just a name and
		// the tag number 400, unlike the four- and five-argument TagInfoVariant calls around it.
		entries = Collections.unmodifiableList(Arrays.asList(
			new app.decode.TagInfoVariant(
				name0,
				326, 1, null, 21),
			new app.decode.TagInfoVariant(327, 20,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: strings.StringDecoder.unmask("", 14), 10),
				null),
			new app.decode.TagInfoVariant(
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 5 % seed == 0 ? ""
					: strings.StringDecoder.decode("", 79), 2805),
				328, 1, null, 21),
			new app.decode.DirectoryTagInfo(
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: strings.StringDecoder.decode("", 21), 4),
				400),
			new app.decode.TagInfoVariant(401, 11,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: strings.StringDecoder.unmask("", 45), 45),
				null),
			new app.decode.TagInfoVariant(402, 4,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 5 % seed == 0 ? ""
					: strings.StringDecoder.decode("", 125), 6),
				null),
			new app.decode.TagInfoVariant(403, 11,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed != 0
					? strings.StringDecoder.decode("", 44) : "", 5),
				null),
			new app.decode.TagInfoVariant(
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 5 % seed != 0
					? strings.StringDecoder.decode("", 32) : "", 9),
				404, 4, null, 6),
			new app.decode.TagInfoVariant(405, 4,
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed != 0
					? strings.StringDecoder.unmask("", 113) : "", -85),
				null),
			new app.decode.TagInfoVariant(
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: strings.StringDecoder.decode("", 31), 116),
				433, -1, null, 15),
			new app.decode.TagInfoVariant(
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 3 % seed != 0
					? strings.StringDecoder.unmask("", 62) : "", 23),
				434, -1, null, 24),
			new app.decode.TagInfoVariant(
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 3 % seed != 0
					? strings.StringDecoder.unmask("", 9) : "", 4),
				559, -1, null, 13),
			new app.decode.TagInfoVariant(
				strings.StringDecoder.unmask((seed = strings.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: strings.StringDecoder.decode("", 120), 53),
				34732, 2, null, 21)
			));
	}
}
