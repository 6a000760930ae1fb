package app.ads;

final class PauseAndSendRunnableAlt implements Runnable {
    PauseAndSendRunnableAlt() {
    }

    @Override
    public void run() {
        try {
            Thread.sleep(300);
        } catch (Exception ex) {
        }
        AdController.handler.sendEmptyMessage(124);
    }
}
