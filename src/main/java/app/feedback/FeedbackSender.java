/*
 * Sends the feedback text as an HTTP GET with OkHttp, with the text percent-encoded by Uri.encode
 * into the desp parameter; execute() blocks, so FeedbackClickListener runs this on a new thread.
 */
package app.feedback;

import android.net.Uri;
import android.widget.EditText;

import app.util.StringHelper;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class FeedbackSender implements Runnable {

    public final EditText editText;

    public FeedbackSender(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        EditText editText = this.editText;
        OkHttpClient client = new OkHttpClient();
        // Pushes the feedback text as a message through the ServerChan API
        Request request = new Request.Builder().url(StringHelper.newStringBuilder("https://sctapi.ftqq.com/SENDKEY_PLACEHOLDER.send?title=新的bug反馈 &desp=").append(Uri.encode(editText.getText().toString())).toString()).build();
        try {
            // The response body is not read, and close() releases the connection; only IOException
            // is handled.
            client.newCall(request).execute().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
