// Stand-in for DKVideoPlayer 3.x (old package) controller.ControlWrapper: the player and its controller, as given to components.
package com.dueeeke.videoplayer.controller;

public class ControlWrapper implements MediaPlayerControl {
    private final MediaPlayerControl player;
    private final BaseVideoController controller;

    public ControlWrapper(MediaPlayerControl player, BaseVideoController controller) { this.player = player; this.controller = controller; }

    @Override public void start() { player.start(); }
    @Override public void pause() { player.pause(); }
    @Override public long getDuration() { return player.getDuration(); }
    @Override public long getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public void seekTo(long pos) { player.seekTo(pos); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public int getBufferedPercentage() { return player.getBufferedPercentage(); }
    @Override public void setMute(boolean mute) { player.setMute(mute); }
    @Override public boolean isMute() { return player.isMute(); }

    /**
     * Only these play and visibility calls are offered; the library's wrapper also carries lock,
     * full-screen and fade-out calls.
     */
    public void togglePlay() { if (isPlaying()) pause(); else start(); }
    public void show() { controller.show(); }
    public void hide() { controller.hide(); }
    public boolean isShowing() { return controller.isShowing(); }
}
