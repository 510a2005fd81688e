/*
 * Receives the media scanner's result for a file shared from a MediaAdapter row and opens a share
 * chooser for the scanned content URI. The subject and title carry a fixed app label.
 */
package app.gallery;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;
import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.creations.New_Gallery;

public final class ShareScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
   public final MediaAdapter adapter;
   public final String shareTitle;

   public ShareScanListener2(MediaAdapter adapter) {
      this.adapter = adapter;
      this.shareTitle = "Birthday Video Maker";
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      // The adapter's context must be New_Gallery, which supplies both the content resolver and
      // the activity that starts the chooser.
      New_Gallery gallery = (New_Gallery) adapter.context;
      // Round-trips the MIME type through its extension, so "image/png" gives "png" and then
      // "image/png"; with no known extension the share type is image/jpeg.
      String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(gallery.getContentResolver().getType(uri));
      String type;
      if (extension != null) {
         type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      } else {
         type = "image/jpeg";
      }
      shareIntent.setType(type);
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
      shareIntent.putExtra(Intent.EXTRA_TITLE, shareTitle);

      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      gallery.startActivity(Intent.createChooser(shareIntent, gallery.getString(R.string.shtv)));
   }
}
