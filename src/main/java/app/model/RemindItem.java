/*
 * One reminder row: a fixed label and a selected flag that the adapter shows as checked.
 */
package app.model;

public final class RemindItem
{
    public final String text;

    public boolean selected;

    public RemindItem(String text)
    {
        this.text = text;
    }
}
