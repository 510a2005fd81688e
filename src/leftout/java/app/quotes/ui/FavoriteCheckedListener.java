// Left out of the build: PagerAdapter.notifyDataSetChanged() as the decompiler inlined it (the adapter's
// private observer fields); FavoriteCheckedListener kind 1 now calls pagerAdapter.notifyDataSetChanged().
// Moved unchanged from src/main/java/app/quotes/ui/FavoriteCheckedListener.java.
                // b is read and called while holding the adapter's lock.
                synchronized (pagerAdapter) {
                    DataSetObserver dataSetObserver = pagerAdapter.b;
                    if (dataSetObserver != null) {
                        dataSetObserver.onChanged();
                    }
                }
                pagerAdapter.a.notifyChanged();
