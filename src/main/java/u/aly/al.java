package u.aly;

import android.os.AsyncTask;

public class al extends ao {
    private static final String TAG = al.class.getName();

    public an.a a(am request) {
        // A missing response counts as FAIL.
        an response = this.a(request, an.class);
        return response == null?an.a.FAIL:response.a_7;
    }

    /**
     * Runs asynchronously; if starting the task throws, a non-null callback gets FAIL on the
     * caller's thread.
     */
    public void a(am request, a callback) {
        try {
            b task = new b(this, request, callback);
            task.execute(new Integer[0]);
        } catch (Exception e) {
            aj.b(TAG, "", e);
            if(callback != null) {
                callback.a(an.a.FAIL);
            }
        }

    }

    /**
     * Receives the outcome of an asynchronous request of al.
     */
    public interface a {
        void a(an.a result);
    }

    /**
     * Sends a request through al off the main thread and hands the outcome to the callback, if any.
     */
    static class b extends AsyncTask<Integer, Integer, an.a> {
        private final al client;
        private final am request;
        private final a callback;

        b(al client, am request, a callback) {
            this.client = client;
            this.request = request;
            this.callback = callback;
        }

        @Override
        protected an.a doInBackground(Integer... params) {
            return client.a(request);
        }

        @Override
        protected void onPostExecute(an.a result) {
            if (callback != null) {
                callback.a(result);
            }
        }
    }

}
