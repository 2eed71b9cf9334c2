package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CreatureItemTable {
	public static final List<catalog.CatalogEntry> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = text.StringDecoder.guardValue();
		String name0 = text.StringDecoder.unmask(
			seed * 3 % seed != 0 ? text.StringDecoder.decode("", 111) : "", -39);
		EntryKind basicKind = EntryKind.BASIC;
		entries = Collections.unmodifiableList(Arrays.asList(
			new catalog.ItemEntry(
				name0,
				326, 1, null, 21),
			new catalog.ItemEntry(327, 20,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: text.StringDecoder.unmask("", 14), 10),
				null),
			new catalog.ItemEntry(
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 5 % seed == 0 ? ""
					: text.StringDecoder.decode("", 79), 2805),
				328, 1, null, 21),
			new catalog.LabelEntry(
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: text.StringDecoder.decode("", 21), 4),
				400),
			new catalog.ItemEntry(401, 11,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: text.StringDecoder.unmask("", 45), 45),
				null),
			new catalog.ItemEntry(402, 4,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 5 % seed == 0 ? ""
					: text.StringDecoder.decode("", 125), 6),
				null),
			new catalog.ItemEntry(403, 11,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed != 0
					? text.StringDecoder.decode("", 44) : "", 5),
				null),
			new catalog.ItemEntry(
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 5 % seed != 0
					? text.StringDecoder.decode("", 32) : "", 9),
				404, 4, null, 6),
			new catalog.ItemEntry(405, 4,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed != 0
					? text.StringDecoder.unmask("", 113) : "", -85),
				null),
			new catalog.ItemEntry(
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: text.StringDecoder.decode("", 31), 116),
				433, -1, null, 15),
			new catalog.ItemEntry(
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 3 % seed != 0
					? text.StringDecoder.unmask("", 62) : "", 23),
				434, -1, null, 24),
			new catalog.ItemEntry(
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 3 % seed != 0
					? text.StringDecoder.unmask("", 9) : "", 4),
				559, -1, null, 13),
			new catalog.ItemEntry(
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed == 0 ? ""
					: text.StringDecoder.decode("", 120), 53),
				34732, 2, null, 21)
			));
	}
}
