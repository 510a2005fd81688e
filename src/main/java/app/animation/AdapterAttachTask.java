/*
 * Builds a MixedItemAdapter for an AnimationListFragment and attaches it to a RecyclerView when
 * run. The new adapter is also stored in the fragment's recyclerAdapter field. Both switch
 * branches do the same work, so the type value does not change the outcome.
 */
package app.animation;

import androidx.recyclerview.widget.RecyclerView;

import app.templates.MixedItemAdapter;

public final class AdapterAttachTask implements Runnable {
   public final int type;
   public final AnimationListFragment fragment;
   public final RecyclerView recyclerView;

   public AdapterAttachTask(AnimationListFragment fragment, RecyclerView recyclerView, int type) {
      this.type = type;
      this.fragment = fragment;
      this.recyclerView = recyclerView;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         AnimationListFragment fragment = this.fragment;
         // The adapter gets the static StickerListFragment.loadedCount as it reads when the task
         // runs, not when the task was created.
         MixedItemAdapter adapter = fragment.recyclerAdapter = new MixedItemAdapter(fragment, StickerListFragment.loadedCount);
         this.recyclerView.setAdapter(adapter);
         return;
      }
      default: {
         AnimationListFragment fragment = this.fragment;
         MixedItemAdapter adapter = fragment.recyclerAdapter = new MixedItemAdapter(fragment, StickerListFragment.loadedCount);
         this.recyclerView.setAdapter(adapter);
         return;
      }
      }
   }
}
