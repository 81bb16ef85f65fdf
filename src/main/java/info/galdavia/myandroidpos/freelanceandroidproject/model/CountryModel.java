package info.galdavia.myandroidpos.freelanceandroidproject.model;

/* A country of the web service's list: its code, native name, phone prefix and language codes. */
public class CountryModel {

    private String id;
    private String nativeName;
    private String phone;
    private String[] languages;

    public CountryModel(String id, String nativeName, String phone, String[] languages) {
        this.id = id;
        this.nativeName = nativeName;
        this.phone = phone;
        this.languages = languages;
    }

    public String getId() {
        return id;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getPhone() {
        return phone;
    }

    public String[] getLanguages() {
        return languages;
    }
}
