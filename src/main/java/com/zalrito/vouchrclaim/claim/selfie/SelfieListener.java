/*
 * Callback that hands the exported selfie image file back to its consumer.
 */
package com.zalrito.vouchrclaim.claim.selfie;

import java.io.File;

public interface SelfieListener {
    void fileReady(File file);
}
