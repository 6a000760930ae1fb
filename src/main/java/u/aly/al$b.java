package u.aly;

import android.os.AsyncTask;

/**
 * Sends a request through al off the main thread and hands the outcome to the callback, if any.
 */
class al$b extends AsyncTask<Integer, Integer, an$a> {
    private final al client;
    private final am request;
    private final al$a callback;

    al$b(al client, am request, al$a callback) {
        this.client = client;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected an$a doInBackground(Integer... params) {
        return client.a(request);
    }

    @Override
    protected void onPostExecute(an$a result) {
        if (callback != null) {
            callback.a(result);
        }
    }
}
