// Stand-in for AndEngine (org.andengine, GLES2 API): VertexBufferObjectManager, keeps nothing (no GL buffers); only passed around.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
