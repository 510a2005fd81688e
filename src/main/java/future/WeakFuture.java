/*
 * Implements NotifyingFuture by forwarding every call to a FutureDelegate built around this
 * future. Cancellation is the only step that reaches outside: when the delegate reports success
 * and the holder is still reachable, the holder's tag, future and cancellation signal are reset.
 */
package future;

import concurrent.NotifyingFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future that holds its completer only weakly and clears the completer's state once it is cancelled.
 */
public final class WeakFuture implements NotifyingFuture {

   /**
    * Held weakly so a pending future does not keep the view holder alive.
    */
   public final WeakReference owner;
   public final FutureDelegate delegate = new FutureDelegate(this);

   public WeakFuture(SubItemViewHolder holder) {
      WeakReference ownerRef = new WeakReference(holder);
      this.owner = ownerRef;
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.addListener(listener, executor);
   }

   @Override
   public final boolean cancel(boolean mayInterrupt) {
      // The holder is read before cancelling; if it has already been collected, cancellation still
      // proceeds but no holder state is reset.
      SubItemViewHolder holder = (SubItemViewHolder)this.owner.get();
      boolean cancelled = this.delegate.cancel(mayInterrupt);
      // Holder fields are reset only when the delegate actually cancelled, not when the future had
      // already completed.
      if(cancelled) {
         if(holder != null) {
            holder.tag = null;
            holder.future = null;
            // Completes the holder's cancellation future with null, after its tag and future
            // fields have been cleared.
            holder.cancellationFuture.set(null);
         }
      }

      return cancelled;
   }

   @Override
   public final Object get() throws InterruptedException {
      return this.delegate.get();
   }

   @Override
   public final boolean isCancelled() {
      boolean cancelled;
      // Cancellation is decided by whether the delegate's stored value is a Cancellation marker.
      if(this.delegate.value instanceof Cancellation) {
         cancelled = true;
      } else {
         cancelled = false;
      }

      return cancelled;
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public final String toString() {
      return this.delegate.toString();
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }
}
