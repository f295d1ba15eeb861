// Stand-in for AndEngine (org.andengine, GLES2 API): IEntityModifier, keeps the modifier type and its start/finish listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {

    interface IEntityModifierListener {

        void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem);

        void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem);
    }
}
