// Left out of the build: PagerAdapter.notifyDataSetChanged() as the decompiler inlined it (the adapter's
// private observer fields); BirthdayQuotes_Viewpager now calls quotesAdapter.notifyDataSetChanged().
// Moved unchanged from src/main/java/com/bramevia/birthdayvideomakerwithmusic/birthday/video/maker/music/slideshow/editor/Birthday_quotes/BirthdayQuotes_Viewpager.java.
            synchronized (quotesAdapter) {
                DataSetObserver observer = quotesAdapter.b;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            quotesAdapter.a.notifyChanged();
