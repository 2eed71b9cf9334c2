/*
 * Plays a sequence of drawable resources in an ImageView by decoding one frame at a time on a
 * Handler. The constructor decodes and shows the first frame; start() posts a FrameTask, and each
 * onFrameTick calls advance() to pick the next resource id, reposts the task and decodes that id
 * into currentBitmap. advance() compares its index with the time elapsed since startTimeMs and
 * jumps ahead when playback has fallen behind. When decoding fails or currentBitmap is null, the
 * view is given the resource id instead. showFrame() decodes the last frame once, without
 * scheduling.
 */
package app.image.frames;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

import strings.StringDecoder;

/**
 * start, showFrame and onFrameTick lock on the instance, so they never interleave with each other;
 * advance takes no lock itself and runs under onFrameTick's lock.
 */
public final class FrameAnimator {
    public int[] frameResIds; // Original resource IDs for the frames.
    public int frameDelayMs; // Delay between frames.
    public boolean running; // Whether the timeline is running or not.

    /**
     * advance() raises this to frameResIds.length when the sequence ends; showFrame checks for
     * that value before indexing.
     */
    public int frameIndex; // Currently displayed frame index.
    public long startTimeMs; // Creation time, used to compute the frame that should be shown.

    public BitmapFactory.Options decodeOptions; // Reusable decoding-options.
    /**
     * Once this is null, every later tick that reaches the decode step skips decoding and hands
     * the resource id to the view.
     */
    public Bitmap currentBitmap; // Current bitmap.

    public SoftReference<ImageView> imageRef; // Reference to the `ImageView` displaying the bitmaps.

    public Handler handler; // Handler for posting frame ticks.

    public boolean loading; // Cleared when playback stops or the view is gone.

    public FrameAnimator(ImageView imageView, int[] frameResIds) {
        this.currentBitmap = null;
        // The no-argument Handler binds to the constructing thread's Looper, so every frame tick
        // runs on that thread, and a thread without a Looper cannot construct this.
        this.handler = new Handler();

        this.frameResIds = frameResIds;
        this.frameIndex = 0;

        // The soft reference lets the view be collected; ticks and showFrame stop when get()
        // returns null.
        this.imageRef = new SoftReference<>(imageView);

        this.running = false;
        this.loading = false;

        // 40 ms per frame is 25 frames per second; onFrameTick reposts after frameDelayMs - 10,
        // i.e. 30 ms.
        this.frameDelayMs = 40;
        this.startTimeMs = System.currentTimeMillis();

        this.decodeOptions = new BitmapFactory.Options();
        // currentBitmap was set to null above, so inBitmap is null and each decode allocates a new
        // bitmap.
        this.decodeOptions.inBitmap = currentBitmap;
        this.decodeOptions.inInputShareable = true;
        this.decodeOptions.inPurgeable = true;
        this.decodeOptions.inSampleSize = 1;

        // Show first frame immediately.
        currentBitmap = BitmapFactory.decodeResource(
            imageView.getResources(), this.frameResIds[frameIndex], this.decodeOptions);

        imageView.setImageBitmap(currentBitmap);
    }

