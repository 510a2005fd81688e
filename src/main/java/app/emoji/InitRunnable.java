/*
 * Runnable keyed by a mode that does no work: mode 3 returns at once, and every other mode falls
 * through the switch.
 */
package app.emoji;


public final class InitRunnable implements Runnable {
    public final int mode;

    public InitRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 3:
                return;
        }
    }

    private void flushPending() {
    }

    private void recyclePool() {
    }

}
