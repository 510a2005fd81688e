/*
 * Abstracts rich input content: content and link URIs, a description, a permission request, and
 * access to the underlying platform object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentData {

   Object unwrap();

   Uri getContentUri();

   void requestPermission();

   Uri getLinkUri();

   ClipDescription getDescription();
}
