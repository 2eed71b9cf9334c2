/*
 * Analyzes camera frames for image quality and saves each analyzed frame, with its scores, into
 * files in a cache directory. analyze lets only one frame through at a time by using the
 * processing flag, converts the Android image format to the engine's format code, and calls
 * analyzeFrame to fill a ScienceIqaResults. It then passes those results to saveResults.
 * saveResults uses findResultFile to locate existing files in cacheDir, writes the frame as a JPEG
 * and the legacy scores as one comma-separated line under names derived from those files, then
 * reads selected scores into local text builders. The constructor must run before any lookup
 * because it sets the static cacheDir, and failures come back as false or null.
 */
package analysis;

import android.graphics.ImageFormat;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import app.imaging.ImageConversions;

import app.model2.DefaultCodedText;

import com.lanlazo.renbedex.analyzer.ScienceIqaResults;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Objects;

import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Frame analyzer built on DocumentQualityAnalyzer; the constructor passes the host activity and
 * configuration straight up, with the fixed arguments 0 and true.
 */
public final class IqaFrameAnalyzer extends DocumentQualityAnalyzer {

    /**
     * Static, so every instance shares one directory, and the most recently constructed analyzer
     * decides where all of them look for and write files.
     */
    public static File cacheDir;
    /**
     * Instance kept by the analyzer, although the JPEG conversion in saveResults goes through the
     * static nv21ToJpeg.
     */
    public ImageConversions imageConversions;
    /**
     * Volatile so a frame delivered on another thread sees the flag that analyze raises before its
     * work and clears on each normal return path.
     */
    public volatile boolean processing;

    public IqaFrameAnalyzer(FragmentActivity host, JSONObject config) {
        super(host, config, 0, true);
        // Resolves the directory path once per construction; findResultFile and saveResults later
        // list and write files in it, so a null here would surface there as a
        // NullPointerException.
        cacheDir = new File(StoragePaths.getDirectoryPath());
        this.imageConversions = new ImageConversions();
    }

    /**
     * Returns FrameResult(3) while an earlier frame is still being processed, the base result for
     * a null frame, FrameResult(0) when the files were saved, and FrameResult(4) when saving
     * failed or analysis produced no results.
     */
    @Override
    public final FrameResult analyze(byte[] frame, int width, int height, int format) {
        // The base analyzer runs on every call, even for frames that are then skipped as busy, so
        // its side effects happen for each frame.
        FrameResult baseResult = super.analyze(frame, width, height, format);
        // A frame that arrives while processing is true is dropped without analysis rather than
        // queued.
        if (this.processing) {
            return new FrameResult(3);
        } else {
            this.processing = true;
            // A null frame clears the flag before returning, so the next frame is not locked out.
            if (frame == null) {
                this.processing = false;
                return baseResult;
            } else {
                // 17 (NV21) maps to 4; formats outside 0..5 are passed as -1
                int scienceFormat;
                // ImageFormat.NV21 is 17 and is sent to the engine as 4; for example, YUV_420_888
                // (35) is outside 0..5 and becomes -1.
                if (format == ImageFormat.NV21) {
                    scienceFormat = 4;
                } else if (format >= 0 && format <= 5) {
                    scienceFormat = format;
                } else {
                    scienceFormat = -1;
                }

                // Mode and threshold come from the base class at call time, so changing either
                // affects the next frame analyzed.
                ScienceIqaResults iqaResults = this.analyzeFrame(frame, width, height, scienceFormat, this.getMode(), this.checkThreshold());
                // A null result from analyzeFrame makes saveResults return false at once, which
                // yields FrameResult(4).
                boolean saved = this.saveResults(frame, width, height, iqaResults);
                // The flag is cleared only after saving returns normally; the whole save path runs
                // under it.
                this.processing = false;
                return new FrameResult(saved ? 0 : 4);
            }
        }
    }

    @Override
    public final void reset() {
        // Base reset runs first; the steps after it only pass values to StringDecoder and keep
        // nothing.
        super.reset();
        // Integer.parseInt("0") is always 0, so the branch that fetches a seed from StringDecoder
        // always runs.
        int flag = Integer.parseInt("0");
        int seed = 1;
        if (flag == 0) {
            seed = StringDecoder.getSeed();
        }
        // For a nonzero seed with no int overflow, seed * 5 is a multiple of seed, so the
        // remainder is 0 and the literal branch is chosen; a zero seed would throw
        // ArithmeticException from the remainder.
        StringDecoder.decrypt(seed * 5 % seed == 0 ? ""
                : StringDecoder.decode("", 72), -32);
    }

    /**
     * Returns whatever the base load returns; the steps before it only call StringDecoder.
     */
    @Override
    public final boolean load() {
        int flag = Integer.parseInt("0");
        int seed = 1;
        int factor;
        // flag is always 0 here, so factor becomes 5 and the seed comes from StringDecoder.
        if (flag != 0) {
            factor = 1;
        } else {
            seed = StringDecoder.getSeed();
            factor = 5;
        }
        String message = factor * seed % seed != 0 ? StringDecoder.decrypt("", 63)
                : "";
        // The parse always yields 0, so this call to StringDecoder.decrypt always happens before
        // the base load.
        if (Integer.parseInt("0") == 0) {
            StringDecoder.decrypt(message, 25);
        }
        return super.load();
    }

