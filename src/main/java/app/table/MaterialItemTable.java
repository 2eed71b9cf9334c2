package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MaterialItemTable {
	public static final List<catalog.CatalogEntry> entries;
	
	static {
		// 种子非零时条件不成立，解码的是空串
		int seed = text.StringDecoder.guardValue();
		String name0 = text.StringDecoder.unmask(
			seed * 4 % seed == 0 ? "" : text.StringDecoder.unmask("", 94), 4);
		EntryKind basicKind = EntryKind.BASIC;
		catalog.CatalogEntry item0 = new catalog.ItemEntry(33445, 11,
			name0, null);
		catalog.CatalogEntry item1 = new catalog.ItemEntry(33446, 14,
			text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 2 % seed != 0
				? text.StringDecoder.unmask("", 85) : "", -9), null);
		catalog.CatalogEntry item2 = new catalog.ItemEntry(
			text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 3 % seed == 0 ? ""
				: text.StringDecoder.unmask("", 83), 3),
			33447, -1, null, 24);
		catalog.CatalogEntry item3 = new catalog.ItemEntry(
			text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 4 % seed != 0
				? text.StringDecoder.decode("", 24) : "", 5),
			33448, -1, null, 1);
		catalog.CatalogEntry item4 = new catalog.ItemEntry(
			text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 5 % seed != 0
				? text.StringDecoder.decode("", 94) : "", 47),
			33449, -1, null, 1);
		catalog.CatalogEntry item5 = new catalog.ItemEntry(
			text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 5 % seed != 0
				? text.StringDecoder.decode("", 2) : "", 3),
			33450, -1, null, 1);
		catalog.CatalogEntry item6 = new catalog.ItemEntry(
			text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 3 % seed != 0
				? text.StringDecoder.unmask("", 32) : "", 47),
			33451, -1, null, 1);
		catalog.CatalogEntry item7 = new catalog.ItemEntry(
			text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 5 % seed != 0
				? text.StringDecoder.decode("", 78) : "", 1029),
			33452, -1, null, 1);
		
		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(
			item0, item1, item2, item3, item4, item5, item6, item7));
	}
	
}
