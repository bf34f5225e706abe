/*
 * Downloads one URL into a file and reports progress percentages and state changes (1 started, 2
 * done, 3 failed) to the registered listeners. start() reports done at once if the file already
 * exists, and otherwise hands the object to DownloadManager's queue. The body goes into a sibling
 * temp file that is renamed onto the target after it has been read. Redirects restart the download
 * with the new location.
 */
package com.eltavel.game;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class FileDownloader implements Runnable {
    private int mode = 0;

    private String url;
    /**
     * A HashSet, so a listener added twice is registered once; callbacks run on whatever thread
     * calls setState or setProgress.
     */
    private Set<DownloadListener> listeners = new HashSet<>();
    private int contentLength;
    private int state;
    private File file;
    private int progress;

    public FileDownloader(String url, File file) {
        this.url = url;
        this.file = file;
    }

    private void setProgress(int i) {
        // Notifies only when the percentage changes, so many 4 KB reads within one percent give a
        // single callback.
        if (i != this.progress) {
            this.progress = i;
            for (DownloadListener listener : listeners) {
                listener.onDownloadProgress(this, i);
            }
        }
    }

    @Override
    public void run() {
        download();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void addListener(DownloadListener listener) {
        if (listener == null) return;
        listeners.add(listener);
    }

    public String getUrl() {
        return url;
    }

    void setState(int state) {
        // Repeated states are dropped; since state starts at 0, the first setState(1) always
        // notifies.
        if (state != this.state) {
            this.state = state;
            for (DownloadListener listener : listeners) {
                listener.onDownloadState(this, state);
            }
        }
    }

    public File getFile() {
        return file;
    }

    public void start() {
        if (file.exists()) {
            setState(2);
        } else {
            DownloadManager.instance.enqueue(this);
        }
    }

    void download() {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            setState(1);
            // Writes to name + ".t" beside the target so a partial download never carries the
            // final name.
            File tempFile = new File(file.getParentFile(), file.getName() + ".t");
            outputStream = new FileOutputStream(tempFile);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Any 2xx status counts as success.
            if (String.valueOf(responseCode).startsWith("2")) {
                inputStream = connection.getInputStream();
                byte[] buff = new byte[4096];
                contentLength = connection.getContentLength();
                int len;
                int bytesRead = 0;
                while ((len = inputStream.read(buff)) > 0) {
                    outputStream.write(buff, 0, len);
                    bytesRead += len;
                    // long arithmetic keeps the percentage correct for large downloads; no length, no percentage
                    if (contentLength > 0) setProgress((int) (bytesRead * 100L / contentLength));
                }
                outputStream.close();
                inputStream.close();
                connection.disconnect();
                tempFile.renameTo(file);
                setState(2);
                return;
            }
            // For 301/302 the Location header becomes the new url and download() recurses; the
            // temp stream is closed first because the recursive call reopens it.
            if (responseCode == 302 || responseCode == 301) {
                url = connection.getHeaderField("location");
                connection.disconnect();
                outputStream.close();
                download();
                return;
            }
            // Any other status, such as 404, ends as failed.
            setState(3);
        } catch (Exception e) {
            e.printStackTrace();
            setState(3);
        } finally {
            // Also runs after the early returns, closing whatever the other branches left open.
            try {
                if (outputStream != null) outputStream.close();
                if (inputStream != null) inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (connection != null) connection.disconnect();
        }
    }
}
