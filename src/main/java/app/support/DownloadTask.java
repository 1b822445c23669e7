/*
 * Downloads a URL to saveDir/fileName on whatever thread runs it, updating the progress bar and
 * signalling the handler with empty messages: 0 after each written chunk, 1 when the file is
 * complete, 2 on failure. Message 2 is sent for a non-200 response, an unknown content length, or
 * any exception. The connection and the file stream are released in finally in every case.
 */
package app.support;

import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadTask implements java.lang.Runnable {
    public DownloadTask(String url, Handler handler, ProgressBar progressBar, String saveDir, String fileName) {
        this.url = url;
        this.handler = handler;
        this.progressBar = progressBar;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }
    public void run() {
        HttpURLConnection conn = null;
        FileOutputStream output = null;
        try {
            URL url = new URL(this.url);
            Log.i("下载地址", this.url);
            conn = (HttpURLConnection) url.openConnection();
            // Five-second connect and read timeouts; a stalled server ends in the catch block and
            // message 2.
            conn.setReadTimeout(5 * 1000);
            conn.setConnectTimeout(5 * 1000);
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestMethod("GET");
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int size = conn.getContentLength();
                Log.i("总大小", size + "");
                // getContentLength returns -1 when the length is unknown; without it no percentage
                // can be computed, so the download is abandoned.
                if (size == -1) {
                    handler.sendEmptyMessage(2);
                } else {
                    progressBar.setProgress(0);
                    InputStream input = conn.getInputStream();
                    File file = new File(saveDir, fileName);
                    if (input != null) {
                        output = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        long readed = 0; // 已经下载的
                        int writed = 0;

                        while ((writed = input.read(buffer)) != -1) {
                            readed += writed;
                            Log.i("XXXX", "run: totalReaded:" + readed);
                            // readed is a long, so 100 * readed cannot overflow int; e.g. 1024 of
                            // 2048 bytes gives 50.
                            long progress = 100 * readed / size;
                            Log.i("XXXX", "run: progress:" + progress);
                            progressBar.setProgress((int) progress, true);
                            output.write(buffer, 0, writed);
                            handler.sendEmptyMessage(0); // 提示更新UI进度
                        }
                    }
                    // output stays null only when the input stream was null, in which case no file
                    // is created and no done message is sent.
                    if (output != null) {
                        output.flush();
                        output.close();
                        handler.sendEmptyMessage(1);
                    }
                }
            } else {
                handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(2);
        } finally {
            if (conn != null) conn.disconnect();
            // Closing again after the normal close has no effect; this closes streams left open
            // when an exception skipped the close above.
            if (output != null) try { output.close(); } catch (IOException ignored) { }
        }
    }

    public final String url;
    public final Handler handler;
    public final ProgressBar progressBar;
    public final String saveDir;
    public final String fileName;
}
