package u.aly;

public class al extends ao {
    private static final String TAG = al.class.getName();

    public an$a a(am request) {
        // A missing response counts as FAIL.
        an response = this.a(request, an.class);
        return response == null?an$a.FAIL:response.a_7;
    }

    /**
     * Runs asynchronously; if starting the task throws, a non-null callback gets FAIL on the
     * caller's thread.
     */
    public void a(am request, al$a callback) {
        try {
            al$b task = new al$b(this, request, callback);
            task.execute(new Integer[0]);
        } catch (Exception e) {
            aj.b(TAG, "", e);
            if(callback != null) {
                callback.a(an$a.FAIL);
            }
        }

    }

}
