package info.galdavia.myandroidpos.freelanceandroidproject.model;

/* A language of the web service's list: its code and its native name. */
public class LanguageModel {

    private String language;
    private String nativeLanguage;

    public LanguageModel(String language, String nativeLanguage) {
        this.language = language;
        this.nativeLanguage = nativeLanguage;
    }

    public String getLanguage() {
        return language;
    }

    public String getNativeLanguage() {
        return nativeLanguage;
    }
}
