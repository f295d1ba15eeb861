// Stand-in for AndEngine (org.andengine, GLES2 API): MoveModifier, keeps a linear move from one point to another over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {

    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY,
                        final IEntityModifierListener pEntityModifierListener) {
        super(pDuration, pEntityModifierListener);
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentage) {
        pItem.setX(mFromX + (mToX - mFromX) * pPercentage);
        pItem.setY(mFromY + (mToY - mFromY) * pPercentage);
    }
}
