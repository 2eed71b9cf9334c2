package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ToolItemTable {
	public static final List<catalog.CatalogEntry> entries;

	static {
		// 种子非零时条件不成立，解码的是空串
		int seed;
		catalog.CatalogEntry item0 = new catalog.ItemEntry(18246, 20,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 5 % seed != 0
					? text.StringDecoder.decode("", 97) : "", 4), EntryKind.TOOL);
		catalog.CatalogEntry item1 = new catalog.ItemEntry(18249, 20,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 3 % seed != 0
					? text.StringDecoder.unmask("", 117) : "", 60), EntryKind.TOOL);
		catalog.CatalogEntry item2 = new catalog.ItemEntry(40091, 25,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 3 % seed == 0 ? ""
					: text.StringDecoder.unmask("", 82), 5), EntryKind.TOOL);
		catalog.CatalogEntry item3 = new catalog.ItemEntry(40092, 25,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed != 0
					? text.StringDecoder.decode("", 49) : "", 83), EntryKind.TOOL);
		catalog.CatalogEntry item4 = new catalog.ItemEntry(40093, 25,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 4 % seed != 0
					? text.StringDecoder.unmask("", 84) : "", 5), EntryKind.TOOL);
		catalog.CatalogEntry item5 = new catalog.ItemEntry(40094, 25,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 3 % seed != 0
					? text.StringDecoder.unmask("", 78) : "", 177), EntryKind.TOOL);
		catalog.CatalogEntry item6 = new catalog.ItemEntry(40095, 25,
				text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed != 0
					? text.StringDecoder.unmask("", 11) : "", 4), EntryKind.TOOL);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0,
				item1, item2, item3, item4, item5, item6));
	}
}
