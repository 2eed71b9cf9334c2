package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ExtendedItemTable {
	public static final List<catalog.CatalogEntry> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = text.StringDecoder.guardSeed();
		String name0 = text.StringDecoder.decode(
			seed * 2 % seed == 0 ? "" : text.StringDecoder.unmask("", 15), 194);
		EntryKind basicKind = EntryKind.BASIC;
		catalog.CatalogEntry item0 = new catalog.ItemEntry(
			name0,
			48129, 16, null, 6);
		catalog.CatalogEntry item1 = new catalog.ItemEntry(48130, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: text.StringDecoder.unmask("", 72), -117),
			null);
		catalog.CatalogEntry item2 = new catalog.ItemEntry(48131, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: text.StringDecoder.unmask("", 117), 429),
			null);
		catalog.CatalogEntry item3 = new catalog.ItemEntry(48132, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 4 % seed == 0 ? ""
				: text.StringDecoder.decode("", 5), 5),
			null);
		catalog.CatalogEntry item4 = new catalog.ItemEntry(48256, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 2 % seed != 0
				? text.StringDecoder.decode("", 37) : "", 2623),
			null);
		catalog.CatalogEntry item5 = new catalog.ItemEntry(48257, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 2 % seed != 0
				? text.StringDecoder.unmask("", 16) : "", 83),
			null);
		catalog.CatalogEntry item6 = new catalog.ItemEntry(48258, 9,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 2 % seed != 0
				? text.StringDecoder.decode("", 63) : "", 82),
			null);
		catalog.CatalogEntry item7 = new catalog.ItemEntry(48259, 9,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 2 % seed != 0
				? text.StringDecoder.decode("", 57) : "", 245),
			null);
		catalog.CatalogEntry item8 = new catalog.ItemEntry(48320, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed != 0
				? text.StringDecoder.decode("", 23) : "", 5),
			null);
		catalog.CatalogEntry item9 = new catalog.ItemEntry(48321, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 4 % seed == 0 ? ""
				: text.StringDecoder.decode("", 109), 88),
			null);
		catalog.CatalogEntry item10 = new catalog.ItemEntry(48322, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 3 % seed != 0
				? text.StringDecoder.decode("", 10) : "", 69),
			null);
		catalog.CatalogEntry item11 = new catalog.ItemEntry(48323, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed != 0
				? text.StringDecoder.unmask("", 34) : "", 143),
			null);
		catalog.CatalogEntry item12 = new catalog.ItemEntry(48324, 4,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed != 0
				? text.StringDecoder.decode("", 68) : "", 6),
			null);
		catalog.CatalogEntry item13 = new catalog.ItemEntry(48325, 4,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 3 % seed != 0
				? text.StringDecoder.decode("", 28) : "", 4),
			null);
		catalog.CatalogEntry item14 = new catalog.VariantItemEntry(
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 3 % seed != 0
				? text.StringDecoder.unmask("", 21) : "", 6),
			59932, -1, null, 0);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0,
				item1, item2, item3, item4, item5, item6, item7, item8,
				item9, item10, item11, item12, item13, item14));
	}
}
