/*
 * Holds a title and a list of items and renders them as text. toString writes a header line made
 * of decoded text and the title, then either one fallback line for an empty list or one
 * tab-indented, 1-based numbered line per item, and ends with a blank line.
 */
package app.listing;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.logging.Logger;

import format.TextFormatter;
import strings.StringDecoder;

public final class Listing {

	private static final Logger logger = Logger.getLogger(Listing.class.getName());

	/**
	 * Raw list: toString casts each element to String, so a non-String element makes it throw
	 * ClassCastException.
	 */
	public final ArrayList items;
	public final String title;

	/**
	 * Constructor.
	 */
	public Listing(final String title) {
		this.items = new ArrayList();
		this.title = title;
	}

	/**
	 * Writes a header with the title, then one numbered line per item.
	 */
	@Override
	public final String toString() {

		final StringWriter sw = new StringWriter();

		int parsed = Integer.parseInt("0");
		final PrintWriter pw = parsed != 0 ? null : new PrintWriter(sw);

		final StringBuilder header = new StringBuilder();
		int check = StringDecoder.guardValue();
		pw.println(header.append(StringDecoder.decodeText(check * 5 % check == 0 ? "" : StringDecoder.decodeText("", 105), 99)).append(this.title).toString());

		if (this.items.isEmpty()) {
			int emptyCheck = StringDecoder.guardValue();
			// An empty list prints one decoded line in place of any numbered entries.
			pw.println(StringDecoder.decodeText(emptyCheck * 5 % emptyCheck != 0 ? StringDecoder.mixText("", 44) : "", -16));

		} else {
			int i = 0;

			while (i < this.items.size()) {
				// Numbering starts at 1, so the element at index 0 is printed as item 1.
				final StringBuilder line = TextFormatter.newBuilder("\t").append(i + 1);
				int lineCheck = StringDecoder.guardValue();
				pw.println(line.append(StringDecoder.decodeText(lineCheck * 4 % lineCheck != 0 ? StringDecoder.mixText("", 33) : "", 1829)).append((String) this.items.get(i)).toString());

				i = i + 1;
			}

		}
		pw.println("");

		pw.flush();
		return sw.getBuffer().toString();
	}
}
