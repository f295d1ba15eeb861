// Stand-in for AndEngine (org.andengine, GLES2 API): MusicFactory, keeps only the asset base path (no music is loaded by the games).
package org.andengine.audio.music;

public final class MusicFactory {

    private static String sAssetBasePath = "";

    private MusicFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }
}
