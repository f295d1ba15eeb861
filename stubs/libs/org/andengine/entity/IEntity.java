// Stand-in for AndEngine (org.andengine, GLES2 API): IEntity, keeps the position members the modifiers move.
package org.andengine.entity;

public interface IEntity {

    float getX();

    float getY();

    void setX(float pX);

    void setY(float pY);
}
