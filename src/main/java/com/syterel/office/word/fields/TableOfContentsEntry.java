/*
 * Holds the switches of a TC field: entry type (\f), level (\l) and whether the page number is
 * omitted (\n). The package-private constructor sets omitPageNumber when \n appears anywhere in
 * the text; type and level keep their defaults until a setter changes them. toString writes each
 * switch that is set, and clone copies all three fields.
 */
package com.syterel.office.word.fields;

public class TableOfContentsEntry extends Field
{
    private String type;
    /**
     * -1 means no level; toString writes \l only for values of 0 or more.
     */
    private int level = -1;
    private boolean omitPageNumber;

    public TableOfContentsEntry()
    {

    }

    TableOfContentsEntry(String field)
    {
        if (field != null && field.length() > 0)
        {
            field = field.trim();

            // indexOf finds each switch anywhere in the trimmed text, not only as a separate word.
            int index = field.indexOf("\\f");
            int index2 = field.indexOf("\\l");
            int index3 = field.indexOf("\\n");

            if (index >= 0)
            {

            }

            if (index2 >= 0)
            {

            }

            if (index3 >= 0)
            {
                omitPageNumber = true;
            }
        }
    }

    public TableOfContentsEntry clone()
    {
        TableOfContentsEntry myClone = new TableOfContentsEntry();

        myClone.level = level;
        myClone.omitPageNumber = omitPageNumber;
        myClone.type = type;

        return myClone;
    }

    /**
     * With type "C", level 2 and omitPageNumber true, the result is TC \f C \l 2 \n; with nothing
     * set it is just TC.
     */
    public String toString()
    {
        String fieldString = "TC";

        if (type != null)
        {
            fieldString = "TC";
            fieldString += " \\f " + type;
        }

        if (level >= 0)
        {
            fieldString += (" \\l " + level);
        }

        if (omitPageNumber)
        {
            fieldString += (" \\n");
        }

        return fieldString;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public boolean isOmitPageNumber()
    {
        return omitPageNumber;
    }

    public void setOmitPageNumber(boolean omitPageNumber)
    {
        this.omitPageNumber = omitPageNumber;
    }
}
