/*
 * Loads the game board's six background textures, the shared target textures and three sounds from
 * assets for one game activity. createResources must run before any SmashBoxy is built, since that
 * class reads its static regions and this object's sound fields; the fields are package-private
 * and read directly within the package.
 */
package com.zalrito.vouchrcommon.game.smashbox;

import com.zalrito.vouchrcommon.util.SULogger;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class SmashResourceManager {

    /**
     * Supplies the texture manager, asset manager and sound manager.
     */
    private SimpleLayoutGameActivity mContext;

    /**
     * Filled by createResources; null before it runs.
     */
    TextureRegion mBackgroundTextureRegion1;
    TextureRegion mBackgroundTextureRegion2;
    TextureRegion mBackgroundTextureRegion3;
    TextureRegion mBackgroundTextureRegion4;
    TextureRegion mBackgroundTextureRegion5;
    TextureRegion mBackgroundTextureRegion6;

    /**
     * Loaded in this order; if one fails, it and any after it stay null and only a log line
     * records the error.
     */
    Sound mOwSound;
    Sound mExplosionSound;
    Sound mLaughSound;

    public SmashResourceManager(SimpleLayoutGameActivity context) {
        mContext = context;
    }

    public void createResources() {
        // The base paths are static on the factories, so they hold for every later load in the
        // process; set before any asset is named, so "gameboard1.png" is read from
        // "game/smash/gameboard1.png".
        SoundFactory.setAssetBasePath("sound/");
        MusicFactory.setAssetBasePath("sound/");

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/smash/");

        // Each atlas holds one image at 0,0 and is sized to it: all 640 wide, each with its own
        // height.
        BitmapTextureAtlas backgroundBitmapTextureAtlas = new BitmapTextureAtlas(mContext.getTextureManager(), 640, 406, TextureOptions.BILINEAR);
        mBackgroundTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBitmapTextureAtlas, mContext.getAssets(), "gameboard1.png", 0, 0);
        backgroundBitmapTextureAtlas.load();

        BitmapTextureAtlas backgroundBitmapTextureAtlas1 = new BitmapTextureAtlas(mContext.getTextureManager(), 640, 118, TextureOptions.BILINEAR);
        mBackgroundTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBitmapTextureAtlas1, mContext.getAssets(), "gameboard2.png", 0, 0);
        backgroundBitmapTextureAtlas1.load();

        BitmapTextureAtlas backgroundBitmapTextureAtlas2 = new BitmapTextureAtlas(mContext.getTextureManager(), 640, 127, TextureOptions.BILINEAR);
        mBackgroundTextureRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBitmapTextureAtlas2, mContext.getAssets(), "gameboard3.png", 0, 0);
        backgroundBitmapTextureAtlas2.load();

        BitmapTextureAtlas backgroundBitmapTextureAtlas3 = new BitmapTextureAtlas(mContext.getTextureManager(), 640, 125, TextureOptions.BILINEAR);
        mBackgroundTextureRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBitmapTextureAtlas3, mContext.getAssets(), "gameboard4.png", 0, 0);
        backgroundBitmapTextureAtlas3.load();

        BitmapTextureAtlas backgroundBitmapTextureAtlas4 = new BitmapTextureAtlas(mContext.getTextureManager(), 640, 118, TextureOptions.BILINEAR);
        mBackgroundTextureRegion5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBitmapTextureAtlas4, mContext.getAssets(), "gameboard5.png", 0, 0);
        backgroundBitmapTextureAtlas4.load();

        BitmapTextureAtlas backgroundBitmapTextureAtlas5 = new BitmapTextureAtlas(mContext.getTextureManager(), 640, 242, TextureOptions.BILINEAR);
        mBackgroundTextureRegion6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBitmapTextureAtlas5, mContext.getAssets(), "gameboard6.png", 0, 0);
        backgroundBitmapTextureAtlas5.load();

        // Called after the texture base path is set, so the tiled sheet and marker images also
        // resolve under game/smash/.
        SmashBoxy.onCreateResources(mContext);

        try {
            // Names resolve under the sound/ base path set above.
            mOwSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "boxy_hit.wav");
            mExplosionSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "boxy_explode.wav");
            mLaughSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "boxy_laugh.m4a");
        } catch (IOException e) {
            SULogger.e("SmashResourceManager", e.toString());
        }
    }


}
