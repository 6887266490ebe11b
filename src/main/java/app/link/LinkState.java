/*
 * Immutable holder of an optional detail string and an applink flag, whose toString yields Applink
 * or Unclassified.
 */
package app.link;

public final class LinkState
{
    public final String detail;  // 附加信息

    public final boolean applink;

    public LinkState(String detail, boolean applink)
    {
        this.detail   = detail;
        this.applink  = applink;
    }

    @Override
    public String toString()
    {
        String result;
        if (applink)
        {
            result = "Applink";
        }
        else
        {
            result = "Unclassified";
        }
        // Detail is appended in parentheses only when non-null: true with "x" gives Applink(x).
        if (detail != null)
        {
            result = result + "(" + detail + ")";
        }
        return result;
    }

}
