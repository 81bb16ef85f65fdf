/*
 * Holds the argument, case-format switches and full-path flag of a TEMPLATE field and converts
 * between them and field-code text. The package-private constructor first records and removes
 * every \p, then parses the remaining text, so \p never reaches the value or the switch list.
 * toString rebuilds the code, escaping and quoting the value, and appends \p last. clone copies
 * each field, including fullPath.
 */
package com.syterel.office.word.fields;

import com.syterel.office.Util;

public class Template extends Field
{
    /**
     * Set when \p appears anywhere in the parsed text; toString then appends \p after any format
     * switch.
     */
    private boolean fullPath;
    private String value;
    private boolean caps;
    private boolean firstCap;
    private boolean lower;
    private boolean upper;

    public Template()
    {

    }

    /**
     * Null or empty text leaves every field at its default.
     */
    Template(String field)
    {
        if (field != null && field.length() > 0)
        {
            fullPath = field.indexOf("\\p") >= 0;
            // Removing \p before trimming and searching keeps the later substring indexes valid
            // for the shortened text. TEMPLATE "My.dotx" \p becomes TEMPLATE "My.dotx".
            field = field.replace("\\p", "").trim();
            int index = field.indexOf("\\*");

            if (index >= 0)
            {
                int index2 = field.indexOf(" ");

                if (index2 >= 0)
                {
                    // The argument spans from the first space to the first \*, with padding that
                    // the cleanup step removes.
                    this.value = field.substring(index2, index);
                }

                // Literal backslash-star separators; for "\* Upper" the pieces are "" and "
                // Upper".
                String[] switches = field.substring(index).split("\\\\\\*");

                for (int i = 0; i < switches.length; i++)
                {
                    String v = switches[i].trim();

                    if (v.length() > 0 && !v.equals("\\*"))
                    {
                        // Exact, case-sensitive comparison; unrecognised switch words are ignored.
                        if (v.equals("Caps"))
                        {
                            caps = true;
                        }
                        else if (v.equals("FirstCap"))
                        {
                            firstCap = true;
                        }
                        else if (v.equals("Lower"))
                        {
                            lower = true;
                        }
                        else if (v.equals("Upper"))
                        {
                            upper = true;
                        }
                    }
                }
            }
            else
            {
                int index2 = field.indexOf(" ");

                if (index2 >= 0)
                {
                    // Without a space, as in bare TEMPLATE, value stays null.
                    this.value = field.substring(index2);
                }
            }

            if (this.value != null && this.value.length() > 0)
            {
                // Trims, passes the result to Util.trim with the double quote, then unescapes \\
                // to \ and \" to ".
                this.value = this.value.trim();
                this.value = Util.trim(this.value, "\"");
                this.value = this.value.replace("\\\\", "\\");
                this.value = this.value.replace("\\\"", "\"");
            }
        }
    }

    public Template clone()
    {
        Template myClone = new Template();

        myClone.caps = caps;
        myClone.firstCap = firstCap;
        myClone.lower = lower;
        myClone.upper = upper;
        myClone.value = value;
        // fullPath is the one field this clone copies that the sibling field classes do not have.
        myClone.fullPath = fullPath;

        return myClone;
    }

    public String toString()
    {
        String fieldString = "TEMPLATE";

        if (value != null)
        {
            // Backslashes are doubled first so that the backslash inserted before each quote is
            // not doubled again. For a"b the result is a\"b.
            String newValue = value.replace("\\", "\\\\");
            newValue = newValue.replace("\"", "\\\"");

            fieldString = "TEMPLATE ";

            // The value is wrapped in quotes only if it contains a space after escaping.
            if (newValue.indexOf(" ") >= 0)
            {
                fieldString += ("\"" + newValue + "\"");
            }
            else
            {
                fieldString += newValue;
            }
        }

        // Only the first true flag in the order Caps, FirstCap, Lower, Upper is written, even if
        // the parser set more.
        if (caps)
        {
            fieldString += (" \\* Caps");
        }
        else if (firstCap)
        {
            fieldString += (" \\* FirstCap");
        }
        else if (lower)
        {
            fieldString += (" \\* Lower");
        }
        else if (upper)
        {
            fieldString += (" \\* Upper");
        }

        // \p always comes after the format switch, so TEMPLATE x \* Upper \p is the order
        // produced.
        if (fullPath)
        {
            fieldString += (" \\p");
        }

        return fieldString;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public boolean isCaps()
    {
        return caps;
    }

    public void setCaps(boolean caps)
    {
        this.caps = caps;
    }

    public boolean isFirstCap()
    {
        return firstCap;
    }

    public void setFirstCap(boolean firstCap)
    {
        this.firstCap = firstCap;
    }

    public boolean isLower()
    {
        return lower;
    }

    public void setLower(boolean lower)
    {
        this.lower = lower;
    }

    public boolean isUpper()
    {
        return upper;
    }

    public void setUpper(boolean upper)
    {
        this.upper = upper;
    }

    public boolean showFullPath()
    {
        return fullPath;
    }

    public void setShowFullPath(boolean fullPath)
    {
        this.fullPath = fullPath;
    }
}
