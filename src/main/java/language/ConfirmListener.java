package language;

/** The language screen's continue button (TaggedDelegate.onConfirm). */
public interface ConfirmListener {
    void onConfirm();
}
