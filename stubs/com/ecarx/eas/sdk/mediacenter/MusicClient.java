// Stand-in for the car maker's media-center SDK, which no registry serves: the methods the hub overrides.
package com.ecarx.eas.sdk.mediacenter;

public abstract class MusicClient {
    public abstract MusicPlaybackInfo getMusicPlaybackInfo();
    public abstract int getCurrentSourceType();
    public abstract int[] getMediaSourceTypeList();
    public abstract long getCurrentProgress();
    public abstract boolean onPlay();
    public abstract boolean onPause();
    public abstract boolean onNext();
    public abstract boolean onPrevious();
    public abstract boolean onSourceSelected(int sourceType);
}
