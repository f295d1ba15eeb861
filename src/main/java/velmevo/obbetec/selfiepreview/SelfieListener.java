/*
 * Callback interface that hands over a single File through fileReady.
 */
package velmevo.obbetec.selfiepreview;

import java.io.File;

public interface SelfieListener {
    void fileReady(File file);
}
