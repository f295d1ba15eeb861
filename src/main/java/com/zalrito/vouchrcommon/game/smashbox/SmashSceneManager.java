/*
 * Builds the AndEngine scene for the smash box game: it sets the supplied background, stacks six
 * full-width background sprites upward from y = 894, and places eight SmashBoxy objects in three
 * columns across those layers. The constructor only stores the activity, resource manager,
 * background, score and lives positions and game model, and createScene hands them to every
 * SmashBoxy it creates. The resource manager's six background texture regions must be loaded
 * before createScene is called. The scene's children are sorted at the end so the z-indices set on
 * each sprite decide the drawing order.
 */
package com.zalrito.vouchrcommon.game.smashbox;

import com.zalrito.vouchrcommon.game.models.ZalritoGame;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class SmashSceneManager {
  private SimpleLayoutGameActivity mContext;
  private SmashResourceManager mResourceManager;
  private Background mBackground;
  private float mPositionOfScoreX;
  private float mPositionOfScoreY;
  private float mPositionOfLivesLeftX;
  private float mPositionOfLivesLeftY;
  private ZalritoGame zalritoGame;

  public SmashSceneManager(SimpleLayoutGameActivity context, SmashResourceManager resourceManager, Background background, float positionOfScoreX, float positionOfScoreY, float positionOfLivesLeftX, float positionOfLivesLeftY, ZalritoGame zalritoGame) {
    mContext = context;
    mResourceManager = resourceManager;
    mBackground = background;
    mPositionOfScoreX = positionOfScoreX;
    mPositionOfScoreY = positionOfScoreY;
    mPositionOfLivesLeftX = positionOfLivesLeftX;
    mPositionOfLivesLeftY = positionOfLivesLeftY;
    this.zalritoGame = zalritoGame;
  }

  /**
   * Filled by createScene in creation order, from the bottom row upward; package-private, so code
   * in the same package can reach the boxes.
   */
  ArrayList<SmashBoxy> mSmashBoxies = new ArrayList<SmashBoxy>();
  Sprite mBackground1;
  Sprite mBackground2;
  Sprite mBackground3;
  Sprite mBackground4;
  Sprite mBackground5;
  Sprite mBackground6;

  public Scene createScene() {
    Scene mScene = new Scene();

    mScene.setBackground(mBackground);
    mScene.setBackgroundEnabled(true);

    //background_bottom
    mBackground6 = new Sprite(0, 894, com.zalrito.vouchrcommon.game.smashbox.SmashBoxyActivity.CAMERA_WIDTH, 242,
        mResourceManager.mBackgroundTextureRegion6, mContext.getVertexBufferObjectManager());
    // Layers get even z-indices from 12 at the bottom down to 2 at the top, so a lower layer is
    // drawn over a higher one where they overlap.
    mBackground6.setZIndex(12);
    mScene.attachChild(mBackground6);
    // each further layer is stacked directly above the previous one
    mBackground5 = new Sprite(0, mBackground6.getY() - 118, SmashBoxyActivity.CAMERA_WIDTH, 118,
        mResourceManager.mBackgroundTextureRegion5, mContext.getVertexBufferObjectManager());
    mBackground5.setZIndex(10);
    mScene.attachChild(mBackground5);
    mBackground4 = new Sprite(0, mBackground5.getY() - 125, SmashBoxyActivity.CAMERA_WIDTH, 125,
        mResourceManager.mBackgroundTextureRegion4, mContext.getVertexBufferObjectManager());
    mBackground4.setZIndex(8);
    mScene.attachChild(mBackground4);
    mBackground3 = new Sprite(0, mBackground4.getY() - 127, SmashBoxyActivity.CAMERA_WIDTH, 127,
        mResourceManager.mBackgroundTextureRegion3, mContext.getVertexBufferObjectManager());
    mBackground3.setZIndex(6);
    mScene.attachChild(mBackground3);
    mBackground2 = new Sprite(0, mBackground3.getY() - 118, SmashBoxyActivity.CAMERA_WIDTH, 118,
        mResourceManager.mBackgroundTextureRegion2, mContext.getVertexBufferObjectManager());
    mBackground2.setZIndex(4);
    mScene.attachChild(mBackground2);
    // Worked through, the layer tops are 894, 776, 651, 524, 406 and 0, so the stack exactly fills
    // y = 0 down to 894 + 242 = 1136 with no gap.
    mBackground1 = new Sprite(0, mBackground2.getY() - 406, SmashBoxyActivity.CAMERA_WIDTH, 406,
        mResourceManager.mBackgroundTextureRegion1, mContext.getVertexBufferObjectManager());
    mBackground1.setZIndex(2);
    mScene.attachChild(mBackground1);

    // horizontal box positions, laid out for a 640 wide design and scaled to the camera width
    float scale = SmashBoxyActivity.CAMERA_WIDTH / 640.0f;
    float centerX = SmashBoxyActivity.CAMERA_WIDTH / 2.0f;
    float x1 = 188;
    float x2 = 5;
    // The 118.5 offset is not multiplied by scale, unlike the column distances; with CAMERA_WIDTH
    // 640 (scale 1, centerX 320), x3 = 13.5, x4 = 387.5 and x5 = 196.5.
    float x3 = centerX - x1*scale - 118.5f;
    float x4 = 186*scale + centerX - 118.5f;
    float x5 = centerX - x2*scale - 118.5f;
    // The bottom row is at a fixed y of 938 rather than one derived from a layer, using the left
    // (x3) and right (x4) columns.
    SmashBoxy smashBoxy1 = new SmashBoxy(x3, 938, 11, scale, mContext.getVertexBufferObjectManager(), mScene, mResourceManager, mPositionOfScoreX, mPositionOfScoreY, mPositionOfLivesLeftX, mPositionOfLivesLeftY, zalritoGame);
    mSmashBoxies.add(smashBoxy1);
    SmashBoxy smashBoxy2 = new SmashBoxy(x4, 938, 11, scale, mContext.getVertexBufferObjectManager(), mScene, mResourceManager, mPositionOfScoreX, mPositionOfScoreY, mPositionOfLivesLeftX, mPositionOfLivesLeftY, zalritoGame);
    mSmashBoxies.add(smashBoxy2);

    // Each higher row sits a fixed distance above the top of a layer, alternating one centre box
    // and two side boxes: with the layer tops above, the rows land at 820, 692, 565 and 451; the
    // third argument steps down 11, 9, 7, 5, 3 row by row.
    SmashBoxy smashBoxy3 = new SmashBoxy(x5, mBackground6.getY() - 74, 9, scale, mContext.getVertexBufferObjectManager(), mScene, mResourceManager, mPositionOfScoreX, mPositionOfScoreY, mPositionOfLivesLeftX, mPositionOfLivesLeftY, zalritoGame);
    mSmashBoxies.add(smashBoxy3);

    SmashBoxy smashBoxy4 = new SmashBoxy(x3, mBackground5.getY() - 84, 7, scale, mContext.getVertexBufferObjectManager(), mScene, mResourceManager, mPositionOfScoreX, mPositionOfScoreY, mPositionOfLivesLeftX, mPositionOfLivesLeftY, zalritoGame);
    mSmashBoxies.add(smashBoxy4);
    SmashBoxy smashBoxy5 = new SmashBoxy(x4, mBackground5.getY() - 84, 7, scale, mContext.getVertexBufferObjectManager(), mScene, mResourceManager, mPositionOfScoreX, mPositionOfScoreY, mPositionOfLivesLeftX, mPositionOfLivesLeftY, zalritoGame);
    mSmashBoxies.add(smashBoxy5);

    SmashBoxy smashBoxy6 = new SmashBoxy(x5, mBackground4.getY() - 86, 5, scale, mContext.getVertexBufferObjectManager(), mScene, mResourceManager, mPositionOfScoreX, mPositionOfScoreY, mPositionOfLivesLeftX, mPositionOfLivesLeftY, zalritoGame);
    mSmashBoxies.add(smashBoxy6);

    SmashBoxy smashBoxy7 = new SmashBoxy(x3, mBackground3.getY() - 73, 3, scale, mContext.getVertexBufferObjectManager(), mScene, mResourceManager, mPositionOfScoreX, mPositionOfScoreY, mPositionOfLivesLeftX, mPositionOfLivesLeftY, zalritoGame);
    mSmashBoxies.add(smashBoxy7);

    SmashBoxy smashBoxy8 = new SmashBoxy(x4, mBackground3.getY() - 73, 3, scale, mContext.getVertexBufferObjectManager(), mScene, mResourceManager, mPositionOfScoreX, mPositionOfScoreY, mPositionOfLivesLeftX, mPositionOfLivesLeftY, zalritoGame);
    mSmashBoxies.add(smashBoxy8);

    // Children were attached in build order, not z order; sorting applies the setZIndex values so
    // the drawing order matches them.
    mScene.sortChildren();

    return mScene;
  }
}
