package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ArmorItemTable {
	public static final List<catalog.CatalogEntry> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = text.StringDecoder.guardSeed();
		String name0 = text.StringDecoder.decode(
			seed * 3 % seed == 0 ? "" : text.StringDecoder.unmask("", 112), 23);
		EntryKind basicKind = EntryKind.BASIC;
		catalog.CatalogEntry item0 = new catalog.ItemEntry(
			name0,
			50215, -1, null, 1);
		catalog.CatalogEntry item1 = new catalog.ItemEntry(
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 2 % seed != 0
				? text.StringDecoder.decode("", 17) : "", 175),
			50216, -1, null, 1);
		catalog.CatalogEntry item2 = new catalog.ItemEntry(
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 4 % seed != 0
				? text.StringDecoder.unmask("", 115) : "", 245),
			50217, -1, null, 1);
		catalog.CatalogEntry item3 = new catalog.ItemEntry(
			text.StringDecoder.decode((seed = text.StringDecoder.guardSeed()) * 5 % seed != 0
				? text.StringDecoder.unmask("", 117) : "", -70),
			50218, -1, null, 1);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0,
				item1, item2, item3));
	}
}
