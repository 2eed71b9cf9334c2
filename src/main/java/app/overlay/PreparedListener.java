package app.overlay;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int volume;

    public PreparedListener(int volume) {
        this.volume = volume;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.setVolume(volume, volume);
        mp.start();
    }
}
