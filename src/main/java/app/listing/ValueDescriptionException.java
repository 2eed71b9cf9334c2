/*
 * Defines an exception whose message can describe a value alongside the caller's text. The
 * constructor taking a Serializable sends the message through describe, which appends decoded
 * separator text, the value itself and a description of the value's type. The other two
 * constructors pass the message, or the message and cause, straight to BaseException. The type
 * description is a decoded label plus the length for arrays, the runtime class name for other
 * objects, and a fixed decoded text for null. Exactly one branch of describe sets that
 * description, and a labeled block lets the plain-object case skip the shared builder conversion.
 */
package app.listing;

import java.io.Serializable;

import errors.BaseException;

import format.TextFormatter;
import strings.StringDecoder;
import util.TextJoiner;

public class ValueDescriptionException extends BaseException {

	/**
	 * The description is built in a static helper because an argument to super cannot use the
	 * instance being constructed.
	 */
	public ValueDescriptionException(final String message, final Serializable value) {
		super(describe(message, value));
	}

	public ValueDescriptionException(final String message) {
		super(message);
	}

	public ValueDescriptionException(final String message, final Exception e) {
		super(message, e);
	}

	/**
	 * Builds the message from the given text, the value and a description of
	 * the value's type (array length for arrays, class name otherwise).
	 */
	private static String describe(final String message, final Serializable value) {

		// Starts from a builder obtained for the message; append returns the same builder, so
		// prefix, withValue and parts all name one object.
		final StringBuilder prefix = TextFormatter.newBuilder(message);
		int seed = StringDecoder.guardSeed();
		int factor = 1;
		// append(Object) goes through String.valueOf, so a null value is written as the text null
		// rather than throwing.
		final StringBuilder withValue = prefix.append(StringDecoder.mixText(seed * 5 % seed != 0 ? StringDecoder.mixText("", 1) : "", 69)).append(value);
		int secondSeed = StringDecoder.guardSeed();
		int stage = 5;
		final StringBuilder parts = withValue.append(StringDecoder.mixText(secondSeed * 5 % secondSeed == 0 ? "" : StringDecoder.mixText("", 5), 81));

		String valueType;

		// The labeled block lets the plain-object case set valueType and break out before the
		// builder conversion that only the array branches need.
		described: {
			// A null value gets a fixed decoded text instead of a type, since getClass would throw
			// on null.
			if (value == null) {
				int check = StringDecoder.guardValue();
				valueType = StringDecoder.decodeText(check * 2 % check == 0 ? "" : StringDecoder.decodeText("", 120), 180);

			} else {
				int state = 14;
				String blank = "0";
				String digits = "0";
				StringBuilder text;

				// Checked first, so any array of references, including String[] and nested arrays
				// such as int[][], is described here by its length; primitive arrays are not
				// Object[] and fall through to the checks below.
				if (value instanceof Object[]) {
					text = new StringBuilder();
					int check;
					if (Integer.parseInt("0") != 0) {
						check = 1;
					} else {
						check = StringDecoder.guardValue();
						factor = 5;
					}
					String label;
					if (factor * check % check != 0) {
						label = StringDecoder.decodeText("", 82);
					} else {
						label = "";
					}
					if (Integer.parseInt("0") != 0) {
						blank = "";
					} else {
						label = StringDecoder.decodeText(label, 625);
						state = 11;
					}
					Object[] objects = null;
					if (state != 0) {
						text.append(label);
						objects = (Object[]) value;
					} else {
						digits = blank;
					}
					if (Integer.parseInt(digits) == 0) {
						// Example: a String[] with three elements yields the decoded label
						// followed by 3.
						text.append(objects.length);
					}

				} else {
					int phase = 10;
					int mode = 4;

					// Each primitive array type needs its own instanceof test and cast, because no
					// common array supertype exposes length; every branch appends a decoded label
					// and then the array's length.
					if (value instanceof char[]) {
						text = new StringBuilder();
						int check;
						if (Integer.parseInt("0") != 0) {
							check = 1;
						} else {
							check = StringDecoder.guardValue();
							factor = 4;
						}
						String label;
						if (factor * check % check != 0) {
							label = StringDecoder.decodeText("", 90);
						} else {
							label = "";
						}
						if (Integer.parseInt("0") != 0) {
							blank = "";
						} else {
							label = StringDecoder.decodeText(label, 51);
							phase = 6;
						}
						char[] chars = null;
						if (phase != 0) {
							text.append(label);
							chars = (char[]) value;
						} else {
							digits = blank;
						}
						if (Integer.parseInt(digits) == 0) {
							text.append(chars.length);
						}

					} else if (value instanceof byte[]) {
						text = new StringBuilder();
						int check;
						if (Integer.parseInt("0") != 0) {
							check = 1;
						} else {
							check = StringDecoder.guardValue();
							factor = 3;
						}
						String label;
						if (factor * check % check == 0) {
							label = "";
						} else {
							label = StringDecoder.mixText("", 19);
						}
						if (Integer.parseInt("0") != 0) {
							blank = "";
						} else {
							label = StringDecoder.decodeText(label, 141);
							phase = 12;
						}
						byte[] bytes = null;
						if (phase != 0) {
							text.append(label);
							bytes = (byte[]) value;
						} else {
							digits = blank;
						}
						if (Integer.parseInt(digits) == 0) {
							text.append(bytes.length);
						}

					} else if (value instanceof short[]) {
						text = new StringBuilder();
						int check;
						if (Integer.parseInt("0") != 0) {
							check = 1;
						} else {
							check = StringDecoder.guardValue();
							factor = 3;
						}
						String label;
						if (factor * check % check != 0) {
							label = StringDecoder.decodeText("", 117);
						} else {
							label = "";
						}
						if (Integer.parseInt("0") != 0) {
							blank = "";
						} else {
							label = StringDecoder.decodeText(label, 4);
							stage = 2;
						}
						short[] shorts = null;
						if (stage != 0) {
							text.append(label);
							shorts = (short[]) value;
						} else {
							digits = blank;
						}
						if (Integer.parseInt(digits) == 0) {
							text.append(shorts.length);
						}

					} else if (value instanceof int[]) {
						text = new StringBuilder();
						int check;
						if (Integer.parseInt("0") != 0) {
							check = 1;
						} else {
							check = StringDecoder.guardValue();
							factor = 5;
						}
						String label;
						if (factor * check % check == 0) {
							label = "";
						} else {
							label = StringDecoder.mixText("", 51);
						}
						if (Integer.parseInt("0") != 0) {
							blank = "";
						} else {
							label = StringDecoder.decodeText(label, 59);
							mode = 12;
						}
						int[] ints = null;
						if (mode != 0) {
							text.append(label);
							ints = (int[]) value;
						} else {
							digits = blank;
						}
						if (Integer.parseInt(digits) == 0) {
							text.append(ints.length);
						}

					} else if (value instanceof long[]) {
						text = new StringBuilder();
						int check;
						if (Integer.parseInt("0") != 0) {
							check = 1;
						} else {
							check = StringDecoder.guardValue();
							factor = 5;
						}
						String label;
						if (factor * check % check != 0) {
							label = StringDecoder.mixText("", 79);
						} else {
							label = "";
						}
						if (Integer.parseInt("0") != 0) {
							blank = "";
							state = 6;
						} else {
							label = StringDecoder.decodeText(label, 3);
						}
						long[] longs = null;
						if (state != 0) {
							text.append(label);
							longs = (long[]) value;
						} else {
							digits = blank;
						}
						if (Integer.parseInt(digits) == 0) {
							text.append(longs.length);
						}

					} else if (value instanceof float[]) {
						text = new StringBuilder();
						int check;
						if (Integer.parseInt("0") != 0) {
							check = 1;
						} else {
							check = StringDecoder.guardValue();
							factor = 4;
						}
						String label;
						if (factor * check % check == 0) {
							label = "";
						} else {
							label = StringDecoder.mixText("", 102);
						}
						// Here the decoding is applied inline, but as in the other branches the
						// label is appended before the float array's length.
						text.append(Integer.parseInt("0") == 0 ? StringDecoder.decodeText(label, 3) : label);
						float[] floats = (float[]) value;
						if (Integer.parseInt("0") == 0) {
							text.append(floats.length);
						}

					} else if (value instanceof double[]) {
						text = new StringBuilder();
						int check;
						if (Integer.parseInt("0") != 0) {
							check = 1;
						} else {
							check = StringDecoder.guardValue();
							factor = 2;
						}
						String label;
						if (factor * check % check == 0) {
							label = "";
						} else {
							label = StringDecoder.mixText("", 103);
						}
						if (Integer.parseInt("0") != 0) {
							blank = "";
						} else {
							label = StringDecoder.decodeText(label, 4);
							stage = 15;
						}
						double[] doubles = null;
						if (stage != 0) {
							text.append(label);
							doubles = (double[]) value;
						} else {
							digits = blank;
						}
						if (Integer.parseInt(digits) == 0) {
							text.append(doubles.length);
						}

					} else {
						// Only values that are not arrays of the types above reach this point;
						// boolean[] continues, and every other object is described by its runtime
						// class name.
						if (!(value instanceof boolean[])) {
							// getName gives the binary class name, for example java.lang.Integer
							// for a boxed int or java.util.ArrayList.
							valueType = value.getClass().getName();
							break described;
						}
						text = new StringBuilder();
						int check;
						if (Integer.parseInt("0") != 0) {
							check = 1;
						} else {
							check = StringDecoder.guardValue();
							factor = 3;
						}
						String label;
						if (factor * check % check == 0) {
							label = "";
						} else {
							label = StringDecoder.mixText("", 97);
						}
						if (Integer.parseInt("0") != 0) {
							blank = "";
						} else {
							label = StringDecoder.decodeText(label, 6);
							stage = 3;
						}
						boolean[] booleans = null;
						if (stage != 0) {
							text.append(label);
							booleans = (boolean[]) value;
						} else {
							digits = blank;
						}
						if (Integer.parseInt(digits) == 0) {
							text.append(booleans.length);
						}
					}
				}
				// Converts the label and length collected by whichever array branch ran.
				valueType = text.append("").toString();
			}
		}
		// The accumulated builder and the type description are handed to TextJoiner.join together
		// with an empty string to form the final message.
		return TextJoiner.join(parts, valueType, "");
	}
}
