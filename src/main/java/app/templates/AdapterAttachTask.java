/*
 * Runnable that builds a MixedItemAdapter for the owning TemplateListFragment2, sized from the
 * static TemplateListFragment.loadCount, stores it in owner.adapter and attaches it to the given
 * RecyclerView.
 */
package app.templates;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterAttachTask implements Runnable {
	
	public final TemplateListFragment2 owner;
	public final RecyclerView recyclerView;
	public final int mode;
	
	public AdapterAttachTask(TemplateListFragment2 owner, RecyclerView recyclerView, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.recyclerView = recyclerView;
	}
	
	@Override
	public final void run() {
		// Both branches do the same work, but mode 0 lets an exception from building or attaching
		// the adapter reach the caller, while any other mode prints it and keeps whatever
		// assignment had already run.
		switch (mode) {
			case 0 : {
				MixedItemAdapter garbageTypeHolder = new MixedItemAdapter(owner, TemplateListFragment.loadCount);
				owner.adapter = garbageTypeHolder;
				recyclerView.setAdapter(garbageTypeHolder);
			}
			break;
			default : 
				try {
					MixedItemAdapter garbageTypeHolder = new MixedItemAdapter(owner, TemplateListFragment.loadCount);
					owner.adapter = garbageTypeHolder;
					recyclerView.setAdapter(garbageTypeHolder);
				} catch(Exception e) {
					e.printStackTrace();
				}
			break;
		}
	}

}
