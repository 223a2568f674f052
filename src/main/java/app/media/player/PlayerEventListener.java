/*
 * Holds the viewer activity and flips its progress bar on each playback state change reported by
 * the player this listener is added to.
 */
package app.media.player;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.wellavel.sdcardrepairvtwo.FileMediaHandler;

/**
 * Shows the viewer's progress bar while the player buffers, and hides it in every other state.
 */
public class PlayerEventListener implements Player.Listener {

    /**
     * The activity's progressBar must be set before the first state change arrives, because the
     * callback reads it directly.
     */
    public FileMediaHandler activity;

    public PlayerEventListener(FileMediaHandler activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        activity.progressBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
    }

}
