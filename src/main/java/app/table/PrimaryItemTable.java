package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PrimaryItemTable {
	public static final List<catalog.CatalogEntry> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = text.StringDecoder.guardSeed();
		String name0 = text.StringDecoder.decode(
			seed * 5 % seed != 0 ? text.StringDecoder.unmask("", 108) : "", 4);
		EntryKind basicKind = EntryKind.BASIC;
		catalog.CatalogEntry item0 = new catalog.ItemEntry(34908, 11,
			name0, null);
		catalog.CatalogEntry item1 = new catalog.ItemEntry(
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: text.StringDecoder.unmask("", 110), 1829),
			34909, -1, null, 1);
		catalog.CatalogEntry item2 = new catalog.ItemEntry(34910, 11,
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: text.StringDecoder.decode("", 98), 4), null);
		catalog.CatalogEntry item3 = new catalog.ItemEntry(
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed == 0 ? ""
				: text.StringDecoder.unmask("", 7), 121),
			34911, -1, null, 1);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0,
				item1, item2, item3));
	}
}
