/*
 * Holds the date-time picture of a TIME field and converts between it and field-code text. The
 * package-private constructor drops everything from the first \* on, then takes the text after \@
 * as the picture, trimmed and unescaped. toString writes TIME \@ followed by the re-escaped
 * picture, quoted when it contains a space. clone copies the one field.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class Time extends Field
{
    /**
     * Null when no \@ switch was present; toString then writes just TIME.
     */
    private String format;

    public Time()
    {

    }

    Time(String field)
    {
        if (field != null && field.length() > 0)
        {
            field = field.trim();
            int index = field.indexOf("\\*");

            if (index >= 0)
            {
                // Cuts at index - 1, dropping the character before \* as well as the switch. TIME
                // \@ "HH:mm" \* MERGEFORMAT becomes TIME \@ "HH:mm".
                field = field.substring(0, index - 1);
            }

            int formatIndex = field.indexOf("\\@");

            if (formatIndex >= 0)
            {
                // Skips the two characters of \@. From TIME \@ "HH:mm" this takes "HH:mm" with its
                // leading space, which the next line trims.
                this.format = field.substring(formatIndex + 2);
                this.format = this.format.trim();
                this.format = Util.trim(this.format, "\"");
                this.format = this.format.replace("\\\\", "\\");
                this.format = this.format.replace("\\\"", "\"");
            }
        }
    }

    public Time clone()
    {
        Time myClone = new Time();
        myClone.format = format;
        return myClone;
    }

    public String toString()
    {
        String fieldString = "TIME";

        if (format != null)
        {
            // Backslashes are doubled before quotes are escaped, so the backslash added before a
            // quote is not doubled a second time.
            String newValue = format.replace("\\", "\\\\");
            newValue = newValue.replace("\"", "\\\"");

            fieldString = "TIME \\@ ";

            // A picture such as h:mm am/pm contains a space and is written as TIME \@ "h:mm
            // am/pm"; HH:mm is written unquoted.
            if (newValue.indexOf(" ") >= 0)
            {
                fieldString += ("\"" + newValue + "\"");
            }
            else
            {
                fieldString += newValue;
            }
        }

        return fieldString;
    }

    public String getFormat()
    {
        return format;
    }

    public void setFormat(String format)
    {
        this.format = format;
    }
}
