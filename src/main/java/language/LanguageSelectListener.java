package language;

/** A language card was tapped (ActionDispatcher.onLanguageSelected). */
public interface LanguageSelectListener {
    void onLanguageSelected();
}
