package elteren;

import android.os.CancellationSignal;

public final class CancellationHelper {
  public boolean canceled;
  public OnCancelListener cancelListener;
  public CancellationSignal cancellationSignal;
  public boolean cancelInProgress;

  /**
   * Cancels the operation and signals the cancellation listener and the platform signal.
   */
  public final void cancel() {
    OnCancelListener listener;
    CancellationSignal cancel;
    synchronized(this){
      if(this.canceled) {
        return;
      }
      this.canceled = true;
      this.cancelInProgress = true;
      listener = this.cancelListener;
      cancel = this.cancellationSignal;
    }
    try {
      if(listener != null) {
        listener.onCancel();
      }
      if(cancel != null) {
        cancel.cancel();
      }
    } finally {
      synchronized(this){
        this.cancelInProgress = false;
        this.notifyAll();
      }
    }
  }

  /**
   * Sets the cancellation listener to be called when canceled.
   * If {@link #cancel()} has already been called, then the provided
   * listener is invoked immediately.
   * Waits while a cancellation is in progress before replacing the listener.
   */
  public final void setOnCancelListener(final OnCancelListener listener) {
    synchronized(this){
      while(this.cancelInProgress) {
        try {
          this.wait();
        } catch(InterruptedException e) {
          //ignore
        }
      }

      if(this.cancelListener == listener) {
        return;
      }
      this.cancelListener = listener;
      if(!this.canceled) {
        return;
      }
      if(listener == null) {
        return;
      }
    }
    listener.onCancel();
  }

  //region Inner classes/interfaces

  /**
   * Listens for cancellation.
   */
  public static interface OnCancelListener {
    /**
     * Called when {@link CancellationHelper#cancel()} is invoked.
     */
    void onCancel();
  }

  //endregion

}
