/*
 * Reads lines from, and matches option prefixes against, okio Buffer segments. readUtf8Line takes
 * the index of a line-ending byte, decodes everything before it as UTF-8 and consumes the break,
 * treating a preceding carriage return as part of it. selectIndex walks the int-array trie from
 * Options byte by byte across the buffer's linked segments without consuming anything. It returns
 * an option index, the best prefix already matched, or -1 or -2 when input ends.
 */
package io.utf8;

import kotlin.jvm.internal.Intrinsics;
import checks.Checks;
import java.io.EOFException;

import kotlin.text.Charsets;
import okio.Buffer;
import okio.Options;
import okio.Segment;

import strings.StringDecoder;


public final class Utf8LinesKt {
    public static final byte[] decodedBytes;

    static {
        int seed = StringDecoder.primaryKey();
        decodedBytes = StringDecoder.toBytes(StringDecoder.decodePrimary(seed * 2 % seed == 0 ? ""
                : StringDecoder.decodePrimary("",
                64), 21));
    }

    /**
     * newline is the buffer index where the line ends; the byte there is skipped without being
     * checked. Example: for bytes a, b, CR, LF and newline 3, the byte at 2 is 13, so "ab" is read
     * and CR LF are skipped; for a, b, LF and newline 2, "ab" is read and one byte skipped.
     */
    public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
        int seed = StringDecoder.secondaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodeSecondary(seed * 4 % seed != 0 ? StringDecoder.decodeSecondary("", 24) : "",
                36), buffer);
        String line;
        // At newline 0 there is no earlier byte to inspect, so an empty line is returned and one
        // byte skipped.
        if (newline > 0L) {
            long previous = newline - 1L;
            // A preceding carriage return belongs to the line break
            if (buffer.getByte(previous) == (byte) 13) {
                line = buffer.readString(previous, Charsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }
        line = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    /**
     * Returns the index of the option matching the buffer's leading bytes, else the last prefix
     * option passed on the way (-1 if none). When selectTruncated is set and the buffer ends
     * before a decision, it returns -2 instead.
     */
    public static final int selectIndex(Buffer buffer, Options options, boolean selectTruncated) {
        int seed = StringDecoder.secondaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodeSecondary(seed * 2 % seed != 0 ? StringDecoder.decodePrimary("", 27) : "", 76), buffer);
        int seed2 = StringDecoder.secondaryKey();
        Checks.checkNotNullParameter(StringDecoder.decodeSecondary(seed2 * 3 % seed2 != 0 ? StringDecoder.decodePrimary("", 106) : "", 49), options);
        Segment head = buffer.head;
        // Result for an empty buffer when truncation is reported.
        int truncatedResult = -2;
        if (head != null) {
            int step;
            byte[] data;
            String digits;
            if (Integer.parseInt("0") != 0) {
                step = 10;
                digits = "";
                data = null;
            } else {
                data = head.data;
                digits = "0";
                step = 7;
            }
            int pos;
            int offset;
            if (step != 0) {
                pos = head.pos;
                digits = "0";
                offset = 0;
            } else {
                offset = step + 15;
                pos = 1;
            }
            int limit;
            if (Integer.parseInt(digits) != 0) {
                offset += 4;
                limit = 1;
            } else {
                limit = head.limit;
                offset += 5;
            }
            int[] trie;
            if (offset != 0) {
                // Each trie node is two ints, a scan-or-select count and a prefix option index (-1
                // for none), followed by its bytes and targets.
                trie = options.getTrie$okio();
            } else {
                trie = null;
            }
            Segment segment = head;
            // Best match so far: the last prefix option recorded on the path walked.
            int prefixIndex = -1;
            int triePos = 0;
            outer: while (true) {
                int nextTriePos = triePos + 1;
                int entry = trie[triePos];
                int scanOrSelect;
                int index;
                if (Integer.parseInt("0") != 0) {
                    index = nextTriePos;
                    scanOrSelect = 1;
                } else {
                    // index now points past the node's two header ints, at its first byte.
                    index = nextTriePos + 1;
                    int possiblePrefix = trie[nextTriePos];
                    scanOrSelect = entry;
                    entry = possiblePrefix;
                }
                if (entry != -1) {
                    prefixIndex = entry;
                }
                // segment becomes null once the walk has wrapped back to head, meaning the buffer
                // is exhausted at a node boundary.
                if (segment == null) {
                    break;
                }
                int nextStep;
                if (scanOrSelect < 0) {
                    // Scan: every byte must match the trie in order
                    int scanLimit = scanOrSelect * -1 + index;
                    while (true) {
                        int nextPos = pos + 1;
                        byte raw = data[pos];
                        int mask;
                        if (Integer.parseInt("0") != 0) {
                            raw = 1;
                            mask = 1;
                        } else {
                            mask = 255;
                        }
                        // Masking with 255 turns the signed byte into 0 to 255, the range the trie
                        // stores.
                        int current = Integer.parseInt("0") != 0 ? 1 : raw & mask;
                        int nextIndex = index + 1;
                        // The first mismatch ends the search with the best prefix found so far.
                        if (current != trie[index]) {
                            return prefixIndex;
                        }
                        int scanComplete;
                        if (nextIndex == scanLimit) {
                            scanComplete = 1;
                        } else {
                            scanComplete = 0;
                        }
                        // Stepping past the end of a segment moves to the next one; arriving back
                        // at head means the bytes have run out.
                        if (nextPos == limit) {
                            Intrinsics.checkNotNull(segment);
                            segment = segment.next;
                            String segmentDigits;
                            int segmentStep;
                            if (Integer.parseInt("0") != 0) {
                                segmentDigits = "";
                                segment = null;
                                segmentStep = 7;
                            } else {
                                Intrinsics.checkNotNull(segment);
                                segmentDigits = "0";
                                segmentStep = 15;
                            }
                            if (segmentStep != 0) {
                                pos = segment.pos;
                                segmentDigits = "0";
                            } else {
                                pos = 1;
                            }
                            data = Integer.parseInt(segmentDigits) != 0 ? null : segment.data;
                            limit = segment.limit;
                            // With no bytes left, an unfinished scan leaves the result undecided,
                            // while a finished one marks the input exhausted for the next node.
                            if (segment == head) {
                                if (scanComplete == 0) {
                                    break outer;
                                }
                                segment = null;
                            }
                        } else {
                            pos = nextPos;
                        }
                        if (scanComplete != 0) {
                            // The int right after the scanned bytes is the step to take next.
                            nextStep = trie[nextIndex];
                            break;
                        }
                        index = nextIndex;
                    }
                } else {
                    // Select: the next byte picks one of the listed choices
                    int selectStep;
                    byte raw;
                    String selectDigits;
                    if (Integer.parseInt("0") != 0) {
                        selectStep = 14;
                        selectDigits = "";
                        raw = 0;
                    } else {
                        raw = data[pos];
                        pos++;
                        selectStep = 2;
                        selectDigits = "0";
                    }
                    int mask;
                    if (selectStep != 0) {
                        selectDigits = "0";
                        selectStep = 0;
                        mask = 255;
                    } else {
                        selectStep += 13;
                        raw = 1;
                        mask = 1;
                    }
                    if (Integer.parseInt(selectDigits) != 0) {
                        selectStep += 9;
                        raw = 1;
                    } else {
                        selectStep += 8;
                    }
                    int current = selectStep != 0 ? raw & mask : 1;
                    // A nonnegative count lists that many choice bytes, each paired with a target
                    // stored count slots later.
                    int choicesEnd = index + scanOrSelect;
                    while (true) {
                        if (index == choicesEnd) {
                            // The byte matched none of the choices.
                            return prefixIndex;
                        }
                        if (current == trie[index]) {
                            // Example: count 2 with choices at trie[10] and trie[11] and targets
                            // at trie[12] and trie[13]; a byte equal to trie[11] gives nextStep =
                            // trie[13].
                            nextStep = trie[index + scanOrSelect];
                            if (pos == limit) {
                                segment = segment.next;
                                int segmentStep;
                                String segmentDigits;
                                if (Integer.parseInt("0") != 0) {
                                    segmentStep = 9;
                                    segmentDigits = "";
                                    segment = null;
                                } else {
                                    Intrinsics.checkNotNull(segment);
                                    segmentStep = 6;
                                    segmentDigits = "0";
                                }
                                if (segmentStep != 0) {
                                    pos = segment.pos;
                                    segmentDigits = "0";
                                } else {
                                    pos = 1;
                                }
                                data = Integer.parseInt(segmentDigits) != 0 ? null : segment.data;
                                limit = segment.limit;
                                // The choice byte is already consumed, so running out here only
                                // means the next node will see no input.
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }
                        index++;
                    }
                }
                // A nonnegative step is the matched option's index.
                if (nextStep >= 0) {
                    return nextStep;
                }
                // A negative step encodes the position of the next trie node.
                triePos = -nextStep;
            }
            // Reached when input ran out mid-match: -2 tells the caller that more bytes could
            // change the answer; otherwise the best complete prefix is returned.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        }
        // No head segment means an empty buffer: -1 for no match, or -2 when truncation is
        // reported.
        return !selectTruncated ? -1 : truncatedResult;
    }
}
