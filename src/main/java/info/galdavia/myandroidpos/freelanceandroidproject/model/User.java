/*
 * String constants with snake_case values, one for each user attribute such as phone number,
 * e-mail, hash, and country and language prefix; the class holds no instance state.
 */
package info.galdavia.myandroidpos.freelanceandroidproject.model;

public class User {

    /**
     * Each field is static, so it is shared by every User and read through the class without an
     * instance.
     */
    public static String ID_USER="id_user";
    public static String PHONE_NUMBER="phone_number";
    public static String E_MAIL="e_mail";
    public static String USE_APP="use_app";
    public static String ALLOW_TERMS="allow_terms";
    public static String HASH="hash";
    public static String NAME="name";
    public static String USE_DESCRIPTION="use_description";
    public static String DESCRIPTION="description";
    public static String PRFX_COUNTRY="prfx_country";
    public static String PRFX_LANGUAGE="prfx_language";
    public static String VALUE_STRING="value_string";
    public static String VALUE_INT="value_int";
    public static String DATE_CREATION="date_creation";
    public static String ID_APP="id_app";
    public static String DETAIL="detail";

}
