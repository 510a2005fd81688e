/*
 * Runs on JsonListLoader's handler after pendingItems has been filled, and passes the current item
 * count to populateItems; tokens 0 and 1 do the same thing, so the token only mirrors which file
 * the loader read.
 */
package app.animation;

public final class ListRefresher implements Runnable {
    public final int token;
    public final StickerListFragment owner;

    public ListRefresher(StickerListFragment state, int token) {
        this.token = token;
        this.owner = state;
    }

    @Override
    public final void run() {
        switch (this.token) {
            case 0: {
                StickerListFragment state = this.owner;
                state.populateItems(state.pendingItems.size());
                break;
            }
            default: {
                StickerListFragment state = this.owner;
                state.populateItems(state.pendingItems.size());
                break;
            }
        }
    }
}
