package app.overlay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PreparedListenerTest {
    @Test
    public void startsPlaybackAtVolume() throws Exception {
        DataSource source = DataSource.toDataSource("clip");
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip");
        player.prepare();
        new PreparedListener(1).onPrepared(player);
        assertTrue(player.isPlaying());
        assertEquals(1f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(1f, shadowOf(player).getRightVolume(), 0f);
    }
}
