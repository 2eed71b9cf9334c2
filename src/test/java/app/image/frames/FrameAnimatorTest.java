package app.image.frames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import com.memberscooperativecu.mobile.R;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameAnimatorTest {
    @Test
    public void playsFramesToTheLastAndStops() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        int[] frames = {R.drawable.renbedex_help_id_plain_ux2, R.drawable.renbedex_help_id_back_plain_ux2,
                R.drawable.renbedex_help_passport_plain_ux2};
        FrameAnimator animator = new FrameAnimator(view, frames);
        animator.start();
        assertTrue(animator.running);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(frames[1], shadowOf(view.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(frames[2], shadowOf(view.getDrawable()).getCreatedFromResId());
        assertFalse(animator.running);
        assertFalse(animator.loading);
    }
}