    /**
     * Returns a ScienceIqaResults filled by IqaEngine.Analyze, or null if that call or the checks
     * after it throw any Exception; Errors are not caught and propagate to analyze.
     */
    public final ScienceIqaResults analyzeFrame(byte[] frame, int width, int height, int format, int mode, int threshold) {
        StringBuilder builder = new StringBuilder();
        int flag = Integer.parseInt("0");
        int length = 1;
        int step;
        int key;
        // flag is 0, so key is 78 and step is 9, and because step is nonzero the seed comes from
        // StringDecoder.getKey.
        if (flag != 0) {
            step = 6;
            key = 1;
        } else {
            key = 78;
            step = 9;
        }
        int seed;
        int factor;
        int divisor;
        if (step != 0) {
            seed = StringDecoder.getKey();
            factor = 2;
            divisor = seed;
        } else {
            seed = 1;
            divisor = 1;
            factor = 1;
        }
        // The divisor is the seed itself, so seed * 2 % seed is 0 for a nonzero seed without
        // overflow and the literal branch is passed to decode with key 78.
        String prefix = StringDecoder.decode(seed * factor % divisor == 0 ? ""
                : StringDecoder.decrypt("", 123), key);
        // This branch always runs, so frame.length is read here and a null frame would throw
        // NullPointerException; analyze has already ruled that out.
        if (Integer.parseInt("0") == 0) {
            builder.append(prefix);
            length = frame.length;
        }
        // builder ends up as the decoded prefix followed by the frame's byte count, for example
        // the prefix plus "460800" for a 640x480 NV21 frame (640 * 480 * 1.5 bytes).
        builder.append(length);
        // The engine writes into this object rather than returning a new one, so it has to exist
        // before the call.
        ScienceIqaResults results = new ScienceIqaResults();

        try {
            // All six caller values go to the engine unchanged, with a fixed 0 in the seventh
            // position.
            IqaEngine.Analyze(frame, width, height, format, mode, threshold, 0, results);
            int checkSeed = StringDecoder.getKey();
            StringDecoder.decode(checkSeed * 3 % checkSeed != 0 ? StringDecoder.decode("", 64)
                    : "", -62);
            // Results are returned only if the engine call and the StringDecoder calls after it
            // all complete without an Exception.
            return results;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the first file in cacheDir that passes FileNameFilter for a formatted prefix and
     * whose path ends with suffix; otherwise it posts an event and returns null.
     */
    public final File findResultFile(String suffix) {
        int seed = 1;
        Object[] formatArgs = new Object[1];
        String flagText = "0";
        int flag = Integer.parseInt("0");
        String fallbackText = "";
        int step;
        String stepText;
        IqaFrameAnalyzer self;
        Object[] args;
        // flag is 0, so step is 9, self is this, args is the one-element formatArgs array, and
        // stepText is "0".
        if (flag != 0) {
            step = 14;
            stepText = "";
            self = null;
            args = null;
        } else {
            step = 9;
            self = this;
            args = formatArgs;
            stepText = "0";
        }
        int index = 0;
        Integer zero;
        if (step != 0) {
            self.getClass();
            zero = 0;
            stepText = "0";
        } else {
            zero = null;
        }
        if (Integer.parseInt(stepText) == 0) {
            formatArgs[0] = zero;
            seed = StringDecoder.getSeed();
        }
        String pattern;
        // With a nonzero seed and no overflow, seed * 5 % seed is 0, so pattern starts as the
        // literal and is then run through decrypt with key 5.
        if (seed * 5 % seed == 0) {
            pattern = "";
        } else {
            pattern = StringDecoder.decode("", 25);
        }
        int formatStep;
        if (Integer.parseInt("0") != 0) {
            formatStep = 8;
            fallbackText = "";
        } else {
            pattern = StringDecoder.decrypt(pattern, 5);
            formatStep = 11;
        }
        String prefix;
        if (formatStep != 0) {
            // String.format fills the pattern from args, whose single element is the Integer 0, so
            // any %d in the pattern becomes "0".
            prefix = String.format(pattern, args);
        } else {
            flagText = fallbackText;
            prefix = null;
        }
        File directory;
        FileNameFilter filter;
        // flagText is still "0", so directory is always cacheDir and the filter is built from the
        // formatted prefix.
        if (Integer.parseInt(flagText) != 0) {
            directory = null;
            filter = null;
        } else {
            directory = cacheDir;
            filter = new FileNameFilter(prefix);
        }
        // listFiles returns null if cacheDir is not a readable directory, and the loop below is
        // skipped; the order of the files it returns is not specified.
        File[] files = directory.listFiles(filter);
        if (files != null) {
            int count = files.length;
            for (; index < count; index++) {
                File candidate = files[index];
                // Matching is on the whole path string, so suffix must match the end of the full
                // path, and the first match in listing order wins when several files qualify.
                if (candidate.toString().endsWith(suffix)) {
                    return candidate;
                }
            }
        }

        int failSeed;
        // When nothing matches, a DefaultCodedText with code 5 goes to the default EventBus before
        // null is returned, so subscribers learn of the miss even though the caller only sees
        // null.
        EventBus.getDefault()
                .post(new DefaultCodedText(StringDecoder.decrypt((failSeed = StringDecoder.getSeed()) * 4 % failSeed == 0
                ? "" : StringDecoder.decode("", 51), 295), 5));
        return null;
    }

    /**
     * Returns false for null results, for a missing image file, or when writing the JPEG or the
     * score file throws; returns true once the JPEG is written, whether or not a score file was
     * found.
     */
    public final boolean saveResults(byte[] frame, int width, int height, ScienceIqaResults results) {
        if (results == null) {
            return false;
        }
        String resultText = "0";
        int flag = Integer.parseInt("0");
        int score22Step = 2;
        int keyLeft;
        int keyRight;
        int step;
        // flag is 0, so keyLeft is 45, keyRight is 55 and step is 2, which makes imageKey 45 * 55
        // = 2475.
        if (flag != 0) {
            keyLeft = 0;
            keyRight = 0;
            step = 14;
        } else {
            keyLeft = 45;
            keyRight = 55;
            step = 2;
        }
        int imageKey;
        int imageSeed;
        if (step != 0) {
            imageKey = keyRight * keyLeft;
            imageSeed = StringDecoder.getKey();
        } else {
            imageSeed = 1;
            imageKey = 1;
        }
        // The suffix for the image lookup is decoded with key 2475; a null here sends control to
        // the failure event at the end of the method.
        File imageFile = this.findResultFile(StringDecoder.decode(imageSeed * 3 % imageSeed != 0 ? StringDecoder.decrypt("", 17) : "", imageKey));
        int score23Factor = 5;
        if (imageFile != null) {
            int renameSeed;
            int replacementSeed;
            // The target keeps the found file's name with one decoded substring replaced by
            // another, inside cacheDir; String.replace changes every occurrence, and leaves the
            // name as it is when there is none.
            File targetImage = new File(cacheDir,
                    imageFile.getName()
                    .replace(StringDecoder.decode((renameSeed = StringDecoder.getKey()) * 5 % renameSeed == 0 ? "" : StringDecoder.decode("", 81), -24),
                    StringDecoder.decode((replacementSeed = StringDecoder.getKey()) * 3 % replacementSeed == 0 ? "" : StringDecoder.decode("", 66), 793)));
            int logSeed = StringDecoder.getKey();
            StringDecoder.decode(logSeed * 5 % logSeed != 0 ? StringDecoder.decrypt("", 108)
                    : "", 5);
            // Both toString calls run only for their side effects, and their results are
            // discarded.
            Objects.toString(cacheDir);
            targetImage.toString();
            int pathSeed = StringDecoder.getKey();
            StringDecoder.decode(pathSeed * 4 % pathSeed == 0 ? ""
                    : StringDecoder.decrypt("", 119), 104);
            // The frame bytes are treated as NV21 with the given width and height, whatever format
            // analyze received.
            byte[] jpeg = ImageConversions.nv21ToJpeg(frame, width, height);
            this.imageConversions.getClass();
            // try-with-resources closes the stream even when the write fails; FileOutputStream
            // replaces any existing file at targetImage.
            try (FileOutputStream imageOut = new FileOutputStream(targetImage)) {
                imageOut.write(jpeg);
            } catch (Exception e) {
                // A failed JPEG write returns false before the score file is looked up, leaving
                // the image target possibly partly written.
                return false;
            }
            // These scores feed both the comma-separated line and the per-index reads below, so
            // their length bounds every later index.
            int[] legacyIqaScores = results.getLegacyIqaScores();
            int offsetLeft;
            int offsetRight;
            // The parse is 0, so offsetLeft is -12 and offsetRight is -49, giving scoresFileKey =
            // -12 - (-49) = 37.
            if (Integer.parseInt("0") != 0) {
                offsetLeft = 0;
                offsetRight = 0;
            } else {
                offsetLeft = -12;
                offsetRight = -49;
            }
            int scoresFileKey = offsetLeft - offsetRight;
            int scoresFileSeed = StringDecoder.getKey();
            File scoresFile = this.findResultFile(StringDecoder.decode(scoresFileSeed * 3 % scoresFileSeed != 0 ? StringDecoder.decode("", 114)
                    : "", scoresFileKey));
            // Without a score file the method skips all score work but still reaches return true,
            // because the JPEG is already saved.
            if (scoresFile != null) {
                int nameSeed;
                int replacementNameSeed;
                // The same rename step as for the image, using a different pair of decoded
                // strings, gives the score file's target name in cacheDir.
                File targetScores = new File(cacheDir,
                        scoresFile.getName()
                        .replace(StringDecoder.decode((nameSeed = StringDecoder.getKey()) * 3 % nameSeed != 0 ? StringDecoder.decrypt("", 86) : "", 170),
                        StringDecoder.decode((replacementNameSeed = StringDecoder.getKey()) * 2 % replacementNameSeed == 0 ? ""
                        : StringDecoder.decrypt("", 87), 36)));
                int writeFlag = Integer.parseInt("0");
                int score21Step = 7;
                int writeKey;
                int writeStep;
                // writeFlag is 0, so writeKey is -48 and writeStep is 7, and the seed comes from
                // getKey.
                if (writeFlag != 0) {
                    writeKey = 1;
                    writeStep = 8;
                } else {
                    writeKey = -48;
                    writeStep = 7;
                }
                int writeSeed;
                int writeFactor;
                if (writeStep != 0) {
                    writeSeed = StringDecoder.getKey();
                    writeFactor = 4;
                } else {
                    writeFactor = 1;
                    writeSeed = 1;
                }
                StringDecoder.decode(writeFactor * writeSeed % writeSeed != 0 ? StringDecoder.decrypt("", 121) : "", writeKey);

                // Writes the legacy IQA scores, the frame size and the device model as one comma-separated line
                try {
                    int openKey;
                    int openStep;
                    // The parse is 0, so openKey and openStep are both 6, and the seed always
                    // comes from StringDecoder.getKey.
                    if (Integer.parseInt("0") != 0) {
                        openKey = 1;
                        openStep = 12;
                    } else {
                        openKey = 6;
                        openStep = 6;
                    }
                    int openSeed;
                    int openFactor;
                    if (openStep != 0) {
                        openSeed = StringDecoder.getKey();
                        openFactor = 3;
                    } else {
                        openFactor = 1;
                        openSeed = 1;
                    }
                    StringDecoder.decode(openFactor * openSeed % openSeed != 0 ? StringDecoder.decode("", 37)
                            : "", openKey);
                    if (Integer.parseInt("0") == 0) {
                        Objects.toString(cacheDir);
                    }
                    targetScores.toString();
                    // FileWriter truncates or creates targetScores and uses the platform default
                    // charset.
                    Writer writer = new FileWriter(targetScores);
                    BufferedWriter bufferedWriter = new BufferedWriter(writer);
                    // The inner try makes sure both writers are closed even if building or writing
                    // the line throws; any Exception from writing or closing is caught below and
                    // turns into false.
                    try {
                        StringBuilder line = new StringBuilder();

                        // Each score is followed by a comma, so an empty array produces a line
                        // that starts directly with the width.
                        for (int index = 0; index < legacyIqaScores.length; index++) {
                            line.append(String.valueOf(legacyIqaScores[index]));
                            line.append(',');
                        }

                        // For scores {7, 3}, width 1280, height 720, manufacturer "A B" and model
                        // "C D", the line is "7,3,1280,720,ABCD"; spaces are removed from both,
                        // and no newline is written.
                        bufferedWriter.write(line.append("" + width).append(',').append("" + height).append(',')
                                .append(Build.MANUFACTURER.replaceAll(" ", "") + "" + Build.MODEL.replaceAll(" ", ""))
                                .toString());
                    } finally {
                        // BufferedWriter.close flushes the line and closes the FileWriter under
                        // it; the second close has no effect on a closed stream, per the Closeable
                        // contract.
                        bufferedWriter.close();
                        writer.close();
                    }
                } catch (Exception e) {
                    // Unlike the JPEG failure, a failed score write here leaves the JPEG already
                    // on disk before false is returned.
                    return false;
                }

                int closeKey;
                int closeStep;
                // The parse is 0, so closeKey is -67 and closeStep is 12, and the seed comes from
                // getKey.
                if (Integer.parseInt("0") != 0) {
                    closeKey = 1;
                    closeStep = 8;
                } else {
                    closeKey = -67;
                    closeStep = 12;
                }
                int closeSeed;
                int closeFactor;
                if (closeStep != 0) {
                    closeSeed = StringDecoder.getKey();
                    closeFactor = 4;
                } else {
                    closeFactor = 1;
                    closeSeed = 1;
                }
                StringDecoder.decode(closeFactor * closeSeed % closeSeed != 0 ? StringDecoder.decrypt("", 123)
                        : "", closeKey);
                if (Integer.parseInt("0") == 0) {
                    // The reads from here on run outside any catch; an array shorter than 24
                    // entries throws ArrayIndexOutOfBoundsException out of saveResults after both
                    // files are written.
                    int score2 = legacyIqaScores[2];
                }
                int score2Seed;
                int score2Key;
                // The parse is 0, so the seed comes from getKey and the key is 23.
                if (Integer.parseInt("0") != 0) {
                    score2Seed = 1;
                    score2Key = 1;
                } else {
                    score2Seed = StringDecoder.getKey();
                    score2Key = 23;
                }
                StringDecoder.decode(score2Seed * 3 % score2Seed != 0 ? StringDecoder.decrypt("", 32) : "", score2Key);

                int score0Step;
                String score0Text;
                // score0Step is 5, which is nonzero, so a fresh builder is made, and score0Offset
                // ends as 0 + 5 = 5 with key 121.
                if (Integer.parseInt("0") != 0) {
                    score0Step = 9;
                    score0Text = "";
                } else {
                    score0Text = "0";
                    score0Step = 5;
                }
                StringBuilder score0Builder;
                int score0Offset;
                if (score0Step != 0) {
                    score0Builder = new StringBuilder();
                    score0Offset = 0;
                    score0Text = "0";
                } else {
                    score0Offset = score0Step + 10;
                    score0Builder = null;
                }
                int score0Flag = Integer.parseInt(score0Text);
                int score21Base = 13;
                int score0Key;
                if (score0Flag != 0) {
                    score0Offset += 13;
                    score0Key = 1;
                } else {
                    score0Offset += 5;
                    score0Key = 121;
                }
                int score0Seed;
                int score0Factor;
                if (score0Offset != 0) {
                    score0Seed = StringDecoder.getKey();
                    score0Factor = 4;
                } else {
                    score0Factor = 1;
                    score0Seed = 1;
                }
                // For a nonzero seed without overflow, 4 * seed % seed is 0, so the literal branch
                // is decoded with key 121.
                String score0Label = StringDecoder.decode(score0Factor * score0Seed % score0Seed != 0 ? StringDecoder.decrypt("", 67)
                        : "", score0Key);
                int score0;
                if (Integer.parseInt("0") != 0) {
                    score0 = 1;
                } else {
                    // The builder receives the decoded label and then score 0, giving the label
                    // text followed by the number, such as the label plus "42".
                    score0Builder.append(score0Label);
                    score0 = legacyIqaScores[0];
                }
                score0Builder.append(score0);
                int score0LogKey;
                int score0LogSeed;
                if (Integer.parseInt("0") != 0) {
                    score0LogKey = 1;
                    score0LogSeed = 1;
                } else {
                    // The else branch always runs, so the key is 49 and the seed comes from
                    // getKey.
                    score0LogKey = 49;
                    score0LogSeed = StringDecoder.getKey();
                }
                StringDecoder.decode(score0LogSeed * 5 % score0LogSeed != 0 ? StringDecoder.decrypt("", 106)
                        : "", score0LogKey);

                int score1Step;
                String score1Text;
                // score1Step is 3, so a fresh builder is made, and the key is 90 + 122 = 212 with
                // score1Offset 4.
                if (Integer.parseInt("0") != 0) {
                    score1Text = "";
                    score1Step = 4;
                } else {
                    score1Text = "0";
                    score1Step = 3;
                }
                StringBuilder score1Builder;
                int score1Offset;
                if (score1Step != 0) {
                    score1Builder = new StringBuilder();
                    score1Offset = 0;
                    score1Text = "0";
                } else {
                    score1Offset = score1Step + 7;
                    score1Builder = null;
                }
                int score1KeyLeft;
                int score1KeyRight;
                if (Integer.parseInt(score1Text) != 0) {
                    score1Offset += 15;
                    score1KeyLeft = 0;
                    score1KeyRight = 0;
                } else {
                    score1KeyLeft = 122;
                    score1KeyRight = 90;
                    score1Offset += 4;
                }
                int score1Key;
                int score1Seed;
                if (score1Offset != 0) {
                    score1Key = score1KeyRight + score1KeyLeft;
                    score1Seed = StringDecoder.getKey();
                } else {
                    score1Key = 1;
                    score1Seed = 1;
                }
                String score1Label = StringDecoder.decode(score1Seed * 4 % score1Seed != 0
                        ? StringDecoder.decode("",
                        88) : "", score1Key);
                String score1Suffix;
                int score1Stage;
                int score1;
                if (Integer.parseInt("0") != 0) {
                    score1Suffix = "";
                    score1Stage = 15;
                    score1 = 1;
                } else {
                    // Index 1 is appended after its label, and because score1Stage is 2 the number
                    // goes into the builder too.
                    score1Builder.append(score1Label);
                    score1 = legacyIqaScores[1];
                    score1Stage = 2;
                    score1Suffix = "0";
                }
                int score6Dividend = 256;
                int score1Dividend;
                if (score1Stage != 0) {
                    score1Builder.append(score1);
                    // score1Dividend becomes 302, so score1LogKey below is 302 / 44 = 6 by integer
                    // division.
                    score1Dividend = 302;
                    score1Suffix = "0";
                } else {
                    score1Dividend = 256;
                }
                int score1LogSeed;
                int score1LogKey;
                if (Integer.parseInt(score1Suffix) != 0) {
                    score1LogSeed = 1;
                    score1LogKey = 1;
                } else {
                    score1LogKey = score1Dividend / 44;
                    score1LogSeed = StringDecoder.getKey();
                }
                StringDecoder.decode(score1LogSeed * 2 % score1LogSeed != 0 ? StringDecoder.decode("", 6)
                        : "", score1LogKey);
                Integer.parseInt("0");

                int score3Step;
                int score3Key;
                // The parse is 0, so score3Key is 96 and score3Step is 3, and the seed comes from
                // getKey.
                if (Integer.parseInt("0") != 0) {
                    score3Step = 10;
                    score3Key = 1;
                } else {
                    score3Key = 96;
                    score3Step = 3;
                }
                int score3Seed;
                int score3Factor;
                if (score3Step != 0) {
                    score3Seed = StringDecoder.getKey();
                    score3Factor = 3;
                } else {
                    score3Factor = 1;
                    score3Seed = 1;
                }
                StringDecoder.decode(score3Factor * score3Seed % score3Seed == 0 ? ""
                        : StringDecoder.decode("", 71), score3Key);
                int score3Stage;
                String score3Text;
                if (Integer.parseInt("0") != 0) {
                    score3Stage = 9;
                    score3Text = "";
                } else {
                    // Index 3 is read only for its bounds check, with no builder for it, and
                    // score3LogKey then works out to 60 - 41 = 19.
                    int score3 = legacyIqaScores[3];
                    score3Text = "0";
                    score3Stage = 14;
                }
                int score3LogKey;
                if (score3Stage != 0) {
                    score3LogKey = 60;
                    score3Text = "0";
                } else {
                    score3LogKey = 0;
                }
                int score3LogSeed;
                if (Integer.parseInt(score3Text) != 0) {
                    score3LogSeed = 1;
                    score3LogKey = 1;
                } else {
                    score3LogKey -= 41;
                    score3LogSeed = StringDecoder.getKey();
                }
                StringDecoder.decode(score3LogSeed * 4 % score3LogSeed != 0 ? StringDecoder.decode("", 40) : "", score3LogKey);

                // score4Step is 2, so score4Offset becomes 0 + 7 = 7 and the label is decoded with
                // key 645.
                String score4Text;
                int score4Step;
                if (Integer.parseInt("0") != 0) {
                    score4Text = "";
                    score4Step = 6;
                } else {
                    score4Step = 2;
                    score4Text = "0";
                }
                StringBuilder score4Builder;
                int score4Offset;
                if (score4Step != 0) {
                    score4Builder = new StringBuilder();
                    score4Text = "0";
                    score4Offset = 0;
                } else {
                    score4Offset = score4Step + 10;
                    score4Builder = null;
                }
                int score4Key;
                if (Integer.parseInt(score4Text) != 0) {
                    score4Offset += 13;
                    score4Key = 1;
                } else {
                    score4Key = 645;
                    score4Offset += 7;
                }
                int score4Seed;
                int score4Factor;
                if (score4Offset != 0) {
                    score4Seed = StringDecoder.getKey();
                    score4Factor = 3;
                } else {
                    score4Factor = 1;
                    score4Seed = 1;
                }
                String score4Label = StringDecoder.decode(score4Factor * score4Seed % score4Seed != 0
                        ? StringDecoder.decode("", 39) : "",
                        score4Key);
                String score4Suffix;
                int score4;
                int score4Stage;
                if (Integer.parseInt("0") != 0) {
                    score4Suffix = "";
                    score4 = 1;
                    score4Stage = 4;
                } else {
                    score4Builder.append(score4Label);
                    // Index 4 follows its label in the builder, and score4Dividend becomes 309,
                    // giving score4LogKey 309 / 69 = 4.
                    score4 = legacyIqaScores[4];
                    score4Suffix = "0";
                    score4Stage = 5;
                }
                int score4Dividend;
                if (score4Stage != 0) {
                    score4Builder.append(score4);
                    score4Dividend = 309;
                    score4Suffix = "0";
                } else {
                    score4Dividend = 256;
                }
                int score4LogSeed;
                int score4LogKey;
                if (Integer.parseInt(score4Suffix) != 0) {
                    score4LogSeed = 1;
                    score4LogKey = 1;
                } else {
                    score4LogKey = score4Dividend / 69;
                    score4LogSeed = StringDecoder.getKey();
                }
                StringDecoder.decode(score4LogSeed * 2 % score4LogSeed != 0 ? StringDecoder.decode("", 54)
                        : "", score4LogKey);

                String score5Text;
                int score5Step;
                // score5Step is 6, so score5Position is 0 + 2 = 2 and the label key is 1131.
                if (Integer.parseInt("0") != 0) {
                    score5Text = "";
                    score5Step = 12;
                } else {
                    score5Text = "0";
                    score5Step = 6;
                }
                StringBuilder score5Builder;
                int score5Offset;
                if (score5Step != 0) {
                    score5Builder = new StringBuilder();
                    score5Text = "0";
                    score5Offset = 0;
                } else {
                    score5Offset = score5Step + 9;
                    score5Builder = null;
                }
                int score5Position;
                int score5Key;
                if (Integer.parseInt(score5Text) != 0) {
                    score5Position = score5Offset + 7;
                    score5Key = 1;
                } else {
                    score5Key = 1131;
                    score5Position = score5Offset + 2;
                }
                int score5Seed;
                int score5Factor;
                if (score5Position != 0) {
                    score5Seed = StringDecoder.getKey();
                    score5Factor = 4;
                } else {
                    score5Seed = 1;
                    score5Factor = 1;
                }
                String score5Label = StringDecoder.decode(score5Factor * score5Seed % score5Seed == 0 ? ""
                        : StringDecoder.decrypt("", 108), score5Key);
                String score5Suffix;
                int score5Stage;
                int score5;
                if (Integer.parseInt("0") != 0) {
                    score5Suffix = "";
                    score5Stage = 5;
                    score5 = 1;
                } else {
                    score5Builder.append(score5Label);
                    // Index 5 is appended after its label, and score5Base is 37, giving
                    // score5LogKey 37 * 3 = 111.
                    score5 = legacyIqaScores[5];
                    score5Stage = 2;
                    score5Suffix = "0";
                }
                int score5Base;
                if (score5Stage != 0) {
                    score5Builder.append(score5);
                    score5Suffix = "0";
                    score5Base = 37;
                } else {
                    score5Base = 0;
                }
                int score5LogSeed;
                int score5LogKey;
                if (Integer.parseInt(score5Suffix) != 0) {
                    score5LogSeed = 1;
                    score5LogKey = 1;
                } else {
                    score5LogSeed = StringDecoder.getKey();
                    score5LogKey = score5Base * 3;
                }
                StringDecoder.decode(score5LogSeed * 3 % score5LogSeed != 0 ? StringDecoder.decrypt("", 88) : "",
                        score5LogKey);

                int score7Step;
                String score7Text;
                // score7Step is reset to 0 on the branch taken, so score7Position is 0 + 11 = 11
                // and the key is 5.
                if (Integer.parseInt("0") != 0) {
                    score7Text = "";
                    score7Step = 14;
                } else {
                    score7Step = 7;
                    score7Text = "0";
                }
                StringBuilder score7Builder;
                if (score7Step != 0) {
                    score7Builder = new StringBuilder();
                    score7Text = "0";
                    score7Step = 0;
                } else {
                    score7Step += 13;
                    score7Builder = null;
                }
                int score7Flag = Integer.parseInt(score7Text);
                int score22Stage = 11;
                int score7Position;
                int score7Key;
                if (score7Flag != 0) {
                    score7Position = score7Step + 14;
                    score7Key = 1;
                } else {
                    score7Position = score7Step + 11;
                    score7Key = 5;
                }
                int score7Seed;
                int score7Divisor;
                int score7Factor;
                if (score7Position != 0) {
                    score7Seed = StringDecoder.getKey();
                    score7Divisor = score7Seed;
                    score7Factor = 4;
                } else {
                    score7Seed = 1;
                    score7Divisor = 1;
                    score7Factor = 1;
                }
                String score7Label = StringDecoder.decode(score7Seed * score7Factor % score7Divisor == 0 ? ""
                        : StringDecoder.decrypt("", 72), score7Key);
                String score7Suffix;
                int score7Stage;
                int score7;
                if (Integer.parseInt("0") != 0) {
                    score7Suffix = "";
                    score7Stage = 13;
                    score7 = 1;
                } else {
                    score7Builder.append(score7Label);
                    // This section reads index 7, ahead of index 6, and score7LogKey ends as 114 +
                    // 29 = 143.
                    score7 = legacyIqaScores[7];
                    score7Suffix = "0";
                    score7Stage = 4;
                }
                int score7LogKey;
                if (score7Stage != 0) {
                    score7Builder.append(score7);
                    score7Suffix = "0";
                    score7LogKey = 114;
                } else {
                    score7LogKey = 0;
                }
                int score7LogSeed;
                if (Integer.parseInt(score7Suffix) != 0) {
                    score7LogSeed = 1;
                    score7LogKey = 1;
                } else {
                    score7LogKey += 29;
                    score7LogSeed = StringDecoder.getKey();
                }
                StringDecoder.decode(score7LogSeed * 3 % score7LogSeed == 0 ? "" : StringDecoder.decrypt("", 82), score7LogKey);

                String score6Text;
                int score6Step;
                // score6Step is 6, so score6Offset is 0 + 4 = 4 and the label key is 81.
                if (Integer.parseInt("0") != 0) {
                    score6Text = "";
                    score6Step = 14;
                } else {
                    score6Text = "0";
                    score6Step = 6;
                }
                StringBuilder score6Builder;
                int score6Offset;
                if (score6Step != 0) {
                    score6Builder = new StringBuilder();
                    score6Text = "0";
                    score6Offset = 0;
                } else {
                    score6Offset = score6Step + 11;
                    score6Builder = null;
                }
                int score6Key;
                if (Integer.parseInt(score6Text) != 0) {
                    score6Offset += 11;
                    score6Key = 1;
                } else {
                    score6Offset += 4;
                    score6Key = 81;
                }
                int score6Seed;
                int score6Divisor;
                int score6Factor;
                if (score6Offset != 0) {
                    score6Seed = StringDecoder.getKey();
                    score6Divisor = score6Seed;
                    score6Factor = 4;
                } else {
                    score6Seed = 1;
                    score6Divisor = 1;
                    score6Factor = 1;
                }
                String score6Label = StringDecoder.decode(score6Seed * score6Factor % score6Divisor != 0 ? StringDecoder.decode("", 81)
                        : "", score6Key);
                String score6Suffix;
                int score6Stage;
                int score6;
                if (Integer.parseInt("0") != 0) {
                    score6Suffix = "";
                    score6Stage = 10;
                    score6 = 1;
                } else {
                    score6Builder.append(score6Label);
                    // After index 6 is appended, score6Dividend changes from its initial 256 to
                    // 646, so score6LogKey is 646 / 97 = 6.
                    score6 = legacyIqaScores[6];
                    score6Suffix = "0";
                    score6Stage = 4;
                }
                if (score6Stage != 0) {
                    score6Builder.append(score6);
                    score6Dividend = 646;
                    score6Suffix = "0";
                }
                int score6LogKey;
                int score6LogSeed;
                if (Integer.parseInt(score6Suffix) != 0) {
                    score6LogKey = 1;
                    score6LogSeed = 1;
                } else {
                    score6LogKey = score6Dividend / 97;
                    score6LogSeed = StringDecoder.getKey();
                }
                StringDecoder.decode(score6LogSeed * 2 % score6LogSeed != 0 ? StringDecoder.decrypt("", 74)
                        : "", score6LogKey);

                String score16Text;
                int score16Step;
                // score16Step is 9, so score16Position is 0 + 15 = 15 with key -66.
                if (Integer.parseInt("0") != 0) {
                    score16Text = "";
                    score16Step = 14;
                } else {
                    score16Step = 9;
                    score16Text = "0";
                }
                StringBuilder score16Builder;
                int score16Offset;
                if (score16Step != 0) {
                    score16Builder = new StringBuilder();
                    score16Text = "0";
                    score16Offset = 0;
                } else {
                    score16Offset = score16Step + 7;
                    score16Builder = null;
                }
                int score16Position;
                int score16Key;
                if (Integer.parseInt(score16Text) != 0) {
                    score16Position = score16Offset + 15;
                    score16Key = 1;
                } else {
                    score16Key = -66;
                    score16Position = score16Offset + 15;
                }
                int score16Seed;
                int score16Divisor;
                int score16Factor;
                if (score16Position != 0) {
                    score16Seed = StringDecoder.getKey();
                    score16Divisor = score16Seed;
                    score16Factor = 3;
                } else {
                    score16Seed = 1;
                    score16Factor = 1;
                    score16Divisor = 1;
                }
                String score16Label = StringDecoder.decode(score16Seed * score16Factor % score16Divisor == 0 ? ""
                        : StringDecoder.decode("", 15), score16Key);
                String score16Suffix;
                int score16Stage;
                int score16;
                if (Integer.parseInt("0") != 0) {
                    score16Suffix = "";
                    score16Stage = 5;
                    score16 = 1;
                } else {
                    score16Builder.append(score16Label);
                    // Indices 16 and 17 share one builder: label, then score 16, then an empty
                    // label string, then score 17.
                    score16 = legacyIqaScores[16];
                    score16Suffix = "0";
                    score16Stage = 10;
                }
                String score17Label;
                if (score16Stage != 0) {
                    score16Builder.append(score16);
                    score17Label = "";
                    score16Suffix = "0";
                    score16Stage = 0;
                } else {
                    score16Stage += 13;
                    score17Label = null;
                }
                int score17Stage;
                int score17;
                if (Integer.parseInt(score16Suffix) != 0) {
                    score17Stage = score16Stage + 7;
                    score17 = 1;
                } else {
                    score16Builder.append(score17Label);
                    score17 = legacyIqaScores[17];
                    // score16Stage was reset to 0 just above, so score17Stage is 0 + 7 = 7, and
                    // score17LogKey ends as 18 + 39 = 57.
                    score17Stage = score16Stage + 7;
                    score16Suffix = "0";
                }
                int score17LogKey;
                if (score17Stage != 0) {
                    score16Builder.append(score17);
                    score17LogKey = 18;
                    score16Suffix = "0";
                } else {
                    score17LogKey = 0;
                }
                int score17LogSeed;
                if (Integer.parseInt(score16Suffix) != 0) {
                    score17LogKey = 1;
                    score17LogSeed = 1;
                } else {
                    score17LogKey += 39;
                    score17LogSeed = StringDecoder.getKey();
                }
                StringDecoder.decode(score17LogSeed * 3 % score17LogSeed != 0 ? StringDecoder.decode("", 63) : "", score17LogKey);

                int score18Step;
                String score18Text;
                // score18Step is 13, so score18Position is 0 + 15 = 15, the key is 3 and the
                // factor is 5.
                if (Integer.parseInt("0") != 0) {
                    score18Text = "";
                    score18Step = 15;
                } else {
                    score18Text = "0";
                    score18Step = 13;
                }
                StringBuilder score18Builder;
                int score18Offset;
                if (score18Step != 0) {
                    score18Builder = new StringBuilder();
                    score18Text = "0";
                    score18Offset = 0;
                } else {
                    score18Offset = score18Step + 5;
                    score18Builder = null;
                }
                int score18Position;
                int score18Key;
                if (Integer.parseInt(score18Text) != 0) {
                    score18Position = score18Offset + 10;
                    score18Key = 1;
                } else {
                    score18Position = score18Offset + 15;
                    score18Key = 3;
                }
                int score18Seed;
                int score18Factor;
                int score18Divisor;
                if (score18Position != 0) {
                    score18Seed = StringDecoder.getKey();
                    score18Factor = 5;
                    score18Divisor = score18Seed;
                } else {
                    score18Seed = 1;
                    score18Factor = 1;
                    score18Divisor = 1;
                }
                String score18Label = StringDecoder.decode(score18Seed * score18Factor % score18Divisor != 0 ? StringDecoder.decode("", 121)
                        : "", score18Key);
                int score18Stage;
                String score18Suffix;
                int score18;
                if (Integer.parseInt("0") != 0) {
                    score18Stage = 9;
                    score18Suffix = "";
                    score18 = 1;
                } else {
                    score18Builder.append(score18Label);
                    // Indices 18 and 19 share a builder in the same way as 16 and 17, with an
                    // empty string between the two numbers.
                    score18 = legacyIqaScores[18];
                    score18Suffix = "0";
                    score18Stage = 4;
                }
                String score19Label;
                int score19Offset;
                if (score18Stage != 0) {
                    score18Builder.append(score18);
                    score19Label = "";
                    score18Suffix = "0";
                    score19Offset = 0;
                } else {
                    score19Offset = score18Stage + 5;
                    score19Label = null;
                }
                int score19Stage;
                int score19;
                if (Integer.parseInt(score18Suffix) != 0) {
                    score19Stage = score19Offset + 10;
                    score19 = 1;
                } else {
                    score18Builder.append(score19Label);
                    score19 = legacyIqaScores[19];
                    // score19Offset is 0, so score19Stage is 9, and score19LogKey comes to 21 * 41
                    // = 861 with score19Position 13.
                    score19Stage = score19Offset + 9;
                    score18Suffix = "0";
                }
                int score19Base;
                int score19Position;
                if (score19Stage != 0) {
                    score18Builder.append(score19);
                    score19Base = 21;
                    score18Suffix = "0";
                    score19Position = 0;
                } else {
                    score19Position = score19Stage + 8;
                    score19Base = 0;
                }
                int score19LogKey;
                if (Integer.parseInt(score18Suffix) != 0) {
                    score19Position += 15;
                    score19LogKey = 1;
                } else {
                    score19LogKey = score19Base * 41;
                    score19Position += 13;
                }
                int score19LogSeed;
                int score19LogDivisor;
                int score19LogFactor;
                if (score19Position != 0) {
                    score19LogSeed = StringDecoder.getKey();
                    score19LogDivisor = score19LogSeed;
                    score19LogFactor = 2;
                } else {
                    score19LogSeed = 1;
                    score19LogFactor = 1;
                    score19LogDivisor = 1;
                }
                StringDecoder.decode(score19LogSeed * score19LogFactor % score19LogDivisor == 0 ? ""
                        : StringDecoder.decode("", 93), score19LogKey);

                String score22Text;
                // score22Step keeps the 2 set at the start of the method, so a fresh builder is
                // made and the label key is 1581.
                if (Integer.parseInt("0") != 0) {
                    score22Text = "";
                    score22Step = 5;
                } else {
                    score22Text = "0";
                }
                StringBuilder score22Builder;
                int score22Offset;
                if (score22Step != 0) {
                    score22Builder = new StringBuilder();
                    score22Text = "0";
                    score22Offset = 0;
                } else {
                    score22Offset = score22Step + 5;
                    score22Builder = null;
                }
                int score22Key;
                if (Integer.parseInt(score22Text) != 0) {
                    score22Offset += 12;
                    score22Key = 1;
                } else {
                    score22Key = 1581;
                    score22Offset += 3;
                }
                int score22Seed;
                int score22Divisor;
                int score22Factor;
                if (score22Offset != 0) {
                    score22Seed = StringDecoder.getKey();
                    score22Divisor = score22Seed;
                    score22Factor = 4;
                } else {
                    score22Seed = 1;
                    score22Divisor = 1;
                    score22Factor = 1;
                }
                String score22Label = StringDecoder.decode(score22Seed * score22Factor % score22Divisor == 0 ? "" : StringDecoder.decode("", 125),
                        score22Key);
                String score22Suffix;
                int score22;
                if (Integer.parseInt("0") != 0) {
                    score22Suffix = "";
                    score22Stage = 5;
                    score22 = 1;
                } else {
                    score22Builder.append(score22Label);
                    // score22Stage still holds 11 from the score-7 section, so index 22 is
                    // appended and score22LogKey becomes 9 * 53 = 477.
                    score22 = legacyIqaScores[22];
                    score22Suffix = "0";
                }
                int score22Base;
                if (score22Stage != 0) {
                    score22Builder.append(score22);
                    score22Base = 53;
                    score22Suffix = "0";
                } else {
                    score22Base = 0;
                }
                int score22LogKey;
                int score22LogSeed;
                if (Integer.parseInt(score22Suffix) != 0) {
                    score22LogKey = 1;
                    score22LogSeed = 1;
                } else {
                    score22LogKey = 9 * score22Base;
                    score22LogSeed = StringDecoder.getKey();
                }
                StringDecoder.decode(score22LogSeed * 5 % score22LogSeed == 0 ? "" : StringDecoder.decode("", 8), score22LogKey);
                Integer.parseInt("0");

                int score21Key;
                // The parse is 0, so score21Step is changed from 7 to 8 and the key is 191.
                if (Integer.parseInt("0") != 0) {
                    score21Key = 1;
                } else {
                    score21Key = 191;
                    score21Step = 8;
                }
                int score21Seed;
                int score21Divisor;
                int score21Factor;
                if (score21Step != 0) {
                    score21Seed = StringDecoder.getKey();
                    score21Divisor = score21Seed;
                    score21Factor = 4;
                } else {
                    score21Seed = 1;
                    score21Divisor = 1;
                    score21Factor = 1;
                }
                StringDecoder.decode(score21Seed * score21Factor % score21Divisor != 0 ? StringDecoder.decrypt("", 86)
                        : "", score21Key);
                String score21Text;
                int score21Stage;
                if (Integer.parseInt("0") != 0) {
                    score21Text = "";
                    score21Stage = 13;
                } else {
                    // Index 21 is read without any builder, and score21Base keeps the 13 set in
                    // the score-0 section, so score21LogKey is 13 * 35 = 455.
                    int score21 = legacyIqaScores[21];
                    score21Stage = 12;
                    score21Text = "0";
                }
                if (score21Stage != 0) {
                    score21Text = "0";
                } else {
                    score21Base = 0;
                }
                int score21LogSeed;
                int score21LogKey;
                if (Integer.parseInt(score21Text) != 0) {
                    score21LogSeed = 1;
                    score21LogKey = 1;
                } else {
                    score21LogSeed = StringDecoder.getKey();
                    score21LogKey = score21Base * 35;
                }
                StringDecoder.decode(score21LogSeed * 4 % score21LogSeed == 0 ? ""
                        : StringDecoder.decode("", 124), score21LogKey);

                String score23Text;
                int score23Step;
                // score23Step is 5, so score23Position is 0 + 14 = 14 with key 175.
                if (Integer.parseInt("0") != 0) {
                    score23Text = "";
                    score23Step = 4;
                } else {
                    score23Text = "0";
                    score23Step = 5;
                }
                StringBuilder score23Builder;
                int score23Offset;
                if (score23Step != 0) {
                    score23Builder = new StringBuilder();
                    score23Text = "0";
                    score23Offset = 0;
                } else {
                    score23Offset = score23Step + 15;
                    score23Builder = null;
                }
                int score23Position;
                int score23Key;
                if (Integer.parseInt(score23Text) != 0) {
                    score23Position = score23Offset + 14;
                    score23Key = 1;
                } else {
                    score23Position = score23Offset + 14;
                    score23Key = 175;
                }
                int score23Seed;
                int score23Divisor;
                if (score23Position != 0) {
                    score23Seed = StringDecoder.getKey();
                    score23Divisor = score23Seed;
                } else {
                    score23Seed = 1;
                    score23Divisor = 1;
                    score23Factor = 1;
                }
                // score23Factor still holds the 5 set after the image lookup, because the branch
                // that would reset it to 1 is not taken.
                String score23Label = StringDecoder.decode(score23Seed * score23Factor % score23Divisor == 0 ? ""
                        : StringDecoder.decrypt("", 115), score23Key);
                String score23Suffix;
                int score23;
                int score23Stage;
                if (Integer.parseInt("0") != 0) {
                    score23Suffix = "";
                    score23 = 1;
                    score23Stage = 6;
                } else {
                    score23Builder.append(score23Label);
                    // Index 23 is the highest index read, which is where the 24-entry minimum
                    // comes from.
                    score23 = legacyIqaScores[23];
                    score23Suffix = "0";
                    score23Stage = 15;
                }
                int score23Base;
                if (score23Stage != 0) {
                    score23Builder.append(score23);
                    score23Base = 73;
                } else {
                    resultText = score23Suffix;
                    score23Base = 0;
                }
                int score23LogSeed;
                int score23LogKey;
                // resultText keeps its initial "0", so score23LogKey comes to 73 + 99 = 172.
                if (Integer.parseInt(resultText) != 0) {
                    score23LogSeed = 1;
                    score23LogKey = 1;
                } else {
                    score23LogSeed = StringDecoder.getKey();
                    score23LogKey = score23Base + 99;
                }
                StringDecoder.decode(score23LogSeed * 5 % score23LogSeed == 0 ? "" : StringDecoder.decrypt("", 97), score23LogKey);
            }

            // Reached once the JPEG is written, whether the score file was missing or written.
            return true;
        }
        int failSeed;
        // The missing-image case posts a DefaultCodedText with code 5 to the default EventBus,
        // separate from the event findResultFile already posted for the same miss, then returns
        // false.
        EventBus.getDefault()
                .post(new DefaultCodedText(StringDecoder.decode((failSeed = StringDecoder.getKey()) * 5 % failSeed != 0 ? StringDecoder.decrypt("", 35)
                : "", -4), 5));
        return false;
    }
}
