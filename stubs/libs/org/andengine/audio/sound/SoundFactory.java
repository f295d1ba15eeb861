// Stand-in for AndEngine (org.andengine, GLES2 API): SoundFactory, keeps the asset base path; a sound is made only if its asset opens
// (a missing one throws IOException).
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class SoundFactory {

    private static String sAssetBasePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        InputStream in = pContext.getAssets().open(path);
        in.close();
        return new Sound();
    }
}
