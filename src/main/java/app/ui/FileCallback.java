/*
 * Single-method callback that receives a File.
 */
package app.ui;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
