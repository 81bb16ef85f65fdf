/*
 * Groups fixed keys and addresses in nested classes: top-level key strings, a numeric service
 * code, field names for language and country entries, and the web addresses of the language list,
 * country list and registration service.
 */
package info.galdavia.myandroidpos.freelanceandroidproject.utils;

public class Constants
{

    /**
     * These values differ from the constant names, so code must pass the constant and not its name
     * as the key.
     */
    public static final String PROJECT_NAME = "projectNameKey";
    public static final String REGISTERED_DATE = "registeredDateKey";
    public static final String REGISTERED = "registeredKey";
    public static final String CREDENTIALS = "myCredentials";


    public class ServiceCode{

        public static final int HOME = 1;

    }



    public class Params
    {
        /**
         * ID and LANGUAGE both hold "language", so either constant reads the same field.
         */
        public static final String ID = "language";
        public static final String NAME = "name";
        public static final String NATIVE = "native";
        public static final String LANGUAGE = "language";
    }

    public class ParamsCountry
    {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String NATIVE = "native";
        public static final String PHONE = "phone";
        public static final String CONTINENT = "continent";
        public static final String CAPITAL = "capital";
        public static final String CURRENCY = "currency";
        public static final String LANGUAGE = "language";
        public static final String LANGUAGES = "languages";
    }

    public class ServiceType {
        /**
         * The language and country addresses point to JSON files over plain HTTP, while the
         * register address uses HTTPS and percent-encoded spaces.
         */
        public static final String URL = "http://pos.shop-services.example/Services/languages.json";
        public static final String URL_REGISTER = "https://pos.shop-services.example//android/Services/Android%20Freelance%20Project/Android%20Freelance%20Project%20Register.php";
        public static final String URL_COUNTRIES = "http://pos.shop-services.example/Services/countries.json";
    }


}
