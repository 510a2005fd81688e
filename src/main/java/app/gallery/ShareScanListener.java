/*
 * Receives the media scanner's result for a file being shared and opens a share chooser that sends
 * the scanned content URI, with a fixed label as both subject and title.
 */
package app.gallery;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.bramevia.birthdayvideomakerwithmusic.birthday.video.maker.music.slideshow.editor.R;

public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public final GalleryAdapter adapter;
   public final String appName;

   public ShareScanListener(GalleryAdapter adapter) {
      this.adapter = adapter;
      this.appName = "examplestudio";
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      // Normalizes the resolver's MIME type through an extension and back, so "video/mp4" gives
      // "mp4" and then "video/mp4"; a type with no known extension falls back to image/jpeg.
      String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(adapter.context.getContentResolver().getType(uri));
      String type;
      if (extension != null) {
         type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
      } else {
         type = "image/jpeg";
      }
      shareIntent.setType(type);
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
      shareIntent.putExtra(Intent.EXTRA_TITLE, appName);

      shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
      shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      adapter.context.startActivity(Intent.createChooser(shareIntent, adapter.context.getString(R.string.shtv)));
   }
}
