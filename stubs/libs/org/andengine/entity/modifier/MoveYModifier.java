// Stand-in for AndEngine (org.andengine, GLES2 API): MoveYModifier, keeps a linear vertical move over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {

    private final float mFromY;
    private final float mToY;

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEntityModifierListener pEntityModifierListener) {
        super(pDuration, pEntityModifierListener);
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentage) {
        pItem.setY(mFromY + (mToY - mFromY) * pPercentage);
    }
}
