package app.ads;

final class PauseAndSendRunnable implements Runnable {
    PauseAndSendRunnable() {
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300);
        } catch (Exception ex) {
        }
        AdManager.handler.sendEmptyMessage(124);
    }
}
