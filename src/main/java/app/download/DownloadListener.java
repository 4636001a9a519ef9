package app.download;

/**
 * Antarmuka untuk mendengarkan hasil pengunduhan berkas.
 */
public interface DownloadListener {
    void onStart();
    void onComplete(String filePath);
    void onError(Throwable error);
}