    // Builds a diagnostic message for the resource; the text is not used further.
    public final void reportFailure(int failedId, Resources resources, String message) {
        String emptyText = "0";
        String checkText = "0";
        int branch = 6;
        int keyBase = 0;
        int step = 5;
        StringBuilder builder = null;
        int factor = 1;
        // On success the text is message followed by the resource's string value; for an unknown
        // id getValue throws and the catch builds message, a decoded label and frameIndex instead.
        try {
            TypedValue value = new TypedValue();
            int parsed = Integer.parseInt("0");
            int counter = 15;
            String flagText;
            int state;
            if (parsed != 0) {
                flagText = "";
                value = null;
                state = 14;
            } else {
                // Resolves references (third argument true) and throws Resources.NotFoundException
                // for an unknown id, sending control to the catch below.
                resources.getValue(failedId, value, true);
                flagText = "0";
                state = 15;
            }
            int key;
            if (state != 0) {
                key = 11;
                flagText = "0";
            } else {
                key = 1;
            }
            int seed;
            int modulus;
            int multiplier;
            if (Integer.parseInt(flagText) != 0) {
                seed = 1;
                modulus = 1;
                multiplier = 1;
            } else {
                seed = StringDecoder.seed();
                multiplier = 2;
                modulus = seed;
            }
            StringDecoder.decode(seed * multiplier % modulus == 0 ? "" : StringDecoder.decodeAlternate("", 37), key);
            StringBuilder text;
            String marker;
            if (Integer.parseInt("0") != 0) {
                marker = "";
                counter = 6;
                text = null;
            } else {
                text = new StringBuilder();
                marker = "0";
            }
            String suffix;
            // counter starts at 15, so message is appended and counter drops to 0; next then
            // becomes 0 + 5 = 5, which appends value.string.
            if (counter != 0) {
                text.append(message);
                marker = "0";
                suffix = "";
                counter = 0;
            } else {
                counter += 7;
                suffix = null;
            }
            int next;
            CharSequence sequence;
            if (Integer.parseInt(marker) != 0) {
                next = counter + 14;
                sequence = null;
            } else {
                text.append(suffix);
                sequence = value.string;
                next = counter + 5;
            }
            String tail;
            if (next != 0) {
                text.append((Object) sequence);
                tail = "";
            } else {
                tail = null;
            }
            text.append(tail);
        } catch (Resources.NotFoundException e) {
            int key;
            int seed;
            if (Integer.parseInt("0") != 0) {
                key = 1;
                seed = 1;
            } else {
                key = 82;
                seed = StringDecoder.seed();
            }
            StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decode("", 61) : "", key);
            String marker;
            if (Integer.parseInt("0") != 0) {
                branch = 10;
                marker = "";
            } else {
                // branch is still 6 and step becomes 4 below, both non-zero, so message, label,
                // frameIndex and a final decoded text are all appended.
                builder = new StringBuilder();
                marker = "0";
            }
            int size;
            if (branch != 0) {
                builder.append(message);
                size = 200;
                marker = "0";
            } else {
                size = 256;
            }
            int shift;
            int check;
            if (Integer.parseInt(marker) != 0) {
                shift = 1;
                check = 1;
            } else {
                // size is 200 here, so shift is 200 / 52 = 3 and serves as the decode key for the
                // label; the last key below is -42 - (-11) = -31.
                shift = size / 52;
                check = StringDecoder.seed();
            }
            String label = StringDecoder.decode(check * 5 % check != 0 ? StringDecoder.decodeAlternate("", 117) : "",
                    shift);
            int index;
            if (Integer.parseInt("0") != 0) {
                emptyText = "";
                index = 1;
            } else {
                builder.append(label);
                index = frameIndex;
                step = 4;
            }
            int offset;
            if (step != 0) {
                builder.append(index);
                keyBase = -42;
                offset = -11;
            } else {
                checkText = emptyText;
                offset = 0;
            }
            int modulus;
            int finalKey;
            if (Integer.parseInt(checkText) != 0) {
                modulus = 1;
                finalKey = 1;
            } else {
                modulus = StringDecoder.seed();
                finalKey = keyBase - offset;
                factor = modulus;
            }
            builder.append(StringDecoder.decode(factor * 2 % modulus != 0 ? StringDecoder.decode("", 59) : "", finalKey));
        }
    }

    // Moves to the next frame, skipping ahead when playback lags behind the clock.
    /** Plays the frames from the first one on. */
    public final synchronized void start() {
        running = true;
        loading = true;
        // Resetting the clock makes advance() count elapsed frames from now, while frameIndex
        // keeps its value, so a restart continues from the current frame.
        startTimeMs = System.currentTimeMillis();
        // The first tick runs as soon as the handler's thread is free; each tick then reposts the
        // same FrameTask.
        handler.post(new FrameTask(this));
    }

    /**
     * Returns the resource id of the frame to show next, or -1 after the last frame, when running
     * is also cleared; onFrameTick calls it while holding the instance lock.
     */
    public final int advance() {
        int parsed = Integer.parseInt("0");
        int factor = 1;
        int next;
        if (parsed != 0) {
            next = 1;
        } else {
            // parseInt("0") is 0, so next is frameIndex + 1, stored before the bounds check.
            next = this.frameIndex + 1;
        }
        this.frameIndex = next;
        int length = this.frameResIds.length;
        int keyBase = 0;
        // With 10 frames, moving on from index 9 gives next = 10, which ends playback and leaves
        // frameIndex at 10.
        if (next >= length) {
            running = false;
            return -1;
        }

        long currentTimeMs = System.currentTimeMillis();
        int parsedTime = Integer.parseInt("0");
        String marker = "0";
        String flagText;
        int position;
        int state;
        if (parsedTime != 0) {
            flagText = "";
            position = 1;
            state = 14;
        } else {
            // Elapsed milliseconds since startTimeMs, divided by frameDelayMs below into the frame
            // the clock expects, e.g. 300 ms / 40 = 7.
            position = (int) (currentTimeMs - startTimeMs);
            flagText = "0";
            state = 2;
        }
        if (state != 0) {
            position /= frameDelayMs;
            flagText = "0";
        }
        int targetFrameIndex;
        if (Integer.parseInt(flagText) != 0) {
            targetFrameIndex = 1;
        } else {
            int index = this.frameIndex;
            // targetFrameIndex takes the clock frame and position takes the current index, so the
            // test below compares the index, not the time.
            targetFrameIndex = position;
            position = index;
        }
        int[] frameIds = this.frameResIds;
        // Catching up happens only while at least two frames remain after the current one.
        if (position < frameIds.length - 2) {
            // Jumps to two frames behind the clock, and only if that lies ahead of the index: with
            // frameIndex 3 and clock frame 7, skipTo is 5.
            int skipTo = targetFrameIndex - 2;
            if (skipTo > this.frameIndex) {
                // When the clock frame passes the end, e.g. 25 for 10 frames, the jump is capped
                // at length - 2 = 8, so the last frame is still reached through advance.
                if (targetFrameIndex > frameIds.length) {
                    skipTo = frameIds.length - 2;
                }
                int seed = StringDecoder.altSeed();
                String tag = seed * 3 % seed != 0 ? StringDecoder.decodeAlternate("", 51)
                        : "";
                int parsedLog = Integer.parseInt("0");
                int counter = 12;
                String labelFlag;
                int stage;
                if (parsedLog != 0) {
                    labelFlag = "";
                    stage = 12;
                } else {
                    StringDecoder.decodeAlternate(tag, 609);
                    stage = 13;
                    labelFlag = "0";
                }
                FrameAnimator self = null;
                StringBuilder builder;
                if (stage != 0) {
                    builder = new StringBuilder();
                    labelFlag = "0";
                } else {
                    builder = null;
                }
                int check;
                int checkModulus;
                int checkFactor;
                if (Integer.parseInt(labelFlag) != 0) {
                    check = 1;
                    checkModulus = 1;
                    checkFactor = 1;
                } else {
                    check = StringDecoder.altSeed();
                    checkFactor = 2;
                    checkModulus = check;
                }
                String label;
                if (check * checkFactor % checkModulus != 0) {
                    label = StringDecoder.decode("",
                            100);
                } else {
                    label = "";
                }
                if (Integer.parseInt("0") != 0) {
                    marker = "";
                } else {
                    label = StringDecoder.decodeAlternate(label, 689);
                    counter = 8;
                }
                int appendFlag = 5;
                int target;
                if (counter != 0) {
                    builder.append(label);
                    self = this;
                    marker = "0";
                    target = skipTo;
                } else {
                    keyBase = counter + 5;
                    target = 1;
                }
                int step;
                if (Integer.parseInt(marker) != 0) {
                    step = keyBase + 5;
                } else {
                    // The builder records the label and the jump size, target - frameIndex, e.g. 5
                    // - 3 = 2; the text stays local to this block.
                    builder.append(target - self.frameIndex);
                    step = keyBase + 14;
                }
                int tailFactor;
                int tailModulus;
                if (step != 0) {
                    factor = StringDecoder.altSeed();
                    tailFactor = 4;
                    tailModulus = factor;
                } else {
                    tailFactor = 1;
                    tailModulus = 1;
                }
                String tail;
                if (factor * tailFactor % tailModulus != 0) {
                    tail = StringDecoder.decode("", 104);
                } else {
                    tail = "";
                }
                if (Integer.parseInt("0") != 0) {
                    appendFlag = 7;
                } else {
                    tail = StringDecoder.decodeAlternate(tail, 24);
                }
                if (appendFlag != 0) {
                    builder.append(tail);
                }
                // The index moves only after the message is built, so the jump size above is
                // measured from the old index.
                this.frameIndex = skipTo;
            }
        }

        // The index here is in range: next < length, and a jump lands at most on length - 2.
        return this.frameResIds[this.frameIndex];
    }

    // Shows the last frame of the sequence.
    public final synchronized void showFrame() {
        int index = this.frameIndex;
        int[] frameIds = this.frameResIds;
        // Returns early once advance() has run past the end, which keeps the indexing below valid.
        if (index >= frameIds.length) {
            return;
        }
        int parsed = Integer.parseInt("0");
        int failedId = 1;
        int state;
        int currentId;
        String flagText;
        if (parsed != 0) {
            state = 15;
            flagText = "";
            currentId = 1;
        } else {
            currentId = frameIds[this.frameIndex];
            flagText = "0";
            state = 4;
        }
        int step;
        int[] ids;
        if (state != 0) {
            ids = this.frameResIds;
            step = 0;
            flagText = "0";
        } else {
            step = state + 6;
            currentId = 1;
            ids = null;
        }
        int length;
        if (Integer.parseInt(flagText) != 0) {
            step += 7;
            length = 1;
        } else {
            length = this.frameResIds.length;
            step += 5;
            flagText = "0";
        }
        int last;
        if (step != 0) {
            // step is 0 + 5 = 5, so last is frameResIds[length - 1]; with ids {a, b, c} and index
            // 0, currentId is a and failedId becomes c.
            last = ids[length - 1];
            flagText = "0";
        } else {
            last = 1;
        }
        SoftReference<ImageView> reference;
        if (Integer.parseInt(flagText) != 0) {
            reference = null;
        } else {
            reference = this.imageRef;
            failedId = last;
        }
        ImageView view = reference.get();
        if (view == null) {
            loading = false;
            return;
        }

        Resources resources = view.getResources();

        // If the last frame is already current, nothing is decoded; the message only goes to
        // reportFailure.
        if (currentId == failedId) {
            int seed = StringDecoder.seed();
            reportFailure(failedId, resources,
                    StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeAlternate("", 100)
                    : "", 6));
            return;
        }

        failed: {
            try {
                try {
                    // Decoding runs only while a bitmap from an earlier decode exists; otherwise
                    // control falls to the null check below, which gives the view the resource id.
                    if (this.currentBitmap != null) {
                        int seed = StringDecoder.seed();
                        reportFailure(failedId, resources,
                                StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeAlternate("", 91),
                                149));
                        Bitmap bitmap;
                        FrameAnimator target;
                        if (Integer.parseInt("0") != 0) {
                            bitmap = null;
                            target = null;
                        } else {
                            // The decoded bitmap replaces currentBitmap, and postInvalidate
                            // schedules a redraw from any thread.
                            bitmap = BitmapFactory.decodeResource(resources, failedId, decodeOptions);
                            target = this;
                        }
                        target.currentBitmap = bitmap;
                        view.setImageBitmap(this.currentBitmap);
                        view.postInvalidate();
                    }
                } catch (Exception e) {
                    int seed = StringDecoder.seed();
                    reportFailure(failedId, resources,
                            StringDecoder.decode(seed * 5 % seed == 0 ? ""
                            : StringDecoder.decode("", 67), 117));
                    // On an Exception the old bitmap is recycled and dropped, and break leaves the
                    // labelled block for the fallback at the end.
                    Bitmap bitmap = this.currentBitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                        this.currentBitmap = null;
                    }
                    break failed;
                }
            } catch (Throwable e) {
                // Throwables that are not Exceptions, such as OutOfMemoryError, skip the inner
                // catch and land here; the view gets the resource id if no bitmap is held, then
                // the error is rethrown.
                if (this.currentBitmap == null) {
                    int seed = StringDecoder.seed();
                    reportFailure(failedId, resources, StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 12) : "", 5));
                    view.setImageResource(failedId);
                }
                throw e;
            }
            // decodeResource returns null when the data cannot be decoded; the resource id is then
            // set on the view directly.
            if (this.currentBitmap == null) {
                int seed = StringDecoder.seed();
                reportFailure(failedId, resources,
                        StringDecoder.decode(seed * 3 % seed != 0
                        ? StringDecoder.decode("",
                        112) : "", 20));
                view.setImageResource(failedId);
                return;
            }
            return;
        }
        // Reached only through break, after the catch has dropped any bitmap, so the view falls
        // back to the resource id.
        if (this.currentBitmap != null) {
            return;
        }
        int seed = StringDecoder.seed();
        reportFailure(failedId, resources,
                StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeAlternate("", 4),
                31));
        view.setImageResource(failedId);
    }

    /**
     * One animation step: advances the index, reposts next for the following step, then decodes
     * the new frame into currentBitmap or falls back to the resource id.
     */
    public final synchronized void onFrameTick(Runnable next) {
        int[] frameIds = frameResIds;
        int parsed = Integer.parseInt("0");
        int currentId = 1;
        int state;
        int nextId;
        if (parsed != 0) {
            state = 15;
            nextId = 1;
        } else {
            // nextId first holds the id of the frame on screen; after advance() it moves into
            // currentId and nextId takes the new id.
            nextId = frameIds[frameIndex];
            state = 13;
        }

        // Advance to the next frame.
        if (state != 0) {
            int advanced = advance();
            currentId = nextId;
            nextId = advanced;
        }

        // advance() clears running after the last frame (returning -1), so the chain ends here
        // without reposting; a collected view below ends it the same way.
        if (!running) {
            loading = false;
            return;
        }

        ImageView view = imageRef.get();
        if (view == null) {
            loading = false;
            return;
        }
        Handler handler = this.handler;
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 5;
        } else {
            // The next tick is posted before decoding, so decode time counts toward the wait; with
            // the default delay the wait is 40 - 10 = 30 ms.
            handler.postDelayed(next, frameDelayMs - 10);
            step = 2;
        }
        Resources resources;
        if (step != 0) {
            resources = view.getResources();
        } else {
            resources = null;
        }

        // Equal ids mean the new frame uses the same resource as the old one, so nothing is
        // decoded and only reportFailure runs.
        if (currentId == nextId) {
            int seed = StringDecoder.altSeed();
            reportFailure(nextId, resources,
                    StringDecoder.decodeAlternate(seed * 3 % seed == 0 ? ""
                    : StringDecoder.decode("", 125), 46));
            return;
        }

        String message;
        failed: {
            try {
                try {
                    // As in showFrame, decoding happens only while currentBitmap is non-null; once
                    // it is null, each tick gives the view the resource id.
                    if (currentBitmap != null) {
                        int seed = StringDecoder.altSeed();
                        reportFailure(nextId, resources,
                                StringDecoder.decodeAlternate(seed * 5 % seed == 0 ? ""
                                : StringDecoder.decodeAlternate("", 3), 177));
                        Bitmap bitmap;
                        FrameAnimator target;
                        if (Integer.parseInt("0") != 0) {
                            bitmap = null;
                            target = null;
                        } else {
                            bitmap = BitmapFactory.decodeResource(resources, nextId, decodeOptions);
                            target = this;
                        }
                        target.currentBitmap = bitmap;
                        view.setImageBitmap(currentBitmap);
                        view.postInvalidate();
                    }
                } catch (Exception e) {
                    int seed = StringDecoder.altSeed();
                    reportFailure(nextId, resources,
                            StringDecoder.decodeAlternate(seed * 4 % seed == 0 ? "" : StringDecoder.decodeAlternate("", 56), 111));
                    // The old bitmap is recycled and dropped before breaking out to the fallback
                    // at the end.
                    Bitmap bitmap = currentBitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                        currentBitmap = null;
                    }
                    break failed;
                }
            } catch (Throwable e) {
                // Errors skip the inner catch; the view still shows the resource when no bitmap is
                // held, and since next was already posted, the following tick still runs after the
                // error propagates.
                if (currentBitmap == null) {
                    int seed = StringDecoder.altSeed();
                    reportFailure(nextId, resources, StringDecoder.decodeAlternate(seed * 4 % seed != 0 ? StringDecoder.decodeAlternate("", 51) : "", -75));
                    view.setImageResource(nextId);
                }
                throw e;
            }
            // A null result from decodeResource makes this tick and all later ones show frames by
            // resource id.
            if (currentBitmap == null) {
                int seed = StringDecoder.altSeed();
                message = StringDecoder.decodeAlternate(seed * 2 % seed != 0 ? StringDecoder.decode("", 39) : "", 5);
                reportFailure(nextId, resources, message);
                view.setImageResource(nextId);
                return;
            }
            return;
        }
        if (currentBitmap != null) {
            return;
        }
        int seed = StringDecoder.altSeed();
        message = StringDecoder.decodeAlternate(seed * 5 % seed != 0 ? StringDecoder.decode("", 87)
                : "", 4);
        reportFailure(nextId, resources, message);
        view.setImageResource(nextId);
    }
}
