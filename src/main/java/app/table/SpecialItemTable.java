package app.table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SpecialItemTable {
	public static final List<catalog.CatalogEntry> entries;

	static {
		// 种子非零时条件不成立，解码的是空串
		int seed;
		catalog.CatalogEntry item0 = new catalog.ItemEntry(300, 20,
			text.StringDecoder.unmask((seed = text.StringDecoder.guardValue()) * 5 % seed != 0
				? text.StringDecoder.decode("", 2) : "", 741), EntryKind.SPECIAL);

		// 生成的table是一个unmodifiable list
		entries = Collections.unmodifiableList(Arrays.asList(item0));
	}
}
