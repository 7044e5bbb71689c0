/*
 * Loads one bitmap off the UI thread, first from a file in the app's private storage named after
 * the URL's last path segment, otherwise by downloading it, saving a copy under that name and
 * decoding the bytes. Only the first URL is used; the result is null when no URL is given, the
 * first URL is null, or an IOException occurs. File access goes through the static LichView.aCon
 * activity.
 */
package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class BitmapDownloaderTask extends AsyncTask<URL, Void, Bitmap> {
  static final String TAG = "BitmapDownloaderTask";

  @Override
  protected Bitmap doInBackground(URL... urls) {
    if (LichView.maxHeap < 20000) {
      System.gc();
    }
    int totalsize = 0;
    InputStream is = null;
    Activity activity = LichView.aCon;
    if (urls.length > 0) {
      URL url = urls[0];
      if (url != null) {
        try {
          BitmapFactory.Options opt = new BitmapFactory.Options();
          opt.inPurgeable = true;
          String urlname = url.getFile();
          // For a URL file part of /img/icons/sword.png the local name is sword.png, so URLs
          // sharing a last segment share one saved file.
          int name_offSet = urlname.lastIndexOf('/');
          String filename = urlname.substring(name_offSet + 1);
          int fileSize;
          // available() on the opened file serves as its size; a missing or unreadable file gives
          // -1 and an empty one 0, and both fall through to the download.
          try (InputStream fin = activity.openFileInput(filename)) {
            fileSize = fin.available();
            Log.d("name=" + filename, "size=" + fileSize);
          } catch (Exception e) {
            fileSize = -1;
          }
          // a local copy of the image is used instead of downloading it again
          if (fileSize > 0) {
            byte[] data = LichUtil.getFileData(filename);
            return BitmapFactory.decodeByteArray(data, 0, fileSize, opt);
          }
          is = url.openStream();
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          Log.d("BmpLoad end ", "fs.available=" + is.available());
          byte[] buffer = new byte[10240];
          // Bytes are copied in 10240-byte chunks until read returns -1 or 0; totalsize grows only
          // by positive counts, so it matches the bytes written to out.
          while (true) {
            int size = is.read(buffer);
            if (size != -1) {
              totalsize += size;
            }
            if (size <= 0) {
              out.close();
              Log.d("BmpLoad end ", "size=" + size + "   totalsize=" + totalsize);
              try (OutputStream fout = activity.openFileOutput(filename, Context.MODE_PRIVATE)) {
                fout.write(out.toByteArray(), 0, totalsize);
              } catch (Exception e) {
                // The partly written file is deleted so a later run does not load it as a saved
                // image; the downloaded bytes are still decoded and returned.
                e.printStackTrace();
                LichUtil.deleteFile(filename);
              }
              if (is != null) {
                try {
                  is.close();
                } catch (Exception e) {
                }
              }
              return BitmapFactory.decodeByteArray(out.toByteArray(), 0, totalsize, opt);
            }
            out.write(buffer, 0, size);
            Log.d("BmpLoad", "size=" + size + "   totalsize=" + totalsize);
          }
        } catch (IOException e) {
          e.printStackTrace();
          if (is != null) {
            try {
              is.close();
            } catch (Exception e2) {
            }
          }
        }
      } else {
        Log.e(TAG, "Provided URL was null!");
      }
    } else {
      Log.e(TAG, "No URLs provided!");
    }
    return null;
  }
}
