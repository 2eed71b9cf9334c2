// Stand-in for the capture SDK's native image-quality results holder (filled by the native IQA engine).
package com.lanlazo.renbedex.analyzer;

/** Scores of one analysed frame, by index (see analysis.IqaEngine). */
public final class ScienceIqaResults {
    final int[] legacyIqaScores = new int[24];

    public int[] getLegacyIqaScores() {
        return legacyIqaScores;
    }
}
