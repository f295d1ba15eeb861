/*
 * Loads the game's background textures, score font and end-of-game sounds in one call, and keeps
 * them in package-visible fields for other classes to read. createResources first sets the static
 * asset base paths. It then loads its own assets and calls the PipePair and Bird loaders, which
 * resolve their file names under those same paths. The paths therefore have to be set before those
 * calls. A failure to load a sound is logged, and the sound fields are left unset.
 */
package com.zalrito.vouchrcommon.game.flyingboxy;

import android.graphics.Color;
import android.graphics.Typeface;

import com.zalrito.vouchrcommon.util.SULogger;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class ResourceManager {
    /**
     * Supplies the texture, font and sound managers and the asset access for every load.
     */
    private SimpleLayoutGameActivity mContext;

    //font
    Font mScoreFont;

    //backgrounds
    ITextureRegion mBackgroundTextureRegion;
    TextureRegion mBackgroundBottomTexture;
    BitmapTextureAtlas mBackgroundBitmapTextureAtlas;

    //sounds
    Sound mDieSound;
    Sound mWinSound;

    public ResourceManager(SimpleLayoutGameActivity context) {
        mContext = context;
    }

    public void createResources() {
        // These base paths are static, so they also apply to the asset names used in Bird and
        // PipePair below.
        SoundFactory.setAssetBasePath("sound/");
        MusicFactory.setAssetBasePath("sound/");
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("game/flappyboxy/");

        // The atlas size matches the 451x800 image placed at its origin.
        mBackgroundBitmapTextureAtlas = new BitmapTextureAtlas(mContext.getTextureManager(), 451, 800, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroundBitmapTextureAtlas, mContext.getAssets(), "background_boxy.png", 0, 0);//451*800
        mBackgroundBitmapTextureAtlas.load();

        // Only the region is kept in a field; the atlas is held only through it.
        BitmapTextureAtlas backgroundBottomTextureAtlas = new BitmapTextureAtlas(mContext.getTextureManager(), 451, 152, TextureOptions.BILINEAR);
        mBackgroundBottomTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundBottomTextureAtlas, mContext.getAssets(), "floor_boxy.png", 0, 0);//451*152
        backgroundBottomTextureAtlas.load();

        PipePair.onCreateResources(mContext);
        Bird.onCreateResources(mContext);
        // Typeface does not use the factory base path, so the full asset path is given.
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "game/flappyboxy/flappy.ttf");
        ITexture scoreFontTexture = new BitmapTextureAtlas(mContext.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // 60-pixel antialiased white text with a 2-pixel black outline, drawn into a 256x256
        // texture.
        mScoreFont = new StrokeFont(mContext.getFontManager(), scoreFontTexture, font, 60, true, Color.WHITE, 2, Color.BLACK);
        mScoreFont.load();

        // If the first sound fails, the second is never attempted, and both can stay null.
        try {
            mDieSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "sad-trombone.wav");
            mWinSound = SoundFactory.createSoundFromAsset(mContext.getSoundManager(), mContext, "tada.m4a");
        } catch (IOException e) {
            SULogger.e(this, e.toString());
        }

    }

}
