/*
 * Downloads an APK into the public Downloads directory through the system DownloadManager and,
 * once that download succeeds, opens the package installer on the file. download enqueues the
 * request and registers receiver, so it must run first: receiver reads the downloadManager and
 * downloadId set there. receiver unregisters itself after either success or failure.
 */
package app.support;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

import app.base.BaseActivity;

public class ApkDownloader {
  public BaseActivity activity;
  public DownloadManager downloadManager;
  public long downloadId;

  public ApkDownloader(BaseActivity activity) { this.activity = activity; }

  public BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      DownloadManager.Query query = new DownloadManager.Query();
      query.setFilterById(downloadId);
      Cursor c = downloadManager.query(query);
      // The query filters by the stored id, so any completion broadcast reports this download's
      // status; statuses other than success or failure leave the receiver registered.
      if (c.moveToFirst()) {
        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
        switch (c.getInt(columnIndex)) {

          case DownloadManager.STATUS_SUCCESSFUL: {
            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
            // A null URI skips the installer, but the receiver is still unregistered.
            if (uri != null) {
              Intent installIntent = new Intent(Intent.ACTION_VIEW);
              installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
              installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              // Lets the installer read the content URI the DownloadManager returned.
              installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              // The installer's result returns to the activity's onActivityResult under this
              // request code.
              activity.startActivityForResult(installIntent, 4626);
            }
            activity.unregisterReceiver(this);
            break;
          }
          case DownloadManager.STATUS_FAILED: {
            Toast.makeText(activity, "Download gagal", Toast.LENGTH_SHORT).show();
            activity.unregisterReceiver(this);
            break;
          }
        }
      }
      c.close();
    }
  };

  public void download(String url, String filename) {
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setAllowedOverRoaming(false);
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
    request.setTitle(filename);
    request.setDescription("Apk Downloading");
    request.setVisibleInDownloadsUi(true);
    File downloadFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    // Makes sure the Downloads directory exists before the destination inside it is set.
    downloadFile.mkdir();
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);

    // get download service and enqueue file
    downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    downloadId = downloadManager.enqueue(request);
    activity.registerReceiver(receiver,
      new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
  }
}
