/*
 * Downloads one URL through the system DownloadManager into the app's external downloads folder,
 * and on success opens a package-install screen for the finished file. The constructor works out
 * the file name from the URL. start() builds and enqueues the request, keeps its id in downloadId
 * and registers completionReceiver. When a completion broadcast arrives, the receiver looks up
 * that id, reports success or failure to listener and unregisters itself. listener must be set
 * before start() for onStart to fire.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Berkas ini mengelola proses pengunduhan berkas dengan listener untuk hasil pengunduhan.
 */
public class FileDownloader {
    public Context context;
    public String url;
    public DownloadManager downloadManager;
    public String fileName;
    public long downloadId;
    public String filePath;

    public DownloadListener listener; // Listener untuk mengatur aksi saat pengunduhan dimulai, selesai, atau gagal

    public FileDownloader(Context context, String url) {
        this.context = context;
        this.url = url;

        // Ambil nama file dari URL
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        int fileNameIndex = fileName.indexOf("?");
        if (fileNameIndex == -1) {
            // With no query string the cut falls at the end, so the whole segment is kept.
            fileNameIndex = fileName.length();
        }
        this.fileName = fileName.substring(0, fileNameIndex);
    }

    // Metode untuk memulai pengunduhan berkas
    public void start() {
        // Konfigurasi permintaan unduhan
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(fileName);
        request.setDescription("Berkas sedang diunduh...");
        request.setVisibleInDownloadsUi(true);
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        request.setDestinationUri(Uri.fromFile(file));
        // Stored here so the receiver can later pass the same path to onComplete.
        filePath = file.getAbsolutePath();

        // Inisialisasi Download Manager dan mulai unduhan
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // If the service is unavailable, nothing is enqueued and onStart is not called, but the
        // receiver below is still registered.
        if (downloadManager != null) {
            if (listener != null) {
                listener.onStart();
            }
            // The receiver filters on this id; downloadId stays 0 until a request has been
            // enqueued.
            downloadId = downloadManager.enqueue(request);
        }

        // Daftarkan receiver untuk memantau penyelesaian unduhan
        context.registerReceiver(completionReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * BroadcastReceiver untuk menerima notifikasi penyelesaian unduhan
     */
    public BroadcastReceiver completionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The row is looked up by downloadId, so the status read is the one for this
            // instance's own request.
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);

            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Only success and failure unregister the receiver; any other status leaves it
                // registered and the broadcast is ignored.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // Berhasil mengunduh berkas
                        if (listener != null) {
                            listener.onComplete(filePath);
                        }
                        context.unregisterReceiver(completionReceiver);

                        // Buka berkas APK untuk instalasi
                        Uri fileUri = downloadManager.getUriForDownloadedFile(downloadId);
                        if (fileUri != null) {
                            Intent installIntent = new Intent(Intent.ACTION_VIEW);
                            installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // Uses the context given to the constructor, not the one passed to
                            // onReceive.
                            FileDownloader.this.context.startActivity(installIntent);
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        // Gagal mengunduh berkas
                        if (listener != null) {
                            listener.onError(new Exception("Download gagal"));
                        }
                        context.unregisterReceiver(completionReceiver);
                        break;
                }
            }
            // Ditutup sekali di sini, juga saat unduhan masih berjalan atau tidak ada baris
            cursor.close();
        }
    };
}
